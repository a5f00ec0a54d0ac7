/*
 * Shows the filter options in lists as a checkable list and keeps the chosen keyIds in
 * selectedKeyIds, which row taps toggle. The OK button writes that list under type into
 * selectionMap and whether anything is chosen under titleName into flagMap, then publishes both to
 * MenuViewModel. The clear button blanks everything and publishes a remove-all marker. Changes to
 * secondaryMap wipe the selection, while tertiaryMap can restore a saved selection for type.
 * genericAdapter must be built before resetSelection or observeViewModel runs, since both write
 * cells into it.
 */
package com.cyrotor.centalinemacau.ui.generic.filter

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.listing.cells.FilterOptionCell
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ButtonBarBinding
import ui.decor.SolidDividerDecoration
import menu.MenuViewModel
import app.util.setOnDebouncedClickListener

/**
 * 	篩選條件菜單的多選頁，選中的條件項目以 [type] 為鍵提交到 [MenuViewModel]
 *
 * @property titleName 標題，用作標記表的鍵
 * @property type 條件類型，用作條件表的鍵
 * @property lists 可選的條件項目
 */
@AndroidEntryPoint
class MenuTypeMultiSelectFragment(private val titleName: String = "",val type: String = "",private val lists: List<NavigationAndFilterResponse>? = null,
                                  ) : Hilt_MenuTypeMultiSelectFragment<ButtonBarBinding>() {

    private  lateinit var genericAdapter:CellListAdapter
    private val viewModel: MenuViewModel by activityViewModels()
    /**
     * KeyIds of the checked options, kept as strings; every cell is rebuilt from this list.
     */
    private var selectedKeyIds = mutableListOf<String>()
    /**
     * Sent through setPrimaryMap: the selection under type, or the REQUEST_IS_REMOVE_ALL marker
     * after a clear.
     */
    private val selectionMap:MutableMap<String,Any> by lazy { mutableMapOf() }
    private val flagMap:MutableMap<String,Boolean> by lazy { mutableMapOf() }

    private fun observeViewModel(){
        viewModel.secondaryMap.observe(viewLifecycleOwner, Observer {
            resetSelection()
        })

        // Restores a selection only when the map holds a non-empty list under type; a missing key,
        // null or empty list leaves the cells untouched.
        viewModel.tertiaryMap.observe(viewLifecycleOwner,Observer { map ->
            if (map.containsKey(type)){
                map[type]?.let { list ->
                    if (list is List<*>&& list.isNotEmpty()){
                        var flag = false
                        list as List<String>
                        selectedKeyIds = list.toMutableList()
                        val adapterItems = mutableListOf<FilterOptionCell>()
                        lists?.forEachIndexed { index, navigation ->
                            // 每個條件項目只加一次，是否選中看已選列表
                            val isSelect = list.any { it == navigation.keyId }
                            adapterItems.add(FilterOptionCell(navigation, isSelect))
                            // flag becomes true only if a chosen option sits past the first row.
                            // With options [A, B, C], saved ["B"] gives true and saved ["A"] gives
                            // false.
                            if (isSelect && index!=0){
                                flag = true
                            }
                        }
                        // The flag is published only after the new cells are applied, and only
                        // when it is true; a false result leaves flagMap unchanged.
                        genericAdapter.replaceCells(adapterItems) {
                            if (flag) {
                                flagMap[titleName] = flag
                                viewModel.setFlagMap(flagMap)
                            }
                        }
                    }
                }
            }

        })
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) = ButtonBarBinding.inflate(layoutInflater)


    /**
     * Drops every stored selection and flag and shows all options unchecked; nothing is published
     * to the view model.
     */
    private fun resetSelection() {
        selectionMap.clear()
        flagMap.clear()
        selectedKeyIds = mutableListOf()
        val adapterItems = mutableListOf<FilterOptionCell>()
        lists?.forEachIndexed { index, navigation ->
            adapterItems.add(FilterOptionCell(navigation,false))
        }
        genericAdapter.replaceCells(adapterItems){

        }
    }
    // 如果此barbinding其他layout添加組件本處也需更改對應
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bindingView) {
            split.setOnDebouncedClickListener {
               viewModel.resetCount()
            }

            val callbacks = CellCallbacks(null)
            // A tap toggles that option's keyId and rebuilds all cells; nothing is published until
            // OK is pressed.
            callbacks.onPositionSelected {
                val list = mutableListOf<FilterOptionCell>()
                when (val option = genericAdapter.currentList[it]) {
                    is FilterOptionCell -> {
                            val id = "${option.response.keyId}"
                        if (selectedKeyIds.contains(id))
                            selectedKeyIds.remove(id)
                        else selectedKeyIds.add(id)
                        lists?.forEachIndexed { index, navigation ->
                            val isSelect = selectedKeyIds.contains("${navigation.keyId}")
                            list.add(FilterOptionCell(navigation,isSelect))
                        }
                        genericAdapter.replaceCells(list){

                        }
                    }
                }
            }
            genericAdapter = CellListAdapter(callbacks)

            btnClose.setOnDebouncedClickListener {
                selectedKeyIds.clear()
                selectionMap[type] = ""
                resetSelection()
                // The marker is added after resetSelection clears selectionMap, so the marker is
                // in the published map.
                selectionMap["REQUEST_IS_REMOVE_ALL"] = true
                viewModel.setPrimaryMap(selectionMap)

            }

            btnOk.setOnDebouncedClickListener {
                // An empty selection stores false, so pressing OK with nothing chosen also clears
                // the title's mark.
                flagMap[titleName] = selectedKeyIds.size!=0
                viewModel.setFlagMap(flagMap)
                selectionMap[type] = selectedKeyIds
                // Removes a marker left by an earlier clear, so this submission does not carry it.
                selectionMap.remove("REQUEST_IS_REMOVE_ALL")
                viewModel.setPrimaryMap(selectionMap)
            }

            list.apply {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(SolidDividerDecoration())
                adapter = genericAdapter
            }

            // Starts from a blank list. Observing afterwards lets a tertiaryMap value the view
            // model already holds overwrite it.
            resetSelection()
            observeViewModel()
        }
    }
}
