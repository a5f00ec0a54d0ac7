/*
 * Describes a list row that shows a nullable list of Build items in the build-tab layout. Binding
 * is handed to BuildTabsHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Build

class BuildTabsCell(val builds: List<Build>?) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BuildTabsHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.item_estate_build_tab
    }

    /**
     * A null list gives the key "null"; otherwise the key is the list's string form, so it follows
     * the elements' toString.
     */
    override val contentKey: String get() {
        return builds.toString()
    }

}
