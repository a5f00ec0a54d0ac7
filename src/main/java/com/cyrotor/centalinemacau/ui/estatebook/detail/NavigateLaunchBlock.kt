/*
 * Gives a LaunchScope a NavigateWithIntentHandler via onIntent, so that callback submits the
 * stored evaluation to the activity.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import launcher.LaunchScope

class NavigateLaunchBlock(
    private val activity: EstateBookDetailActivity,
    private val evaluation: String,
) : (LaunchScope) -> Unit {
    override fun invoke(launchScope: LaunchScope) {
        launchScope.onIntent(NavigateWithIntentHandler(activity, evaluation))
    }
}
