/*
 * Describes a menu option row built from a MenuData and a selection flag, shown by a
 * MenuViewHolder.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import menu.MenuData

class MenuCell(
    val menu: MenuData,
    val select: Boolean
) : Cell {
    override val viewType: Int get() = R.layout.item_menu_option

    override val contentKey: String get() = menu.toString()

    /**
     * Joins the menu's string form with select, as in "<menu>_true", so it changes on selection
     * while contentKey does not.
     */
    override val itemId: String get() = "${menu}_${select}"

    override fun createViewHolder(itemView: View, support: CellCallbacks): MenuViewHolder =
        MenuViewHolder(itemView, support)
}
