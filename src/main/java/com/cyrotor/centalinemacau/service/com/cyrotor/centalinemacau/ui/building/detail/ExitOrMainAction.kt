/*
 * Finishes the detail screen, or starts MainActivity instead when the stored "OPEN_APP_WAY" value
 * is 1; a missing value reads as -1 and finishes.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import app.util.KvStore
import com.cyrotor.centalinemacau.ui.main.MainActivity

internal class ExitOrMainAction(private val activity: PrivateBuildingDetailActivity) : () -> Unit {
    override fun invoke() {
        if (KvStore.getInt("OPEN_APP_WAY", -1) == 1) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
            activity.finish()
        }
    }
}
