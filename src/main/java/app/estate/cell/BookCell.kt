/*
 * Wraps a Book and its checked flag as a list cell that inflates layout_item_book_diaglog and is
 * bound by BookViewHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Book

class BookCell(val book: Book, val isChecked: Boolean) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BookViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.layout_item_book_diaglog
    /**
     * Toggling isChecked changes the key for the same keyId. The item id below comes from the
     * estate name instead.
     */
    override val contentKey: String
        get() = "${book.keyId}-$isChecked"
    override val itemId: String
        get() = "${book.estateName}"
}
