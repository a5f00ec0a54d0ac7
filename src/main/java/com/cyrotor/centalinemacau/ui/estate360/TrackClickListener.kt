/*
 * Click handler that ignores the clicked view and dismisses the floating window.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.view.View
import floatwindow.FloatWindow

object TrackClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        FloatWindow.dismiss()
    }

}
