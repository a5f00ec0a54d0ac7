// Stand-in for the keyboard/panel switching library (com.effective.android.panel, not served here):
// keeps which of keyboard, panel or nothing shows under the content, shows it in the host's
// PanelSwitchLayout (whose triggers and input switch it), and tells the listeners that the app adds
// when it changes. No soft keyboard exists on the JVM host.
package com.effective.android.panel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.view.PanelSwitchLayout

class PanelSwitchHelper private constructor(builder: Builder) {
    private val keyboardListeners = builder.keyboardListeners.toList()
    private val focusListeners = builder.focusListeners.toList()
    private val panelListeners = builder.panelListeners.toList()
    /**
     * In this stub the measurers are kept but never asked, so the content never scrolls by them as
     * it does in the library.
     */
    val contentScrollMeasurers = builder.scrollMeasurers.toList()
    val logTrack = builder.logTrack

    /** The host's layout of content and panels, found when the helper is built. */
    private val layout = findLayout(
        when (val host = builder.host) {
            is Activity -> host.window.decorView
            is Fragment -> host.view
            else -> null
        }
    )

    /** The panel that shows, by its id; [STATE_NONE] or [STATE_KEYBOARD] when none does. A new state shows in the layout. */
    var state: Int = STATE_NONE
        private set(value) {
            field = value
            layout?.show(value)
        }

    /** Shows the keyboard (true) or the panel with this id below the content. */
    fun toKeyboardState() {
        if (state == STATE_KEYBOARD) return
        state = STATE_KEYBOARD
        // Always height 0 in this stub, which opens no soft keyboard; the library reports the
        // keyboard's measured height.
        keyboardListeners.forEach { it.onKeyboardChange(true, 0) }
        panelListeners.forEach { it.keyboard?.invoke() }
    }

    fun toPanelState(panelId: Int) {
        if (state == panelId) return
        val fromKeyboard = state == STATE_KEYBOARD
        state = panelId
        if (fromKeyboard) keyboardListeners.forEach { it.onKeyboardChange(false, 0) }
        panelListeners.forEach { it.panel?.invoke() }
    }

    /** Hides the keyboard or panel; the content takes the whole height. */
    fun resetState() {
        if (state == STATE_NONE) return
        val fromKeyboard = state == STATE_KEYBOARD
        state = STATE_NONE
        if (fromKeyboard) keyboardListeners.forEach { it.onKeyboardChange(false, 0) }
        panelListeners.forEach { it.none?.invoke() }
    }

    fun hidePanel() = resetState()

    fun isPanelState(): Boolean = state != STATE_NONE && state != STATE_KEYBOARD

    /** Back closes a showing keyboard or panel before it closes the screen. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (state == STATE_NONE) return false
        resetState()
        return true
    }

    /** The edit text got or lost the focus. */
    fun notifyFocusChange(view: View?, hasFocus: Boolean) {
        focusListeners.forEach { it.onFocusChange(view, hasFocus) }
    }

    class OnKeyboardStateListenerBuilder : OnKeyboardStateListener {
        private var change: ((visible: Boolean, height: Int) -> Unit)? = null

        fun onKeyboardChange(onChange: (visible: Boolean, height: Int) -> Unit) {
            change = onChange
        }

        override fun onKeyboardChange(visible: Boolean, height: Int) {
            change?.invoke(visible, height)
        }
    }

    class OnEditFocusChangeListenerBuilder : OnEditFocusChangeListener {
        private var change: ((view: View?, hasFocus: Boolean) -> Unit)? = null

        fun onFocusChange(onChange: (view: View?, hasFocus: Boolean) -> Unit) {
            change = onChange
        }

        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            change?.invoke(view, hasFocus)
        }
    }

    class OnPanelChangeListenerBuilder {
        internal var keyboard: (() -> Unit)? = null
        internal var none: (() -> Unit)? = null
        internal var panel: (() -> Unit)? = null

        fun onKeyboard(onKeyboard: () -> Unit) {
            keyboard = onKeyboard
        }

        fun onNone(onNone: () -> Unit) {
            none = onNone
        }

        fun onPanel(onPanel: () -> Unit) {
            panel = onPanel
        }
    }

    class Builder private constructor(val host: Any) {
        internal val keyboardListeners = mutableListOf<OnKeyboardStateListener>()
        internal val focusListeners = mutableListOf<OnEditFocusChangeListener>()
        internal val panelListeners = mutableListOf<OnPanelChangeListenerBuilder>()
        internal val scrollMeasurers = mutableListOf<ContentScrollMeasurer>()
        internal var logTrack = false

        constructor(activity: Activity) : this(activity as Any)
        constructor(fragment: Fragment) : this(fragment as Any)

        fun addKeyboardStateListener(listener: OnKeyboardStateListener) = apply { keyboardListeners += listener }

        /** The listener built by the block: onKeyboardChange { visible, height -> }. */
        fun addKeyboardStateListener(builder: OnKeyboardStateListenerBuilder.() -> Unit) =
            addKeyboardStateListener(OnKeyboardStateListenerBuilder().apply(builder))

        fun addEditTextFocusChangeListener(listener: OnEditFocusChangeListener) = apply { focusListeners += listener }

        /** The listener built by the block: onFocusChange { view, hasFocus -> }. */
        fun addEditTextFocusChangeListener(builder: OnEditFocusChangeListenerBuilder.() -> Unit) =
            addEditTextFocusChangeListener(OnEditFocusChangeListenerBuilder().apply(builder))

        fun addPanelChangeListener(builder: OnPanelChangeListenerBuilder.() -> Unit) =
            apply { panelListeners += OnPanelChangeListenerBuilder().apply(builder) }

        fun addContentScrollMeasurer(measurer: ContentScrollMeasurer) = apply { scrollMeasurers += measurer }

        fun logTrack(log: Boolean) = apply { logTrack = log }

        @JvmOverloads
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper =
            PanelSwitchHelper(this).also {
                it.layout?.bind(it)
                if (showKeyboard) it.toKeyboardState()
            }
    }

    companion object {
        private fun findLayout(view: View?): PanelSwitchLayout? = when (view) {
            is PanelSwitchLayout -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findLayout(view.getChildAt(it)) }
            else -> null
        }

        const val STATE_NONE = -1
        const val STATE_KEYBOARD = 0
    }
}
