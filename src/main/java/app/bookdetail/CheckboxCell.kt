/*
 * Carries a single checked flag into a cell_checkbox row drawn by CheckboxViewHolder.
 */
package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class CheckboxCell(private val checked:Boolean) : Cell {
	override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
		return CheckboxViewHolder(view, support)
	}
	override val viewType: Int get() = ViewType
	/**
	 * The key is "true" or "false", so two checkbox cells differ in key only when their flags
	 * differ.
	 */
	override val contentKey: String get() {
		return checked.toString()
	}
	override val itemId: String get() {
		return super.itemId
	}

	fun isChecked():Boolean{
		return checked
	}
	companion object{
		val ViewType = R.layout.cell_checkbox
	}

}
