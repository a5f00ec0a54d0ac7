/*
 * Passes OpenTargetIntent and OpenTargetAction, both built from the detail activity, to a
 * LaunchScope's onIntent and onAction.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import launcher.LaunchScope

class EstateBookDetailLaunchFunction(private val activity: EstateBookDetailActivity) :
    (LaunchScope) -> Unit {

    override fun invoke(launch: LaunchScope) {
        with(launch) {
            onIntent(OpenTargetIntent(activity))
            onAction(OpenTargetAction(activity))
        }
    }
}
