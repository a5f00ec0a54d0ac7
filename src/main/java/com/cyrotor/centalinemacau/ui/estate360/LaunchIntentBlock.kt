/*
 * Sets up a launch scope whose intent callback leaves the intent unchanged.
 */
package com.cyrotor.centalinemacau.ui.estate360

import launcher.LaunchScope

class LaunchIntentBlock : Function1<LaunchScope, Unit> {
    override fun invoke(it: LaunchScope) {
        it.withIntent(IntentNoOpCallback())
    }
}
