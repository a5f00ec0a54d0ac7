/*
 * A list cell holding one tag string, shown by TagViewHolder in the tag layout. The string itself
 * is the content key, so duplicate tags share a key.
 */
package app.listing.cells

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class TagCell(val tagString: String) : Cell {
    override val viewType: Int
        get() = R.layout.list_item_tag

    override val contentKey: String
        get() = tagString

    override fun createViewHolder(itemView: View, support: CellCallbacks): TagViewHolder {
        return TagViewHolder(itemView, support)
    }
}
