package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import timber.log.Timber

/**
 * Keyboard changes under the live chat; the list follows through the panel change listeners.
 */
object KeyboardHandler : OnKeyboardStateListener {
    override fun onKeyboardChange(visible: Boolean, height: Int) {
        // Logging only; the list is scrolled by ChatKeyboardListener, not from here.
        Timber.d("live chat keyboard visible=$visible height=$height")
    }
}
