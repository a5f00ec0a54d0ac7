/*
 * Shows a paged list of comments for one estate and lets the user post a comment or add one of two
 * reactions to an existing one. Pages come from CommentsListViewModel, pile up in comments, and
 * are pushed whole into CellListAdapter. Pull-to-refresh restarts at page 1 with an empty list,
 * while load-more moves to the next page and appends. Posting and reacting need a saved account:
 * hasComments follows AccountViewModel.savedAccounts, and when it is false LoginActivity is
 * launched first and the action runs from its onResult block. StatService is told of page start
 * and end in onResume and onPause.
 */
package com.cyrotor.centalinemacau.ui.estatebook.comments

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CoordinatorListBinding
import app.evaluate.holder.EvaluateCell
import app.util.finishRefreshOrLoad
import app.util.observeResult
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar
import app.util.showActivityToastMessage
import app.util.showActivityToastResId
import image.ImageLoader
import javax.inject.Inject
import app.permission.ActivityForResultFactory

@AndroidEntryPoint
class CommentsListActivity : Hilt_CommentsListActivity<CoordinatorListBinding>() {

    /**
     * Hilt injects this factory; it launches LoginActivity and runs the pending post or reaction
     * from the onResult block.
     */
    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    /**
     * Lazy, so the string is read at first use in onResume, after the activity has its resources.
     */
    private val pageName: String by lazy {
        resources.getString(R.string.statistics_event_comments_list_page_name)
    }

    /**
     * Assigned in onCreate; rangeCallback and the load callbacks read it, so nothing may use it
     * before onCreate finishes.
     */
    private lateinit var genericAdapter: CellListAdapter

    private val commentsViewModel by viewModels<CommentsListViewModel>()
    private val accountViewModel by viewModels<AccountViewModel>()

    /**
     * Holds every cell loaded so far; each load appends to it and hands the whole list to
     * replaceCells.
     */
    private var comments: MutableList<Cell> = mutableListOf()

    override fun inflate(): CoordinatorListBinding = CoordinatorListBinding.inflate(layoutInflater)

    /**
     * A type of 1 bumps favourCount and any other type bumps hootingCount, with null counted as 0,
     * so null becomes 1 and 4 becomes 5. Only the row at position, the adapter index captured at
     * tap time, is redrawn.
     */
    fun updateReactionCount(
        cell: EvaluateCell,
        type: Int,
        position: Int,
    ) {
        commentsViewModel.addEstateEvaluateFavour(
            cell.response.keyId.toString(),
            type
        ).observeResult(this) {
            // The count is raised right away; no result listener is registered
            if (type == 1) {
                cell.response.favourCount = cell.response.favourCount?.plus(1) ?: 1
            } else {
                cell.response.hootingCount = cell.response.hootingCount?.plus(1) ?: 1
            }
            genericAdapter.notifyItemChanged(position)
        }
    }

    override fun onBackPressed() {
        // The result is set before super so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        val callbacks = CommentsAdapterHelper(this, ImageLoader(this)).apply {
            // Maps row actions to reactions: action 0 gives type 0 and action 1 gives type 1.
            // Other actions, and rows that are not EvaluateCell, are ignored.
            rangeCallback = { position, action ->
                when (val content = genericAdapter.currentList[position]) {
                    is EvaluateCell -> when (action) {
                        0 -> performAfterLogin(content, type = 0, position = position)
                        1 -> performAfterLogin(content, type = 1, position = position)
                    }
                }
            }
        }
        genericAdapter = CellListAdapter(callbacks)
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@CommentsListActivity)
            recyclerView.adapter = genericAdapter

            // Keeps the login gate current, so a sign-in made through LoginActivity switches later
            // taps to the direct path.
            accountViewModel.savedAccounts.observe(this@CommentsListActivity) {
                hasComments = !it.isNullOrEmpty()
            }

            // The text is read once per click, so the login path later posts the text from that
            // moment. Empty input only shows a hint toast.
            send.setOnDebouncedClickListener {
                val content = searchInput.text.toString()

                when {
                    content.isNotEmpty() -> {
                        if (hasComments) {
                            postComment(content)
                        } else {
                            activityForResultFactory.launch(Intent(this@CommentsListActivity, LoginActivity::class.java)) {
                                onResult {
                                    postComment(content)
                                }
                            }
                        }
                    }
                    else -> showActivityToastResId(R.string.toast_no_comment_hint)
                }
            }

            // A new list is assigned rather than cleared, so the adapter receives a fresh list on
            // the next replaceCells.
            refreshLayout.setOnRefreshListener {
                pageNumber = 1
                comments = mutableListOf()
                loadComments()
            }
            refreshLayout.setOnLoadMoreListener {
                // The page number is raised before the request, and loadComments sends whatever
                // value it then holds.
                pageNumber += 1
                loadComments()
            }
            recyclerView.scrollRecyclerToTop()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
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

    /**
     * Appends a page and redraws. Only a success with a non-null result changes the list; any
     * other successful reply leaves list and spinner as they are.
     */
    fun loadComments() {
        commentsViewModel.getEstateEvaluateList(
            estateKeyId,
            pageNumber
        ).observeResult(this) {
            contentListener {
                when {
                    it.success && it.data?.result != null -> {
                        comments.addAll(
                            it.data!!.result!!.map { response ->
                                EvaluateCell(response)
                            }
                        )
                        genericAdapter.replaceCells(comments) {
                            // Rounded-up division: with total 45, (45 + 19) / 20 = 3, so load-more
                            // stays open after pages 1 and 2 and closes once page 3 has loaded
                            // (3 > 3 is false).
                            binding.recyclerView.finishRefreshOrLoad((it.data!!.total + 19) / 20 > pageNumber)
                            // A first page, loaded at start or by refresh, goes back to the top.
                            if (pageNumber == 1) {
                                binding.recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                }
            }
            errorListener {
                // Ends the refresh or load indicator and shows a service-error toast.
                binding.recyclerView.reportRefreshState {
                    showActivityToastMessage(resources.getString(R.string.command_service_error))
                }
            }
        }
    }

    /**
     * On success the input box is cleared and the view scrolls up. A reply with success false does
     * nothing.
     */
    fun postComment(content: String) {
        commentsViewModel.addEstateEvaluate(
            estateKeyId,
            content
        ).observeResult(this) {
            contentListener {
                if (it.success) {
                    binding.searchInput.setText("")
                    binding.recyclerView.scrollRecyclerToTop()
                }
            }
            errorListener { showActivityToastMessage(resources.getString(R.string.command_service_error)) }
        }
    }

    /**
     * Gates a reaction on login and runs updateReactionCount either at once or after LoginActivity
     * returns through onResult.
     */
    fun performAfterLogin(
        cell: EvaluateCell,
        type: Int,
        position: Int
    ) {
        if (!hasComments) {
            activityForResultFactory.launch(Intent(this@CommentsListActivity, LoginActivity::class.java)) {
                onResult {
                    updateReactionCount(cell, type, position)
                }
            }
        } else {
            updateReactionCount(cell, type, position)
        }
    }

    /**
     * Gives CellCallbacks the activity and its commentsViewModel through getters that read
     * activity1 on every access.
     */
    class CommentsAdapterHelper(private val activity1: CommentsListActivity, imageLoader: ImageLoader) : CellCallbacks(imageLoader) {
        override val activity2: FragmentActivity get() = activity1
        override val viewModelStore: ViewModel get() = activity1.commentsViewModel
    }

    /**
     * Read from the KEY_ID extra on first use; a missing extra becomes an empty string, which is
     * then sent as is.
     */
    private val estateKeyId: String by lazy { intent.getStringExtra("KEY_ID") ?: "" }
    /**
     * Page numbers start at 1, and the page-count check in loadComments compares against this
     * value.
     */
    private var pageNumber = 1

    // True while at least one account is signed in
    private var hasComments = false

}
