/*
 * Accepts an Intent and returns without reading or changing it.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.content.Intent

class IntentNoOpCallback : Function1<Intent, Unit> {
    override fun invoke(it: Intent) {
    }
}
