/*
 * Shows one notification detail row and turns taps into dispatchRangeChanged calls on the
 * CellCallbacks, with the adapter position and a code: 7 for transfer, 3 for contact, 8 for the
 * row. bind keeps the latest response for the row click. It shows or hides the title, user name
 * and reservation time depending on whether each is empty, formats the creation time, and sets the
 * badge from isFetch.
 */
package notification

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatChatTime
import app.util.parseTimeMillis
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setViewBackgroundRes
import app.util.setVisible
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse
import com.google.android.material.button.MaterialButton

class NotificationDetailViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    /**
     * Set in bind and read by the row click at tap time; before any bind it is null, so a tap
     * dispatches nothing.
     */
    private var currentResponse: SystemNotificationDetailResponse? = null
    val waitHandleText = itemView.findViewById<AppCompatTextView>(R.id.view_cl_notification_detail_cell_wait_handle)
    val titleText = itemView.findViewById<AppCompatTextView>(R.id.title)
    val timeText = itemView.findViewById<AppCompatTextView>(R.id.time)
    val reservationPeopleText =
        itemView.findViewById<AppCompatTextView>(R.id.view_cl_notification_detail_cell_reservation_people)
    val reservationTimeText =
        itemView.findViewById<AppCompatTextView>(R.id.view_cl_notification_detail_cell_reservation_time)
    val transferButton =
        itemView.findViewById<MaterialButton>(R.id.view_cl_notification_detail_cell_transfer_button)
    private val callButton =
        itemView.findViewById<MaterialButton>(R.id.view_cl_notification_detail_cell_contact_button)

    init {
        // Each listener reads absoluteAdapterPosition when tapped, not when created, so a recycled
        // holder reports the row it currently shows.
        transferButton.setOnDebouncedClickListener { support.dispatchRangeChanged(absoluteAdapterPosition, 7) }
        callButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 3)
        }
        itemView.setOnDebouncedClickListener {
            // 仅当 moduleType 为 6 时分发条目点击
            if (currentResponse?.moduleType == 6) {
                support.dispatchRangeChanged(absoluteAdapterPosition, 8)
            }
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        // Any other Cell type returns without touching the views.
        if (cell !is NotificationDetailCell) return
        val itemView = itemView
        currentResponse = cell.response
        //是否是局部更新
        if (payloads.isNotEmpty() && payloads.contains("UPDATE"))
            when (cell.response.isFetch) {
                true -> {
                    waitHandleText.text = itemView.resources.getString(R.string.already_handle)
                    waitHandleText.setViewBackgroundRes(R.drawable.view_cl_disposal_background)
                }

                false -> {
                    waitHandleText.text = itemView.resources.getString(R.string.wait_handel)
                    waitHandleText.setViewBackgroundRes(R.drawable.view_cl_notification_detail_item_background)
                }

                else -> Unit
            }

        // Each optional field sets both the shown and the hidden state, so a recycled view never
        // keeps a previous cell's title, name or time.
        if (!cell.response.title.isNullOrEmpty()) {
            titleText.text = cell.response.title
            titleText.setVisible()
        } else titleText.setGone()
        // A null createDateTime sets the text to null, which clears the old time.
        timeText.text = cell.response.createDateTime?.let { it.parseTimeMillis().formatChatTime(true)  }
        if (!cell.response.userName.isNullOrEmpty()) {
            reservationPeopleText.text = itemView.resources.getString(R.string.response_item_user_name, cell.response.userName)
            reservationPeopleText.setVisible()
        } else reservationPeopleText.setGone()
        if (!cell.response.beginDateTime.isNullOrEmpty()) {

            reservationTimeText.text =
                itemView.resources.getString(R.string.response_item_reservation_time, cell.response.beginDateTime)
            reservationTimeText.setVisible()
        } else reservationTimeText.setGone()
        // A null isFetch falls to else and leaves the badge text and background as they were.
        when (cell.response.isFetch) {
            true -> {
                waitHandleText.text = itemView.resources.getString(R.string.already_handle)
                waitHandleText.setViewBackgroundRes(R.drawable.view_cl_disposal_background)
            }

            false -> {
                waitHandleText.text = itemView.resources.getString(R.string.wait_handel)
                waitHandleText.setViewBackgroundRes(R.drawable.view_cl_notification_detail_item_background)
            }

            else -> Unit
        }
    }
}
