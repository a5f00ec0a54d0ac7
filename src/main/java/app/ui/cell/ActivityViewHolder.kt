/*
 * Binds an ActivityCell to the cell_activity layout. It looks up its text, image and group views
 * once at construction. On each bind it sets the title, shows or hides the image and the time,
 * address and hotline groups, and fills the three label texts from string resources. Each group is
 * hidden when its value is null or empty.
 */
package app.ui.cell

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class ActivityViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    private val title: AppCompatTextView = itemView.findViewById(R.id.title)
    private val time: AppCompatTextView = itemView.findViewById(R.id.time)
    private val address: AppCompatTextView = itemView.findViewById(R.id.address)
    private val dateLabel: AppCompatTextView = itemView.findViewById(R.id.date_label)
    private val venueLabel: AppCompatTextView = itemView.findViewById(R.id.venue_label)
    private val contactLabel: AppCompatTextView = itemView.findViewById(R.id.contact_label)
    private val hotline: AppCompatTextView = itemView.findViewById(R.id.hotline)
    private val image: AppCompatImageView = itemView.findViewById(R.id.image)

    private val timeGroup: Group = itemView.findViewById(R.id.time_group)
    private val addressGroup: Group = itemView.findViewById(R.id.address_group)
    private val hotlineGroup: Group = itemView.findViewById(R.id.hotline_group)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // Any other cell type leaves the views as they were after the base bind.
        val myCell = cell as? ActivityCell ?: return

        val activity = myCell.detail.activity

        // A null activity clears the title, and the null checks below then hide the address and
        // hotline groups.
        title.text = activity?.title

        // The image is shown only when the cell is not active.
        image.visibility = if (myCell.active) GONE else VISIBLE

        // The time row shows the cell's highlight text, not a field of the activity, so a null or
        // empty highlight hides it.
        if (myCell.highlight.isNullOrEmpty()) {
            timeGroup.visibility = GONE
        } else {
            timeGroup.visibility = VISIBLE
            time.text = myCell.highlight
        }
        // The address group is hidden for a null or empty address and shown otherwise.
        val activityAddress = activity?.activityAddress
        if (activityAddress.isNullOrEmpty()) {
            addressGroup.visibility = GONE
        } else {
            addressGroup.visibility = VISIBLE
            address.text = activityAddress
        }
        // The labels are set again on every bind from the view's resources, not read from the
        // cell.
        venueLabel.text = itemView.resources.getString(R.string.activity_details_tab_address)
        dateLabel.text = itemView.resources.getString(R.string.activity_details_tab_time)
        contactLabel.text = itemView.resources.getString(R.string.activity_details_tab_contact)
        // The hotline follows the same rule as the address: hidden when null or empty.
        val hotlineText = activity?.hotline
        if (hotlineText.isNullOrEmpty()) {
            hotlineGroup.visibility = GONE
        } else {
            hotlineGroup.visibility = VISIBLE
            hotline.text = hotlineText
        }
    }
}
