/*
 * Launch block that ignores the scope and does nothing, so nothing is started.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import launcher.LaunchScope

object EmptyLaunchBlockNoop : (LaunchScope) -> Unit {
    fun launchNoop(scope: LaunchScope) { }

    override fun invoke(p1: LaunchScope) {
        launchNoop(p1)
    }
}
