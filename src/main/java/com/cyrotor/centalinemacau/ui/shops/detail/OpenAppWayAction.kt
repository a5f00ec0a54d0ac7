/*
 * Decides where the user goes on leaving. A stored OPEN_APP_WAY of 1 starts MainActivity, while
 * any other value, including the -1 returned when nothing is stored, just finishes this activity.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import android.content.Intent
import com.cyrotor.centalinemacau.ui.main.MainActivity
import app.util.KvStore

class OpenAppWayAction(val activity: ShopsDetailActivity) : () -> Unit {

    override fun invoke() {
        open()
    }

    fun open() {
        val way = KvStore.getInt("OPEN_APP_WAY", -1)
        if (way == 1) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
        } else {
            activity.finish()
        }
    }
}
