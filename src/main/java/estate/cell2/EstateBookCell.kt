/*
 * A list cell that wraps one OneHandBuildingResponse, shows it with the estate-book item layout,
 * and creates an EstateBookViewHolder to bind it.
 */
package estate.cell2

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse

class EstateBookCell(
    val estateBook: OneHandBuildingResponse,
    var isVs: Boolean
) : Cell {

    override val viewType: Int
        get() = R.layout.item_estate_book_list_layout

    override val contentKey: String
        get() {
            // Joins isVs and keyId, for example "true-42", so the same building gets a different
            // key when isVs flips.
            return "$isVs-${estateBook.keyId}"
        }

    override fun createViewHolder(itemView: View, support: CellCallbacks): EstateBookViewHolder {
        return EstateBookViewHolder(itemView, support)
    }
}
