/*
 * Shows an exam score read from the "CORRECT" and "CORRECT_PERCENT" extras and offers two ways on.
 * The analyze button appears only when the "LIST" extra holds questions, and it opens
 * ExamAnalyzeActivity through the injected ActivityForResultFactory. The onResult block then
 * starts AgentExamActivity and closes this screen. The other button goes straight to
 * AgentExamActivity. Page start and end are reported to StatService.
 */
package com.cyrotor.centalinemacau.ui.centa.exam

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.binding.CoordinatorToolbarBinding
import app.permission.ActivityForResultFactory
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setToolbarTitleResId
import app.util.setVisible
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.QuestionResponse
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExamResultActivity : Hilt_ExamResultActivity<CoordinatorToolbarBinding>() {
    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    private val pageName: String by lazy { resources.getString(R.string.PAGE_EXAM_RESULT_NAME) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitleResId(R.string.LAUNCH_RESULT)
        // Missing extras default to 0, so the screen then shows 0 correct and 0 percent.
        val correct = intent.getIntExtra("CORRECT", 0)
        val correctPercent = intent.getIntExtra("CORRECT_PERCENT", 0)
        val list = intent.getParcelableArrayListExtra<QuestionResponse>("LIST")
        binding.title.text = getString(R.string.EXAM_CORRECT, correct)
        binding.subtitle.text = getString(R.string.EXAM_CORRECT_PERCENT, correctPercent)
        // The analyze button is hidden when the list is null or empty, so its listener can only
        // fire with questions to show.
        if (list.isNullOrEmpty()) {
            binding.leftText.setGone()
        } else {
            binding.leftText.setVisible()
        }
        binding.leftText.setOnDebouncedClickListener {
            val analyzeIntent = Intent(this@ExamResultActivity, ExamAnalyzeActivity::class.java).apply {
                // The list goes on under the same "LIST" key that ExamAnalyzeActivity reads.
                putExtras(bundleOf("LIST" to list))
            }
            activityForResultFactory.launch(analyzeIntent) {
                onResult {
                    // A new exam starts and this screen finishes, so going back does not return to
                    // the old result.
                    startActivity(Intent(this@ExamResultActivity, AgentExamActivity::class.java))
                    finishAfterTransition()
                }
            }
        }
        binding.rightText.setOnDebouncedClickListener {
            // Same path as after the analysis, but without opening it first.
            startActivity(Intent(this@ExamResultActivity, AgentExamActivity::class.java))
            finishAfterTransition()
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

    override fun inflate(): CoordinatorToolbarBinding =
        CoordinatorToolbarBinding.inflate(layoutInflater)
}
