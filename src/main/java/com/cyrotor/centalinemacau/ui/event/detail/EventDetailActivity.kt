/*
 * Shows one event's detail as a cell list. The key from the intent goes to the view model. The
 * response becomes an activity cell carrying the event's time periods, an optional content text
 * cell and an optional agent cell. The layout's two bottom buttons are hidden, leaving only the
 * list and the toolbar.
 */
package com.cyrotor.centalinemacau.ui.event.detail

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.ButtonListBinding2
import app.ui.cell.ActivityCell
import app.ui.cell.AgentCell
import app.ui.cell.TextCell
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.showActivityToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.ActivityDetailResponse
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader

/**
 * An event's detail: its times and place, its content and the agent in charge, opened with the
 * event's "ACTIVITY_TIME_KEY".
 */
@AndroidEntryPoint
class EventDetailActivity : Hilt_EventDetailActivity<ButtonListBinding2>() {

    private val viewModel: EventDetailViewModel by viewModels()

    private lateinit var genericAdapter: CellListAdapter

    override fun inflate(): ButtonListBinding2 = ButtonListBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this)))
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = genericAdapter
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
        // A missing key is sent as an empty string; the screen does not stop.
        loadDetail(intent.getStringExtra("ACTIVITY_TIME_KEY").orEmpty())
    }

    private fun loadDetail(activityTimeKey: String) {
        val callbacks = CallbackPair<ResponseResult<ActivityDetailResponse>>()
        // A null data payload is passed on, and showDetail's null check drops it.
        callbacks.onSuccess { showDetail(it.data) }
        callbacks.onFailure { showActivityToastMessage(resources.getString(R.string.command_service_error)) }
        viewModel.getActivityDetail(activityTimeKey).observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    private fun showDetail(detail: ActivityDetailResponse?) {
        // With no detail, nothing is submitted, so the list stays empty and the toolbar has no
        // title.
        if (detail == null) return
        val activity = detail.activity
        binding.toolbar.title = activity?.title
        // One line per period of the event, from its begin to its end date.
        val times = activity?.activityTimeList.orEmpty()
        // Two periods give two lines, each of the form begin - end. With no periods, null is
        // passed as the highlight.
        val highlight = if (times.isEmpty()) null else SpannableStringBuilder(
            times.joinToString("\n") { "${it.actBeginDate} - ${it.actEndDate}" }
        )
        // The activity cell always comes first. The content cell and then the agent cell follow,
        // each only when present.
        val cells = mutableListOf<Cell>(ActivityCell(detail, false, highlight))
        activity?.content?.let { cells += TextCell(it) }
        detail.staff?.staff?.let { cells += AgentCell(it) }
        genericAdapter.submit(cells)
    }
}
