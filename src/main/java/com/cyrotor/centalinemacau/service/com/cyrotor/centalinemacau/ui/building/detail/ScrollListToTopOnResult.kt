/*
 * Intent callback that calls scrollRecyclerToTop on the activity's recycler view and ignores the
 * intent, even a null one.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import app.util.scrollRecyclerToTop

class ScrollListToTopOnResult(
    private val activity: PrivateBuildingDetailActivity
) : Function1<Intent?, Unit> {
    override fun invoke(it: Intent?) {
        activity.binding.recyclerView.scrollRecyclerToTop()
    }
}
