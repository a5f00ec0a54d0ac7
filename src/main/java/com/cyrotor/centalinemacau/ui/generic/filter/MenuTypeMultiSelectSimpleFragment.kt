/*
 * Lists the strings in lists as checkable rows, with the first row acting as select-all, and
 * tracks the checked titles in selectedItems. OK joins the checked titles with commas, strips the
 * "全部" entry and hands the string to submitAction. The close button only unchecks everything and
 * submits nothing.
 */
package com.cyrotor.centalinemacau.ui.generic.filter

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ButtonBarBinding
import ui.decor.SolidDividerDecoration
import app.buildinglist.CheckOptionCell
import app.util.setOnDebouncedClickListener

/**
 * 	篩選條件菜單的簡單多選頁，確認時以逗號連接選中項目交給 [submitAction]
 *
 * @property lists 可選的項目，第一項為全選
 */
@AndroidEntryPoint
class MenuTypeMultiSelectSimpleFragment(private val lists: List<String>? = null,private val submitAction: (String)->Unit = {}) : Hilt_MenuTypeMultiSelectSimpleFragment<ButtonBarBinding>() {

    private  lateinit var genericAdapter:CellListAdapter
    // Checked titles in tap order, except after select-all, which adds them in list order.
    private var selectedItems = mutableListOf<String>()


    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) = ButtonBarBinding.inflate(layoutInflater)

    // Builds every row unchecked, passing its index as the second cell value, and empties the
    // selection.
    private fun rebuildItems() {
        selectedItems = mutableListOf()
        val adapterItems = mutableListOf<CheckOptionCell>()
       lists?.forEachIndexed { index, typeString ->
           adapterItems.add(CheckOptionCell(typeString, index.toString(), false))
        }
        genericAdapter.replaceCells(adapterItems){}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bindingView) {

            val callbacks = CellCallbacks(null)
            callbacks.onPositionSelected {
                val list = mutableListOf<CheckOptionCell>()
                when (val option = genericAdapter.currentList[it]) {
                    is CheckOptionCell -> {
                        // Tapping row 0 while its title is unchecked checks every row; tapping it
                        // while checked unchecks every row.
                        if (it==0&&!selectedItems.contains(option.title.orEmpty())){
                            selectedItems.clear()
                            lists?.forEachIndexed { index, type ->
                                selectedItems.add(type)
                                list.add(CheckOptionCell(type, index.toString(), true))
                            }
                        }else if (it==0&&selectedItems.contains(option.title.orEmpty())){
                            selectedItems.clear()
                            lists?.forEachIndexed { index, type ->
                                list.add(CheckOptionCell(type, index.toString(), false))
                            }
                        }else{
                            val id = option.title.orEmpty()
                            if (selectedItems.contains(id))
                                selectedItems.remove(id)
                            else selectedItems.add(id)

                            // Toggling any other row drops "全部" if present. With lists [全部, A, B]
                            // all checked, tapping A leaves [B] and row 0 unchecked.
                            if (selectedItems.contains("全部"))
                                selectedItems.remove("全部")

                            lists?.forEachIndexed { index, type ->
                                val isSelect = selectedItems.contains(type)
                                list.add(CheckOptionCell(type, index.toString(), isSelect))
                            }

                        }
                        genericAdapter.replaceCells(list){

                        }
                    }
                }
            }

            genericAdapter = CellListAdapter(callbacks)


            btnClose.setOnDebouncedClickListener {
                rebuildItems()
            }

            btnOk.setOnDebouncedClickListener {
                var item = ""
                for (i in selectedItems) {
                    // Joins the titles in selection order, so [全部, A, B] gives "全部,A,B", which the
                    // replace below turns into "A,B". An empty selection submits an empty string.
                    if (item.isEmpty()) item = i
                    else item = "$item,$i"
                }
                // Only "全部" followed by a comma is removed, so a selection holding just "全部" is
                // submitted unchanged.
                item = item.replace("全部,","")

                submitAction.invoke(item)
            }

            list.apply {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(SolidDividerDecoration())
                adapter = genericAdapter
            }

            // The initial rows are built here, after genericAdapter is assigned above.
            rebuildItems()
        }
    }
}
