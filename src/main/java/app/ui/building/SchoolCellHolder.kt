/*
 * Shows a school's menu as a three-column grid nested inside one row of an outer list. The inner
 * callbacks and adapter are built once, when the holder is created. Each bind filters the
 * SchoolCell's menu entries into SchoolMenuCell items and submits that list, so a null menu list
 * gives an empty grid.
 */
package app.ui.building

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import image.ImageLoader
import com.cyrotor.centalinemacau.R

class SchoolCellHolder(
    itemView: View,
    callbacks: CellCallbacks,
) : CellViewHolder(itemView, callbacks) {
    var adapter: CellListAdapter
    private val menuList: RecyclerView

    init {
        val imageLoader = ImageLoader(itemView.context)
        val newCallbacks = CellCallbacks(imageLoader)
        newCallbacks.onPositionSelected {
            // absoluteAdapterPosition is read when the pick happens, not at creation. The outer
            // listener gets this row, the inner position and tag 0, while SchoolListGroupHolder
            // sends tag 1.
            callbacks.dispatchTripleChanged(absoluteAdapterPosition, it, 0)
        }
        adapter = CellListAdapter(newCallbacks)
        menuList = itemView.findViewById(R.id.menu_list)
        menuList.layoutManager = GridLayoutManager(itemView.context, 3, GridLayoutManager.VERTICAL, false)
        menuList.adapter = adapter
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        (cell as? SchoolCell)?.run {
            val list = mutableListOf<Cell>()
            // Only menu entries with both a link and an image are shown
            schoolResponse.appMenuList?.forEach {
                if (!it.url.isNullOrEmpty() && !it.imaUrl.isNullOrEmpty()) {
                    list.add(SchoolMenuCell(it))
                }
            }
            adapter.submit(list)
        }
    }
}
