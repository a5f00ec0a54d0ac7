/*
 * Click handler that accepts the clicked view and performs no action.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.view.View

object EmptyClickListener : (View) -> Unit {
    override fun invoke(view: View) {

    }

}
