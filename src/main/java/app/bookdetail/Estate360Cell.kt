/*
 * Wraps one Estate360Response as a cell_estate_360 row drawn by EstateViewHolder; the response's
 * keyId, as a string, is its content key.
 */
package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Estate360Response

class Estate360Cell(val estate: Estate360Response) : Cell {
	override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
		return EstateViewHolder(view, support)
	}
	override val viewType: Int get() = ViewType
	override val contentKey: String get() {
		return estate.keyId.toString()
	}
	override val itemId: String get() {
		return super.itemId
	}

	companion object{
		/**
		 * The layout id is also returned as the view type.
		 */
		val ViewType = R.layout.cell_estate_360;
	}
}
