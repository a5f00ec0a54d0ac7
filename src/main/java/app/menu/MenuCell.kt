/*
 * Menu list cell wrapping one personal menu entry; it uses the menu_item layout id as its view
 * type and creates a MenuViewHolder for it.
 */
package app.menu

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.PersonalMenulistResponse

class MenuCell(
    val homeTab: PersonalMenulistResponse
) : Cell {
    /**
     * The item id is the entry's id as a string, so two entries with equal ids share an item id.
     */
    override val itemId: String
        get() = homeTab.id.toString()
    override val viewType: Int
        get() = R.layout.menu_item
    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): MenuViewHolder {
        return MenuViewHolder(itemView, support)
    }

}
