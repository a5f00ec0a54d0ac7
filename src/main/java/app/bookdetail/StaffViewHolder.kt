/*
 * Shows one staff member's avatar, name and telephone, and turns taps on the call, chat and
 * add-chat buttons and the avatar into dispatchRangeChanged calls. Views are found once, in the
 * constructor, and bind fills them from a StaffCell.
 */
package app.bookdetail

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class StaffViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    val call: MaterialButton = itemView.findViewById(R.id.call)
    val chat: MaterialButton = itemView.findViewById(R.id.chat)
    val addChat: MaterialButton = itemView.findViewById(R.id.addChat)
    val avatar: ShapeableImageView = itemView.findViewById(R.id.avatar)
    val name: AppCompatTextView = itemView.findViewById(R.id.name)
    val telephone: AppCompatTextView = itemView.findViewById(R.id.telephone)

    /**
     * Each tap passes the holder's position, read at tap time, and a different second argument
     * (call 3, chat 4, addChat 1, avatar 5); that argument alone tells the four taps apart.
     */
    init {
        call.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 3)
        }
        chat.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 4)
        }
        addChat.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 1)
        }
        avatar.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 5)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is StaffCell) {
            // imageLoader is nullable; when it is null, nothing is loaded and the avatar keeps its
            // earlier image.
            support.imageLoader?.loadImage(
                avatar,
                cell.staff.headerImage,
                R.drawable.main_header,
                R.drawable.main_header
            )

            // Joins the non-empty parts with one space: "A" and "B" give "A B", just one gives
            // itself alone, and neither gives empty text.
            val text = StringBuilder()

            if (cell.staff.name?.isNotEmpty() == true) {
                text.append(cell.staff.name)
            }
            if (cell.staff.englishName?.isNotEmpty() == true) {
                if (text.isNotEmpty())
                    text.append(" ")
                text.append(cell.staff.englishName)
            }

            name.text = text
            telephone.text = cell.staff.telephone
        }
    }
}
