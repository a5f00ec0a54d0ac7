/*
 * Wraps one BookDetail as a list cell. Its layout resource doubles as the view type, its estate
 * number string is the content key, and it builds a BookDetailViewHolder for its row.
 */
package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.BookDetail
import com.cyrotor.centalinemacau.R

class BookDetailCell(val detail: BookDetail) : Cell {
    override val viewType = R.layout.cell_book_detail
    override val contentKey = detail.estatesNo.toString()
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BookDetailViewHolder(itemView, support)
    }
}
