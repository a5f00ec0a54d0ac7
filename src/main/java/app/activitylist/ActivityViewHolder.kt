/*
 * Shows one ActivityListCell as a row with a logo image, a title and a date range, and reports
 * taps on the row back through CellCallbacks. The view references are looked up once when the
 * holder is created and reused on every bind. bind2 runs the base bind first and then does nothing
 * more for cells of any other type.
 */
package app.activitylist

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

class ActivityViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    private val activityPicture: ShapeableImageView = itemView.findViewById(R.id.logo)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.title)
    private val dateText: AppCompatTextView = itemView.findViewById(R.id.date)

    init {
        itemView.setOnDebouncedClickListener {
            // bindingAdapterPosition is the position within the adapter that bound this holder,
            // and it is RecyclerView.NO_POSITION (-1) if the holder has no position when tapped.
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is ActivityListCell) {
            // A null or empty time list shows the default_estates string; otherwise three periods,
            // for example, show the first one's begin date and the third one's end date on
            // separate lines with a dash between them.
            if (cell.event.activityTimeList.isNullOrEmpty()) {
                dateText.text = dateText.context.resources.getString(R.string.default_estates)
            } else {
                // Period from the first begin date to the last end date
                dateText.text = "${
                    cell.event.activityTimeList.first().actBeginDate
                }\n-\n${
                    cell.event.activityTimeList.last().actEndDate
                }"
            }
            // Only the first image is used; with no images an empty path is passed, and
            // image_default is given for both drawable arguments.
            val path: String =
                if (cell.event.activityImg.isNullOrEmpty()) "" else cell.event.activityImg.first()
            support.imageLoader
                ?.load(
                    activityPicture,
                    path,
                    R.drawable.image_default,
                    R.drawable.image_default
                )
            titleText.text = cell.event.title
        }


    }
}
