/*
 * Takes free-text feedback from a form, refuses an empty entry with a toast, and otherwise sends
 * it through FeedbackViewModel. The returned LiveData is observed on this activity's lifecycle and
 * handed to a callback pair that clears the field on success or shows an error toast. Page start
 * and end are reported to StatService on resume and pause.
 */
package com.cyrotor.centalinemacau.ui.personal.feedback

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.InputFormBinding
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar
import app.util.showActivityToastMessage
import app.util.showActivityToastResId
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.SystemFeedBackResponse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<InputFormBinding>() {

    /**
     * Lazy, so resources are read only once the activity exists; the same string names the page in
     * both StatService calls, so each start and end match.
     */
    private val pageName: String by lazy {
        resources.getString(R.string.feedback_title)
    }

    override fun inflate(): InputFormBinding = InputFormBinding.inflate(layoutInflater)

    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        binding.submit.setOnDebouncedClickListener {
            val feedbackString = binding.content.text.toString()
            // Only a zero-length string is refused; text made only of spaces is still submitted.
            if (feedbackString.isEmpty()) {
                showActivityToastResId(R.string.system_feedback_error_empty)
            } else {
                submitFeedback(feedbackString)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    private fun submitFeedback(feedbackString: String) {
        val callbacks = CallbackPair<ResponseResult<SystemFeedBackResponse>>()
        // A response whose success flag is false reaches here but shows nothing and keeps the
        // text.
        callbacks.onSuccess { feedback ->
            if (feedback.success) {
                // Cleared only once the feedback is kept, so a failed submit keeps the text.
                binding.content.setText("")
                showActivityToastResId(R.string.system_feedback_success)
            }
        }
        callbacks.onError {
            showActivityToastMessage(
                resources.getString(
                    R.string.command_service_error
                )
            )
        }
        // Each submit builds a new LiveData and so a new request; with this activity as owner,
        // delivery stops once it is destroyed.
        viewModel.saveReportingRecordSystem(feedbackString).observe(
            this,
            LambdaObserver(ResultForwarder(callbacks))
        )
    }
}
