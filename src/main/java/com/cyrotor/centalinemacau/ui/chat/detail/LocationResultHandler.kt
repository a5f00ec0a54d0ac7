/*
 * Handles a returned intent: if it carries LocationData under BD_LOCATION, it is sent to the
 * activity's staff account; a null intent or missing extra does nothing.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import android.content.Intent
import com.cyrotor.centalinemacau.ui.chat.location.LocationData

class LocationResultHandler(private val activity: ChatActivity) : (Intent?) -> Unit {
    override fun invoke(data: Intent?) {
        data?.getParcelableExtra<LocationData>("BD_LOCATION")?.run {
            activity.chatViewModel.sendLocation(
                activity.imStaffAccount, this
            )
        }
    }
}
