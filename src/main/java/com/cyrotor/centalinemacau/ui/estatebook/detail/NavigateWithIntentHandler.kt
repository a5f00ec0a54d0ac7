package com.cyrotor.centalinemacau.ui.estatebook.detail

import android.content.Intent

// The result intent is ignored; only the evaluation is submitted.
class NavigateWithIntentHandler(
    private val activity: EstateBookDetailActivity,
    private val evaluation: String,
) : (Intent?) -> Unit {
    /**
     * The intent may be null and is never read, so submission runs either way.
     */
    override fun invoke(intent: Intent?) {
        activity.submitEvaluate(evaluation)
    }
}
