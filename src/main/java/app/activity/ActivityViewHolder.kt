/*
 * Binds an ActivityCell to a row by copying the activity's title into the title text view; a cell
 * of any other type leaves the view untouched.
 */
package app.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class ActivityViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
	val titleView: AppCompatTextView = itemView.findViewById(R.id.title)
	override fun bind(cell: Cell, payloads: List<Any>) {
		when(cell){
			is ActivityCell -> {
				val activity = cell.getActivity()
				titleView.text = activity.title
			}
		}
	}
}
