/*
 * Shows a two-level multi-select filter: the upper list holds the groups from list, and the lower
 * list holds the children of one group, led by a 全選 cell. Taps on either list update
 * selectedValues, selectedPositions and currentLeftIndex, then resubmit newly built cell lists, so
 * the checked state comes from selectedValues rather than from the old cells. One button resets
 * the selection and the other sends the chosen child keys to the shared MenuViewModel under type.
 * The view model's secondaryMap and tertiaryMap feed back in to reset or restore the selection.
 */
package com.cyrotor.centalinemacau.ui.generic.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.DialogButtonsBinding
import app.buildinglist.CheckOptionCell
import app.buildinglist.OptionCell
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import dagger.hilt.android.AndroidEntryPoint
import menu.MenuViewModel
import org.json.JSONArray

/**
 * type is the key written into paramsMap and matched against tertiaryMap keys; titleName is the
 * key written into enabledMap; each entry of list is one upper group whose childList fills the
 * lower list.
 */
@AndroidEntryPoint
class MenuTypeMoreMultiSelectFragment(
    private val titleName: String = "",
    val type: String = "",
    val list: List<NavigationAndFilterResponse>? = null,
) : Hilt_MenuTypeMoreMultiSelectFragment<DialogButtonsBinding>() {
    private lateinit var leftAdapter: CellListAdapter  // 上方
    private lateinit var rightAdapter: CellListAdapter // 下方
    /**
     * Index of the group whose children the lower list shows; it names that group's 全選 marker and
     * is the entry added to or removed from selectedPositions.
     */
    private var currentLeftIndex = 0
    /**
     * paramsMap and enabledMap are filled here and passed whole to setPrimaryMap and setFlagMap;
     * initData clears both.
     */
    private val paramsMap: MutableMap<String, Any> by lazy { mutableMapOf() }
    private val enabledMap: MutableMap<String, Boolean> by lazy { mutableMapOf() }
    /**
     * Holds selected child keyIds as strings, plus a "全選N" marker for group N when its 全選 is on;
     * markers are stripped before values are sent out.
     */
    private var selectedValues = mutableListOf<String>()
    /**
     * Group indices that currently have a selection, used to set showPoint on the upper cells.
     */
    private var selectedPositions = hashSetOf<Int>()
    private val viewModel: MenuViewModel by activityViewModels()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): DialogButtonsBinding = DialogButtonsBinding.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingView.run {

            // A tap on the fragment's root view only calls resetCount on the view model.
            view.setOnDebouncedClickListener {
                viewModel.resetCount()
            }

            val topCallbacks = CellCallbacks(null).apply {
                onPositionSelected { position ->
                    currentLeftIndex = position
                    val cell = leftAdapter.currentList[position]
                    // Tapping the group already shown does nothing, so the lower list keeps its
                    // state.
                    if (cell !is OptionCell || cell.checked) return@onPositionSelected

                    val cellList = mutableListOf<Cell>()
                    // Every upper cell is rebuilt so that only the tapped one is checked, while
                    // the dot stays on it and on each group in selectedPositions.
                    leftAdapter.currentList.forEachIndexed { p, cell ->
                        if (cell is OptionCell) {
                            cellList.add(
                                OptionCell(
                                    cell.title,
                                    cell.value,
                                    p == position, // 當前
                                    showPoint = p == position || selectedPositions.contains(p)
                                )
                            )

                            if (p == position) {
                                val tmpCellList = mutableListOf<Cell>()
                                // The 全選 cell gets this group's own marker value, so it shows
                                // checked only when that marker is in selectedValues; a group with
                                // a null childList gets an empty lower list.
                                if (list?.get(position)?.childList != null) {
                                    tmpCellList.add(CheckOptionCell("全選", "全選$position", selectedValues.contains("全選$position")))
                                }
                                list?.get(position)?.childList?.forEach { child ->
                                    var count = 0
                                    for (value in selectedValues) {
                                        if (value == child.keyId.toString()) count += 1
                                    }
                                    tmpCellList.add(CheckOptionCell(child.name, child.keyId.toString(), count > 0))
                                }
                                rightAdapter.submit(tmpCellList)
                            }
                        }
                    }
                    leftAdapter.submit(cellList)
                }
            }
            leftAdapter = CellListAdapter(topCallbacks)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = leftAdapter

            val bottomCallbacks = CellCallbacks(null).apply {
                onPositionSelected { position ->
                    val cell = rightAdapter.currentList[position]

                    if (cell is CheckOptionCell) {
                        when {
                            // A 全選 tap toggles the whole group: every value already selected in
                            // the lower list, marker included, is removed, and if that was not
                            // every cell, all values are added back. Example: three children plus
                            // the 全選 cell make four cells; with two children selected, count is 2,
                            // not 4, so all four values are added and the group is marked; with
                            // all four selected, count is 4 and the group ends cleared.
                            cell.title == "全選" -> {
                                var count = 0
                                rightAdapter.currentList.forEachIndexed { _, cellValue ->
                                    if (cellValue is CheckOptionCell) {
                                        if (selectedValues.contains(cellValue.value)) {
                                            count += 1
                                            selectedValues.remove(cellValue.value)
                                            selectedPositions.remove(currentLeftIndex)
                                        }
                                    }
                                }
                                if (count != rightAdapter.currentList.size) {
                                    rightAdapter.currentList.forEachIndexed { _, cellValue ->
                                        if (cellValue is CheckOptionCell) {
                                            selectedValues.add(cellValue.value)
                                        }
                                    }
                                    selectedPositions.add(currentLeftIndex)
                                }
                            }

                            // Unchecking a child drops the group's dot only when no cell of the
                            // lower list is still selected, and always removes the group's marker
                            // since the group is no longer complete.
                            cell.checked -> {
                                selectedValues.remove(cell.value)
                                var count = 0
                                rightAdapter.currentList.forEachIndexed { _, cellValue ->
                                    if (cellValue is CheckOptionCell) {
                                        if (selectedValues.contains(cellValue.value)) {
                                            count += 1
                                        }
                                    }
                                }
                                if (count == 0) {
                                    selectedPositions.remove(currentLeftIndex)
                                }
                                if (selectedValues.contains("全選$currentLeftIndex")) {
                                    selectedValues.remove("全選$currentLeftIndex")
                                }
                            }

                            else -> {
                                selectedPositions.add(currentLeftIndex)
                                selectedValues.add(cell.value)
                                var count = 0
                                rightAdapter.currentList.forEachIndexed { _, cellValue ->
                                    if (cellValue is CheckOptionCell) {
                                        if (selectedValues.contains(cellValue.value)) {
                                            count += 1
                                        }
                                    }
                                }

                                // The size minus one leaves out the 全選 cell: with three children,
                                // checking the third brings count to 3, which equals 4 - 1, so the
                                // marker is added and the 全選 cell shows checked.
                                if ((count == rightAdapter.currentList.size - 1) && !selectedValues.contains("全選$currentLeftIndex")) {
                                    selectedValues.add("全選$currentLeftIndex")
                                }
                            }
                        }
                    }

                    // The lower list is rebuilt from selectedValues after every branch, so each
                    // cell is redrawn with the current state.
                    val cellList = mutableListOf<Cell>()
                    rightAdapter.currentList.forEachIndexed { _, cellValue ->
                        if (cellValue is CheckOptionCell) {
                            var count = 0
                            for (value in selectedValues) {
                                if (value == cellValue.value) count += 1
                            }
                            cellList.add(CheckOptionCell(cellValue.title, cellValue.value, count > 0))
                        }
                    }
                    rightAdapter.submit(cellList)
                }
            }
            rightAdapter = CellListAdapter(bottomCallbacks)
            recyclerView2.layoutManager = LinearLayoutManager(requireContext())
            recyclerView2.adapter = rightAdapter

            // Reset: clears the selection, redraws both lists through initData, and sends
            // paramsMap with the REQUEST_IS_REMOVE_ALL flag to the view model.
            button.setOnDebouncedClickListener {
                currentLeftIndex = 0 // 還原
                paramsMap[type] = ""
                selectedValues.clear()
                initData()
                paramsMap["REQUEST_IS_REMOVE_ALL"] = true
                viewModel.setPrimaryMap(paramsMap) // 重設
            }


            // Confirm does nothing when list is null.
            button2.setOnDebouncedClickListener {
                list?.let { navigationAndFilterDate ->
                    val count = navigationAndFilterDate.size
                    val rightSelectedList = mutableListOf<String>()
                    // selectedValues is copied so markers can be removed without changing the live
                    // selection; markers are matched for indices 0 until list.size, which covers
                    // every group index.
                    rightSelectedList.addAll(selectedValues)
                    // 右邊
                    selectedValues.forEachIndexed { _, rightValue ->
                        for (i in 0 until count) {
                            // 全選0、全選1
                            if (rightValue == "全選$i") {
                                rightSelectedList.remove(rightValue)  // 移除全選
                            }
                        }
                    }

                    paramsMap[type] = rightSelectedList

                    // The filter counts as enabled only when at least one child key remains after
                    // markers are removed; an empty list is still sent under type.
                    enabledMap[titleName] = rightSelectedList.size != 0

                    viewModel.setFlagMap(enabledMap)
                    viewModel.setPrimaryMap(paramsMap)
                }
            }
            // initData runs only after both adapters are assigned, because it submits directly to
            // the lateinit leftAdapter and rightAdapter.
            initData()
            observeViewModel()
        }
    }

    /**
     * Puts the lists back to their start: no values selected, the first group checked and dotted
     * in the upper list, and its children unchecked under a "全選0" cell in the lower list. With a
     * null or empty list the upper list is emptied and the lower list is left as it was.
     */
    fun initData() {
        paramsMap.clear()
        enabledMap.clear()
        currentLeftIndex = 0
        selectedValues = mutableListOf()
        // 上方
        val topMenu = mutableListOf<Cell>()
        // 下方第一個預設
        val bottomMenu = mutableListOf<Cell>()
        list?.forEachIndexed { index, result ->
            val topChecked = index == 0
            val topEnabled = index == 0
            topMenu.add(OptionCell(result.name, result.keyId.toString(), topChecked, showPoint = topEnabled))
            if (index == 0) {
                result.childList?.forEach { child ->
                    bottomMenu.add(CheckOptionCell(child.name, child.keyId.toString(), false))
                }
                // 第一項為全選
                bottomMenu.add(0, CheckOptionCell("全選", "全選0", false))
                // Only group 0 builds the lower list; the other groups just add their upper cell.
                rightAdapter.submit(bottomMenu)
            }
        }
        leftAdapter.submit(topMenu)
    }

    /**
     * Restores a selection from the view model: a secondaryMap change resets through initData,
     * while tertiaryMap's entry whose key equals type supplies a JSONArray of child keys. Those
     * keys become selectedValues, and the first group containing one is shown checked in the upper
     * list, with its children in the lower list.
     */
    private fun observeViewModel() {
        with(viewModel) {
            // 重新初始化
            secondaryMap.observe(viewLifecycleOwner) { initData() }
            // 有點選
            tertiaryMap.observe(viewLifecycleOwner) { navigationMap: Map<String, *> ->
                navigationMap.keys.forEach { key ->
                    if (key == type) {
                        // The value under type must be a JSONArray or the cast throws; only array
                        // strings equal to some child's keyId are kept, once per matching child.
                        selectedValues = mutableListOf()
                        val topMenu = mutableListOf<Cell>()
                        // 下方第一個預設
                        val bottomMenu = mutableListOf<Cell>()
                        var selectedIndex: Int = -1
                        list?.forEach { navigation ->
                            navigation.childList?.forEach { child ->
                                with(navigationMap[key] as JSONArray) {
                                    val count = length()
                                    for (i in 0 until count) {
                                        val temp = getString(i)
                                        if (temp == child.keyId) {
                                            selectedValues.add(temp)
                                        }
                                    }
                                }
                            }
                        }
                        // The bottom list is rebuilt from each group in turn until the first group
                        // containing a selected child is reached. Groups after that add nothing to
                        // the bottom list.
                        list?.forEachIndexed { index, result ->

                            if (selectedIndex == -1) {  // 尚未找到有選取的項目時才建立下方列表
                                bottomMenu.clear()
                                currentLeftIndex = index
                                result.childList?.forEach { child ->
                                    val checked = selectedValues.contains(child.keyId)
                                    if (checked) selectedIndex = index
                                    bottomMenu.add(CheckOptionCell(child.name, child.keyId.toString(), checked))
                                }
                                bottomMenu.add(0, CheckOptionCell("全選", "全選$index", false))
                            }
                            // Only the group where a selected child was found is checked. If none
                            // is found, no upper cell is checked, and the lower list and
                            // currentLeftIndex end on the last group. Example: with three groups
                            // and a match only in group 1, group 0's children are built then
                            // cleared, group 1 is built and sets selectedIndex to 1, and group 2
                            // adds only its upper cell.
                            val topChecked = selectedIndex == index

                            topMenu.add(OptionCell(result.name, result.keyId.toString(), topChecked))
                            rightAdapter.submit(bottomMenu)
                        }
                        // 有資料改成true
                        leftAdapter.submit(topMenu) {
                            val flag = selectedIndex != -1
                            if (flag) {
                                enabledMap[titleName] = flag
                                viewModel.setFlagMap(enabledMap)
                            }
                        }
                    }
                }
            }
        }
    }

}
