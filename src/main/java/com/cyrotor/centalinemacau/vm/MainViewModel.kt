package com.cyrotor.centalinemacau.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.sharehistory.SearchHistoryItem
import app.sharehistory.WxShareHistoryEntity
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.request.WriteOffCouponRequest
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import resource.Resource

/**
 * The main screen's calls: the version check, the upload of the search and share records kept on
 * the phone (one list of records each), the write-off of a scanned coupon, and the unread count
 * of the recent chats for the chat tab's badge.
 */
class MainViewModel(private val repository: MacauRepository) : ViewModel() {

    /** The unread messages of all recent chats. */
    val unreadCount = MutableLiveData<Int>()

    /**
     * The list passed in is ignored; the total is re-read, so the badge counts every chat, not
     * only the changed ones.
     */
    private val recentContactObserver = Observer<List<RecentContact>> {
        unreadCount.value = NIMClient.getService(MsgService::class.java).totalUnreadCount
    }

    /**
     * Built once and shared by both uploads; every record is a map, so both lists serialize the
     * same way.
     */
    private val records = Moshi.Builder().build()
        .adapter<List<Map<String, Any?>>>(Types.newParameterizedType(List::class.java, Map::class.java))

    /** Counts the unread messages now and on every change while registered. */
    fun observeRecentContacts(register: Boolean) {
        if (register) {
            // Read on registering, so the badge is right before the first change arrives.
            unreadCount.value = NIMClient.getService(MsgService::class.java).totalUnreadCount
        }
        // The same observer instance is passed on both calls, so unregistering removes the one
        // that was registered.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, register)
    }

    fun checkVersion() = result(repository.checkVersion())

    fun uploadSearchHistory(list: List<SearchHistoryItem>) = upload(list.map {
        // Search records reuse the share layout: username goes in ClassName, and shareType goes in
        // ShareDescr. The map on the right wins on a clashing key.
        record(it.createTime, it.phoneId, it.phoneType, it.username, it.functionName, it.userKeyId, it.userType, it.shareType) +
            mapOf("SearchContent" to it.searchContent)
    })

    fun uploadWxShareHistory(list: List<WxShareHistoryEntity>) = upload(list.map {
        // Both kinds of record go to the same addWxShareHistory call; they differ only in their
        // extra keys.
        record(it.createTime, it.phoneId, it.phoneType, it.className, it.functionName, it.userKeyId, it.userType, it.shareDescr) +
            mapOf("ShareTitle" to it.shareTitle, "ShareUrl" to it.shareUrl, "SharePlatform" to it.sharePlatform)
    })

    /** Writes off the coupon of a scanned code: the client's device, the coupon and the staff. */
    fun destroyCoupon(clientId: String, staffKeyId: String, staffName: String, couponId: String) =
        result(repository.destroyCoupon(WriteOffCouponRequest(id = couponId, imei = clientId, staffKey = staffKeyId, staffKeyName = staffName)))

    private fun record(
        createTime: String, phoneId: String, phoneType: String, className: String, functionName: String,
        userKeyId: String, userType: Int, shareDescr: Int
    ): Map<String, Any?> = mapOf(
        "CreateTime" to createTime, "PhoneId" to phoneId, "PhoneType" to phoneType,
        "ClassName" to className, "FunctionName" to functionName, "UserKeyId" to userKeyId, "UserType" to userType,
        "ShareDescr" to shareDescr
    )

    private fun upload(list: List<Map<String, Any?>>) =
        result(repository.addWxShareHistory(records.toJson(list).toRequestBody("application/json".toMediaType())))

    private fun <T> result(call: Flow<T>): LiveData<Resource<T>> = liveData {
        // catch sits before collect, so only failures of the call itself become Resource.Error. A
        // call that fails after giving values yields Success items followed by one Error.
        call.catch { emit(Resource.Error(it)) }.collect { emit(Resource.Success(it)) }
    }
}
