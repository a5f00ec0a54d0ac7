/*
 * Shows a side-by-side comparison of the buildings or estates whose ids are stored for one
 * comparison type, and lets the user remove entries or open a list screen to add more. onCreate
 * turns the type extra into a storage key, reads the stored ids and wires three lists. A fixed
 * label column is on the left, a horizontal header row of entries is on top, and a horizontal row
 * of data columns sits below it. The two horizontal lists copy each other's scrolling, and a
 * scroll listener switches the floating section title. Loaded data fills topEntities and
 * bottomRightEntities at matching indexes, and deletion relies on that match.
 */
package com.cyrotor.centalinemacau.ui.comparison

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.entities.ComparisonBottomRightEntity
import com.cyrotor.centalinemacau.data.entities.ComparisonTopEntity
import com.cyrotor.centalinemacau.data.response.BuildingComparisonHeader
import com.cyrotor.centalinemacau.data.response.EstateComparisonResponse
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity
import com.cyrotor.centalinemacau.ui.estatebook.EstateBookListActivity
import app.binding.ListPageBinding
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.navigation.IdListStore
import image.ImageLoader
import app.util.KvStore
import app.util.LambdaObserver
import app.util.CallbackPair
import app.util.ResultForwarder
import app.util.dpToPx
import app.util.setupToolbar
import comparison.cells.AddHouseCell
import comparison.cells.BottomRightDataCell
import comparison.cells.BottomRightTypeCell
import comparison.cells.ComparisonTitleCell
import comparison.cells.ComparisonTopCell
import comparison.cells.PlainTitleCell
import comparison.cells.SectionTitleCell
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComparisonActivity : Hilt_ComparisonActivity<ListPageBinding>() {

    companion object {
        /**
         * Click type that rangeCallback reacts to; any other click type is ignored.
         */
        const val CLICK_TYPE_ADD = 0
    }

    /**
     * Lazy, so the string is read only once resources are available, and the same title is passed
     * to both StatService calls.
     */
    private val pageTitle: String by lazy { resources.getString(R.string.comparison_page_title) }
    private val viewModel: ComparisonViewModel by viewModels()

    /**
     * Row labels of the first section; each becomes one ComparisonTitleCell in the left column.
     */
    private val specLabels: List<String> by lazy {
        listOf("面積", "均價", "戶型", "朝向", "總樓層", "裝修", "類型", "地區")
    }
    private val floorPlanLabels: List<String> by lazy { listOf("戶型圖") }
    private val monthlyPaymentLabels: List<String> by lazy { listOf("月供") }
    /**
     * Row labels of the last section, which is the only section the "小区" type shows.
     */
    private val estateInfoLabels: List<String> by lazy {
        listOf("物業", "總戶數", "發展商", "承建商", "總建築面積", "交樓條件", "售樓條件", "位置", "賣點")
    }
    /**
     * Indexed 0 to 3; the rent layout skips index 2 and the "小区" layout uses only index 3.
     */
    private val sectionTitles: List<String> by lazy {
        listOf("核心信息", "户型信息", "贷款月供", "小区信息")
    }

    /**
     * Id of the entry this screen was opened for; compared on each delete to decide stateChanged.
     */
    private val comparisonId: String? by lazy { intent.getStringExtra("COMPARISON_ID") }
    /**
     * A missing extra falls back to "售", so the screen then behaves as the sale type.
     */
    private val comparisonType: String by lazy { intent.getStringExtra("COMPARISON_TYPE") ?: "售" }

    /**
     * Replaced in onCreate with the stored ids and later trimmed by syncSelectedBuildings.
     */
    private var selectedBuildingIds: MutableList<String> = ArrayList<String>()
    /**
     * Index-aligned with bottomRightEntities: position i in both lists describes the same entry.
     */
    private val topEntities: MutableList<ComparisonTopEntity> = ArrayList<ComparisonTopEntity>()
    private val bottomRightEntities: MutableList<ComparisonBottomRightEntity> = ArrayList<ComparisonBottomRightEntity>()
    /**
     * Storage key for the id list, set from comparisonType in onCreate; an unmatched type keeps
     * the sale key.
     */
    private var comparisonTypeKey = "COMPARISON_TYPE_SALE"
    /**
     * Becomes true only when the entry named by comparisonId is deleted, and is returned to the
     * caller as "VS_STATE".
     */
    private var stateChanged = false

    /**
     * Set to 1 when a touch starts on that list and to 0 when a touch starts on the other list.
     * Only a list in state 1 forwards its scroll deltas, so the two lists never echo each other's
     * scrollBy calls back.
     */
    private var topScrollState = 0
    private var bottomScrollState = 0

    private lateinit var topAdapter: CellListAdapter
    private lateinit var bottomLeftAdapter: CellListAdapter
    private lateinit var bottomRightAdapter: CellListAdapter

    override fun inflate(): ListPageBinding = ListPageBinding.inflate(layoutInflater)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        with(binding) {
            // An unmatched type sets no description and keeps the sale key.
            when (comparisonType) {
                "售", "放售", "S" -> {
                    comparisonTypeKey = "COMPARISON_TYPE_SALE"
                    tvDesc.setText("售房對比")
                }
                "租", "放租", "R" -> {
                    comparisonTypeKey = "COMPARISON_TYPE_RENT"
                    tvDesc.setText("租房對比")
                }
                "小区" -> {
                    comparisonTypeKey = "COMPARISON_TYPE_OTHER"
                    tvDesc.setText("樓盤對比")
                }
            }

            // Must run after the when above, because the ids are read under the key it picks.
            selectedBuildingIds = IdListStore.getIds(comparisonTypeKey).toMutableList()

            val topCallbacks = CellCallbacks(ImageLoader(this@ComparisonActivity)).apply {
                // Removes one entry from storage and from both entity lists, then rebuilds both
                // horizontal rows. For example, with entities A, B and C, deleting position 1
                // leaves A and C, each row gets its trailing extra cell again, and the rows still
                // line up.
                positionCallback = onDelete@{ position ->
                    if (comparisonId == topEntities[position].id) stateChanged = true
                    IdListStore.removeId(comparisonTypeKey, topEntities[position].id)
                    topEntities.removeAt(position)
                    bottomRightEntities.removeAt(position)
                    val topCells = ArrayList<Cell>()
                    val brCells = ArrayList<Cell>()
                    topEntities.forEach { topCells.add(ComparisonTopCell(it)) }
                    bottomRightEntities.forEach { brCells.add(BottomRightDataCell(it)) }
                    topCells.add(AddHouseCell())
                    brCells.add(BottomRightTypeCell(comparisonType))
                    topAdapter.submit(topCells)
                    bottomRightAdapter.submit(brCells)
                }
                // Opens the list screen matching the type: building lists get "RENTAL_TYPE" "S" or
                // "R", and every other type opens EstateBookListActivity.
                rangeCallback = onClick@{ _, clickType ->
                    if (clickType == CLICK_TYPE_ADD) {
                        if (comparisonType in listOf("售", "放售", "S")) {
                            this@ComparisonActivity.startActivity(
                                Intent(this@ComparisonActivity, BuildingListActivity::class.java)
                                    .apply {
                                        bundleOf("RENTAL_TYPE" to "S").let { this.putExtras(it) }
                                    }
                            )
                        } else if (comparisonType in listOf("租", "放租", "R")) {
                            this@ComparisonActivity.startActivity(
                                Intent(this@ComparisonActivity, BuildingListActivity::class.java)
                                    .apply {
                                        bundleOf("RENTAL_TYPE" to "R").let { this.putExtras(it) }
                                    }
                            )
                        } else {
                            this@ComparisonActivity.startActivity(Intent(this@ComparisonActivity, EstateBookListActivity::class.java))
                        }
                    }
                }
            }

            // The adapters are lateinit and must exist before loadComparisonData's callbacks
            // submit cells to them.
            topAdapter = CellListAdapter(topCallbacks)
            // The label column gets no ImageLoader, unlike the two horizontal rows.
            bottomLeftAdapter = CellListAdapter(CellCallbacks(null))
            bottomRightAdapter = CellListAdapter(CellCallbacks(ImageLoader(this@ComparisonActivity)))

            // The two horizontal lists follow each other's scrolling
            val bottomList = toolbarList
            // Header row of entry cards, scrolled horizontally in step with cardsList.
            toolbarList.layoutManager = LinearLayoutManager(this@ComparisonActivity, RecyclerView.HORIZONTAL, false)
            toolbarList.adapter = topAdapter
            var lastX1 = 0
            // On down the list marks itself as the one being dragged and clears the other list's
            // mark, so only its own scroll events are copied to the other list. On up the event is
            // passed on, so the list can fling and the fling is copied as well.
            toolbarList.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        topScrollState = 1
                        bottomScrollState = 0
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        lastX1 = event.x.toInt()
                        false
                    }
                    else -> false
                }
            }
            toolbarList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With state 1, each horizontal delta this list reports is applied to
                    // cardsList, so both rows keep the same offset.
                    when (topScrollState) {
                        1 -> cardsList.scrollBy(dx, 0)
                        2 -> {
                            cardsList.scrollBy(lastX1, 0)
                            toolbarList.scrollBy(lastX1, 0)
                            topScrollState = 0
                        }
                    }
                }
            })

            val middleList = cardsList
            // Data row, one column per entry, laid out in the same order as the header row.
            cardsList.layoutManager = LinearLayoutManager(this@ComparisonActivity, RecyclerView.HORIZONTAL, false)
            cardsList.adapter = bottomRightAdapter
            var lastX2 = 0
            // Mirror of the header row's touch handling: a touch here makes this list the one
            // whose scrolling is copied.
            cardsList.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        bottomScrollState = 1
                        topScrollState = 0
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        lastX2 = event.x.toInt()
                        false
                    }
                    else -> false
                }
            }
            cardsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With state 1, this list's horizontal deltas are copied to toolbarList.
                    when (bottomScrollState) {
                        1 -> toolbarList.scrollBy(dx, 0)
                        2 -> {
                            toolbarList.scrollBy(lastX2, 0)
                            cardsList.scrollBy(lastX2, 0)
                            bottomScrollState = 0
                        }
                    }
                }
            })

            val topList = list
            // Vertical label column; its rows must match the row order inside each
            // BottomRightDataCell.
            list.layoutManager = LinearLayoutManager(this@ComparisonActivity)
            list.adapter = bottomLeftAdapter

            // Initial floating title; the "小区" type gets no scroll listener below, so its title
            // stays at this value.
            orgNameTop.setText(sectionTitles[0])

            // Shows the title of the section the page has scrolled to
            val scrollView = cardWrapper
            if (comparisonType != "小区") {
                cardWrapper.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    val diff = scrollY - oldScrollY
                    val isRent = comparisonType == "租"
                            || comparisonType == "放租"
                            || comparisonType == "R"
                    // The rent layout has no monthly payment section, so its bands are placed
                    // differently and never show sectionTitles[2].
                    if (isRent) {
                        if (diff >= 0) {
                            when {
                                // The title changes only when a reported scrollY falls inside one
                                // of these narrow bands; between bands the last title stays. For
                                // example, with the sale thresholds, scrolling down to about 425dp
                                // shows sectionTitles[1], and scrolling up through the same band
                                // shows sectionTitles[0].
                                scrollY in 0..dpToPx(10f) -> orgNameTop.setText(sectionTitles[0])
                                dpToPx(425f) <= scrollY && scrollY <= dpToPx(435f) -> orgNameTop.setText(sectionTitles[1])
                                dpToPx(550f) <= scrollY && scrollY <= dpToPx(560f) -> orgNameTop.setText(sectionTitles[3])
                            }
                        } else {
                            when {
                                dpToPx(410f) <= scrollY && scrollY <= dpToPx(420f) -> orgNameTop.setText(sectionTitles[0])
                                dpToPx(520f) <= scrollY && scrollY <= dpToPx(535f) -> orgNameTop.setText(sectionTitles[1])
                                dpToPx(620f) <= scrollY && scrollY <= dpToPx(630f) -> orgNameTop.setText(sectionTitles[3])
                            }
                        }
                    } else {
                        if (diff >= 0) {
                            when {
                                scrollY in 0..dpToPx(10f) -> orgNameTop.setText(sectionTitles[0])
                                dpToPx(420f) <= scrollY && scrollY <= dpToPx(430f) -> orgNameTop.setText(sectionTitles[1])
                                dpToPx(550f) <= scrollY && scrollY <= dpToPx(560f) -> orgNameTop.setText(sectionTitles[2])
                                dpToPx(630f) <= scrollY && scrollY <= dpToPx(640f) -> orgNameTop.setText(sectionTitles[3])
                            }
                        } else {
                            when {
                                dpToPx(420f) <= scrollY && scrollY <= dpToPx(430f) -> orgNameTop.setText(sectionTitles[0])
                                dpToPx(550f) <= scrollY && scrollY <= dpToPx(560f) -> orgNameTop.setText(sectionTitles[1])
                                dpToPx(630f) <= scrollY && scrollY <= dpToPx(640f) -> orgNameTop.setText(sectionTitles[2])
                            }
                        }
                    }
                })
            }
        }
        // Loading is asynchronous, while the label column below is built at once and does not
        // depend on the response.
        loadComparisonData()
        updateBottomLeftAdapter()
    }

    /**
     * Builds the left label column for the current type. Sale gives 23 cells (4 section titles, 8
     * + 1 + 1 + 9 labels), rent gives 21 and "小区" gives 10. An unmatched type submits an empty
     * list.
     */
    private fun updateBottomLeftAdapter() {
        val cells = ArrayList<Cell>()
        when (comparisonType) {
            "租", "放租", "R" -> {
                cells.add(SectionTitleCell(sectionTitles[0]))
                specLabels.forEach { cells.add(ComparisonTitleCell(it)) }
                cells.add(SectionTitleCell(sectionTitles[1]))
                // The floor plan label uses PlainTitleCell, unlike the other labels.
                floorPlanLabels.forEach { cells.add(PlainTitleCell(it)) }
                cells.add(SectionTitleCell(sectionTitles[3]))
                estateInfoLabels.forEach { cells.add(ComparisonTitleCell(it)) }
            }
            "售", "放售", "S" -> {
                cells.add(SectionTitleCell(sectionTitles[0]))
                specLabels.forEach { cells.add(ComparisonTitleCell(it)) }
                cells.add(SectionTitleCell(sectionTitles[1]))
                floorPlanLabels.forEach { cells.add(PlainTitleCell(it)) }
                cells.add(SectionTitleCell(sectionTitles[2]))
                monthlyPaymentLabels.forEach { cells.add(ComparisonTitleCell(it)) }
                cells.add(SectionTitleCell(sectionTitles[3]))
                estateInfoLabels.forEach { cells.add(ComparisonTitleCell(it)) }
            }
            "小区" -> {
                cells.add(SectionTitleCell(sectionTitles[3]))
                estateInfoLabels.forEach { cells.add(ComparisonTitleCell(it)) }
            }
        }
        bottomLeftAdapter.submit(cells)
    }

    /**
     * When the server returns fewer buildings than were asked for, entries the response no longer
     * covers are dropped and the stored list is rewritten. The check goes by the ids in the
     * response. Nothing is written when the sizes match.
     */
    private fun syncSelectedBuildings(responseList: List<BuildingComparisonHeader>) {
        if (responseList.size != selectedBuildingIds.size) {
            // A header without a building maps to the string "null", which matches no stored id.
            val returnedIds = responseList.map { it.building?.id.toString() }
            // If the response is short, ids missing from it are dropped. For example, stored ids
            // 12, 34 and 56 with a response covering 12 and 56 leave 12 and 56.
            selectedBuildingIds.retainAll { it in returnedIds }
            val sb = StringBuffer()
            // Joins with a trailing comma, so the ids 12 and 56 are stored as "12,56,".
            selectedBuildingIds.forEach { sb.append(it).append(",") }
            // Written under the same key the ids were read with in onCreate.
            KvStore.put(comparisonTypeKey, sb.toString())
        }
    }

    /**
     * Starts one request for the stored ids and, on a successful response with data, rebuilds both
     * horizontal rows. A failed response or null data leaves the rows as they are.
     */
    private fun loadComparisonData() {
        // The "小区" type loads estate data and skips syncSelectedBuildings, so its stored ids are
        // never trimmed here.
        if (comparisonType == "小区") {
            val result = viewModel.getEstatesComparison(selectedBuildingIds)
            val forwarder = CallbackPair<ResponseListResult<EstateComparisonResponse>>().apply {
                onSuccess = { r ->
                    if (r.success && r.data != null) {
                        // Clearing first means a repeated emission replaces the rows rather than
                        // appending to them.
                        topEntities.clear()
                        bottomRightEntities.clear()
                        val topCells = ArrayList<Cell>()
                        val brCells = ArrayList<Cell>()
                        // The top and bottom entities are added in the response order, which keeps
                        // the two lists index-aligned for deletion.
                        r.data!!.forEach { ec ->
                            val te = ec.comparisonTopEntity(comparisonType)
                            topEntities.add(te)
                            topCells.add(ComparisonTopCell(te))
                            val be = ec.comparisonBottomRightEntity(comparisonType)
                            brCells.add(BottomRightDataCell(be))
                            bottomRightEntities.add(be)
                        }
                        // Each row ends with one extra cell after the entries: the add card on top
                        // and the type cell below.
                        topCells.add(AddHouseCell())
                        brCells.add(BottomRightTypeCell(comparisonType))
                        topAdapter.submit(topCells)
                        bottomRightAdapter.submit(brCells)
                    }
                }
            }
            // Observed with this activity as the lifecycle owner, so the callback runs only while
            // the screen is active.
            result.observe(this, LambdaObserver(ResultForwarder(forwarder)))
        } else {
            val result = viewModel.getBuildingComparison(selectedBuildingIds)
            val forwarder = CallbackPair<ResponseListResult<BuildingComparisonHeader>>().apply {
                onSuccess = { r ->
                    if (r.success && r.data != null) {
                        // Runs before the entities are rebuilt, so the stored ids are trimmed in
                        // the same pass that displays the response.
                        syncSelectedBuildings(r.data!!)
                        topEntities.clear()
                        bottomRightEntities.clear()
                        val topCells = ArrayList<Cell>()
                        val brCells = ArrayList<Cell>()
                        r.data!!.forEach { response ->
                            val te = response.comparisonTopEntity(comparisonType)
                            topEntities.add(te)
                            topCells.add(ComparisonTopCell(te))
                            val be = response.comparisonBottomRightEntity(comparisonType)
                            bottomRightEntities.add(be)
                            brCells.add(BottomRightDataCell(be))
                        }
                        topCells.add(AddHouseCell())
                        brCells.add(BottomRightTypeCell(comparisonType))
                        topAdapter.submit(topCells)
                        bottomRightAdapter.submit(brCells)
                    }
                }
            }
            // Same observation path as the estate branch; only the response type and the id sync
            // differ.
            result.observe(this, LambdaObserver(ResultForwarder(forwarder)))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button returns the same result as the back key.
        if (item.itemId == android.R.id.home) {
            // The caller learns whether the entry this screen was opened for was removed.
            setResult(RESULT_OK, Intent().apply { putExtra("VS_STATE", stateChanged) })
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, both under pageTitle, so each visit is recorded as one
        // page view.
        StatService.onPageStart(this, pageTitle)
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageTitle)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The result is set before finish so the caller receives "VS_STATE".
        setResult(RESULT_OK, Intent().apply { putExtra("VS_STATE", stateChanged) })
        finish()
        super.onBackPressed()
    }
}
