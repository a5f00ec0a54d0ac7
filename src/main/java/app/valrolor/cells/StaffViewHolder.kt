/*
 * Binds one staff row: avatar, display name and telephone, plus three buttons. Each button and the
 * avatar report a click as a range change with this row's position and a code (3 call, 4 chat, 1
 * add chat, 5 avatar), which EstateViewHolder's nested callback relays outward. Unlike the other
 * holders here, bind2 does not call the base implementation.
 */
package app.valrolor.cells

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class StaffViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val staffAvatar: ShapeableImageView = itemView.findViewById(R.id.image_avatar)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.name)
    private val telephoneView: AppCompatTextView = itemView.findViewById(R.id.telephone)
    private val buttonStaffAddChat: MaterialButton = itemView.findViewById(R.id.btn_add_chat)
    private val buttonStaffChat: MaterialButton = itemView.findViewById(R.id.btn_chat)
    private val buttonStaffCall: MaterialButton = itemView.findViewById(R.id.btn_call)

    init {
        buttonStaffCall.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 3)
        }
        buttonStaffChat.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 4)
        }
        buttonStaffAddChat.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 1)
        }
        staffAvatar.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 5)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is StaffCell) {
            // A default user image serves as both placeholder and error image.
            support.imageLoader?.loadAvatar(staffAvatar, cell.staff.headerImg, R.drawable.user_left, R.drawable.user_left)
            // Adds a single space only when both names exist: name "A" and English name "B" give
            // "A B", only "B" gives "B", and neither gives an empty text.
            val sb = StringBuilder()
            if (!cell.staff.name.isNullOrEmpty()) {
                sb.append(cell.staff.name)
            }
            if (!cell.staff.englishName.isNullOrEmpty()) {
                if (sb.isNotEmpty()) {
                    sb.append(" ")
                }
                sb.append(cell.staff.englishName)
            }
            nameView.text = sb
            telephoneView.text = cell.staff.telephone
        }
    }
}
