package com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import app.util.scrollRecyclerToTop

/** Scrolls the recycler view to the top when a result returns. */
class RecyclerInsetsAction(private val activity: BuildingDetailActivity) {
    /**
     * The result intent is ignored; any result, including a null one, scrolls to the top.
     */
    fun applyRecyclerInsets(data: Intent?) {
        activity.binding.recyclerView.scrollRecyclerToTop()
    }
}
