/*
 * Shows a CheckboxCell's state by swapping the checkbox view's background between the checked and
 * unchecked drawables; other cell types are ignored.
 */
package app.bookdetail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class CheckboxViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
	val iconView: AppCompatImageView = itemView.findViewById(R.id.checkbox)
	override fun bind(cell: Cell, payloads: List<Any>) {
		when(cell){
			is CheckboxCell -> {
				val checked = cell.isChecked()
				// Selected and unselected checkbox backgrounds
				if(checked){
					// Both branches set a background, so a reused view cannot keep the previous
					// checkbox's state.
					iconView.setBackgroundResource(R.drawable.checkbox_checked_bg)
				}else{
					iconView.setBackgroundResource(R.drawable.checkbox_unchecked_bg)
				}
			}
		}
	}
}
