/*
 * Exposes the repository's article list fetch as LiveData for the UI. Each value the flow emits is
 * wrapped as a success, and an exception thrown upstream becomes a single error value instead of
 * crashing the collector.
 */
package com.cyrotor.centalinemacau.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.ArticleRequest
import com.cyrotor.centalinemacau.data.response.ArticleResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class ArticleViewModel(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    fun getListWithNoStyle(request: ArticleRequest): LiveData<Resource<ResponseResult<ResponseResultHeader<ArticleResponse>>>> =
        liveData {
            // catch only sees failures from fetchArticleList's flow, not from the emit calls after
            // it, and each call to this method starts a separate fetch in its own LiveData.
            repository.fetchArticleList(request).catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
        }

}
