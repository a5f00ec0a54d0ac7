/*
 * Toggles the bottom staff sheet between expanded and collapsed on each click. Each toggle
 * recomputes the sheet height, swaps the arrow icon, resizes the filter bar to that height and
 * lifts the bottom bar above it. The expanded flag and height live in Ref holders passed in, so
 * whoever created them sees the updated values.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import app.util.dpToPx
import kotlin.jvm.internal.Ref

internal class ToggleSheetLayoutAction(
    private val expanded: Ref.BooleanRef,
    private val sheetHeight: Ref.IntRef,
    private val staffInfos: List<StaffInfoHeader>,
    private val activity: PrivateBuildingDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        expanded.element = !expanded.element
        if (expanded.element) {
            // Allows 60 dp per staff row plus 15 dp; e.g. three staff give 195 dp.
            sheetHeight.element = ((staffInfos.size) * (60) + 15).dpToPx
            activity.binding.logoImage.setImageResource(R.drawable.icon_cc_arrow_dowm)
        } else {
            // With no staff, neither branch matches, so the previous height is kept.
            when {
                staffInfos.size == 1 -> {
                    sheetHeight.element = 75f.dpToPx
                }
                staffInfos.size >= 2 -> {
                    sheetHeight.element = 135f.dpToPx
                }
            }
            activity.binding.logoImage.setImageResource(R.drawable.icon_cc_arrow_up)
        }

        val filterParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            sheetHeight.element
        )
        filterParams.gravity = Gravity.BOTTOM
        activity.binding.filterBar.layoutParams = filterParams

        val bottomBar = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.WRAP_CONTENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )
        bottomBar.gravity = Gravity.END or Gravity.BOTTOM
        // The bottom margin equals the sheet height, so the bottom bar sits just above the sheet,
        // with a 16 dp end margin.
        bottomBar.setMargins(0, 0, 16f.dpToPx, sheetHeight.element)
        activity.binding.bottomBar.layoutParams = bottomBar
    }
}
