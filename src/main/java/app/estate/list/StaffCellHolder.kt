/*
 * Binds a staff card by showing the avatar, a styled two-part name and a check icon, and reports
 * taps as position selections.
 */
package app.estate.list

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.setOnDebouncedClickListener

internal class StaffCellHolder(itemView: View, support: CellCallbacks) : CellViewHolder(
    itemView,
    support
) {
    /**
     * Shows the check or uncheck drawable, which follows StaffCell.checked.
     */
    private val selectIcon: AppCompatImageView = itemView.findViewById(R.id.ivSelected)
    private val agentAvatar: ShapeableImageView = itemView.findViewById(R.id.ivAvatar)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.tvName)
    /**
     * A payload list that contains "SELECT" refreshes only the check icon; any other bind also
     * reloads the avatar and rebuilds the name.
     */
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)

        if (cell is StaffCell) {
            val imageRes = if (cell.checked) R.drawable.ic_check else R.drawable.ic_uncheck
            // Incremental selected update
            if (payloads.isNotEmpty() && payloads.contains("SELECT")) {
                this.selectIcon.setImageResource(imageRes)
            } else {
                // Loading is skipped when no imageLoader is supplied; a missing headerImage still
                // goes to the loader with the placeholder drawables.
                this.support.imageLoader?.load(
                    this.agentAvatar,
                    cell.agentListItem.staff?.headerImage,
                    R.drawable.ic_placeholder,
                    R.drawable.ic_placeholder
                )
                val builder = SpannableStringBuilder()
                // let runs even when name is null, so the null or empty test inside decides
                // whether the name is added.
                cell.agentListItem.staff?.name.let { name ->
                    if (name.isNullOrEmpty().not()) {
                        builder.append(name)
                        builder.setSpan(
                            AbsoluteSizeSpan(16f.dpToPx()),
                            0,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Both spans cover only the name, because builder holds nothing else at
                        // this point.
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // For name "Chan" and englishName "Tom" the text becomes "Chan Tom", with "Tom"
                // spanning 5 to 8.
                cell.agentListItem.staff?.englishName.let { englishName ->
                    if (englishName.isNullOrEmpty().not()) {
                        // Adds the separating space only after a name, so a lone English name
                        // starts at index 0.
                        if (builder.length > 0) {
                            builder.append(" ")
                        }
                        // Taken after the space, so the smaller, normal-weight spans leave the
                        // space and the name unstyled.
                        val startIndex = builder.length
                        builder.append(englishName)
                        builder.setSpan(
                            AbsoluteSizeSpan(14f.dpToPx()),
                            startIndex,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.setSpan(
                            StyleSpan(Typeface.NORMAL),
                            startIndex,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // The builder is copied into an immutable SpannedString before it is shown.
                nameView.text = SpannedString(builder)
                selectIcon.setImageResource(imageRes)
            }
        }
    }

    init {
        // Clicks are debounced and send the current adapter position to the callbacks.
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
    }
}
