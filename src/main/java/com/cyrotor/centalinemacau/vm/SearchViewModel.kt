/*
 * Holds the current search keyword and suggestion as LiveData that several observers can share.
 * The setters write through value, so they must run on the main thread, and a null is passed on as
 * null.
 */
package com.cyrotor.centalinemacau.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * 全局搜索關鍵字ViewModel
 */
class SearchViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Created on first access; the public getter always returns this same instance.
     */
    private val keywordData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val suggestionData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val keyword: MutableLiveData<String>
        get() {
            return keywordData
        }

    val suggestion: MutableLiveData<String>
        get() {
            return suggestionData
        }

    fun setKeyword(keyword: String?) {
        this.keyword.value = keyword
    }

    fun setSuggestion(suggestion: String?) {
        this.suggestion.value = suggestion
    }
}
