/*
 * Scrolls the activity's recycler view to the top whenever a launched screen returns, whether or
 * not it sent back an intent.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import android.content.Intent
import app.util.scrollRecyclerToTop

internal class ScrollToTopCallback(
    private val activity: SchoolFilterBuildingActivity
) : Function1<Intent?, Unit> {
    override fun invoke(intent: Intent?) {
        onResult(intent)
    }

    fun onResult(intent: Intent?) {
        val recyclerView = this.activity.binding.recyclerView
        recyclerView.scrollRecyclerToTop()
    }
}
