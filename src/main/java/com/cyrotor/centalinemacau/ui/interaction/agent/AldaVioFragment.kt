/*
 * Shows a paged, pull-to-refresh list of staff cells from AldaVioViewModel and turns taps on each
 * cell's sub-areas into navigation, chat, dialing or opening an agent card. onViewCreated builds
 * the adapter and the refresh listener. A refresh resets the page to 1 and load-more raises it by
 * one, and both then call loadData, which observes the view model's LiveData for that page.
 * Results pass through CallbackPair and ResultForwarder into a content listener, which appends
 * cells and ends the refresh with a has-more flag, or an error listener.
 */
package com.cyrotor.centalinemacau.ui.interaction.agent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import aldavio.inject.StaffInfoCell
import app.binding.RefreshListBinding3
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.chat2.openQrChat
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.interaction.agent.detail.AldaVioDetailActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import javax.inject.Inject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.permission.FragmentForResultFactory
import app.util.KvStore
import app.util.LambdaObserver
import app.util.CallbackPair
import app.util.ResultForwarder
import app.util.dialPhone
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop

@AndroidEntryPoint
class AldaVioFragment : Hilt_AldaVioFragment<RefreshListBinding3>() {

    private val agentViewModel by viewModels<AldaVioViewModel>()

    private val searchHistoryViewModel by viewModels<SearchHistoryViewModel>()

    /**
     * One-based page index shared by the refresh listener and loadData's callbacks. A refresh sets
     * it to 1, load-more raises it, and a failed load-more past page 1 lowers it again.
     */
    private var page = 1

    @Inject
    lateinit var fragmentForResultFactory: FragmentForResultFactory

    /**
     * Assigned in onViewCreated. The tap callback reads it only when a tap fires, so referring to
     * it inside its own constructor argument works.
     */
    private lateinit var genericAdapter : CellListAdapter

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding3 {
        return RefreshListBinding3.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(activity, "經紀人互動页面")
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(activity, "經紀人互動页面")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingView.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val recyclerView = bindingView.recyclerView
        genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this)).apply {
            // position indexes genericAdapter.currentList, and only StaffInfoCell entries react.
            // Empty and error cells fall through to the else branch and do nothing.
            onRangeChanged { position: Int, subPosition: Int ->
                when (val cell = genericAdapter.currentList[position]) {
                    is StaffInfoCell -> {
                        // subPosition: 0 detail, 1 chat, 2 phone call, 3 agent card
                        when (subPosition) {
                            0 -> {
                                val bundle = bundleOf("AGENT_INFO" to cell.agentInfo)
                                val intent = Intent(requireContext(), AldaVioDetailActivity::class.java)
                                bundle?.let { intent.putExtras(it) }
                                startActivity(intent)
                            }
                            1 -> {
                                val info = cell.agentInfo
                                // USER_TYPE defaults to -1 when absent, so only a stored value of
                                // 1 shows the toast. Any other value, including a missing key,
                                // goes on to open chat.
                                val userType = KvStore.getInt("USER_TYPE",-1)
                                if(userType == 1){
                                    Toast.makeText(requireContext(), R.string.im_null,Toast.LENGTH_LONG).show()
                                }
                                else{
                                    // With a null staff, a chat tap does nothing.
                                    info.staff?.let {
                                        openQrChat(fragmentForResultFactory,it.imAccount(),
                                        recyclerView.resources.getString(R.string.im_title),false)
                                    }
                                }

                            }
                            2 -> {
                                val phone = cell.agentInfo.staff?.mobilePhone
                                // The number is saved to search history under this fragment's
                                // class name with the value 40 before dialing. A null mobilePhone
                                // skips both the save and the dial.
                                if (phone != null) {
                                    searchHistoryViewModel.insertSearchHistory(
                                        requireContext(),
                                        AldaVioFragment::class.java.simpleName,
                                        phone,
                                        40
                                    )
                                    requireContext().dialPhone(phone)
                                }
                            }
                            3 -> {
                                // keyId is put into the bundle even when staff or keyId is null.
                                val bundle = bundleOf("STAFF_KEY_ID" to cell.agentInfo.staff?.keyId)
                                val intent = Intent(requireContext(), AgentActivity::class.java)
                                bundle?.let { intent.putExtras(it) }
                                startActivity(intent)
                            }
                        }
                    }
                    else -> {}
                }
            }
        })

        recyclerView.apply {
            adapter = genericAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                loadData()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }
        })

        bindingView.recyclerView.scrollRecyclerToTop()

    }

    fun loadData() {
        // Each call observes a new LiveData for the current page, so every refresh or load-more
        // adds another observation.
        val liveData = agentViewModel.getBindingAgencyList(page)
        val forwarder = CallbackPair<ResponseResult<ResponseResultHeader<StaffInfoHeader?>>>()
        forwarder.setContentListener {
            it.data?.let { response ->
                val data = response.result?.filterNotNull()?.map { staffInfo -> StaffInfoCell(staffInfo) }
                // A null or empty result becomes a single EmptyCell. The has-more flag assumes 20
                // rows per page: with total 45, page 2 gives 45 > 40, so more remain, while page 3
                // gives 45 > 60, so loading ends.
                genericAdapter.appendCells(data.takeUnless { it.isNullOrEmpty() } ?: listOf(EmptyCell()) ,page){
                    bindingView.recyclerView.finishRefreshOrLoad(response.total > 20 * page)
                }
            }
        }
        forwarder.setErrorListener { exception ->
            bindingView.recyclerView.reportRefreshState {
                when(it){
                    // On NO_POSITION, a page above 1 is rolled back so the next load-more asks for
                    // the same page again. For example, a failed page 3 returns page to 2, and the
                    // next load-more requests 3. Any other position appends an ErrorCell instead.
                    RecyclerView.NO_POSITION -> {
                        if (page > 1){
                            page --
                        }
                    }
                    else -> genericAdapter.appendCells(listOf(ErrorCell()))
                }
            }
        }
        // ResultForwarder splits each result between the pair's content and error listeners, and
        // LambdaObserver adapts that forwarding to a LiveData observer bound to this fragment.
        liveData.observe(this, LambdaObserver(ResultForwarder(forwarder)))
    }

}
