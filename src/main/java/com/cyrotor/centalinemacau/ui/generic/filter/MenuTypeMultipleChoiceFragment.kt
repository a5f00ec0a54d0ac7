/*
 * Shows one filter type's options as a list where one option is checked at a time, and keeps the
 * choice in step with an activity-scoped MenuViewModel. initData builds the option cells from the
 * supplied list and checks the first one. Tapping an unchecked option rebuilds the list so only
 * that cell is checked. It then publishes the option's value keyed by type, and a flag keyed by
 * titleName. A change to secondaryMap resets the list, and a change to tertiaryMap re-checks
 * whichever option's keyId matches the stored value for type.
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
import app.binding.RecyclerFooterBinding
import app.buildinglist.OptionCell
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import dagger.hilt.android.AndroidEntryPoint
import menu.MenuViewModel

@AndroidEntryPoint
class MenuTypeMultipleChoiceFragment(
    private val titleName: String = "", val type: String = "", val list: List<NavigationAndFilterResponse>? = null
) :
    Hilt_MenuTypeMultipleChoiceFragment<RecyclerFooterBinding>() {


    private var selectedIndex = 0
    /**
     * Holds at most one entry, type to the tapped option's value, and is sent through
     * setPrimaryMap.
     */
    private val selectionValues: MutableMap<String, Any> by lazy { mutableMapOf() }
    /**
     * Maps titleName to whether a non-first option is chosen, and is sent through setFlagMap.
     */
    private val checkedStates: MutableMap<String, Boolean> by lazy { mutableMapOf() }
    private val viewModel: MenuViewModel by activityViewModels()
    private lateinit var leftAdapter: CellListAdapter

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerFooterBinding.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the divider view calls resetCount on the shared view model.
        bindingView.divider.setOnDebouncedClickListener {
            viewModel.resetCount()
        }

        val leftCellCallbacks = CellCallbacks(null)
        leftCellCallbacks.onPositionSelected {
            selectedIndex = it
            val item = leftAdapter.currentList[it]
            if (item is OptionCell) {
                selectionValues.clear()
                selectionValues[type] = item.value

                // Tapping an already checked option leaves the list as it is and publishes
                // nothing, though selectionValues has already been overwritten.
                if (!item.checked) {
                    val newList = mutableListOf<Cell>()
                    leftAdapter.currentList.forEachIndexed { index, cell ->
                        if (cell is OptionCell) {
                            // Only OptionCell entries are copied, so any other cell type is
                            // dropped from the rebuilt list.
                            newList.add(
                                OptionCell(cell.title, cell.value, index == it, cell.children)
                            )
                        }
                    }
                    leftAdapter.replaceCells(newList) {
                        // The flag and both maps are published only inside the replaceCells
                        // callback, after the adapter has been given the new list.
                        checkedStates[titleName] = it != 0
                        viewModel.setFlagMap(checkedStates)
                        viewModel.setPrimaryMap(selectionValues)
                    }
                }
            }

        }
        // The tap callback reads leftAdapter only when it runs, so the adapter is set before any
        // tap can reach it.
        leftAdapter = CellListAdapter(leftCellCallbacks)
        bindingView.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        bindingView.recyclerList.adapter = leftAdapter
        initData()
        observeViewModel()
    }

    fun initData() {
        selectedIndex = 0
        checkedStates.clear()
        selectionValues.clear()
        val rightCells = mutableListOf<Cell>()
        list?.forEachIndexed { index, item ->
            val value = if (item.keyId == null || item.keyId == "null") "" else item.keyId.toString()
            rightCells.add(OptionCell(item.name, value, index == 0))
        }
        leftAdapter.replaceCells(rightCells) {}
    }

    private fun observeViewModel() {
        // Any secondaryMap change drops the current choice and checks the first option again,
        // without publishing anything.
        viewModel.secondaryMap.observe(viewLifecycleOwner) {
            initData()
        }

        viewModel.tertiaryMap.observe(viewLifecycleOwner) {
            for (key in it.keys) {
                if (key == type) {
                    val rightCells = mutableListOf<Cell>()
                    // Set when a non-first option is the selected one
                    var flag = false
                    list?.forEachIndexed { index, item ->
                        val isChecked: Boolean = if (it[key] == item.keyId) {
                            if (index != 0) {
                                flag = true
                            }
                            true
                        } else {
                            false
                        }
                        val value =
                            if (item.keyId == null || item.keyId == "null") "" else item.keyId.toString()
                        rightCells.add(OptionCell(item.name, value, isChecked))
                    }
                    leftAdapter.replaceCells(rightCells) {
                        // Only a match on a non-first option sets the flag; a match on the first
                        // option, or no match, leaves checkedStates unchanged.
                        if (flag) {
                            checkedStates[titleName] = flag
                            viewModel.setFlagMap(checkedStates)
                        }


                    }
                }
            }
        }
    }
}
