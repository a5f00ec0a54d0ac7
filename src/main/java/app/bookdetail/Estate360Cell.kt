package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.Estate360Response

class Estate360Cell(private val estate: Estate360Response) : Cell {
	/**
	 * Each Estate360Cell is bound by an EstateViewHolder.
	 */
	override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
		return EstateViewHolder(view, support)
	}
	override fun getViewType():Int = ViewType
	/**
	 * A null keyId becomes the string "null", so every such cell shares one key.
	 */
	override fun getContentKey(): String {
		return estate.keyId.toString()
	}
	override fun getItemId(): String {
		return super.getItemId()
	}

	 fun getEstate(): Estate360Response = estate
	companion object{
		val ViewType = 2131558713;
	}
}
