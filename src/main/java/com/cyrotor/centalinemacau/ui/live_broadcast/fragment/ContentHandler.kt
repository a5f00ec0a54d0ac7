package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import android.view.View
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import timber.log.Timber

/**
 * Focus changes of the live chat's input field.
 */
object ContentHandler : OnEditFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Logging only; ChatContentListener is what drops the focus.
        Timber.d("live chat input focus=$hasFocus")
    }
}
