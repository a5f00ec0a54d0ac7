package menu

import androidx.lifecycle.e0_2
import androidx.lifecycle.m0_2

class MenuViewModel : m0_2() {
    /**
     * Each holder is created lazily on first access; because the public fields read it at
     * construction, all are created when the view model is built.
     */
    private val countLazy = lazy { e0_2<Int>() }
    private val countLive: e0_2<Int> get() = countLazy.value

    private val primaryLazy = lazy { e0_2<Map<String, Any>>() }
    private val primaryLive: e0_2<Map<String, Any>> get() = primaryLazy.value

    private val secondaryLazy = lazy { e0_2<Map<String, Any>>() }
    private val secondaryLive: e0_2<Map<String, Any>> get() = secondaryLazy.value

    private val tertiaryLazy = lazy { e0_2<Map<String, Any>>() }
    private val tertiaryLive: e0_2<Map<String, Any>> get() = tertiaryLazy.value

    private val flagLazy = lazy { e0_2<Map<String, Boolean>>() }
    private val flagLive: e0_2<Map<String, Boolean>> get() = flagLazy.value

    /**
     * The public field exposes the same holder object as the private one, so callers may post to
     * it directly as well as through the setters.
     */
    val count: e0_2<Int> = countLive
    fun resetCount() {
        // Resets to 0 rather than clearing, so observers receive an explicit zero.
        countLive.m(0)
    }

    val primaryMap: e0_2<Map<String, Any>> = primaryLive

    /**
     * The map is posted as passed; a caller mutating it later also changes what observers see.
     */
    fun setPrimaryMap(map: Map<String, Any>) {
        primaryMap.m(map)
    }

    val secondaryMap: e0_2<Map<String, Any>> = secondaryLive

    fun setSecondaryMap(map: Map<String, Any>) {
        secondaryMap.m(map)
    }

    val tertiaryMap: e0_2<Map<String, Any>> = tertiaryLive

    fun setTertiaryMap(map: Map<String, Any>) {
        tertiaryMap.m(map)
    }

    val flagMap: e0_2<Map<String, Boolean>> = flagLive

    fun setFlagMap(map: Map<String, Boolean>) {
        flagMap.m(map)
    }
}
