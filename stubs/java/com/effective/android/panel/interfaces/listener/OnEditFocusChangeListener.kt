// Stand-in for the panel library's edit-text focus listener (com.effective.android.panel, not served here).
package com.effective.android.panel.interfaces.listener

import android.view.View

interface OnEditFocusChangeListener {
    fun onFocusChange(view: View?, hasFocus: Boolean)
}
