/*
 * Binds a building frame as two vertical lists side by side: floor names in one and, for each
 * floor, a row of units in the other. bind2 walks the frame's floors once, building both cell
 * lists in the same order, and submits them to two nested adapters that have no image loader.
 */
package app.estate.cell

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class BuildingFloorListHolder(itemView: View, support: CellCallbacks) : CellViewHolder(
    itemView, support
) {
    private val floorAdapter: CellListAdapter
    private val unitAdapter: CellListAdapter
    private val floorList: RecyclerView
    private val unitList: RecyclerView

    init {
        floorAdapter = CellListAdapter(CellCallbacks(null))
        unitAdapter = CellListAdapter(CellCallbacks(null))
        floorList = itemView.findViewById(R.id.floor_list)
        unitList = itemView.findViewById(R.id.recycler_right_list)
        floorList.layoutManager = LinearLayoutManager(floorList.context, RecyclerView.VERTICAL, false)
        floorList.adapter = floorAdapter
        unitList.layoutManager = LinearLayoutManager(unitList.context, RecyclerView.VERTICAL, false)
        unitList.adapter = unitAdapter
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is BuildingFrameCell) return
        // These locals shadow the RecyclerView fields of the same names, which is why the adapters
        // are reached through this.
        val floorList: MutableList<Cell> = ArrayList<Cell>()
        val unitList: MutableList<Cell> = ArrayList<Cell>()
        cell.data.floors?.let {
            for (floor in it) {
                // A missing floor name shows as an empty string. A floor without a property list
                // adds a floor row but no unit row, so the two lists line up only when every floor
                // has properties.
                floorList.add(FloorLevelCell(floor.floorName ?: ""))
                floor.propertys?.let {
                    unitList.add(BuildingUnitRightListCell(it))
                }
                this.unitAdapter.submit(unitList)
            }
        }
        this.floorAdapter.submit(floorList)
    }

}
