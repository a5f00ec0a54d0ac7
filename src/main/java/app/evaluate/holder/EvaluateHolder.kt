/*
 * Binds an evaluation cell's avatar, user name, content, formatted creation time and two counts to
 * the row views, and reports taps on the two count groups back through the shared callbacks. Each
 * click sends the holder's adapter position with code 0 for the booing group or 1 for the like
 * group. Binding skips any cell that is not an EvaluateCell, and the payloads are not read.
 */
package app.evaluate.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.cyrotor.centalinemacau.R
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatChatTime
import app.util.parseTimeMillis
import app.util.setOnDebouncedClickListener

class EvaluateHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val groupBooing: LinearLayoutCompat = itemView.findViewById(R.id.groupBooing)
    private val groupLike: LinearLayoutCompat = itemView.findViewById(R.id.groupLike)

    private val headImage: AppCompatImageView = itemView.findViewById(R.id.headImage)
    private val userName: AppCompatTextView = itemView.findViewById(R.id.userName)
    private val content: AppCompatTextView = itemView.findViewById(R.id.content)
    private val time: AppCompatTextView = itemView.findViewById(R.id.time)

    private val hootingText: AppCompatTextView = itemView.findViewById(R.id.hootingText)
    private val favourText: AppCompatTextView = itemView.findViewById(R.id.favourText)

    init {
        // The debounced listener is given 0L, and absoluteAdapterPosition is read inside the
        // lambda when the click happens, so the report uses the row's position at tap time rather
        // than at creation.
        groupBooing.setOnDebouncedClickListener(0L) { _ ->
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }
        groupLike.setOnDebouncedClickListener(0L) { _ ->
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
    }

    /**
     * These counts are reset on each bind, so a null count in a new response shows as zero.
     */
    private var hootingCount = 0
    private var favourCount = 0

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if(cell is EvaluateCell){
            support.imageLoader?.loadAvatar(
                headImage,
                cell.response.headerImg
            )
            userName.text = cell.response.userName
            content.text = cell.response.content
            // If createDateTime is null, or parsing gives null, the safe calls leave the time text
            // null.
            time.text = cell.response.createDateTime?.parseTimeMillis()?.formatChatTime(false)

            hootingCount = 0
            favourCount = 0
            cell.response.hootingCount?.let {
                hootingCount = it
            }

            cell.response.favourCount?.let {
                favourCount = it
            }
            // A count of zero shows as an empty string rather than "(0)"; a count of 5 shows as
            // "(5)".
            hootingText.text =  if(0 == hootingCount)"" else "($hootingCount)"
            favourText.text = if(0 == favourCount)"" else "($favourCount)"
        }
    }

}
