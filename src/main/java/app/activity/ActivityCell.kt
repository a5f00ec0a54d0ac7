/*
 * Wraps one ActivityListResponse as a cell_activity_list row whose view is built by
 * ActivityViewHolder, which reads the response back through getActivity when binding; the activity
 * id, as a string, is its content key.
 */
package app.activity

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.ActivityListResponse

class ActivityCell(private val activity: ActivityListResponse) : Cell {

	override fun createViewHolder(view: View, support: CellCallbacks): ActivityViewHolder {
		return ActivityViewHolder(view, support)
	}

	override val viewType: Int get() = ViewType
	override val contentKey: String get() {
		return activity.id.toString()
	}
	override val itemId: String get() {
		return super.itemId
	}

	fun getActivity() = activity

	companion object {
		/**
		 * The layout resource id also serves as the view type, so every ActivityCell reports the
		 * same type.
		 */
		val ViewType = R.layout.cell_activity_list;
	}


}
