/*
 * Wraps a BookDetail with two display flags as a list cell that inflates layout_item_book and is
 * bound by BookDetailViewHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BookDetail
import app.bookdetail.BookDetailViewHolder

class BookDetailCell(
    val bookDetail: BookDetail,
    val isTransaction: Boolean,
    val isHavaPicture: Boolean,
) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BookDetailViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.layout_item_book
    /**
     * The key combines the title and the estate name only, so changing isTransaction or
     * isHavaPicture alone leaves it the same.
     */
    override val contentKey: String
        get() = "${bookDetail.propertyTitle}-${bookDetail.estateName}"
}
