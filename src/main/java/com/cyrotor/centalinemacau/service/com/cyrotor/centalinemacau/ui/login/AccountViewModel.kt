package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource

import android.text.TextUtils

import androidx.lifecycle.LiveDataScope

import app.util.KvStore

import repository.AccountRepository
import app.repository.PelvaDorRepository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.PersonalMenulistResponse

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.pelvador.business.PelvadorSDK
import com.pelvador.business.data.UserInfo

import com.squareup.moshi.Moshi

class AccountViewModel constructor(
    private val accountRepository: AccountRepository,
    private val pelvaDorRepository: PelvaDorRepository,
) {
    // Emits the failure of the staff-info request.
    class GetStaffInfoErrorHandler(private val emitter: LiveDataScope<Resource<ResponseResult<StaffInfoHeader>>>) {
        suspend fun handle(throwable: Throwable) {
            emitter.emit(Resource.Error(throwable))
        }
    }

    // Stores the staff account locally on success, then emits the result.
    class GetStaffInfoResultHandler(
        private val param: String,
        private val accountViewModel: AccountViewModel,
        private val emitter: LiveDataScope<Resource<ResponseResult<StaffInfoHeader>>>
    ) {
        suspend fun handle(result: ResponseResult<StaffInfoHeader>) {
            // On a failed or null result nothing is stored, but the result is still emitted below
            // as Success, so callers must check its success flag themselves.
            when (result?.success == true) {
                true -> {
                    KvStore.put("USER_KEY_ID", param)
                    KvStore.put("USER_TYPE", 1)
                    KvStore.put("IM_ACCID", result?.data?.staff?.IMAccid)
                    KvStore.put("USER_NAME", result?.data?.staff?.name)
                    KvStore.put("USER_HEADER", result?.data?.staff?.headerImage)
                    // Staff number defaults to an empty string when absent, unlike the other
                    // fields, which pass null through.
                    KvStore.put("STAFF_NO", result.data?.staff?.jobNumber ?: "")
                    KvStore.put(
                        "MOBILE_NUMBER",
                        result?.data?.staff?.mobilePhone ?: null
                    )

                    // For staff, the IM account id fills both session keys, so SESSION_USER_ID and
                    // SESSION_STAFF_ID hold the same value; if IMAccid is null neither key is
                    // written and earlier values stay.
                    result?.data?.staff?.IMAccid?.let { accId ->
                        KvStore.put("SESSION_STAFF_ID", accId)
                        KvStore.put("SESSION_USER_ID", accId)
                    }

                    // The staff object, not the whole response, is serialized, so branch data is
                    // kept only in KvStore.
                    val keyJsonAdapter =
                        Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                    val json = keyJsonAdapter.toJson(result?.data?.staff)
                    accountViewModel.accountRepository.insertKey(
                        param,
                        1,
                        json
                    )

                    var staff_branch_name = result.data?.branch?.branchName
                    if (TextUtils.isEmpty(staff_branch_name))
                        // An empty or missing branch name is stored as "-", so readers of
                        // STAFF_BRANCH_NAME always get a non-empty value after a staff login.
                        staff_branch_name = "-"
                    KvStore.put("STAFF_BRANCH_NAME", staff_branch_name)

                    var staff_branch_tel = result.data?.branch?.telephone
                    if (TextUtils.isEmpty(staff_branch_tel))
                        staff_branch_tel = "-"
                    KvStore.put("STAFF_BRANCH_TEL", staff_branch_tel)
                }
            }
            // Emitted after all storage and the repository insert finish, so observers see the
            // stored account before the result arrives.
            emitter.emit(Resource.Success(result))
        }
    }

    // Emits the failure of the user-info request.
    class GetUserInfoErrorHandler(private val emitter: LiveDataScope<Resource<ResponseResult<UserInfoResponse>>>) {
        suspend fun handle(throwable: Throwable) {
            emitter.emit(Resource.Error(throwable))
        }
    }

    // Stores the user account locally on success, then emits the result.
    class GetUserInfoResultHandler(
        private val param: String,
        private val accountViewModel: AccountViewModel,
        private val emitter: LiveDataScope<Resource<ResponseResult<UserInfoResponse>>>
    ) {
        suspend fun handle(result: ResponseResult<UserInfoResponse>) {
            when (result?.success == true) {
                true -> {
                    KvStore.put("USER_KEY_ID", param)
                    //添加当前账号类型
                    KvStore.put("USER_TYPE", 0)
                    KvStore.put("USER_NAME", result?.data?.name)
                    KvStore.put("IM_ACCID", result?.data?.IMAccid)
                    KvStore.put("USER_HEADER", result?.data?.headerImg)
                    KvStore.put("MOBILE_NUMBER", result?.data?.mobileNumber)
                    // Users write only SESSION_USER_ID; a SESSION_STAFF_ID left from an earlier
                    // staff login is not cleared here.
                    result?.data?.IMAccid?.let { accId ->
                        KvStore.put("SESSION_USER_ID", accId)
                    }
                    val keyJsonAdapter =
                        Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                    val json = keyJsonAdapter.toJson(result?.data)
                    accountViewModel.accountRepository.insertKey(
                        param,
                        0,
                        json
                    )
                }
            }
            emitter.emit(Resource.Success(result))
        }
    }

    // Saves the PelvaDor user info as JSON under its user id.
    class InsertPelvaDorInfoAction(
        private val accountViewModel: AccountViewModel,
        private val userInfo: UserInfo
    ) {
        suspend fun execute() {
            val keyJsonAdapter =
                Moshi.Builder().build().adapter(UserInfo::class.java)
            val json = keyJsonAdapter.toJson(userInfo)
            // Keyed by the PelvaDor user id, separate from the account key used by accountRepository.
            accountViewModel.pelvaDorRepository.insertPelvaDorKey(
                userInfo.user_id,
                json
            )
        }
    }

    // Clears the stored account data and signs out of the IM and PelvaDor SDKs.
    class LogoutAction(private val accountViewModel: AccountViewModel) {
        suspend fun execute() {
            // STAFF_BRANCH_NAME and STAFF_BRANCH_TEL are not in this list, so they survive logout
            // until the next staff login overwrites them.
            KvStore.remove("STAFF_NO")
            KvStore.remove("USER_KEY_ID")
            KvStore.remove("USER_TYPE")
            KvStore.remove("USER_NAME")
            KvStore.remove("SESSION_USER_ID")
            KvStore.remove("SESSION_STAFF_ID")
            KvStore.remove("IM_ACCID")
            KvStore.remove("USER_HEADER")
            KvStore.remove("MOBILE_NUMBER")
            // Local keys and stored accounts are removed before the SDK logouts, so the app holds
            // no account data even if an SDK call throws.
            accountViewModel.accountRepository.deleteAll()
            NIMClient.getService(AuthService::class.java).logout();
            PelvadorSDK.logout()
        }
    }

    // Emits the failure of the personal menu list request.
    class PersonalMenuListErrorHandler(private val emitter: LiveDataScope<Resource<ResponseListResult<PersonalMenulistResponse>>>) {
        suspend fun handle(throwable: Throwable) {
            emitter.emit(Resource.Error(throwable))
        }
    }
}
