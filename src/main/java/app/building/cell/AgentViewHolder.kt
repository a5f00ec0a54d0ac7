/*
 * Shows one agent row for a StaffCell (avatar, name, phone) and turns taps into
 * dispatchRangeChanged calls on the shared CellCallbacks. Each of the three buttons and the whole
 * row sends the holder's adapter position with its own fixed number (chat 4, call 3, add chat 1,
 * row 5), so whatever handles the callback tells the taps apart by that number.
 */
package app.building.cell

import com.cyrotor.centalinemacau.R
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class AgentViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val buttonStaffChat = itemView.findViewById<MaterialButton>(R.id.button_staff_chat)
    private val buttonStaffCall = itemView.findViewById<MaterialButton>(R.id.button_staff_call)
    private val buttonStaffAddChat =
        itemView.findViewById<MaterialButton>(R.id.button_staff_add_chat)
    private val agentAvatar = itemView.findViewById<ShapeableImageView>(R.id.agent_avatar)
    private val agentName = itemView.findViewById<AppCompatTextView>(R.id.agent_name)
    private val agentPhone = itemView.findViewById<AppCompatTextView>(R.id.agent_phone)

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Only StaffCell is bound; for any other cell the views keep what they showed before.
        if (cell is StaffCell) {
            support.imageLoader?.loadImage(
                agentAvatar, cell.staff.headerImage,
                placeholder = R.drawable.default_avatar4,
                error = R.drawable.default_avatar4
            )
            // Each non-empty part is followed by a space, e.g. name "Chan" and englishName "Peter"
            // give "Chan Peter ", and "Peter " if name is empty.
            var name: String = ""
            if (!cell.staff.name.isNullOrEmpty()) {
                name += cell.staff.name + " "
            }

            if (!cell.staff.englishName.isNullOrEmpty()) {
                name += cell.staff.englishName + " "
            }
            // When both parts are empty the label keeps whatever text it already had.
            if (name.isNotEmpty()) {
                agentName.text = name
            }

            // Telephone wins over mobilePhone; with neither set the phone label is left unchanged.
            if (!cell.staff.telephone.isNullOrEmpty()) {
                agentPhone.text = cell.staff.telephone
            } else if (!cell.staff.mobilePhone.isNullOrEmpty()) {
                agentPhone.text = cell.staff.mobilePhone
            }
        }
    }

    /**
     * Listeners are set once per holder, and absoluteAdapterPosition is read at tap time, so a
     * recycled holder reports the row it currently shows.
     */
    init {
        //经纪人3个按钮
        buttonStaffChat.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 4)
        }
        buttonStaffCall.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 3)
        }
        buttonStaffAddChat.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
        itemView.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 5)
        }
    }
}
