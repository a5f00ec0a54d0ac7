/*
 * Rebuilds the adapter's items as the header cells followed by the list cells. A result of -1
 * shows the error state and leaves the items unchanged.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import app.adapter.Cell
import app.buildinglist.EmptyCell

internal class PageSelectCallback1(
    private val activity: SchoolFilterBuildingActivity
) : Function1<Int, Unit> {
    override fun invoke(num: Int) {
        onResult(num)
    }

    fun onResult(result: Int) {
        if (result == -1) {
            activity.statefulLayout.showError()
            return
        }
        val arrayList = ArrayList<Cell>()
        arrayList.addAll(activity.headerCells)
        // The EmptyCell is appended to the activity's own listCells, so it stays there after this
        // call.
        activity.listCells.add(EmptyCell())
        arrayList.addAll(activity.listCells)
        activity.genericAdapter.updateItems(arrayList)
    }
}
