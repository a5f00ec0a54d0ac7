/*
 * Shows filter groups from the constructor's list as a four-column grid, with a title row and
 * option cells for each group. Groups whose url is "MultiSelect" allow several picks; the others
 * allow one. Three maps hold the state on every path: multiSelectValues holds lists for
 * multi-select groups, selectedParams is what gets sent, keyed by parameterName, and checkStates
 * flags whether this panel, keyed by titleName, has a non-default pick. rebuildItems resets each
 * group to its first child, the tertiaryMap observer restores picks from outside, and taps edit
 * the maps and resubmit every cell with fresh checked flags. The buttons hand selectedParams to
 * the activity-scoped MenuViewModel.
 */
package com.cyrotor.centalinemacau.ui.generic.filter

import android.graphics.Rect
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.BottomButtonsBinding
import app.buildinglist.ItemCell
import app.buildinglist.TitleCell
import app.util.dpToPx
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import dagger.hilt.android.AndroidEntryPoint
import menu.MenuViewModel
import org.json.JSONArray

/**
 * titleName is the only key ever written to checkStates; a null list gives an empty grid and
 * leaves selectedParams without group entries.
 */
@AndroidEntryPoint
class MenuTypeMoreFragment(val titleName: String = "", val list: List<NavigationAndFilterResponse>? = null) :
    Hilt_MenuTypeMoreFragment<BottomButtonsBinding>() {

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = BottomButtonsBinding.inflate(layoutInflater)

    private val filterViewModel: MenuViewModel by activityViewModels()

    /**
     * Keyed by parameterName as a string. After the first tap in a group, the list stored here is
     * the same object stored in selectedParams, so later edits show in both.
     */
    private val multiSelectValues: MutableMap<String, MutableList<String>> by lazy { mutableMapOf() }

    /**
     * Holds a String keyId for each single-select group and a list of keyId strings for each
     * multi-select group. After the secondary button it also holds the REQUEST_IS_REMOVE_ALL
     * marker.
     */
    private val selectedParams: MutableMap<String, Any> by lazy { mutableMapOf() }

    private val checkStates: MutableMap<String, Boolean> by lazy { mutableMapOf() }

    /**
     * Each group yields a TitleCell and then one ItemCell per child, and every cell of a group
     * shares the group index as its key. Example: group A (MultiSelect, 3 children) and group B (2
     * children) give 7 cells, with A=[first keyId] and B=first keyId.
     */
    private fun rebuildItems() {
        // Clearing first drops stale picks and any REQUEST_IS_REMOVE_ALL marker before the
        // defaults are written.
        selectedParams.clear()
        multiSelectValues.clear()
        checkStates.clear()
        val items = mutableListOf<Cell>()
        list?.forEachIndexed { groupIndex, group ->
            items.add(
                TitleCell(
                    title = group.name
                )
            )
            group.childList?.forEachIndexed { index, child ->
                if (index == 0){
                    if (group.url == "MultiSelect") {
                        // Two separate lists are created here, so until the first tap in this
                        // group, selectedParams holds a different list from multiSelectValues.
                        multiSelectValues[group.parameterName.toString()] = mutableListOf(child.keyId.toString()).ifEmpty { mutableListOf() }
                        selectedParams[group.parameterName.toString()] = mutableListOf(child.keyId.toString()).ifEmpty { mutableListOf() }
                    }else{
                        selectedParams[group.parameterName.toString()] = child.keyId.toString()
                    }
                }
                items.add(
                    ItemCell(
                        key = groupIndex,
                        title = child.name,
                        value = child.keyId.toString(),
                        checked = index == 0,
                        type = group.parameterName.toString(),
                        url = group.url.toString()
                    )
                )
            }
        }
        genericAdapter.submit(items)
    }


    private fun observeViewModel() {
        // Any emitted value resets the panel to defaults, whatever its content.
        filterViewModel.secondaryMap.observe(viewLifecycleOwner) {
            rebuildItems()
        }

        // Restores picks from a map keyed by parameterName. A JSONArray value gives a multi-select
        // group's keys, and a String value gives a single-select pick. Keys that match no group,
        // and values that match no child, are dropped. Groups missing from the map end with no
        // pick at all, not the default.
        filterViewModel.tertiaryMap.observe(viewLifecycleOwner) {
            selectedParams.clear()
            multiSelectValues.clear()
            checkStates.clear()

            for (ssss in it.keys) {
                list?.forEach { group ->
                    if (group.parameterName == ssss) {
                        // Collects hits across all children of the group, in child order, because
                        // the whole array is scanned once per child. Example: children [null, "1",
                        // "2"] and array ["2", "1"] give ["1", "2"]. Both maps then hold this same
                        // list.
                        val isSectionHit = mutableListOf<String>()
                        group.childList?.forEach { sub ->
                            it[ssss].let {
                               if ( it is JSONArray){
                                   for (i in 0 until it.length()) {
                                       val str = it.getString(i)
                                       if (sub.keyId.toString() == str) {
                                           isSectionHit.add(str)
                                       }
                                   }
                                   multiSelectValues[group.parameterName.toString()] = isSectionHit
                                   selectedParams[group.parameterName.toString()] = isSectionHit
                               }
                            }
                            it[ssss].let {
                                // The single-select value is stored only when it equals one of the
                                // group's keyIds.
                                if ( it is String){
                                    if (sub.keyId == it) {
                                        selectedParams[group.parameterName.toString()] = it
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Cells are rebuilt from the restored maps instead of defaults, with the same layout
            // as rebuildItems.
            val items = mutableListOf<Cell>()

            list?.forEachIndexed { groupIndex, group ->
                items.add(
                    TitleCell(
                        title = group.name
                    )
                )
                group.childList?.forEachIndexed { index, child ->
                    val checked = if (group.url == "MultiSelect") {
                        multiSelectValues[group.parameterName]?.contains(child.keyId) ?: false
                    } else {
                        // For single-select groups, the child equal to the restored String is
                        // checked. A group with no restored value therefore shows nothing checked.
                        selectedParams[group.parameterName] == child.keyId
                    }
                    items.add(
                        ItemCell(
                            key = groupIndex,
                            title = child.name,
                            value = child.keyId.toString(),
                            checked = checked,
                            type = group.parameterName.toString(),
                            url = group.url.toString()
                        )
                    )
                }
            }
            // The callback runs once the list is applied. If any group got a value, the panel is
            // flagged true and checkStates is pushed. Otherwise checkStates stays empty after the
            // clear above and is not sent.
            genericAdapter.submit(items) {
                if (selectedParams.isNotEmpty()) {
                    checkStates[titleName] = selectedParams.isNotEmpty()
                    filterViewModel.setFlagMap(checkStates)
                }
            }
        }
    }


    /**
     * Assigned in onViewCreated before rebuildItems and observeViewModel, which both submit to it.
     * Using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var genericAdapter: CellListAdapter

    /**
     * The adapter must exist before rebuildItems fills the grid with defaults and before the
     * observers start, since the observed values later replace those defaults.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the divider only calls resetCount; none of the selection maps here change.
        bindingView.divider.setOnDebouncedClickListener { filterViewModel.resetCount() }

        genericAdapter = CellListAdapter(CellCallbacks(null).apply {
            // The position indexes currentList, which includes TitleCells. A tap on a title fails
            // the ItemCell check and does nothing.
            onPositionSelected { position ->
                val item = genericAdapter.currentList[position]
                if (item is ItemCell){
                    if (item.url == "MultiSelect") {
                        val value = item.value
                        val type = item.type

                        // 获取当前类型的选中集合
                        val selectedValues = multiSelectValues.getOrPut(type) { mutableListOf() }
                        // If no entry exists for this type, an empty list is created for it.
                        selectedValues?.let {
                            // "null" stands for an empty selection
                            if (selectedValues.contains("null")) {
                                // Toggle examples, where "null" marks the empty selection:
                                // ["null"] tap A gives [A]; [A] tap B gives [A, B]; [A, B] tap A
                                // gives [B]; [B] tap B gives ["null"]; [A, B] tap the "null" child
                                // gives ["null"].
                                selectedValues.add(value)
                                selectedValues.remove("null")
                            } else if (selectedValues.contains(value)) {
                                selectedValues.remove(value)
                                // An emptied list falls back to "null", so the group is never left
                                // with an empty list.
                                if (selectedValues.size == 0) {
                                    selectedValues.add("null")
                                }
                            } else {
                                if (value == "null") {
                                    selectedValues.clear()
                                }
                                selectedValues.add(value)
                            }
                            // 更新最终的 map
                            selectedParams[item.type] = selectedValues
                        }

                        // Every cell in the grid is rebuilt, not only this group's, with checked
                        // recomputed from the maps. TitleCells are copied over unchanged.
                        val items = mutableListOf<Cell>()
                        genericAdapter.currentList.forEach { ip ->
                            if (ip is ItemCell){
                                if (ip.url == "MultiSelect") {
                                    val checked = multiSelectValues[ip.type]?.contains(ip.value) ?: false
                                    items.add(
                                        ItemCell(
                                            ip.key,
                                            ip.title,
                                            ip.value,
                                            checked,
                                            type = ip.type,
                                            url = ip.url
                                        )
                                    )
                                }else{
                                    // The stored value is compared as a string, so a missing entry
                                    // reads as "null" and matches a child whose value is "null".
                                    val checked = selectedParams[ip.type].toString() == ip.value
                                    items.add(ItemCell(ip.key, ip.title, ip.value, checked, type = ip.type, url = ip.url))
                                }
                            }else{
                                items.add(ip)
                            }
                        }
                        genericAdapter.submit(items)
                    } else {
                        // Tapping an already checked single-select cell does nothing, so the group
                        // keeps its one pick and cannot be cleared by tapping.
                        if (!item.checked) {
                            // Replacing the value is enough to deselect the old child, because
                            // checked is recomputed below by equality.
                            selectedParams[item.type] = item.value
                            val items = mutableListOf<Cell>()
                            genericAdapter.currentList.forEach { ip ->
                                if (ip is ItemCell) {
                                    if (ip.url == "MultiSelect") {
                                        val checked =
                                            multiSelectValues[ip.type]?.contains(ip.value) ?: false
                                        items.add(
                                            ItemCell(
                                                key = ip.key,
                                                title = ip.title,
                                                value = ip.value,
                                                checked = checked,
                                                type = ip.type,
                                                url = ip.url
                                            )
                                        )
                                    } else {
                                        val checked = selectedParams[ip.type].toString() == ip.value
                                        items.add(
                                            ItemCell(
                                                key = ip.key,
                                                title = ip.title,
                                                value = ip.value,
                                                checked = checked,
                                                type = ip.type,
                                                url = ip.url
                                            )
                                        )
                                    }
                                }else{
                                    items.add(ip)
                                }
                            }
                            genericAdapter.submit(items)
                        }
                    }
                }
            }
        })

        bindingView.list.apply {
            // Four columns, which the span lookup below relies on.
            val manager = GridLayoutManager(requireContext(), 4)

            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View types are layout ids here. Titles span all four columns and every other
                    // cell takes one, so options fill rows of four under each title.
                    return when (adapter?.getItemViewType(position)) {
                        R.layout.item_title -> 4

                        else -> 1
                    }
                }
            }

            layoutManager = manager

            // Keys are adapter positions and values are the case chosen in SpacingDecoration; for
            // example, position 6 gives 1. A position not listed, such as 4, reads as 0 because
            // SparseIntArray.get returns 0 for a missing key.
            val itemIndexMap = SparseIntArray().apply {
                put(1, 0)
                put(2, 1)
                put(3, 2)
                put(5, 0)
                put(6, 1)
                put(7, 2)
                put(9, 0)
                put(10, 1)
                put(11, 2)
            }

            addItemDecoration(SpacingDecoration(itemIndexMap))

            adapter = genericAdapter
        }

        // Resets every group to its first child, then sends those defaults with
        // REQUEST_IS_REMOVE_ALL set to true. rebuildItems empties checkStates, but it is not
        // pushed here.
        bindingView.secondaryButton.setOnDebouncedClickListener {
            rebuildItems()
            selectedParams["REQUEST_IS_REMOVE_ALL"] = true
            filterViewModel.setPrimaryMap(selectedParams)
        }

        bindingView.primaryButton.setOnDebouncedClickListener {
            // Counts the groups still at their default, judging only by each group's first child.
            // The result equals list.size exactly when no group was moved off its default.
            val checkResult = list?.let { groupList ->
                var totalUnselected = 0

                groupList.forEachIndexed { groupIndex, group ->
                    group.childList?.forEachIndexed { index, child ->
                        if (index == 0) {

                            val isMultiSelect = group.url == "MultiSelect"

                            if (isMultiSelect) {
                                val selectedValues = selectedParams[group.parameterName.toString()]

                                // A multi-select group counts as default only when its list has
                                // one entry that is the first child's keyId, or "null" for a null
                                // keyId, or an empty string. Example with first keyId "0": ["0"]
                                // counts, while ["2"] and ["0", "2"] do not.
                                if (selectedValues!=null && selectedValues is MutableList<*>){

                                    val selectedList = selectedValues as List<String>

                                    val childKeyId = child.keyId ?: "null"

                                    val isUnselected =
                                        (selectedList.size ==  1 || selectedList.size == 0) && (selectedList.contains(childKeyId)  || selectedList.contains(""))

                                    if (isUnselected) {
                                        totalUnselected++
                                    }
                                }
                            } else {
                                // Both sides are compared as strings, so a null first keyId
                                // matches a stored "null".
                                val isUnselected = selectedParams[group.parameterName.toString()].toString() == child.keyId.toString()

                                if (isUnselected) {
                                    totalUnselected++
                                }
                            }
                        }
                    }
                }

                totalUnselected
            }
            // Example: with 3 groups and 3 at default, isEmpty is true and the panel flag is
            // false; with only 2 at default, the flag is true.
            val isEmpty = list != null && checkResult == list.size
            checkStates[titleName] = !isEmpty
            filterViewModel.setFlagMap(checkStates)
            // Drops any marker a previous secondary tap left, so this send carries only the picks.
            selectedParams.remove("REQUEST_IS_REMOVE_ALL")
            filterViewModel.setPrimaryMap(selectedParams)
        }

        rebuildItems()

        observeViewModel()
    }

    /**
     * Adds horizontal gaps only to cells of view type R.layout.item_btn, chosen by the looked-up
     * case. Case 0 gets 16dp left and 6dp right, cases 1 and 2 get 6dp on each side, and case 3
     * gets 6dp left and 16dp right. Top and bottom stay as the base call leaves them.
     */
    private inner class SpacingDecoration(val sparseIntArray: SparseIntArray) :
        RecyclerView.ItemDecoration() {
        /**
         * Converted once when the decoration is built, not on every layout pass.
         */
        val wideOffset = dpToPx(16f)
        val narrowOffset = dpToPx(6f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)

            // Skips views that currently have no adapter position, such as ones being removed.
            if (position != RecyclerView.NO_POSITION) {
                val viewType = parent.adapter?.getItemViewType(position)

                if (viewType == R.layout.item_btn) {
                    when (sparseIntArray.get(position)) {
                        0 -> {
                            outRect.left = wideOffset
                            outRect.right = narrowOffset
                        }

                        1, 2 -> {
                            outRect.left = narrowOffset
                            outRect.right = narrowOffset
                        }

                        3 -> {
                            outRect.left = narrowOffset
                            outRect.right = wideOffset
                        }
                    }
                }

            }
        }
    }

}
