/*
 * Shows a list of questions with their answers, one page per question in a ViewPager2, with a
 * title such as "3 of 10". The list arrives in the "LIST" intent extra and is wrapped in one
 * QuestionCell per item. The page-change callback keeps the title in step with swiping, and it is
 * unregistered in onDestroy. The openExam button sets RESULT_OK and closes the screen so the
 * launching activity can react. Page start and end are reported to StatService in onResume and
 * onPause.
 */
package com.cyrotor.centalinemacau.ui.centa.exam

import android.app.Activity
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.TabPagerBinding
import app.cells2.QuestionCell
import app.util.setOnDebouncedClickListener
import image.ImageLoader
import app.util.setToolbarTitleResId
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.QuestionResponse
import com.cyrotor.centalinemacau.ui.base.BindingActivity

class ExamAnalyzeActivity : BindingActivity<TabPagerBinding>() {
    private lateinit var genericAdapter: CellListAdapter
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback

    private val pageName: String by lazy { resources.getString(R.string.PAGE_EXAM_ANALYZE_NAME) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitleResId(R.string.LAUNCH_ANALYZE)
        // No click callbacks are set: the question cells only show the answers.
        genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this)))
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // position is zero-based, so the first page shows 1 and the last shows itemCount.
            override fun onPageSelected(position: Int) {
                binding.titleText.text = getString(
                    R.string.QUIZ_COUNT,
                    position + 1,
                    genericAdapter.itemCount
                )
            }
        }
        // Registered before the possible early finish below, so onDestroy always finds
        // onPageChangeCallback initialized and can unregister it.
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.adapter = genericAdapter
        binding.openExam.setOnDebouncedClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // A missing extra ends the activity without submitting any cells.
        val list: ArrayList<QuestionResponse> =
            intent.getParcelableArrayListExtra("LIST") ?: return finish()
        // The title is set to page 1 in the submit callback so that itemCount already counts the
        // new cells, for example 1 of 10 for ten questions.
        genericAdapter.submit(list.map { QuestionCell(it) }) {
            binding.titleText.text = getString(
                R.string.QUIZ_COUNT,
                1,
                genericAdapter.itemCount
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume so each visible period is reported with the same
        // page name.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    override fun inflate(): TabPagerBinding = TabPagerBinding.inflate(layoutInflater)
}
