/*
 * Renders one evaluation row: avatar, user name, text, a formatted time, and hoot and like counts.
 * Taps on the hoot and like groups are only forwarded through the shared callbacks with the row
 * position and an index; the receiver decides what happens. bind2 acts only on EvaluateItemCell
 * and does not call super.bind2.
 */
package app.estate.cell

import com.cyrotor.centalinemacau.R
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatChatTime
import app.util.parseTimeMillis
import app.util.setOnDebouncedClickListener

class EvaluateItemHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val hootGroup = itemView.findViewById<LinearLayoutCompat>(R.id.hoot_group)
    private val likeGroup = itemView.findViewById<LinearLayoutCompat>(R.id.like_group)

    private val headImage = itemView.findViewById<AppCompatImageView>(R.id.head_image)
    private val userName = itemView.findViewById<AppCompatTextView>(R.id.user_name)
    private val content = itemView.findViewById<AppCompatTextView>(R.id.content)

    private val time = itemView.findViewById<AppCompatTextView>(R.id.time)

    private val hootText = itemView.findViewById<AppCompatTextView>(R.id.hoot_text)
    private val likeText = itemView.findViewById<AppCompatTextView>(R.id.like_text)

    /**
     * Scratch values refilled on every bind that only feed the two count labels.
     */
    private var hootingCount: Int = 0
    private var favourCount: Int = 0

    init {
        // Index 0 marks a hoot tap and index 1 below marks a like, so the receiver can tell them
        // apart.
        hootGroup.setOnDebouncedClickListener(0L) {
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }

        likeGroup.setOnDebouncedClickListener(0L) {
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is EvaluateItemCell) {
            support.imageLoader?.loadImage(headImage, cell.response.headerImg)
            userName.text = cell.response.userName
            content.text = cell.response.content

            // A null date yields null text, which clears the time left from a recycled row.
            time.text = cell.response.createDateTime?.let {
                it.parseTimeMillis().formatChatTime(false)
            }

            // Reset on each bind, so a null count shows as zero.
            hootingCount = 0
            favourCount = 0
            cell.response.hootingCount?.let {
                hootingCount = it
            }

            cell.response.favourCount?.let {
                favourCount = it
            }

            // A zero count shows nothing; for example, 3 shows as (3).
            hootText.text = if (hootingCount == 0) "" else "($hootingCount)"
            likeText.text = if (favourCount == 0) "" else "($favourCount)"
        }
    }
}
