/*
 * Fills an estate-book row from an EstateBookCell: the first photo, the name and district, a
 * player icon for known video types, and favorite and vs icons. Views are looked up once per
 * holder and reused on every bind2. Taps go back through CellCallbacks as adapter positions, so
 * which item they concern is decided outside this holder.
 */
package estate.cell2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import com.google.android.material.card.MaterialCardView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.KvStore
import app.util.addSmallGroupWatermark
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible

class EstateBookViewHolder(
    itemView: View,
    support: CellCallbacks,
) : CellViewHolder(itemView, support) {

    val cardView: MaterialCardView = itemView.findViewById(R.id.cardView)
    val favoriteIcon: AppCompatImageView = itemView.findViewById(R.id.favorite_icon)
    val vsIcon: AppCompatImageView = itemView.findViewById(R.id.vs_icon)
    val photoView: AppCompatImageView = itemView.findViewById(R.id.image)
    val playerIcon: AppCompatImageView = itemView.findViewById(R.id.iv_player)
    val titleView: AppCompatTextView = itemView.findViewById(R.id.title)
    val districtView: AppCompatTextView = itemView.findViewById(R.id.district)

    init {
        // The card tap reports bindingAdapterPosition, while the icon taps report
        // absoluteAdapterPosition. The two differ only when this adapter is nested inside another
        // one, such as a ConcatAdapter.
        cardView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
        favoriteIcon.setOnDebouncedClickListener {
            // The favorite and vs taps make the same call and differ only in the second argument:
            // 13 here and 14 below.
            support.dispatchRangeChanged(absoluteAdapterPosition, 13)
        }
        vsIcon.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 14)
        }
    }

    override fun bind2(item: Cell, payloads: List<Any>) {
        if (item !is EstateBookCell) {
            return
        }
        // Nothing loads when support has no image loader. Only the first picture is used, with the
        // watermark added, and a null or empty estatesPics list passes a null url.
        support.imageLoader?.load(
            view = photoView,
            url = item.estateBook.estatesPics
                ?.firstOrNull()
                ?.path
                ?.addSmallGroupWatermark(),
            placeholder = R.drawable.ic_house_placeholder,
            error = R.drawable.ic_house_placeholder
        )
        titleView.text = item.estateBook.estateName
        districtView.text = item.estateBook.district
        var hasHighdefinition = false
        var hasVlog = false
        // Every video entry is scanned. A "360Video" or "KOLVideo" type shows the player icon.
        // Other types, or a null list, hide it.
        item.estateBook.propertyWithVideo?.forEach {
            when (it.videoType) {
                "360Video" -> hasHighdefinition = true
                "KOLVideo" -> hasVlog = true
                else -> {}
            }
        }
        if (hasHighdefinition || hasVlog) {
            playerIcon.setVisible()
        } else {
            playerIcon.setGone()
        }
        // A USER_TYPE of 0 shows the favorite state, and a null isFavorite is drawn as unchecked.
        // Any other value hides the icon.
        if (KvStore.getInt("USER_TYPE") == 0) {
            if (item.estateBook.isFavorite == true) {
                favoriteIcon.setImageResource(R.drawable.ic_favorite_checked)
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_favorite_note)
            }
        } else {
            favoriteIcon.setGone()
        }
        if (item.isVs) {
            vsIcon.setImageResource(R.drawable.ic_circle_check)
        } else {
            vsIcon.setImageResource(R.drawable.ic_circle_un_check)
        }
    }
}
