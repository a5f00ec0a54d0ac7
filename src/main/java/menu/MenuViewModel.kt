/*
 * Holds five LiveData values for the menu screen: a count and four maps, three with Any values and
 * one with Boolean values. Each setter replaces the whole value with setValue, so it must be
 * called on the main thread, and observers receive the new map in place of the old one, not a
 * merge. The holders are wrapped in lazy, but the public vals read them while the ViewModel is
 * constructed, so all five exist from the start. count stays null until resetCount sets it to 0.
 */
package menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MenuViewModel : ViewModel() {
    private val countLazy = lazy { MutableLiveData<Int>() }
    private val countLive: MutableLiveData<Int> get() = countLazy.value

    private val primaryLazy = lazy { MutableLiveData<Map<String, Any>>() }
    private val primaryLive: MutableLiveData<Map<String, Any>> get() = primaryLazy.value

    private val secondaryLazy = lazy { MutableLiveData<Map<String, Any>>() }
    private val secondaryLive: MutableLiveData<Map<String, Any>> get() = secondaryLazy.value

    private val tertiaryLazy = lazy { MutableLiveData<Map<String, Any>>() }
    private val tertiaryLive: MutableLiveData<Map<String, Any>> get() = tertiaryLazy.value

    private val flagLazy = lazy { MutableLiveData<Map<String, Boolean>>() }
    private val flagLive: MutableLiveData<Map<String, Boolean>> get() = flagLazy.value

    val count: MutableLiveData<Int> = countLive
    fun resetCount() {
        countLive.value = 0
    }

    val primaryMap: MutableLiveData<Map<String, Any>> = primaryLive

    fun setPrimaryMap(map: Map<String, Any>) {
        primaryMap.value = map
    }

    val secondaryMap: MutableLiveData<Map<String, Any>> = secondaryLive

    fun setSecondaryMap(map: Map<String, Any>) {
        secondaryMap.value = map
    }

    val tertiaryMap: MutableLiveData<Map<String, Any>> = tertiaryLive

    fun setTertiaryMap(map: Map<String, Any>) {
        tertiaryMap.value = map
    }

    val flagMap: MutableLiveData<Map<String, Boolean>> = flagLive

    fun setFlagMap(map: Map<String, Boolean>) {
        flagMap.value = map
    }
}
