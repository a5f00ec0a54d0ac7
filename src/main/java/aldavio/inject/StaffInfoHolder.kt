/*
 * Shows a staff member's avatar, combined name and mobile number in the agent row, and turns taps
 * into dispatchRangeChanged calls tagged with the row's position. The second argument is a fixed
 * code: 0 for the whole row, 1 for chat, 2 for call and 3 for the agent card button. Each listener
 * keeps a reference to this holder and reads bindingAdapterPosition only when tapped, so a
 * recycled holder reports the row it is bound to at that moment.
 */
package aldavio.inject

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.appendIf
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

class StaffInfoHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val chatButton: AppCompatImageView = itemView.findViewById(R.id.chat_button)
    private val callButton: AppCompatImageView = itemView.findViewById(R.id.call_button)
    private val agentInfoButton: AppCompatImageView = itemView.findViewById(R.id.agent_card_button)

    private val avatarView: ShapeableImageView = itemView.findViewById(R.id.agent_avatar)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.agent_name)
    private val phoneView: AppCompatTextView = itemView.findViewById(R.id.phone)

    /**
     * Listeners are attached once per holder rather than on every bind, because they look up the
     * position when clicked instead of capturing it.
     */
    init {
        itemView.setOnDebouncedClickListener(click = StaffCardClickListener(support, this))
        chatButton.setOnDebouncedClickListener(click = ChatClickListener(support, this))
        callButton.setOnDebouncedClickListener(click = CallClickListener(support, this))
        agentInfoButton.setOnDebouncedClickListener(
            click = AgentInfoClickListener(
                support, this
            )
        )
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is StaffInfoCell) {
            // When imageLoader is null the call is skipped, so the avatar keeps whatever image the
            // view already had; the same drawable is passed for both fallback arguments.
            support.imageLoader?.loadImage(
                avatarView,
                cell.agentInfo.staff?.headerImage,
                R.drawable.img_member_crc,
                R.drawable.img_member_crc
            )
            // The space is added only when a name is already in the builder, e.g. name "Chan" and
            // englishName "Tony" give "Chan Tony", while a missing name gives just "Tony".
            nameView.text = StringBuilder().apply {
                val name = cell.agentInfo.staff?.name
                appendIf(!name.isNullOrEmpty(), name.toString())
                val englishName = cell.agentInfo.staff?.englishName
                appendIf(length > 0, " ")
                appendIf(!englishName.isNullOrEmpty(), englishName.toString())
            }.toString()
            phoneView.text = cell.agentInfo.staff?.mobilePhone
        }
    }

    private class StaffCardClickListener(
        private val support: CellCallbacks, private val holder: StaffInfoHolder
    ) : Function1<View, Unit> {
        override fun invoke(p1: View) {
            // The position is passed as-is, so it can be RecyclerView.NO_POSITION (-1) if the
            // holder is no longer bound to an adapter item.
            support.dispatchRangeChanged(holder.bindingAdapterPosition, 0)
        }
    }

    private class ChatClickListener(
        private val support: CellCallbacks, private val holder: StaffInfoHolder
    ) : Function1<View, Unit> {
        override fun invoke(p1: View) = support.dispatchRangeChanged(holder.bindingAdapterPosition, 1)
    }

    private class CallClickListener(
        private val support: CellCallbacks, private val holder: StaffInfoHolder
    ) : Function1<View, Unit> {

        override fun invoke(p1: View) = support.dispatchRangeChanged(holder.bindingAdapterPosition, 2)
    }

    private class AgentInfoClickListener(
        private val support: CellCallbacks, private val holder: StaffInfoHolder
    ) : Function1<View, Unit> {
        override fun invoke(p1: View) = support.dispatchRangeChanged(holder.bindingAdapterPosition, 3)
    }
}
