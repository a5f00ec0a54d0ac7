/*
 * Wraps one notification detail response as a list cell. Its layout resource id serves as the view
 * type, and it creates a NotificationDetailViewHolder.
 */
package notification

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse

class NotificationDetailCell(val response: SystemNotificationDetailResponse) : Cell {
    override val viewType: Int get() = R.layout.view_cl_notification_detail_cell
    /**
     * The keyId in a string template with a trailing space, so a null keyId yields "null ".
     */
    override val itemId: String get() = "${response.keyId} "

    override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
        return NotificationDetailViewHolder(view, support)
    }
}
