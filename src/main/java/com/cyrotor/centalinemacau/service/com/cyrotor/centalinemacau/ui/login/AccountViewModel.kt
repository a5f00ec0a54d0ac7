/*
 * Bridges the login and account screens to the Macau, WeChat and local key repositories through
 * liveData blocks that each collect one repository Flow. Upstream failures become Resource.Error
 * and responses become Resource.Success, whether or not the server reported success. The staff and
 * user info handlers are the only code here that writes the signed-in account: they put its fields
 * into KvStore and a JSON copy into accountRepository, which also feeds savedAccounts.
 * LogoutAction reverses this by removing the same kind of KvStore keys, deleting all stored
 * accounts and signing out of the IM and PelvaDor SDKs.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.util.KvStore

import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.repository.PelvaDorRepository
import app.repository.UserKeyRepository
import app.repository.WeChatRepository
import app.sharehistory.AccountStatusMessage

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.ComplaintRequest
import com.cyrotor.centalinemacau.data.request.SaleActivityListRequest
import com.cyrotor.centalinemacau.data.request.SendVerificationCodeRequest
import com.cyrotor.centalinemacau.data.request.StaffLoginRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserAvatarRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserInfoRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserPhoneNumberRequest
import com.cyrotor.centalinemacau.data.request.UserLoginForPhoneRequest
import com.cyrotor.centalinemacau.data.response.ComplaintResponse
import com.cyrotor.centalinemacau.data.response.LoginForPhoneResponse
import com.cyrotor.centalinemacau.data.response.SendVerificationCodeResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.data.response.StaffLoginResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserAvatarResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserInfoResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserPhoneNumberResponse
import com.cyrotor.centalinemacau.data.response.UploadSingleFileResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.data.response.UserLoginForWeChatResponse
import com.cyrotor.centalinemacau.data.response.WxAccessToken
import com.cyrotor.centalinemacau.data.response.WxUserInfo
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PersonalMenuRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.PersonalMenulistResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.pelvador.business.PelvadorSDK
import com.pelvador.business.data.UserInfo

import com.squareup.moshi.Moshi

import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The signed-in account: logging in (phone and verification code, agent, WeChat), the stored
 * account and its user or staff info, phone and profile changes, the mine tab's menus and logging
 * out. Each public call builds a new liveData block, and nothing is shared between calls. The block
 * runs only while the returned LiveData has an active observer.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    val macaoRepository: MacauRepository,
    private val accountRepository: UserKeyRepository,
    private val pelvaDorRepository: PelvaDorRepository,
    private val weChatRepository: WeChatRepository,
) : ViewModel() {

    /** The stored accounts, newest state first; empty when logged out. */
    val savedAccounts: LiveData<List<AccountStatusMessage>> = accountRepository.getAllKeys().asLiveData()

    /**
     * Staff info for the given key (by default the stored one); stores the staff account on success.
     */
    fun getStaffInfo(userId: String = KvStore.getString("USER_KEY_ID")): LiveData<Resource<ResponseResult<StaffInfoHeader>>> = liveData {
        // The default userId is read from KvStore when getStaffInfo is called, not when the block
        // starts, so the key written by an earlier successful info call is the one used. catch
        // only sees failures from the repository Flow; an exception thrown inside the result
        // handler is not turned into Resource.Error. A new result handler is built for each
        // emitted response.
        macaoRepository.getStaffInfo(userId)
            .catch { GetStaffInfoErrorHandler(this@liveData).handle(it) }
            .collect { GetStaffInfoResultHandler(userId, this@AccountViewModel, this@liveData).handle(it) }
    }

    /**
     * User info for the given key (by default the stored one); stores the user account on success.
     */
    fun getUserInfo(userId: String = KvStore.getString("USER_KEY_ID")): LiveData<Resource<ResponseResult<UserInfoResponse>>> = liveData {
        // Same pattern as getStaffInfo, but the handler stores the account as type 0 rather than
        // 1, and it sets only SESSION_USER_ID, leaving SESSION_STAFF_ID as it was.
        macaoRepository.getUserInfo(userId)
            .catch { GetUserInfoErrorHandler(this@liveData).handle(it) }
            .collect { GetUserInfoResultHandler(userId, this@AccountViewModel, this@liveData).handle(it) }
    }

    /**
     * User login by phone: the area code, the phone number and the verification code sent to it.
     */
    fun loginForPhone(areaCode: String, phone: String, verifyCode: String): LiveData<Resource<ResponseResult<LoginForPhoneResponse>>> = liveData {
        // PhoneLoginFlow receives this liveData scope, so anything it emits reaches the returned
        // LiveData; the constructed object itself is not kept.
        PhoneLoginFlow(this, areaCode, phone, verifyCode, this@AccountViewModel)
    }

    /** Sends a verification code to the phone number. */
    fun sendVerificationCode(areaCode: String, phone: String): LiveData<Resource<ResponseResult<SendVerificationCodeResponse>>> = liveData {
        // Inside with, both the collector and the enclosing liveData scope are implicit receivers
        // for collectWith.
        with(SendVerificationCodeCollector(areaCode, phone, this@AccountViewModel)) { collectWith() }
    }

    /** Logs in with the WeChat profile obtained through getWxUserInfo. */
    fun loginForWeChat(openId: String?, name: String?, headImg: String?, unionId: String?): LiveData<Resource<ResponseResult<UserLoginForWeChatResponse?>>> = liveData {
        // WeChatLoginFlow receives this liveData scope; the profile fields are passed in the order
        // headImg, name, openId, unionId, not in the order of this method's parameters.
        WeChatLoginFlow(this, headImg, name, openId, unionId, this@AccountViewModel)
    }

    /** Exchanges the code that WeChat hands back for an access token. */
    fun getWxAccessToken(code: String): LiveData<Resource<WxAccessToken>> = liveData {
        // The handlers are constructed with the liveData scope and either the error or the token;
        // no method is called on them here.
        weChatRepository.fetchAccessToken(code)
            .catch { WxAccessTokenErrorHandler(this@liveData, it) }
            .collect { WxAccessTokenResultHandler(this@liveData, it) }
    }

    /** The WeChat profile behind an access token. */
    fun getWxUserInfo(accessToken: String, openId: String): LiveData<Resource<WxUserInfo>> = liveData {
        // Same shape as getWxAccessToken, with the access token and openId taken from an earlier
        // getWxAccessToken result.
        weChatRepository.fetchUserInfo(accessToken, openId)
            .catch { WxUserInfoErrorHandler(this@liveData, it) }
            .collect { WxUserInfoResultHandler(this@liveData, it) }
    }

    /** The mine tab's menu entries. */
    fun personalMenuList(): LiveData<Resource<ResponseListResult<PersonalMenulistResponse>>> = liveData {
        // One handler is built before collecting and invoked as a function for every emitted list,
        // unlike the info calls, which build a new handler for each emission.
        val handler = PersonalMenuListResultHandler(this)
        // The request asks only for entries of webType "App".
        macaoRepository.personalMenuList(PersonalMenuRequest(webType = "App"))
            .catch { PersonalMenuListErrorHandler(this@liveData).handle(it) }
            .collect { handler(it) }
    }

    /** The first page of the current sale activities. */
    fun saleActivityPagedList(): LiveData<Resource<ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>>> = liveData {
        val handler = SaleActivityResultHandler(this)
        val errorHandler = SaleActivityErrorHandler(this)
        // Inside catch, `this` is the Flow's collector, not the liveData scope, so errorHandler
        // receives that collector along with the throwable.
        macaoRepository.fetchSaleActivityPage(SaleActivityListRequest())
            .catch { errorHandler(this, it) }
            .collect { handler(it) }
    }

    /** Sends a complaint about the given account. */
    fun submitComplaint(complainant: String, respondent: String, reason: String, complaintType: Int): LiveData<Resource<ResponseResult<ComplaintResponse>>> = liveData {
        // Same collectWith pattern as sendVerificationCode; complaintType is passed on as given.
        with(SaveReportingRecordCollector(complainant, respondent, reason, complaintType, this@AccountViewModel)) { collectWith() }
    }

    /**
     * Fire-and-forget in viewModelScope, so the insert is cancelled if the view model is cleared
     * first, and nothing reports when it finishes.
     */
    fun insertPelvaDorInfo(userInfo: UserInfo) {
        viewModelScope.launch { InsertPelvaDorInfoAction(this@AccountViewModel, userInfo).execute() }
    }

    // Emits once the logout has cleared the stored account; the settings screens close on it.
    val logoutResult = MutableLiveData<Boolean>()

    /**
     * execute suspends until local data is cleared and both SDK logouts have been called; only
     * then is logoutResult set. viewModelScope runs on the main dispatcher, so assigning value is
     * allowed.
     */
    fun logout() {
        viewModelScope.launch {
            LogoutAction(this@AccountViewModel).execute()
            logoutResult.value = true
        }
    }

    // From here: members of the former AccountViewModel pieces.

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
            // A null result or success false skips all storage, yet the result is still emitted as
            // Success, so observers must check success themselves.
            when (result?.success == true) {
                false -> {}
                true -> {
                    // The key that was requested becomes the stored account key, which later
                    // default arguments and insertKey reuse.
                    KvStore.put("USER_KEY_ID", param)
                    // 1 marks a staff account; GetUserInfoResultHandler writes 0 for a user
                    // account.
                    KvStore.put("USER_TYPE", 1)
                    KvStore.put("IM_ACCID", result?.data?.staff?.iMAccid)
                    KvStore.put("USER_NAME", result?.data?.staff?.name)
                    KvStore.put("USER_HEADER", result?.data?.staff?.headerImage)
                    // The job number falls back to an empty string when absent, while the other
                    // fields are stored as whatever the response holds, null included.
                    KvStore.put("STAFF_NO", result.data?.staff?.jobNumber ?: "")
                    KvStore.put(
                        "MOBILE_NUMBER",
                        result?.data?.staff?.mobilePhone ?: null
                    )

                    // Both session ids get the same IM account id; if it is null, neither key is
                    // touched and earlier values remain.
                    result?.data?.staff?.iMAccid?.let { accId ->
                        KvStore.put("SESSION_STAFF_ID", accId)
                        KvStore.put("SESSION_USER_ID", accId)
                    }

                    // Only the staff record is serialized, not the branch or the rest of the
                    // header.
                    val keyJsonAdapter =
                        Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                    val json = keyJsonAdapter.toJson(result?.data?.staff)
                    // The type passed here matches the USER_TYPE written above, so the saved row
                    // and KvStore agree on the account kind.
                    accountViewModel.accountRepository.insertKey(
                        param,
                        1,
                        json
                    )

                    // TextUtils.isEmpty treats null and "" the same: a response with no branch, or
                    // with branchName "", stores "-".
                    var staff_branch_name = result.data?.branch?.branchName
                    if (TextUtils.isEmpty(staff_branch_name))
                        staff_branch_name = "-"
                    KvStore.put("STAFF_BRANCH_NAME", staff_branch_name)

                    // Same fallback for the branch telephone: null or "" becomes "-".
                    var staff_branch_tel = result.data?.branch?.telephone
                    if (TextUtils.isEmpty(staff_branch_tel))
                        staff_branch_tel = "-"
                    KvStore.put("STAFF_BRANCH_TEL", staff_branch_tel)
                }
            }
            // Emitted after the KvStore and repository writes, so an observer reacting to success
            // can already read the stored account.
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
                false -> {}
                true -> {
                    KvStore.put("USER_KEY_ID", param)
                    //添加当前账号类型
                    KvStore.put("USER_TYPE", 0)
                    KvStore.put("USER_NAME", result?.data?.name)
                    KvStore.put("IM_ACCID", result?.data?.iMAccid)
                    KvStore.put("USER_HEADER", result?.data?.headerImg)
                    KvStore.put("MOBILE_NUMBER", result?.data?.mobileNumber)
                    // Only SESSION_USER_ID is set for a user account; a staff session id left from
                    // an earlier staff login is not cleared here.
                    result?.data?.iMAccid?.let { accId ->
                        KvStore.put("SESSION_USER_ID", accId)
                    }
                    // The whole user record is serialized and saved with type 0 under the
                    // requested key.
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
            // Emitted for failed responses as well, after any storage.
            emitter.emit(Resource.Success(result))
        }
    }

    // Saves the PelvaDor user info as JSON under its user id.
    class InsertPelvaDorInfoAction(
        private val accountViewModel: AccountViewModel,
        private val userInfo: UserInfo
    ) {
        suspend fun execute() {
            // A new Moshi instance is built on every call, as in the info handlers.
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
        /**
         * Nine KvStore keys are removed. The STAFF_BRANCH_NAME and STAFF_BRANCH_TEL keys written
         * by the staff handler are not among them.
         */
        suspend fun execute() {
            KvStore.remove("STAFF_NO")
            KvStore.remove("USER_KEY_ID")
            KvStore.remove("USER_TYPE")
            KvStore.remove("USER_NAME")
            KvStore.remove("SESSION_USER_ID")
            KvStore.remove("SESSION_STAFF_ID")
            KvStore.remove("IM_ACCID")
            KvStore.remove("USER_HEADER")
            KvStore.remove("MOBILE_NUMBER")
            // Deleting all stored accounts makes savedAccounts emit an empty list.
            accountViewModel.accountRepository.deleteAll()
            // The IM and PelvaDor logouts run after local data is cleared, so local state is gone
            // even if an SDK call fails.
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

    /**
     * Staff Login
     */
    fun staffLogin(
        account: String,
        password: String,
    ): LiveData<Resource<ResponseResult<StaffLoginResponse>>> = liveData {
        // Unlike getStaffInfo, staff login stores nothing locally; the response is only passed on.
        val request = StaffLoginRequest(account = account, password = password)
        macaoRepository.staffLogin(request)
            .catch { StaffLoginErrorHandler(this@liveData, it) }
            .collect { StaffLoginSuccessHandler(this@liveData, it) }
    }

    /**
     * These private suspend functions are called like constructors but simply emit into the given
     * scope.
     */
    private suspend fun StaffLoginErrorHandler(
        state: LiveDataScope<Resource<ResponseResult<StaffLoginResponse>>>,
        throwable: Throwable
    ) {
        state.emit(Resource.Error(throwable))
    }

    /**
     * Wraps the response in Success regardless of its success flag.
     */
    private suspend fun StaffLoginSuccessHandler(
        state: LiveDataScope<Resource<ResponseResult<StaffLoginResponse>>>,
        response: ResponseResult<StaffLoginResponse>,
    ) {
        state.emit(Resource.Success(response))
    }

    /**
     * Update User Avatar
     */
    fun updateUserAvatar(
        path: String,
    ): LiveData<Resource<ResponseResult<UpdateUserAvatarResponse>>> = liveData {
        // Only the path is sent; it reaches a different repository call and response type from
        // updateUserInfo.
        val request =
            UpdateUserAvatarRequest(
                path = path,
            )
        // Same error and success wrapping as staffLogin, with nothing stored locally.
        macaoRepository.uploadUserAvatar(request)
            .catch { UpdateAvatarErrorHandler(this@liveData, it) }
            .collect { UpdateAvatarSuccessHandler(this@liveData, it) }
    }

    /**
     * Emits the failure of the avatar upload.
     */
    private suspend fun UpdateAvatarErrorHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserAvatarResponse>>>,
        throwable: Throwable
    ) {
        state.emit(Resource.Error(throwable))
    }

    /**
     * Emits the avatar response unchanged as Success.
     */
    private suspend fun UpdateAvatarSuccessHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserAvatarResponse>>>,
        response: ResponseResult<UpdateUserAvatarResponse>,
    ) {
        state.emit(Resource.Success(response))
    }

    /**
     * Update User Info
     */
    fun updateUserInfo(
        name: String? = null,
        mobileArea: String? = null,
        weChat: String? = null,
        unionId: String? = null,
    ): LiveData<Resource<ResponseResult<UpdateUserInfoResponse>>> = liveData {
        // Only the fields given are sent; the request has no area-code field, so mobileArea is not
        // sent.
        val request =
            UpdateUserInfoRequest(
                name = name,
                weChat = weChat,
                unionId = unionId,
            )
        // Null fields are still passed to the request; whether they are left out of the body
        // depends on its serializer.
        macaoRepository.updateUserInfo(request)
            .catch { UpdateUserInfoErrorHandler(this@liveData, it) }
            .collect { UpdateUserInfoSuccessHandler(this@liveData, it) }
    }

    /**
     * Emits the failure of the user-info update.
     */
    private suspend fun UpdateUserInfoErrorHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserInfoResponse>>>,
        throwable: Throwable
    ) {
        state.emit(Resource.Error(throwable))
    }
    /**
     * Emits the update response as Success, with no change to KvStore or the stored account.
     */
    private suspend fun UpdateUserInfoSuccessHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserInfoResponse>>>,
        response: ResponseResult<UpdateUserInfoResponse>,
    ) {
        state.emit(Resource.Success(response))
    }

    //验证手机号
    @Suppress("unused")
    suspend fun userLoginForPhone(get_login_for_phone: UserLoginForPhoneRequest) = liveData<Resource<ResponseResult<LoginForPhoneResponse>>> {
        // Returning a liveData does not need suspend, but the modifier means it can only be called
        // from a coroutine. this@liveData is named because `this` inside catch is the Flow's
        // collector. collectLatest cancels handling of an earlier value when a newer one arrives;
        // with a single response it acts like collect.
        macaoRepository.userLoginForPhone(get_login_for_phone)
            .catch { this@liveData.emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    /**
     * Binds or changes the account's phone number; the verification code comes before the phone,
     * in the request's order.
     */
    fun updatePhoneNumber(areaCode: String, code: String, phone: String) = liveData<Resource<ResponseResult<UpdateUserPhoneNumberResponse>>>{
        // Arguments go to the request by position, so their order here must match its constructor.
        val updateUserPhoneNumberRequest = UpdateUserPhoneNumberRequest(areaCode, code, phone)
        // The new number is not written to KvStore here; MOBILE_NUMBER changes only on the next
        // info call.
        macaoRepository.updateUserPhoneNumber(updateUserPhoneNumberRequest)
            .catch { this@liveData.emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    fun uploadSingleFile(path: String) = liveData<Resource<ResponseResult<UploadSingleFileResponse>>>{
        // The file is not read here; asRequestBody streams it when the request body is written,
        // and with no media type given the part carries no content type.
        val file = File(path)
        val pdf = file.asRequestBody()
        val uploadFile = "file"
        // For example, a path ending in /docs/a.pdf gives a form part named "file" with filename
        // "a.pdf".
        val multipart = MultipartBody.Part.createFormData(
            uploadFile,
            file.name, pdf
        )

        // Same error and success wrapping as updatePhoneNumber.
        macaoRepository.uploadSingleFile(multipart)
            .catch { this@liveData.emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    /**
     * Overload for callers that build the multipart part themselves, for example with another
     * field name or media type.
     */
    @Suppress("unused")
    fun uploadSingleFile(multipart: MultipartBody.Part) = liveData<Resource<ResponseResult<UploadSingleFileResponse>>>{
        macaoRepository.uploadSingleFile(multipart)
            .catch { this@liveData.emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }
}
