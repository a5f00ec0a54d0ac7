/*
 * Saves, clears and reads a per-device search history through the repository. Inserts and clears
 * run as coroutines in the view model's scope. Reading turns the repository's flow into LiveData
 * that carries success or error results.
 */
package com.cyrotor.centalinemacau.vm

import resource.Resource
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.repository.SearchHistoryRepository
import app.sharehistory.SearchHistoryItem
import app.util.getAndroidId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchHistoryViewModel(private val searchHistoryRepository: SearchHistoryRepository) : ViewModel() {

    // 全局關鍵詞存到 DB
    fun insertSearchHistory(
        context: Context, className: String, keyword: String?, estateTranSearchType: Int
    ) {
        // A null keyword records nothing, but an empty keyword is still stored.
        if (keyword == null) return
        var finalKeyWord: String = keyword
        // Only for search type 40 are "(", ")" and "+" removed, so "(853)+123" becomes "853123";
        // other types keep the keyword as given.
        if (estateTranSearchType == 40) {
            if (finalKeyWord.contains("(")) {
                finalKeyWord = finalKeyWord.replace("(", "")
            }

            if (finalKeyWord.contains(")")) {
                finalKeyWord = finalKeyWord.replace(")", "")
            }

            if (finalKeyWord.contains("+")) {
                finalKeyWord = finalKeyWord.replace("+", "")
            }
        }
        viewModelScope.launch {
            // The device ID is read inside the coroutine, so the entry is tied to this device; if
            // the view model is cleared first, the coroutine is cancelled and the insert may not
            // happen.
            val androidDeviceID = context.getAndroidId()
            this@SearchHistoryViewModel.searchHistoryRepository.insertSearch(
                androidDeviceID,
                className,
                finalKeyWord,
                estateTranSearchType
            )
        }
    }

    fun clearAll(): Job = viewModelScope.launch {
        this@SearchHistoryViewModel.searchHistoryRepository.deleteAll()
    }

    fun getSearchHistoryList(): LiveData<Resource<List<SearchHistoryItem>>> = liveData {
        this@SearchHistoryViewModel.searchHistoryRepository.getAllHistory()
            .catch {
                emit(Resource.Error(it))  // 使用 emit 發射錯誤狀態
            }
            .collect {
                emit(Resource.Success(it))  // 使用 emit 發射成功資料狀態
            }
    }
}
