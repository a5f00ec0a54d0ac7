/*
 * Shows one agent's paginated list of property interactions, plus buttons to chat with or call
 * that agent. onCreate reads the agent from the intent and builds the list adapter, whose range
 * callbacks open property screens. It also wires the refresh and load-more gestures to loadData.
 * loadData observes the view model's result and either adds cells or shows an error. pageNumber is
 * shared state: the gesture listener sets it before each request, and the failure paths step it
 * back.
 */
package com.cyrotor.centalinemacau.ui.interaction.agent.detail

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AgencyInteractionListHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.onehand.detail.OneHandDetailActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.widgets.BuildingOffShelveFragment
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.CardListBinding
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.chat2.openTipChat
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import javax.inject.Inject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.permission.ActivityForResultFactory
import app.permission.showHkPrice
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.propertyhistory.PropertyHistoryCell
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.dialPhone
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setOnDebouncedClickListener

@AndroidEntryPoint
class AldaVioDetailActivity : Hilt_AldaVioDetailActivity<CardListBinding>() {

	@Inject
	lateinit var activityForResultFactory: ActivityForResultFactory

	private val viewModel: AldaVioDetailViewModel by viewModels()
	private val searchHistoryViewModel: SearchHistoryViewModel by viewModels()

	/**
	 * Lazy because string resources need the activity's context, which is only ready after
	 * construction.
	 */
	private val pageName: String by lazy { getString(R.string.card_agent_info) }

	private lateinit var agentInfo: StaffInfoHeader

	/**
	 * One-based page of the last requested load; kept in step with refresh and load-more and
	 * rolled back on failure.
	 */
	private var pageNumber: Int = 1

	private lateinit var genericAdapter: CellListAdapter

	override fun inflate(): CardListBinding = CardListBinding.inflate(layoutInflater)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val agentInfoExtra = intent.getParcelableExtra<StaffInfoHeader>("AGENT_INFO")
		if (agentInfoExtra == null) {
			finish()
		} else {
			agentInfo = agentInfoExtra
		}

		binding.toolbar.apply {
			setSupportActionBar(this)
			setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
		}

		binding.recyclerView.apply {
			val imageLoader = ImageLoader(this@AldaVioDetailActivity)
			val callbacks = CellCallbacks(imageLoader).apply {
				onRangeChanged { position, type ->
					val cell = genericAdapter.currentList[position] as? PropertyHistoryCell ?: return@onRangeChanged
					when (type) {
						0 -> {
							// Only a buildingStatus of 0 opens a property screen; any other status
							// shows the off-shelf sheet instead.
							if (cell.interaction.buildingStatus == 0) {
								val rentalType = cell.interaction.sellType
								// A sell type of "S", "售" or "放售" is treated as a sale; a sale
								// whose interaction type is 1 goes to OneHandDetailActivity keyed
								// by propertyNo and skips the building detail screen.
								val extras = if (rentalType in listOf("S", "售", "放售")) {
									if (cell.interaction.type == 1) {
										val bundle = bundleOf(
											"FOCUS_CODE" to cell.interaction.propertyNo
										)
										startActivity(
											Intent(this@AldaVioDetailActivity, OneHandDetailActivity::class.java).apply {
												putExtras(bundle)
											}
										)
										return@onRangeChanged
									}
									bundleOf(
										"RENTAL_TYPE" to cell.interaction.sellType,
										"PROPERTY_ID" to cell.interaction.keyId,
										"AGENT_KEY_ID" to agentInfo.staff?.keyId
									)
								} else {
									// Same three keys as the sale bundle; key order does not
									// matter in a Bundle.
									bundleOf(
										"PROPERTY_ID" to cell.interaction.keyId,
										"AGENT_KEY_ID" to agentInfo.staff?.keyId,
										"RENTAL_TYPE" to cell.interaction.sellType
									)
								}
								startActivity(
									Intent(this@AldaVioDetailActivity, BuildingDetailActivity::class.java).apply {
										putExtras(extras)
									}
								)
							} else {
								BuildingOffShelveFragment(2) {
								}.show(supportFragmentManager, "")
							}
						}
						1 -> showHkPrice()
					}
				}
			}

			genericAdapter = CellListAdapter(callbacks).also(this::setAdapter)

			layoutManager = LinearLayoutManager(this@AldaVioDetailActivity)
		}

		binding.actionButtonChat.setOnDebouncedClickListener {
			// A stored USER_TYPE of 1 blocks chat with a message; a missing value reads as -1 and
			// is allowed.
			if (KvStore.getInt("USER_TYPE", -1) == 1) {
				Toast.makeText(this, R.string.message_un_support_business, Toast.LENGTH_LONG).show()
				return@setOnDebouncedClickListener
			}
			// Nothing happens when the agent has no staff record.
			agentInfo.staff?.run {
				val imAccount = imAccount()
				this@AldaVioDetailActivity.openTipChat(activityForResultFactory, imAccount)
			}
		}

		binding.actionButtonCall.setOnDebouncedClickListener {
			// Runs only when both staff and mobile phone are present; the number is saved to
			// search history before the dialer opens.
			agentInfo.staff?.mobilePhone?.also { telephone ->
				searchHistoryViewModel.insertSearchHistory(
					this,
					javaClass.simpleName,
					telephone,
					40
				)
				dialPhone(this, telephone)
			}
		}

		binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
			override fun onLoadMore(p0: RefreshLayout) {
				// The page is advanced before the request, so a failed load-more must undo it, as
				// loadData does.
				pageNumber += 1
				// A missing staff keyId is sent as an empty string rather than skipping the
				// request.
				loadData(agentInfo.staff?.keyId ?: "")
			}

			override fun onRefresh(p0: RefreshLayout) {
				// Refresh restarts from the first page.
				pageNumber = 1
				loadData(agentInfo.staff?.keyId ?: "")
			}
		})

		binding.recyclerView.scrollRecyclerToTop()
	}

	override fun onPause() {
		super.onPause()
		// Paired with onPageStart in onResume, so each visible stretch of the page is timed once.
		StatService.onPageEnd(this, pageName)
	}

	override fun onResume() {
		super.onResume()
		StatService.onPageStart(this, pageName)
	}

	private fun loadData(staffId: String) {
		val forwarder = CallbackPair<ResponseResult<AgencyInteractionListHeader>>()
		forwarder.setContentListener { result ->
			result.data?.let { header ->
				val interactions = header.data
				if (interactions != null) {
					interactions.map(::PropertyHistoryCell).run {
						// An empty page still yields one EmptyCell; the current pageNumber goes to
						// the adapter along with the cells.
						genericAdapter.appendCells(ifEmpty { listOf(EmptyCell()) }, pageNumber) {
							binding.recyclerView.finishRefreshOrLoad()
						}
					}
				} else {
					// A response with no interaction list is handled like a network error below.
					binding.recyclerView.reportRefreshState { state ->
						if (state == -1) {
							// 恢复上一页的页码
							if (pageNumber > 1) {
								// If a load-more of page 3 fails, the page drops back to 2, so the
								// next load-more asks for 3 again; it never drops below 1.
								pageNumber -= 1
							}
						} else {
							// Any state other than -1 replaces the whole list with a single error
							// cell.
							genericAdapter.replaceCells(listOf(ErrorCell())) {}
						}
					}
				}
			}
		}
		forwarder.setErrorListener {
			binding.recyclerView.reportRefreshState { state ->
				if (state == -1) {
					// 恢复上一页的页码
					if (pageNumber > 1) {
						pageNumber -= 1
					}
				} else {
					genericAdapter.replaceCells(listOf(ErrorCell())) {}
				}
			}
		}
		// Each call starts a new observation tied to this activity's lifecycle.
		viewModel.getAgencyInteraction(staffId).observe(this, LambdaObserver(ResultForwarder(forwarder)))
	}
}
