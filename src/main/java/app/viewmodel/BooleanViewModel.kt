/*
 * Holds one Boolean as LiveData; setFlag assigns its value, and observers read it through the
 * read-only flag.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BooleanViewModel : ViewModel() {
    private val mutableFlag = MutableLiveData<Boolean>()

    public val flag: LiveData<Boolean> = mutableFlag

    fun setFlag(value: Boolean) {
        mutableFlag.value = value
    }


}
