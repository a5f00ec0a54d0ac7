package cell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.SystemMessageResponse

/**
 * One module of the system notification list: its name, newest title and time, and how many
 * messages it holds. A tap reports the row's position.
 */
class SystemNotificationCell(val message: SystemMessageResponse) : Cell {
    override val viewType: Int
        get() = R.layout.cell_system_notification

    override val contentKey: String
        get() = "${message.moduleType}${message.newTitle}${message.newDateTime}${message.count}"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        SystemNotificationViewHolder(itemView, support)
}

class SystemNotificationViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
    private val title: AppCompatTextView = itemView.findViewById(R.id.title)
    private val content: AppCompatTextView = itemView.findViewById(R.id.content)
    private val time: AppCompatTextView = itemView.findViewById(R.id.time)
    private val count: AppCompatTextView = itemView.findViewById(R.id.count)

    init {
        itemView.setOnDebouncedClickListener { support.dispatchPositionSelected(bindingAdapterPosition) }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is SystemNotificationCell) return
        val message = cell.message
        support.imageLoader?.load(icon, message.distributeImg, R.drawable.ic_default, R.drawable.ic_default)
        title.text = message.moduleName.orEmpty()
        content.text = message.newTitle.orEmpty()
        time.text = message.newDateTime.orEmpty()
        // A module with no unread messages shows no count.
        count.text = message.count?.takeIf { it > 0 }?.toString().orEmpty()
    }
}
