/*
 * Wraps one system notification response as a list cell that is drawn with the cell_notification
 * layout, bound by a NotificationViewHolder, and keyed by its keyId followed by a space.
 */
package notification2

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse

class NotificationCell(val response: SystemNotificationDetailResponse) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return NotificationViewHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.cell_notification
    }

    override val contentKey: String get() {
        return "${response.keyId} "
    }
}
