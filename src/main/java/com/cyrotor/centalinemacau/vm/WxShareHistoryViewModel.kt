/*
 * Stores, lists and clears share-history entries through WxShareHistoryRepository. Reads use a
 * liveData builder that wraps each list from the repository as Resource.Success and an upstream
 * failure as Resource.Error. Writes and deletes run as fire-and-forget coroutines in
 * viewModelScope, which cancels them when the ViewModel is cleared.
 */
package com.cyrotor.centalinemacau.vm

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.sharehistory.WxShareHistoryEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.repository.WxShareHistoryRepository
import resource.Resource
import app.util.getAndroidId

class WxShareHistoryViewModel(
    private val wxShareRecordRepository: WxShareHistoryRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Each call builds a new LiveData whose flow is collected only while it has an active
     * observer.
     */
    fun getWxShareHistoryList() = liveData<Resource<List<WxShareHistoryEntity>>> {
        wxShareRecordRepository.getAllShares()
            .catch {
                // After a failure, one Error is emitted and the stream completes.
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }


    fun insertWxShareHistory( context: Context, className:String, shareTitle:String = "",shareUrl:String = "", source:Int =0, scene:Int = 0) {
        viewModelScope.launch {
            wxShareRecordRepository.insertShare(
                phoneId = context.getAndroidId(),
                className = className,
                shareTitle = shareTitle,
                shareUrl = shareUrl,
                shareDescr = source,
                // Share channel index mapped to its label
                sharePlatform = when (scene) {
                    // Any scene besides 0, 1 and 2, such as 3 or -1, falls to "whatsapp".
                    0 -> "\u5fae\u4fe1\u597d\u53cb"
                    1 -> "\u5fae\u4fe1\u670b\u53cb\u5708"
                    2 -> "facebook"
                    else -> "whatsapp"
                }
            )
        }
    }

    /**
     * Returns the Job, so a caller can join or cancel the deletion.
     */
    fun clearAll() = viewModelScope.launch {
        wxShareRecordRepository.deleteAll()
    }
}
