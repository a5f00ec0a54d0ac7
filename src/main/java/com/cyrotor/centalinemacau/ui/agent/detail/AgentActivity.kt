/*
 * Shows an agent's page in one list. loadAgent fetches the agent by the STAFF_KEY_ID extra,
 * rebuilds the head cells, then loads the sale buildings, and loadBuildings appends the chosen
 * tab's buildings after those head cells. headCells and agentInfo are the state these loads share,
 * and showQrCode reads agentInfo to fill the QR dialog. Tapping a property card opens
 * BuildingDetailActivity.
 */
package com.cyrotor.centalinemacau.ui.agent.detail

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.MenuListBinding
import app.building.PropertyCardCell
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.prize.holder.AgentBuildingTabCell
import app.prize.holder.AgentInfoCell
import app.prize.holder.PrizeCell
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setupToolbar
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.widgets.AgentScanDialogFragment
import image.ImageLoader

/**
 * An agent's page: the agent's card with the prizes won, then the agent's buildings for sale or
 * for rent, picked by a tab. The toolbar's QR action shows the agent's mini-program code.
 */
class AgentActivity : Hilt_AgentActivity<MenuListBinding>() {

    private val viewModel by viewModels<AgentViewModel>()

    /**
     * Read once, on first use; a missing extra becomes an empty id.
     */
    private val staffKeyId by lazy { intent.getStringExtra("STAFF_KEY_ID").orEmpty() }

    private lateinit var genericAdapter: CellListAdapter

    /** The agent's card, prizes and tab row; the buildings of the chosen tab follow them. */
    private val headCells = mutableListOf<Cell>()

    /**
     * Set by each successful agent load and null until then, in which case the QR dialog gets null
     * name, phone and avatar.
     */
    private var agentInfo: StaffInfoHeader? = null

    override fun inflate() = MenuListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.agent_detail_title))

        val callbacks = CellCallbacks(ImageLoader(this))
        // The tab row reports its index first: 0 lists the sale buildings, any other the rentals.
        callbacks.onRangeChanged { tab, _ -> loadBuildings(if (tab == 0) "S" else "R") }
        // Only property card rows react to taps; head cells and empty or error rows are skipped.
        callbacks.onPositionSelected { position ->
            val cell = genericAdapter.currentList.getOrNull(position) as? PropertyCardCell ?: return@onPositionSelected
            startActivity(Intent(this, BuildingDetailActivity::class.java).putExtras(bundleOf(
                "PROPERTY_ID" to cell.buildingProperty.id.toString(),
                "RENTAL_TYPE" to cell.buildingProperty.sellType,
            )))
        }
        genericAdapter = CellListAdapter(callbacks)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = genericAdapter
        // Pull-to-refresh reloads the agent, which then reloads the sale buildings too.
        binding.refreshLayout.setOnRefreshListener { loadAgent() }
        loadAgent()
    }

    // The toolbar is the action bar (setupToolbar), which fills its menu from here.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_agent_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The QR action fetches the code and shows the dialog, and every item still goes on to the
        // default handling.
        if (item.itemId == R.id.action_qr_code) showQrCode()
        return super.onOptionsItemSelected(item)
    }

    private fun loadAgent() {
        viewModel.getStaffInfo(staffKeyId).observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<StaffInfoHeader>>().apply {
                // The head cells are rebuilt from scratch each time, so a refresh never stacks a
                // second card or tab row. A PrizeCell is added only when the prize list has a
                // first entry, and it gets that entry plus the full list. Each agent load ends by
                // loading the sale buildings.
                onSuccess = { response ->
                    binding.refreshLayout.finishRefresh()
                    val info = response.data
                    agentInfo = info
                    headCells.clear()
                    headCells += AgentInfoCell(info)
                    info.prize?.firstOrNull()?.let { headCells += PrizeCell(it, info.prize) }
                    headCells += AgentBuildingTabCell()
                    genericAdapter.submit(headCells.toList()) {}
                    loadBuildings("S")
                }
                // On failure the whole list, head cells included, is replaced by a single error
                // row.
                onError = {
                    binding.refreshLayout.finishRefresh()
                    genericAdapter.replaceCells(listOf(ErrorCell())) {}
                }
            })))
    }

    /**
     * Each result is shown as the current head cells plus the buildings, so a call only makes
     * sense after a load has filled headCells.
     */
    private fun loadBuildings(saleType: String) {
        viewModel.salesBuilding(staffKeyId, saleType).observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<ResponseResultHeader<BuildingListResponse>>>().apply {
                // For example, no buildings gives the head cells and then one EmptyCell, while
                // three buildings give the head cells and then three property cards.
                onSuccess = { response ->
                    val buildings = response.data.result.orEmpty().map { PropertyCardCell(it, false, 0) }
                    genericAdapter.submit(headCells + buildings.ifEmpty { listOf(EmptyCell()) }) {}
                }
                // On error the head cells stay and an ErrorCell follows them.
                onError = { genericAdapter.submit(headCells + ErrorCell()) {} }
            })))
    }

    /**
     * The dialog appears only on success; a failed code fetch shows nothing.
     */
    private fun showQrCode() {
        viewModel.getUnlimitedQRCode(staffKeyId).observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<CommonResponse>>().apply {
                onSuccess = { response ->
                    val staff = agentInfo?.staff
                    AgentScanDialogFragment().apply {
                        // The agent fields come from the last loaded agent, and the QR code value
                        // comes from this response.
                        arguments = bundleOf(
                            "agent_name_cn" to staff?.name,
                            "agent_name_en" to staff?.englishName,
                            "phone_number" to staff?.mobilePhone,
                            "agent_avatar" to staff?.headerImage,
                            "qr_code_mini" to response.data?.value,
                        )
                    }.show(supportFragmentManager, "AgentScanDialogFragment")
                }
            })))
    }
}
