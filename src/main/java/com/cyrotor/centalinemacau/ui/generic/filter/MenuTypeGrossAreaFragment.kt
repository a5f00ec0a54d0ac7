/*
 * Shows a single-choice list built from the list argument, plus two text fields for a typed
 * numeric range, and reports the choice to an activity-scoped MenuViewModel. Tapping a row or
 * pressing submit writes the chosen value under the type key into selectedValues, and a
 * non-default flag under titleName into selectedStates, then pushes both maps to the view model.
 * secondaryMap emissions reset everything to the first row. tertiaryMap emissions restore an
 * earlier choice, either a matching row or a typed pair. The adapter must exist before initData or
 * the observers run, so onViewCreated creates it first and observes last.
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
import app.binding.SearchListBinding
import app.buildinglist.MenuCell
import app.util.hideKeyboard
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.ui.base.BindingFragment
import menu.MenuData
import menu.MenuViewModel
import ui.decor.SolidDividerDecoration

class MenuTypeGrossAreaFragment(private val titleName: String = "", val type: String = "", val list: List<NavigationAndFilterResponse>? = null) : BindingFragment<SearchListBinding>() {

    /**
     * Assigned in onViewCreated; initData and both observers use it, so they must not run before
     * that.
     */
    lateinit var genericAdapter: CellListAdapter
    private val viewModel: MenuViewModel by activityViewModels<MenuViewModel>()
    /**
     * Holds at most one entry, keyed by type, because row taps clear it first and submit
     * overwrites the same key.
     */
    private val selectedValues: MutableMap<String, Any> by lazy {
        mutableMapOf()
    }
    /**
     * Keyed by titleName; true means something other than the first row, or a typed range, was
     * chosen.
     */
    private val selectedStates: MutableMap<String, Boolean> by lazy {
        mutableMapOf()
    }

    private fun observeViewModel() {
        // Any emission resets to defaults, whatever the map contains.
        viewModel.secondaryMap.observe(viewLifecycleOwner){
            initData()
        }
        // Only the entry whose key equals type is applied; the row whose keyId matches is checked
        // and all others unchecked.
        viewModel.tertiaryMap.observe(viewLifecycleOwner){ idMapData ->
            idMapData.keys.forEach { key ->
                if (key == type){
                    val newSearchList = mutableListOf<Cell>()
                    var hasChange = false
                    var isInputData = false
                    // If list is null, the adapter receives an empty list.
                    list?.forEachIndexed { index , navigations ->
                        if(idMapData[key] == navigations.keyId){
                            if(index != 0) hasChange = true//index不為0表示選了非不限條件
                            newSearchList.add(MenuCell(MenuData(navigations.name, navigations.keyId.toString()), true))
                            isInputData = true
                        }else{
                            newSearchList.add(MenuCell(MenuData(navigations.name, navigations.keyId.toString()), false))
                        }
                    }
                    if(!isInputData){//是手動輸入的資料
                        hasChange = true
                        // A typed value like "300,900" fills both fields; a single value like
                        // "500" splits into one part and fills neither, though the flag is still
                        // set.
                        val jsonList = idMapData[key].toString().split(",")
                        if(jsonList.size == 2){
                            bindingView.phoneInput.setText(jsonList[0])
                            bindingView.nameInput.setText(jsonList[1])
                        }
                    }
                    // The flag is published only after the diff is applied, and only when true; a
                    // false state is never written here.
                    genericAdapter.submit(newSearchList){
                        if(hasChange){//index不為0表示選了非不限條件
                            selectedStates[titleName] = hasChange
                            viewModel.setFlagMap(selectedStates)
                        }
                    }
                }
            }
        }
    }
    /**
     * Checks the first row, clears both maps and empties both fields, but publishes nothing to the
     * view model.
     */
    fun initData(){
        val newSearchList = mutableListOf<Cell>()
        list?.forEachIndexed { index , navigations ->
            newSearchList.add(MenuCell(MenuData(navigations.name, navigations.keyId.toString()), index == 0))
        }
        genericAdapter.submit(newSearchList){ }
        selectedValues.clear()
        selectedStates.clear()
        bindingView.phoneInput.setText(null)
        bindingView.nameInput.setText(null)
    }
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): SearchListBinding {
        // Uses the fragment's layoutInflater rather than the passed inflater, and does not attach
        // to container.
        return SearchListBinding.inflate(layoutInflater)
    }

    /**
     * Commas are stripped before parsing, so "1,500" against "800" compares 1500 > 800 and returns
     * true; unparsable input returns false, which leaves the fields unswapped.
     */
    private fun isGreater(first: String, second: String): Boolean {
        val a = first.replace(",", "").toBigDecimalOrNull() ?: return false
        val b = second.replace(",", "").toBigDecimalOrNull() ?: return false
        return a > b
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingView.divider.setOnDebouncedClickListener {
            viewModel.resetCount()
        }
        genericAdapter = CellListAdapter(CellCallbacks(null).apply {
            // Rebuilds the rows from the current list with only the tapped position checked, and
            // stores that row's value under type.
            onPositionSelected { index ->
                selectedValues.clear()
                val newSearchList = mutableListOf<Cell>()
                genericAdapter.currentList.forEachIndexed { mIndex, cell ->
                    if(cell is MenuCell){
                        newSearchList.add(MenuCell(cell.menu, index == mIndex))
                        if(index == mIndex) selectedValues[type] = cell.menu.value
                    }
                }
                // After the diff, the typed fields are cleared and the keyboard hidden; tapping
                // index 0 sets the flag false.
                genericAdapter.submit(newSearchList) {
                    bindingView.phoneInput.setText(null)
                    bindingView.nameInput.setText(null)
                    requireActivity().hideKeyboard()
                    selectedStates[titleName] = index != 0
                    viewModel.setFlagMap(selectedStates)
                    viewModel.setPrimaryMap(selectedValues)
                }
            }
        })
        bindingView.resultList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SolidDividerDecoration())
            adapter = genericAdapter
        }

        bindingView.submitButton.setOnDebouncedClickListener {
            requireActivity().hideKeyboard()
            //判斷是否有值並自動互換大小
            var phoneNumber = bindingView.phoneInput.editableText.toString()
            var area = bindingView.nameInput.editableText.toString()
            if(phoneNumber.isEmpty() && area.isEmpty()){//輸入框都沒有值
                ToastUtils.showShort(getString(R.string.error_please_input))
                return@setOnDebouncedClickListener
            }else if(phoneNumber.isNotEmpty() && area.isNotEmpty() && isGreater(phoneNumber, area)){//第一個值比較大
                bindingView.nameInput.setText(phoneNumber)
                bindingView.phoneInput.setText(area)
                phoneNumber = bindingView.phoneInput.editableText.toString()
                area = bindingView.nameInput.editableText.toString()
            }
            // Commas inside the numbers are removed, so the only comma left separates the bounds.
            // An empty first field with "1,200" gives "0,1200", "500" with an empty second field
            // gives "500", and "300" with "900" gives "300,900".
            val sb = StringBuilder()
            if(phoneNumber.isEmpty()){//第一個值沒有就用零
                sb.append("0,${area.replace(",", "")}")
            }else if(area.isEmpty()){//第二個值沒有就只放第一個值
                sb.append(phoneNumber.replace(",", ""))
            }else{
                sb.append("${phoneNumber.replace(",", "")},${area.replace(",", "")}")
            }
            // The rows reset to the first entry checked, since the typed range replaces any row
            // choice; selectedValues is not cleared, but its type key is overwritten below.
            val newSearchList = mutableListOf<Cell>()
            list?.forEachIndexed { index , navigations ->
                newSearchList.add(MenuCell(MenuData(navigations.name, navigations.keyId.toString()), index == 0))
            }
            genericAdapter.submit(newSearchList){ }
            // sb is never empty here because at least one field had text, so the flag is always
            // true.
            selectedStates[titleName] = sb.toString().isNotEmpty()
            viewModel.setFlagMap(selectedStates)
            selectedValues[type] = sb.toString()
            viewModel.setPrimaryMap(selectedValues)
        }
        // initData needs genericAdapter, and observing comes after it so any value the observers
        // receive can override the defaults.
        initData()
        observeViewModel()
    }
}
