/*
 * Holds observable state for a live broadcast screen and turns two repository calls into LiveData.
 * Most fields are MutableLiveData paired with a setter, so the screen's parts exchange chat
 * messages, notices, goods, counts and views through this one object, which outlives configuration
 * changes. The toast and chat setters use postValue and may be called from any thread, while the
 * other setters assign value and must run on the main thread. Each fetch method returns a new
 * LiveData whose coroutine collects a repository flow, wrapping each item in Resource.Success and
 * an upstream failure in Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.live_broadcast

import resource.Resource
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.ActivityListRequest
import com.cyrotor.centalinemacau.data.request.ReceiveCouponRequest
import com.cyrotor.centalinemacau.data.response.LiveBroadcastRoomsResponse
import com.cyrotor.centalinemacau.data.response.ReceiveCouponResponse
import com.pelvador.business.ChatServer
import com.pelvador.business.data.WebinarInfo
import com.pelvador.vhss.data.GoodsInfoData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class LiveBroadcastViewModel constructor(private val macaoRepository: MacauRepository): ViewModel() {

    /**
     * postValue hands the value to the main thread, so several posts made before it runs deliver
     * only the last one.
     */
    val toastMessage = MutableLiveData<String>()
    fun setToastMessage(message: String) {
        toastMessage.postValue(message)
    }

    val chatMessage = MutableLiveData<ChatServer.ChatInfo>()
    fun setChatMessage(message: ChatServer.ChatInfo) {
        chatMessage.postValue(message)
    }
    val loading = MutableLiveData<Boolean>()
    fun setLoading(isLoading: Boolean) {
        // Assigning value throws if called off the main thread, unlike the postValue setters
        // above.
        loading.value = isLoading
    }

    val badgeCount = MutableLiveData<Int>()
    fun setBadgeCount(count: Int) {
        badgeCount.value = count
    }

    val notice = MutableLiveData<WebinarInfo.Notice>()
    fun setNotice(message: WebinarInfo.Notice) {
        notice.value = message
    }

    val onlineData = MutableLiveData<ChatServer.ChatInfo.OnlineData>()
    fun setOnlineData(message: ChatServer.ChatInfo.OnlineData) {
        onlineData.value = message
    }

    val virtualNumUpdate = MutableLiveData<ChatServer.ChatInfo.VirtualNumUpdateData>()
    fun setVirtualNumUpdate(message: ChatServer.ChatInfo.VirtualNumUpdateData) {
        virtualNumUpdate.value = message
    }

    val viewEvent = MutableLiveData<View>()
    fun setViewEvent(message: View) {
        viewEvent.value = message
    }

    private val pendingText = MutableLiveData<String>()

    val goodsData = MutableLiveData<GoodsInfoData>()
    fun setGoodsData(goods: GoodsInfoData) {
        goodsData.value = goods
    }

    val goodsItem = MutableLiveData<GoodsInfoData.GoodsInfo>()
    fun setGoodsItem(goods: GoodsInfoData.GoodsInfo) {
        goodsItem.value = goods
    }

    val goodsIds = MutableLiveData<List<String>>()
    fun setGoodsIds(goods: List<String>) {
        goodsIds.value = goods
    }

    val cartGoods = MutableLiveData<GoodsInfoData.GoodsInfo>()
    fun setCartGoods(goods: GoodsInfoData.GoodsInfo) {
        cartGoods.value = goods
    }

    val checked = MutableLiveData<Boolean>()
    fun setChecked(check: Boolean) {
        checked.value = check
    }

    val goodsPending = MutableLiveData<GoodsInfoData.GoodsInfo>()
    fun setGoodsPending(goods: GoodsInfoData.GoodsInfo) {
        goodsPending.value = goods
    }

    val goodsDetail = MutableLiveData<GoodsInfoData.GoodsInfo>()
    fun setGoodsDetail(goods: GoodsInfoData.GoodsInfo) {
        goodsDetail.value = goods
    }

    /**
     * Has no setter here, so callers assign its value directly.
     */
    val chatHistory = MutableLiveData<List<ChatServer.ChatInfo>>()

    /**
     * The block starts when the returned LiveData gains an active observer, and each call of this
     * method builds a new LiveData and request, so each call fetches again.
     */
    fun getLiveBroadCastRoomList(): LiveData<Resource<ResponseResult<ResponseResultHeader<LiveBroadcastRoomsResponse>>>> = liveData {
        val request = ActivityListRequest(1)
        macaoRepository.fetchLiveBroadcastRoomList(request)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }

    /**
     * Same pattern as the room list: one Success per flow item, or one Error if the repository
     * flow fails.
     */
    fun receiveCoupon(couponTypeId: String): LiveData<Resource<ResponseResult<ReceiveCouponResponse>>> = liveData {
        val request = ReceiveCouponRequest(couponTypeId)
        macaoRepository.receiveCoupon(request)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }

}
