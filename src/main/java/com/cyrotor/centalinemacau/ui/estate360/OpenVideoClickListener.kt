/*
 * Click handler that dismisses the floating window and starts a new Estate360DetailActivity. It
 * copies the ESTATE_VIDEO_KEY_ID extra from the current activity's intent into the new intent.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import floatwindow.FloatWindow

class OpenVideoClickListener(
    private val activity: Estate360DetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        FloatWindow.dismiss()
        activity.startActivity(
            Intent(
                activity, Estate360DetailActivity::class.java
            ).apply {
                // If the current intent lacks the extra, the key is still put into the bundle with
                // a null value.
                putExtras(
                    bundleOf(
                        "ESTATE_VIDEO_KEY_ID" to activity.intent.getStringExtra(
                            "ESTATE_VIDEO_KEY_ID"
                        ),
                    )
                )
            })
    }

}
