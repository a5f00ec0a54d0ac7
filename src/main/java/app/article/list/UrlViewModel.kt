/*
 * Holds one URL as read-only LiveData; setUrl sets the value directly, so it must be called on the
 * main thread.
 */
package app.article.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UrlViewModel : ViewModel() {

    private val mutableUrl = MutableLiveData<String>()
    val url: LiveData<String> = mutableUrl


    fun setUrl(url: String) {
        mutableUrl.value = url
    }


}
