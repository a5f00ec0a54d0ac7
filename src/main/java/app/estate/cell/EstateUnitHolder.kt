/*
 * Binds one estate unit row: a picture with an optional play icon, a title, a room and area line,
 * a status label and a two-colored price. Taps report the row's binding position through the outer
 * callbacks. Every view is set on each bind, which matters because holders are reused across
 * units.
 */
package app.estate.cell

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class EstateUnitHolder(itemView: View, support: CellCallbacks) : CellViewHolder(
    itemView, support
) {
    private val pictureView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.picture)
    private val videoIcon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.image_play_icon)
    private val titleView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.title)
    private val roomInfoView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.room_info)
    private val priceView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.price)
    private val statusView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.label)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun bind2(cell: Cell, payloads: List<Any>){
        super.bind2(cell, payloads)
        if (cell !is EstateUnitCell) return
        val unit = cell.unit
        val dtoPropertyWithVideoList = unit.dtoPropertyWithVideoList
        //视频
        if (dtoPropertyWithVideoList != null && dtoPropertyWithVideoList.isNotEmpty()) {
            // The play icon shows only when the first video entry has a non-empty background
            // image; a null or empty video list hides it.
            if (dtoPropertyWithVideoList[0].bgImage?.isNotEmpty() == true) {
                videoIcon.setVisibility(View.VISIBLE)
            } else {
                videoIcon.setVisibility(View.GONE)
            }
        } else {
            videoIcon.setVisibility(View.GONE)
        }

        // The picture source is the first match of three: the first video's background image
        // (which may be null), else the first document's path, else an empty string.
        val imageUrl = if (!dtoPropertyWithVideoList.isNullOrEmpty()) {
            dtoPropertyWithVideoList[0].bgImage
        } else {
            val dtoDocumentList = unit.dtoDocumentList
            if (!dtoDocumentList.isNullOrEmpty()) dtoDocumentList[0].path else ""
        }
        support.imageLoader?.displayImage(pictureView, imageUrl)

        titleView.text = unit.unitName
        // Example: room 2 and hall 1 give 2室1廳, followed by the formatted building area and 呎.
        roomInfoView.text = "${unit.room}室${unit.hall}廳${unit.buildingArea.formatNumber()}呎"
        statusView.text = unit.status
        // An empty or null price leaves the view empty.
        priceView.text = ""
        unit.price?.takeIf { it.isNotEmpty() }?.let {
            // For a price of 350 the text is 售價: plus the formatted number plus 萬. The label is
            // exactly three characters, which is why the first span ends at 3.
            val text = "售價:" + it.formatNumber() + "萬"
            val spannableString = SpannableString(text)
            // The label and the amount get separate foreground colors, and both spans are
            // exclusive at their ends.
            spannableString.setSpan(
                ForegroundColorSpan(-0x777778),
                0,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(-0x10000),
                3,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            priceView.text = spannableString
        }
    }

}
