/*
 * No-argument callback that opens the activity's target, which is read when it runs rather than at
 * construction.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

class OpenTargetAction(private val activity: EstateBookDetailActivity) : () -> Unit {
    fun openTarget() {
                    activity.openTarget(activity.target)
                }

    override fun invoke() {
        openTarget()
    }
}
