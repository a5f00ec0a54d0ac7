/*
 * Pairs a recommended and a detail Estate360Response in one cell_estate_360_pair row drawn by
 * EstateInfoViewHolder.
 */
package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Estate360Response

class Estate360PairCell(
	val recommend: Estate360Response,
	val detail: Estate360Response
): Cell {
	override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
		return EstateInfoViewHolder(view, support)
	}
	override val viewType: Int get() = ViewType
	override val contentKey: String get() {
		// Only the recommended estate's keyId forms the key, so the detail response plays no part
		// in it.
		return recommend.keyId.toString()
	}
	override val itemId: String get() {
		return super.itemId
	}


	companion object{
		val ViewType = R.layout.cell_estate_360_pair
	}
}
