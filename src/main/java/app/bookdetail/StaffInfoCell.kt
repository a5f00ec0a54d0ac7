/*
 * Holds a staff header and an estate detail for a cell_staff_info row that StaffInfoViewHolder
 * fills in from the header.
 */
package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader

class StaffInfoCell(val staffHeader: StaffInfoHeader, val detail: Estate360Response) : Cell {
	override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
		return StaffInfoViewHolder(view, support)
	}
	override val viewType: Int get() = ViewType
	override val contentKey: String get() {
		// With no staff the safe call yields null, and null's toString gives the key "null".
		return staffHeader.staff?.keyId.toString()
	}
	override val itemId: String get() {
		return super.itemId
	}

	companion object{
		val ViewType = R.layout.cell_staff_info
	}
}
