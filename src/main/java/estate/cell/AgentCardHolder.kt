/*
 * Binds a StaffCell to an agent card row. The constructor looks up the avatar, name, phone and
 * three button views once. It wires the card body and each button to report clicks through
 * support.dispatchRangeChanged, passing the holder's position and a fixed code: card 5, chat 4,
 * call 3, add-chat 1. bind2 fills the views from the cell's staff data on each bind.
 */
package estate.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class AgentCardHolder(
    itemView: View, support: CellCallbacks,
) : CellViewHolder(itemView, support) {

    val avatar: ShapeableImageView = itemView.findViewById(R.id.avatar)
    val nameLabel: AppCompatTextView = itemView.findViewById(R.id.nameText)
    val phoneLabel: AppCompatTextView = itemView.findViewById(R.id.phoneText)
    val addChatButton: MaterialButton = itemView.findViewById(R.id.addChatButton)
    val callButton: MaterialButton = itemView.findViewById(R.id.btnCall)
    val chatButton: MaterialButton = itemView.findViewById(R.id.btnChat)

    init {
        // 点击卡片本体
        itemView.setOnDebouncedClickListener {
            // absoluteAdapterPosition is read when the click fires, not at construction, so it
            // follows whichever row the holder is bound to at that moment.
            support.dispatchRangeChanged(absoluteAdapterPosition, 5)
        }

        chatButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 4)
        }

        callButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 3)
        }

        addChatButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }

    }


    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Any other cell type returns early and leaves the views unchanged. Payloads are ignored,
        // so every bind redraws the whole card.
        val item = (cell as? StaffCell) ?: return

        // When support.imageLoader is null, the safe call skips loading and the avatar stays as it
        // was. ic_home_agent is used both while loading and on error.
        support.imageLoader?.loadAvatar(
            avatar, item.staff.headerImage,
            placeholder = R.drawable.ic_home_agent,
            error = R.drawable.ic_home_agent
        )


        nameLabel.text = "${item.staff.name}" + " ${item.staff.englishName}"
        phoneLabel.text = item.staff.telephone


    }


}
