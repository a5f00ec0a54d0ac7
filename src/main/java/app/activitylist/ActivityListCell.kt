/*
 * Wraps one ActivityListResponse as a list cell with the item_activity_list layout, keyed by its
 * activityTimeKey, and creates an ActivityViewHolder to show it.
 */
package app.activitylist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.ActivityListResponse

class ActivityListCell(
    val event: ActivityListResponse,
) : Cell {

    override val viewType: Int
        get() = R.layout.item_activity_list

    override val contentKey: String
        get() = event.activityTimeKey.toString()

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder = ActivityViewHolder(itemView, support)
}
