/*
 * Describes one list row for a building with optional book details, which the adapter turns into a
 * BookDetailHolder using the cell_book_detail_telva layout.
 */
package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BookDetail
import com.cyrotor.centalinemacau.data.response.Building

/**
 * bookDetail may be null, while the building is required.
 */
class BuildingInfoCell(val building: Building, val bookDetail: BookDetail?): Cell {
	override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
		// Building cells bind through BookDetailHolder.
		return BookDetailHolder(view, support)
	}
	override val viewType: Int get() = ViewType
	override val contentKey: String get() {
		// A null propertyNo yields the string "null" as key, shared by all such cells.
		return building?.propertyNo.toString()
	}
	/**
	 * Delegates unchanged to the Cell interface's default item ID.
	 */
	override val itemId: String get() {
		return super.itemId
	}

	companion object{
		/**
		 * The layout resource ID doubles as the view type, so every BuildingInfoCell shares one
		 * type.
		 */
		val ViewType = R.layout.cell_book_detail_telva
	}

}
