/*
 * Click handler that flips a bottom sheet between expanded and collapsed, recomputes its height
 * and moves the floating button to match. The expanded flag and the height live in Ref holders
 * passed in by the caller, so each click reads and writes state that the caller and later clicks
 * share. The height is settled first and then applied to both the sheet and the button, so the two
 * views always use the same value.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import kotlin.jvm.internal.Ref
import app.util.dpToPx

class BottomSheetToggleHandler(
    private val expanded: Ref.BooleanRef,
    private val sheetHeight: Ref.IntRef,
    private val staffList: List<StaffInfoHeader>,
    private val activity: EstateBookDetailActivity
) : (View) -> Unit {
    fun toggleBottomSheet(view: View) {
                val b = activity.binding
                expanded.element = !expanded.element
                if (expanded.element) {
                    val staffCount = staffList.size
                    // Grows by 60 per staff entry plus 15 before dpToPx; for example, 3 staff give
                    // 3 * 60 + 15 = 195.
                    sheetHeight.element = (staffCount * 60 + 15).dpToPx()
                    b.toggleIcon.setImageResource(R.mipmap.ic_bottom_sheet_down)
                } else {
                    // With an empty staff list neither branch matches, so the sheet keeps its
                    // previous height.
                    if (staffList.size == 1) {
                        sheetHeight.element = 75f.dpToPx()
                    }else if (staffList.size>=2){
                        sheetHeight.element = 135f.dpToPx()
                    }
                    b.toggleIcon.setImageResource(R.mipmap.ic_bottom_sheet_up)
                }
                run {
                    b.bottomSheet.let { sheet ->

                        val params = CoordinatorLayout.LayoutParams(
                            CoordinatorLayout.LayoutParams.MATCH_PARENT,
                            sheetHeight.element
                        ).apply {
                            gravity = android.view.Gravity.BOTTOM
                        }
                        sheet.layoutParams = params
                    }

                    // The button sits right above the sheet
                    b.fab.let { fab ->
                        fab.layoutParams = CoordinatorLayout.LayoutParams(
                            CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                            CoordinatorLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = android.view.Gravity.BOTTOM or android.view.Gravity.END
                            setMargins(0, 0, 16f.dpToPx(), sheetHeight.element)
                        }
                    }
                }
            }

    /**
     * Lets the handler be passed wherever a (View) -> Unit click callback is expected.
     */
    override fun invoke(p1: View) {
        toggleBottomSheet(p1)
    }
}
