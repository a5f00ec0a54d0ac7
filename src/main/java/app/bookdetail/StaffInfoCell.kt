package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader

class StaffInfoCell(private val staffHeader: StaffInfoHeader, private val detail: Estate360Response) : Cell {
	override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
		return StaffInfoViewHolder(view, support)
	}
	override val viewType: Int get() = ViewType
	override val contentKey: String get() {
		// With no staff, the key is the string "null", so staff-less cells collide on one key.
		return staffHeader.staff?.keyId.toString()
	}
	override val itemId: String get() {
		return super.itemId
	}

	 /**
	  * The estate detail is carried along for the view holder's use.
	  */
	 fun getDetail() = detail;

	 fun getStaffHeader() = staffHeader

	companion object{
		val ViewType = 2131558708
	}
}
