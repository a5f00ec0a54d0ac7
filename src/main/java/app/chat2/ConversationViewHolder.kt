/*
 * Shows one conversation row with avatar, title, last message, time and an unread badge, and
 * reports user choices through dispatchRangeChanged with the row's adapter position. The touch
 * listener records the last touch x so the long-press popup can be placed near the finger. A plain
 * click is sent as action 2 and the popup entries as 0 and 1. bind2 does a full bind unless the
 * payloads hold "CONVERSATION", in which case bindSummary refreshes only content, time and badge.
 * Both paths use resolveContent and resolveTime to fall back to extension values.
 */
package app.chat2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.formatChatTime
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import kotlin.math.roundToInt

@SuppressLint("ClickableViewAccessibility")
class ConversationViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val conversationAvatar = itemView.findViewById<AppCompatImageView>(R.id.conversation_avatar)
    val titleView = itemView.findViewById<AppCompatTextView>(R.id.conversation_title)
    val contentView = itemView.findViewById<AppCompatTextView>(R.id.conversation_content)
    val timeView = itemView.findViewById<AppCompatTextView>(R.id.conversation_time)
    val unreadBadgeView = itemView.findViewById<AppCompatTextView>(R.id.unread_badge)

    init {
        // last touch x, used to place the long-press menu
        var mLongPressX = 0
        // Returns false so the event still reaches the click and long-click listeners; only the x
        // position is kept.
        itemView.setOnTouchListener { _, event ->
            mLongPressX = event.x.roundToInt()
            false
        }
        // a plain click is reported as action 2, after the two menu entries
        itemView.setOnDebouncedClickListener {
            // The position is read when the click happens, so it follows moves made after binding.
            support.dispatchRangeChanged(bindingAdapterPosition, 2)

        }
        itemView.setOnLongClickListener {
            val t = ListPopupWindow(itemView.context)
            t.setAdapter(ArrayAdapter(itemView.context, android.R.layout.simple_list_item_1, listOf("清空聊天記錄", "刪除")))
            t.setWidth(dpToPx(200f))
            t.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            // Centers the 200dp popup on the touch when there is room: if dpToPx(100f) is 300 and
            // the touch is at 450, the offset is 150, so the popup spans 150 to 750. Nearer the
            // left edge the popup starts at the touch.
            t.setHorizontalOffset(
                if (mLongPressX > dpToPx(100f)) {
                    mLongPressX - dpToPx(100f)
                } else mLongPressX
            )
            t.setAnchorView(it)
            t.setModal(true)
            // position is the tapped entry, 0 or 1, so it never collides with the click's action
            // 2.
            t.setOnItemClickListener { _, _, position, _ ->
                support.dispatchRangeChanged(bindingAdapterPosition, position)
                t.dismiss()
            }
            t.show()
            // Returning true consumes the long press so the click listener does not also fire.
            true
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is ConversationCellFactory) return
        // Full bind when no payload is given or none is "CONVERSATION"; a "CONVERSATION" payload
        // keeps avatar and title and refreshes only the summary fields.
        if (payloads.isEmpty() || !payloads.contains("CONVERSATION")) {
            // A contact with this exact name and no avatar URL gets the local cl_card drawable
            // instead of a network load.
            if (cell.recentContact.contactName == "系统消息" && cell.recentContact.avatar.isNullOrEmpty())
            support.imageLoader?.loadResource(conversationAvatar, R.drawable.cl_card)
            else support.imageLoader?.loadUrl(conversationAvatar, cell.recentContact.avatar, R.drawable.image_placeholder, R.drawable.image_placeholder)
            titleView.text = cell.recentContact.contactName
            contentView.text = resolveContent(cell.recentContact.content, cell.recentContact.extension)
            timeView.text = resolveTime(cell.recentContact.time, cell.recentContact.extension)
            // Counts above 99 show "99+", so 150 becomes "99+"; a count of zero or less hides the
            // badge.
            unreadBadgeView.text = if (cell.recentContact.unreadCount > 99) "99+" else cell.recentContact.unreadCount.toString()
            unreadBadgeView.visibility = if (cell.recentContact.unreadCount > 0) View.VISIBLE else View.GONE
        } else {
            //conversation changed
            bindSummary(
                cell.recentContact.unreadCount,
                cell.recentContact.time,
                cell.recentContact.content,
                cell.recentContact.extension
            )
        }
    }

    /**
     * Updates only the text that changes as messages arrive and returns the badge view after
     * setting it; bind2 ignores that return value.
     */
    fun bindSummary(
        unreadCount: Int,
        time: Long,
        content: String?,
        extension: Map<String, Any>?
    ): AppCompatTextView {

        contentView.text = resolveContent(content, extension)
        timeView.text = resolveTime(time, extension)

        val unReadCountText = if (unreadCount > 99) "99+" else unreadCount.toString()
        return unreadBadgeView.also {
            it.text = unReadCountText
            it.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
        }

    }

    /**
     * Uses content whenever it is non-null, even if empty; otherwise extension["content"] only if
     * it is a String, else an empty string.
     */
    fun resolveContent(
        content: String?,
        extension: Map<String, Any>?
    ): String = content
        ?: extension?.get("content")
            ?.takeIf { it is String }
            ?.let { it as String }
            .orEmpty()

    /**
     * A time of 0 counts as missing: the extension's "time" is used only if stored as a Long (an
     * Int there falls back to 0), and the chosen value is formatted by formatChatTime(true).
     */
    fun resolveTime(
        time: Long,
        extension: Map<String, Any>?
    ): String {
        return (
            if (time == 0L) extension?.get("time")
                ?.takeIf { it is Long }
                ?.let { it as Long } ?: 0L
            else time
        ).formatChatTime(true)
    }
}
