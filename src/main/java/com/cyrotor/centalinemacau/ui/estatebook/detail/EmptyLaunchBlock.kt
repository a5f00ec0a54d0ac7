/*
 * Launch block that starts an activity through the scope with EmptyIntentInit, so no extras or
 * flags are added.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import launcher.LaunchScope

object EmptyLaunchBlock : (LaunchScope) -> Unit {
    fun launchEmptyBlock(scope: LaunchScope) {
                    scope.startActivity(EmptyIntentInit)
                }

    override fun invoke(p1: LaunchScope) {
        launchEmptyBlock(p1)
    }
}
