/*
 * Wraps repository requests for official news, news details and pending-item handling as LiveData,
 * and relays instant-messaging custom notifications into a LiveData holder. Each request method
 * builds a fresh liveData block that collects the repository flow, emitting Resource.Success for
 * each value, or Resource.Error once if the flow throws. Custom notifications come in through the
 * SDK observer, which posts them into notificationHolder. Callers register by calling
 * observeCustomNotification(true) and unregister the same observer by passing false.
 */
package com.cyrotor.centalinemacau.ui.personal.notification

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.SystemNotificationDetailRequest
import com.cyrotor.centalinemacau.data.request.TransferWaitHandleToAgentRequest
import com.cyrotor.centalinemacau.data.response.ChangeWaitHandleStateResponse
import com.cyrotor.centalinemacau.data.response.SystemMessageResponse
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse
import com.cyrotor.centalinemacau.data.response.TransferWaitHandleToAgentResponse
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.CustomNotification
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class SystemNotificationViewModel(private val repository: MacauRepository): ViewModel() {

    /**
     * Each call returns a new LiveData whose block runs while it has an active observer; because
     * catch sits before collectLatest, an upstream exception becomes one Error emission rather
     * than escaping the block.
     */
    fun getOfficialNews(): LiveData<Resource<ResponseResult<ResponseResultHeader<SystemMessageResponse>>>> = liveData {
        repository.getOfficialNews()
            .catch { emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    /**
     * pageIndex defaults to 1, so callers that omit it get the first page for the given type.
     */
    fun getOfficialNewsDetail(type: Int,pageIndex :Int = 1): LiveData<Resource<ResponseResult<ResponseResultHeader<SystemNotificationDetailResponse>>>> = liveData {
        repository.getOfficialNewsDetail(SystemNotificationDetailRequest(type,pageIndex))
            .catch { emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    fun getOneOfficialNewsDetail(keyId: String): LiveData<Resource<ResponseResult<SystemNotificationDetailResponse>>> = liveData {
        repository.getOneNewsDetail(keyId)
            .catch { emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    /**
     * Created on first access; getNotificationLiveData returns this same instance, so every
     * observer shares the notifications posted by the SDK callback.
     */
    private val notificationHolder: MutableLiveData<CustomNotification> by lazy { MutableLiveData() }

    fun getNotificationLiveData(): MutableLiveData<CustomNotification> {
        return notificationHolder
    }

    /**
     * postValue works from any thread; if several notifications are posted before the main thread
     * dispatches, only the last one reaches observers.
     */
    private val observer: Observer<CustomNotification> = Observer<CustomNotification> { notification ->
        getNotificationLiveData().postValue(notification)
    }

    /**
     * Registration is keyed on the observer field, so true adds and false removes this same
     * instance.
     */
    fun observeCustomNotification(enable: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(
            observer,
            enable
        )
    }

    /**
     * Success only means the flow produced a value; the ResponseResult inside it is passed through
     * unchecked.
     */
    fun transferWaitHandleToOtherAgent(keyId:String,staffKeyId:String): LiveData<Resource<ResponseResult<TransferWaitHandleToAgentResponse>>> = liveData {
        repository.transferWaitHandleToOtherAgent(TransferWaitHandleToAgentRequest(keyId,staffKeyId))
            .catch { emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    /**
     * Takes only the item key, unlike the transfer call, which also sends the target staff key.
     */
    fun changeWaitHandleState(keyId: String): LiveData<Resource<ResponseResult<ChangeWaitHandleStateResponse>>> = liveData {
        repository.changeWaitHandleState(keyId)
            .catch { emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

}
