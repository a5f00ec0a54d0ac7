/*
 * Describes a list row that shows a message time, drawn from item_message_time and bound by
 * TitleViewHolder.
 */
package app.chat3

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.adapter.Identifiable
import com.cyrotor.centalinemacau.R

class IMMessageTimeCell(val timeStamp: Long) : Identifiable {

    /**
     * The id is one less than the timestamp, so a timestamp of 1000 gives id 999, while the
     * content key embeds the timestamp itself.
     */
    override val id: Long
        get() = timeStamp - 1

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TitleViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_message_time

    override val contentKey: String
        get() = "IMMessageTimeCell${timeStamp}"
}
