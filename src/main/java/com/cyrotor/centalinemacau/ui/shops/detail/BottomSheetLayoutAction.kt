/*
 * Click handler that expands or collapses the shop's staff panel at the bottom of the detail
 * screen. After each toggle it rebuilds the layout params of the panel, the footer and the scroll
 * view, so all three follow the new height. The open flag and the height live in Ref holders
 * passed in by the caller, so the state lasts between clicks and is shared with whoever created
 * them.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import app.util.dpToPx

class BottomSheetLayoutAction(
    private val activity: ShopsDetailActivity,
    private val staffList: List<StaffInfoHeader>,
    private val expanded: Ref.BooleanRef,
    private val height: Ref.IntRef
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // Toggle the shared expanded state and resize the bottom staff panel
        expanded.element = !expanded.element
        if (expanded.element) {
            // Expanded height grows with the staff count: 3 staff give 3 * 60 + 15 = 195 dp, which
            // dpToPx turns into the stored height.
            height.element = (staffList.size * 60 + 15).toFloat().dpToPx()
            activity.binding.thumbnail.setImageResource(R.drawable.ic_round_expand_less)
        } else {
            // Collapsed height is 75 dp for one staff member and 135 dp for two or more; an empty
            // list keeps the previous height.
            height.element = if (staffList.size == 1) 75f.dpToPx()
            else if (staffList.size >= 2) 135f.dpToPx()
            else height.element
            activity.binding.thumbnail.setImageResource(R.drawable.ic_round_expand_more)
        }

        activity.binding.container.layoutParams =
            CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                height.element
            ).apply { gravity = Gravity.BOTTOM }

        activity.binding.footer.layoutParams =
            CoordinatorLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.BOTTOM or Gravity.END
                // A bottom margin equal to the panel height keeps the footer just above the panel.
                it.setMargins(0, 0, 16f.dpToPx(), height.element)
            }

        activity.binding.scrollView.layoutParams =
            CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT).also {
                it.setMargins(0, 0, 0, height.element)
                // A fresh LayoutParams carries no behavior, so ScrollingViewBehavior has to be set
                // again to keep scrolling tied to the app bar. The bottom margin keeps content
                // clear of the panel.
                it.behavior = AppBarLayout.ScrollingViewBehavior(activity.binding.scrollView.context, null)
            }
    }
}
