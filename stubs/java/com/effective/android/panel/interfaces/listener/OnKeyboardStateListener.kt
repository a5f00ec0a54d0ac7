// Stand-in for the panel library's keyboard listener (com.effective.android.panel, not served here).
package com.effective.android.panel.interfaces.listener

interface OnKeyboardStateListener {
    fun onKeyboardChange(visible: Boolean, height: Int)
}
