/*
 * Intent block that ignores the intent it is given and instead opens the activity's target, which
 * is read when it runs.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import android.content.Intent

class OpenTargetIntent(private val activity: EstateBookDetailActivity) : (Intent) -> Unit {
    fun openTarget(intent: Intent) {
                            activity.openTarget(activity.target)
                        }

    override fun invoke(p1: Intent) {
        openTarget(p1)
    }
}
