/*
 * Ignores the received Intent and scrolls the activity's recycler view back to the top.
 */
package com.cyrotor.centalinemacau.ui.building.List

import android.content.Intent
import app.util.scrollRecyclerToTop

class ResetRecyclerScrollHandler(private val activity: BuildingListActivity) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        scrollRecyclerToTop(activity.binding.recyclerView)
    }
}
