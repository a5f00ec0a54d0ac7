/*
 * Toggles the staff panel between expanded and collapsed on each click, keeping the state and
 * height in Ref holders shared with the caller. It then pins the filter bar to the bottom at that
 * height and lifts the bottom bar by the same amount, so that bar sits just above the panel.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cyrotor.centalinemacau.R
import app.util.dpToPx
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import kotlin.jvm.internal.Ref

internal class StaffPanelToggle(
    private val expanded: Ref.BooleanRef,
    private val panelHeight: Ref.IntRef,
    private val staffList: List<StaffInfoHeader>,
    private val activity: BuildingDetailActivity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        expanded.element = !expanded.element
        if (expanded.element) {
            // The expanded height is 60 dp per staff entry plus 15 dp, so three entries give 195
            // dp.
            panelHeight.element = dpToPx(60 * staffList.size + 15f)
            activity.binding.logoImage.setImageResource(R.drawable.ic_down)
        } else {
            // Collapsed shows at most two rows: 75 dp for one entry and 135 dp for two or more;
            // with no entries, the previous height stays.
            if (staffList.size == 1) {
                panelHeight.element = dpToPx(75f)
            } else if (staffList.size >= 2) {
                panelHeight.element = dpToPx(135f)
            }
            activity.binding.logoImage.setImageResource(R.drawable.ic_up)
        }
        // Fresh LayoutParams are built on every toggle, so the width always matches the parent and
        // the height follows panelHeight.
        activity.binding.filterBar.layoutParams = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, panelHeight.element
        ).apply {
            gravity = Gravity.BOTTOM
        }
        activity.binding.bottomBar.layoutParams = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            // The right margin is 16 dp, and the bottom margin equals the panel height; a 195 dp
            // panel therefore puts the bar 195 dp above the bottom.
            setMargins(0, 0, dpToPx(16f), panelHeight.element)
        }
    }
}
