/*
 * Either starts the main activity or finishes this one, depending on the stored OPEN_APP_WAY
 * integer.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import com.cyrotor.centalinemacau.ui.main.MainActivity
import app.util.KvStore

internal class FinishOrOpenAction(
    private val activity: BuildingDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        // A missing key reads as -1, so this activity finishes.
        if (KvStore.getInt("OPEN_APP_WAY", -1) == 1) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
            activity.finish()
        }
    }
}
