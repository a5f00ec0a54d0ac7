/*
 * Wraps a Build as a grid cell that inflates layout_item_build_list_cell and is bound by
 * BuildViewHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Build

class BuildCell(val build: Build) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BuildViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.layout_item_build_list_cell
    /**
     * The key is the build id as text. A null id becomes the string null.
     */
    override val contentKey: String
        get() = "${build.id}"
}
