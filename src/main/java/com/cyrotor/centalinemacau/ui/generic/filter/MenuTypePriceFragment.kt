/*
 * Shows a price filter panel with a single-choice list of preset ranges and two free-text bounds,
 * and publishes the choice to a shared MenuViewModel keyed by the current parameter name. Sale or
 * rent mode picks which entry of the supplied list feeds the presets, the parameter name and the
 * field hints. initData resets everything and selects the first preset. observeData re-runs that
 * when secondaryMap changes and restores an earlier choice from tertiaryMap. Picking a preset
 * clears the typed bounds, while confirming typed bounds resets the list to its first preset; both
 * update the flag map and then the primary map.
 */
package com.cyrotor.centalinemacau.ui.generic.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.InputDialogBinding
import app.buildinglist.MenuCell
import app.util.hideKeyboard
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.ui.base.BindingFragment
import menu.MenuData
import menu.MenuViewModel
import ui.decor.SolidDividerDecoration

/**
 * Entry 0 of list supplies the sale presets and entry 1 the rental ones; type chooses between
 * them, and titleName keys this panel's entry in the shared flag map.
 */
class MenuTypePriceFragment(private val titleName:String = "",val list: List<NavigationAndFilterResponse>? = null,val type:String = "售"): BindingFragment<InputDialogBinding>() {
    private val viewModel: MenuViewModel by activityViewModels()
    /**
     * Holds the value for the current parameterName; it is cleared in initData and on each preset
     * pick, and is sent whole to setPrimaryMap.
     */
    private  val selectedValues: MutableMap<String, Any> by lazy { mutableMapOf<String, Any>() }
    private lateinit var genericAdapter: CellListAdapter
    /**
     * Maps titleName to whether a non-default choice is active.
     */
    private  val selectedFlags: MutableMap<String, Boolean> by lazy { mutableMapOf<String, Boolean>() }
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) = InputDialogBinding.inflate(layoutInflater)
    /**
     * isRent and parameterName are set by initData and overwritten by the tertiaryMap observer;
     * the preset callback and the OK button read them.
     */
    private var isRent = false
    private var parameterName = "";

    fun initData(){
        selectedValues.clear()
        selectedFlags.clear()
        bindingView.input2.setText(null)
        bindingView.input1.setText(null)
        // Any type outside the three sale labels counts as rent, for example "R".
        isRent = type !in listOf("售", "S", "放售")
        // Rent mode with fewer than two entries falls back to entry 0, and a null or empty list
        // gives no presets.
        val child = if(isRent && list!= null && list.size >= 2){
            list[1].childList
        }else if (list == null || list.isEmpty()){
            listOf()
        }else{
            list[0].childList
        }
        parameterName = if(isRent && list!= null && list.size >= 2){
            "${list[1].parameterName}"
        }else if (list == null || list.isEmpty()){
            ""
        }else{
            "${list[0].parameterName}"
        }
        // The first preset starts selected, so the default range shows as chosen; a null child
        // list gives no cells.
        val cells = child?.mapIndexed { index, item ->
            MenuCell(MenuData(item.name, item.keyId.toString()), index == 0)
        }.orEmpty()
        genericAdapter.submit(cells){}
        // input2 is the minimum field and input1 the maximum, matching how the OK handler reads
        // them.
        if(!isRent){
            bindingView.input2.setHint(R.string.menu_tip_4)
            bindingView.input1.setHint(R.string.menu_tip_2)
            bindingView.tvDesc2.setText(getString(R.string.menu_price))
        }else{
            bindingView.input2.setHint(R.string.menu_tip_3)
            bindingView.input1.setHint(R.string.menu_tip_1)
            bindingView.tvDesc2.setText(getString(R.string.menu_rent_price))
        }
    }
    fun observeData(){
        // Any change to secondaryMap discards the current choices and rebuilds the panel.
        viewModel.secondaryMap.observe(viewLifecycleOwner){
            initData()
        }
        viewModel.tertiaryMap.observe(viewLifecycleOwner){
            if(list != null && list.isEmpty()) return@observe
            var child = list?.get(0)?.childList
            parameterName = "${list?.get(0)?.parameterName}";
            // A "SaleType" of "R" switches to the second (rental) entry of the list
            it.forEach { key ->
                if(key.key == "SaleType"){
                    if(it[key.key] == "R"){
                        isRent = true
                        // As in initData, the second entry is used only when it exists.
                        val entry = if(list != null && list.size >= 2) 1 else 0
                        child = list?.get(entry)?.childList
                        parameterName = "${list?.get(entry)?.parameterName}";
                    }else{
                        isRent = false
                        child = list?.get(0)?.childList
                        parameterName = "${list?.get(0)?.parameterName}";
                    }
                }
            }
            if(!isRent){
                bindingView.input2.setHint(R.string.menu_tip_4)
                bindingView.input1.setHint(R.string.menu_tip_2)
                bindingView.tvDesc2.setText(getString(R.string.menu_price))
            }else{
                bindingView.input2.setHint(R.string.menu_tip_3)
                bindingView.input1.setHint(R.string.menu_tip_1)
                bindingView.tvDesc2.setText(getString(R.string.menu_rent_price))
            }
            // Only the map entry whose key equals type is restored into the list and fields.
            it.forEach { selected->
                if(selected.key == type){
                    val cells = mutableListOf<MenuCell>()
                    var flag = false
                    var ch = false
                    // A preset is marked when the stored value equals its keyId; flag records that
                    // the match was not the first preset.
                    child?.forEachIndexed { index, item ->
                        if(it[selected.key] == item.keyId){
                            if(index != 0){
                                flag = true
                            }
                            ch = true
                            cells.add(MenuCell(MenuData(item.name, item.keyId.toString()), true))
                        }else{
                            cells.add(MenuCell(MenuData(item.name, item.keyId.toString()), false))
                        }
                    }
                    // If no preset matched, the value is read as typed bounds "min,max", so
                    // "3000,5000" puts 3000 in the minimum field and 5000 in the maximum; any
                    // other shape leaves the fields as they were.
                    if(!ch){
                        val arr = it[selected.key].toString().split(",")
                        if(arr.size == 2){
                            bindingView.input2.setText(arr[0])
                            bindingView.input1.setText(arr[1])
                        }
                    }
                    // The flag map is written only when a non-first preset matched.
                    genericAdapter.submit(cells){
                        if(flag){
                            selectedFlags[titleName] = flag
                            viewModel.setFlagMap(selectedFlags)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The split button only resets a count in the view model.
        bindingView.split.setOnDebouncedClickListener {
            viewModel.resetCount()
        }
        // The adapter must exist before initData runs, because initData submits cells to it.
        genericAdapter = CellListAdapter(CellCallbacks(null).apply {
            // it is the clicked position; the list is rebuilt so only that cell is selected, and
            // its value is stored under parameterName.
            onPositionSelected {
                selectedValues.clear()
                //发射新数据
                val cells = mutableListOf<MenuCell>()
                genericAdapter.currentList.forEachIndexed { index, item ->
                    if (item is MenuCell){
                        cells.add(MenuCell(item.menu, it == index))
                        if (it == index){
                            selectedValues[parameterName] = item.menu.value
                        }
                    }
                }
                // This runs once the new list is applied. The typed bounds are cleared so that a
                // preset and a typed range are not both shown, and the flag is true for any preset
                // except the first.
                genericAdapter.submit(cells){
                    bindingView.input2.setText(null)
                    bindingView.input1.setText(null)
                    requireActivity().hideKeyboard()
                    selectedFlags[titleName] = it != 0
                    viewModel.setFlagMap(selectedFlags)
                    // A missing value, or the text "null" produced from the keyId, is sent as an
                    // empty string.
                    if(selectedValues[parameterName] == null || selectedValues[parameterName] == "null"){
                        selectedValues[parameterName] = ""
                    }
                    viewModel.setPrimaryMap(selectedValues)
                }
            }
        })
        bindingView.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SolidDividerDecoration())
            adapter = genericAdapter
        }
        bindingView.btnOk.setOnDebouncedClickListener {
            requireActivity().hideKeyboard()
            var minPrice = bindingView.input2.editableText.toString()
            var maxPrice = bindingView.input1.editableText.toString()
            // At least one bound is required; otherwise a toast is shown and nothing is published.
            if(minPrice.isEmpty() && maxPrice.isEmpty()){
                ToastUtils.showShort(getString(R.string.menu_price_tips_2))
                return@setOnDebouncedClickListener
            }
            // When both fields are filled and min exceeds max, the two field texts are swapped and
            // re-read, so the string built below keeps the smaller number first. Both texts are
            // compared as decimals with commas removed.
            if(minPrice.isNotEmpty() && maxPrice.isNotEmpty() && (minPrice.replace(",","").toDoubleOrNull() ?: 0.0) > (maxPrice.replace(",","").toDoubleOrNull() ?: 0.0)){
                bindingView.input1.setText(minPrice)
                bindingView.input2.setText(maxPrice)
                minPrice = bindingView.input2.editableText.toString()
                maxPrice = bindingView.input1.editableText.toString()
            }
            val s = StringBuilder()
            val min = if(minPrice.contains(",")) minPrice.replace(",","") else minPrice
            val max = if(maxPrice.contains(",")) maxPrice.replace(",","") else maxPrice
            // A missing minimum becomes 0: an empty minimum with maximum "800" gives "0,800".
            if(minPrice.isEmpty()) s.append("0,$max") else if (maxPrice.isEmpty()) {
                // A missing maximum uses 1000000 as the upper bound: minimum "2,000" with no
                // maximum gives "2000,1000000".
                s.append("$min,${1000000}")
            } else {
                // Both present: minimum "5,000" and maximum "3000" were swapped above, giving
                // "3000,5000".
                s.append(if((min.toDoubleOrNull() ?: 0.0) > (max.toDoubleOrNull() ?: 0.0)) "$max,$min" else "$min,$max")
            }
            // The mode set by initData or by the restored state is kept.
            val child = if(isRent && list != null && list.size >= 2){
                list[1].childList
            }else if (list == null || list.isEmpty()){
                listOf()
            }else{
                list[0].childList
            }
            // The presets return to their first entry, so the typed range replaces any chosen
            // preset.
            val cells2 = child?.mapIndexed { index, item ->
                MenuCell(MenuData(item.name, item.keyId.toString()), index == 0)
            }.orEmpty()
            genericAdapter.submit(cells2){}
            selectedFlags[titleName] = s.isNotEmpty()
            viewModel.setFlagMap(selectedFlags)
            // The range string is stored under the current parameterName and replaces any preset
            // value stored there.
            selectedValues[parameterName] = s.toString()
            viewModel.setPrimaryMap(selectedValues)
        }
        // initData needs the adapter and views set up above, and observeData comes after it so
        // that restored state overrides the defaults.
        initData()
        observeData()
    }
}
