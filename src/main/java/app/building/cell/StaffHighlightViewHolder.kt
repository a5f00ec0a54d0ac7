/*
 * Fills the staff card from a StaffHighlightCell. The title row appears only when the cell asks
 * for it, and the name, English name and phone are rewritten on every bind. The price, description
 * and other-highlight sections each show as a label-and-value pair or not at all. The avatar image
 * comes from the callbacks' imageLoader, and a tap on the avatar goes back through the same
 * callbacks.
 */
package app.building.cell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.google.android.material.imageview.ShapeableImageView
import com.cyrotor.centalinemacau.R

/**
 * Binds a StaffHighlightCell into the staff info card; the title, price, description and other rows are
 * hidden when empty and shown again otherwise, so a recycled view always ends up matching its
 * current cell.
 */
class StaffHighlightViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    /**
     * Each view is looked up once per holder and reused on every bind.
     */
    val avatar: ShapeableImageView = itemView.findViewById(R.id.avatar_image_view)

    val title: AppCompatTextView = itemView.findViewById(R.id.title)
    val name: AppCompatTextView = itemView.findViewById(R.id.name)
    val englishName: AppCompatTextView = itemView.findViewById(R.id.english_name)
    val phone: AppCompatTextView = itemView.findViewById(R.id.phone)

    val priceTip: AppCompatTextView = itemView.findViewById(R.id.price_title_text_view)
    val price: AppCompatTextView = itemView.findViewById(R.id.price_text_view)

    val houseDescriptionTip: AppCompatTextView = itemView.findViewById(R.id.content_title_text_view)
    val houseDescription: AppCompatTextView = itemView.findViewById(R.id.content_text_view)

    val otherTip: AppCompatTextView = itemView.findViewById(R.id.other_title_text_view)
    val other: AppCompatTextView = itemView.findViewById(R.id.other_text_view)

    init {
        // The listener is registered once in init and reads absoluteAdapterPosition at tap time,
        // so it follows the row when the row moves.
        avatar.setOnDebouncedClickListener {
            // Tapping the avatar sends a range change at this row's position with a count of zero,
            // so it reaches the callbacks as a signal and does not refresh any row.
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Any cell that is not a StaffHighlightCell is skipped and the views keep whatever they showed
        // before.
        val myCell = cell as? StaffHighlightCell ?: return
        // isShowTitle is checked on every bind, so a recycled title that an earlier cell showed is
        // hidden again for a cell without one.
        if (myCell.isShowTitle) {
            title.setVisible()
            title.setText(title.context.getText(R.string.building2_details_tab_designer_info))
        } else {
            title.setGone()
        }
        // With no imageLoader the avatar is not reloaded and can keep an earlier image.
        support.imageLoader?.load(avatar, myCell.agentListItem.headerImage)
        /**
         * 真实姓名标记
         */
        if (myCell.agentListItem.name?.isNotEmpty() == true) {
            name.text = myCell.agentListItem.name
        } else {
            name.text = ""
        }
        if (myCell.agentListItem.englishName?.isNotEmpty() == true) {
            englishName.text = myCell.agentListItem.englishName
        } else {
            englishName.text = ""
        }
        // A null or empty mobile number shows the "- -" placeholder.
        phone.text = if (myCell.agentListItem.mobilePhone?.isNotEmpty() == true) myCell.agentListItem.mobilePhone else "- -"

        // The tip label and its value are hidden and shown together, so a label never appears
        // without content.
        if (myCell.agentListItem.priceAdvantage.isNullOrEmpty()) {
            priceTip.setGone()
            price.setGone()
        } else {
            priceTip.setVisible()
            price.setVisible()
            price.text = myCell.agentListItem.priceAdvantage
        }

        // content drives the house description section and otherHighlights drives the other
        // section, each by the same null-or-empty check as the price.
        if (myCell.agentListItem.content.isNullOrEmpty()) {
            houseDescriptionTip.setGone()
            houseDescription.setGone()
        } else {
            houseDescriptionTip.setVisible()
            houseDescription.setVisible()
            houseDescription.text = myCell.agentListItem.content
        }
        if (myCell.agentListItem.otherHighlights.isNullOrEmpty()) {
            otherTip.setGone()
            other.setGone()
        } else {
            otherTip.setVisible()
            other.setVisible()
            other.text = myCell.agentListItem.otherHighlights
        }
    }
}
