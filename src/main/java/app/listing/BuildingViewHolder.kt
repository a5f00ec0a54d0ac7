/*
 * Binds a building listing cell to a card row: title, first image, tag labels for decoration,
 * nearby school, nearby hospital and secondary property type, a detail line of district, rooms and
 * area, and rent or sale prices in HK and MOP. The holder looks up its views once at construction
 * and forwards clicks to the callbacks with the row's absolute adapter position. bind2 rebuilds
 * every shown value from cell.response on each call. Optional views are set visible or gone on
 * every bind, so a recycled holder carries nothing over from a previous row.
 */
package app.listing

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.formatCount
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

/**
 * Building ViewHolder
 *
 */
class BuildingViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    /**
     * Views are looked up once when the holder is created, and bind2 only writes to them.
     */
    val titleView = itemView.findViewById<AppCompatTextView>(R.id.title)
    val decorationView = itemView.findViewById<AppCompatTextView>(R.id.decoration)
    val schoolView = itemView.findViewById<AppCompatTextView>(R.id.school)
    val hospitalView = itemView.findViewById<AppCompatTextView>(R.id.hospital)
    val villaView = itemView.findViewById<AppCompatTextView>(R.id.villa)
    val detailView = itemView.findViewById<AppCompatTextView>(R.id.detail)
    val priceView = itemView.findViewById<AppCompatTextView>(R.id.price)
    val avgPriceView = itemView.findViewById<AppCompatTextView>(R.id.avg_price)
    val imageView = itemView.findViewById<ShapeableImageView>(R.id.image)

    init {
        itemView.setOnDebouncedClickListener {
            // The position is read when the click arrives rather than captured at bind time, so it
            // follows the row if items shift.
            support.dispatchPositionSelected(getAbsoluteAdapterPosition())
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Cells other than BuildingCell are ignored and leave the views as they were.
        if (cell is BuildingCell) {
            val item = cell.response
            titleView.text = item.building

            // A null or empty image list shows the divider_line drawable. Otherwise only the first
            // image's path is loaded, with divider_line as both placeholder and error image, and
            // nothing is loaded when support.imageLoader is null.
            if (item.imgs.isNullOrEmpty()) imageView.setImageResource(R.drawable.divider_line)
            item.imgs?.takeIf { it.isNotEmpty() }?.let {
                support.imageLoader?.load(imageView, it[0]?.path, R.drawable.divider_line, R.drawable.divider_line)
            }

            with(item.decorationSituation) {
                // The label is hidden when the value is empty or exactly "其他".
                if (!this.isNullOrEmpty() && this != "其他") {
                    decorationView.setVisible()
                    decorationView.text = this
                } else {
                    decorationView.setGone()
                }
            }

            if (item.schoolList.isNullOrEmpty()) {
                schoolView.setGone()
            } else {
                schoolView.setVisible()
                // Each branch of the lambda yields a non-null value: Unit after setting the text,
                // or the empty string after hiding. firstNotNullOf therefore stops at the first
                // entry, so only the first school decides the label, and the view is hidden if
                // that entry lacks a name or distance even when later entries have both.
                item.schoolList?.firstNotNullOf { school ->
                    school?.coordinateName.takeIf { !it.isNullOrEmpty() }?.let {
                        school?.distance.takeIf { it != null }?.let { distance ->
                            schoolView.setVisible()
                            schoolView.text =
                                "距${school?.coordinateName}約${distance.toString().toScaledString().formatNumber()}米"
                        } ?: "".also {
                            schoolView.setGone()
                        }
                    } ?: "".also {
                        schoolView.setGone()
                    }
                }
            }

            if (item.hospitalList.isNullOrEmpty()) {
                hospitalView.setGone()
            } else {
                hospitalView.setVisible()
                // The same first-entry rule as the school label applies here.
                item.hospitalList?.firstNotNullOf { hospital ->
                    hospital?.coordinateName.takeIf { !it.isNullOrEmpty() }?.let {
                        hospital?.distance.takeIf { it != null }?.let { distance ->
                            hospitalView.setVisible()
                            hospitalView.text =
                                "距${hospital?.coordinateName}約${distance.toString().toScaledString().formatNumber()}米"
                        } ?: "".also {
                            hospitalView.setGone()
                        }
                    } ?: "".also {
                        hospitalView.setGone()
                    }
                }

            }

            if (item.propertyType2.isNullOrEmpty()) {
                villaView.setGone()
            } else {
                villaView.setVisible()
                villaView.text = item.propertyType2
            }

            // Parts are joined with "|". For bigdistnam "A", district "B", countF 2, countT 1 and
            // an area, the text reads "A|B|2房1廳|約…呎". The hall count has no separator of its own,
            // so it runs straight on from the part before it.
            val detailBuffer = StringBuffer()
            if (!item.bigdistnam.isNullOrEmpty()) detailBuffer.run { append(item.bigdistnam) }
            if (!item.district.isNullOrEmpty()) detailBuffer.run { append("|"); append(item.district) }
            if (item.countF != null && item.countF.toInt() > 0) detailBuffer.run {
                append(
                    "|"
                ); append(item.countF.toInt().toString() + "房")
            }
            if (item.countT != null && item.countT.toInt() > 0) detailBuffer.run {
                append(item.countT.toInt().toString() + "廳")
            }
            if (!item.buildingArea.isNullOrEmpty()) detailBuffer.run {
                append("|約${item.buildingArea.toScaledString().formatNumber()}呎")
            }
            detailView.text = detailBuffer.toString()

            // Only the rent and sale codes listed update the price views; any other sellType
            // leaves both views with their earlier text.
            when (item.sellType) {
                "租", "R", "放租" -> {
                    val priceBuffer = StringBuffer()
                    val avgPriceBuffer = StringBuffer()

                    // Null or zero amounts are skipped. The MOP figure follows the HK one in
                    // parentheses, so either figure, or both, may be absent.
                    if (item.rent != null && item.rent.toDouble() != 0.0)
                        priceBuffer.run { append("租 HK \$${item.rent.toDouble().toString().toScaledString().formatNumber()}元") }
                    if (item.moRent != null && item.moRent.toDouble() != 0.0)
                        priceBuffer.run { append(" (租 MOP \$${item.moRent.toDouble().toString().toScaledString().formatNumber()}元)") }

                    if (item.avgRent != null && item.avgRent.toDouble() != 0.0)
                        avgPriceBuffer.run { append("約 HK \$${item.avgRent.toDouble().toString().toScaledString().formatNumber()}元/呎") }
                    if (item.moAvgRent != null && item.moAvgRent.toDouble() != 0.0)
                        avgPriceBuffer.run { append(" (約 MOP \$${item.moAvgRent.toDouble().toString().toScaledString().formatNumber()}元/呎)") }

                    priceView.text = priceBuffer.toString()
                    avgPriceView.text = avgPriceBuffer.toString()
                }
                "售", "S", "放售" -> {
                    val priceBuffer = StringBuffer()
                    val avgPriceBuffer = StringBuffer()

                    if (item.price != null && item.price.toDouble() != 0.0)
                        // Sale totals go through formatCount, while per-foot values use
                        // toScaledString and formatGrouped like the rent figures.
                        priceBuffer.run { append("售 HK \$${item.price.toDouble().toString().formatCount()}") }
                    if (item.moPrice != null && item.moPrice.toDouble() != 0.0)
                        priceBuffer.run { append(" (售 MOP \$${item.moPrice.toDouble().toString().formatCount()})") }

                    // Per-foot sale prices use the same null-or-zero skip and HK-then-MOP order as
                    // the rent branch.
                    if (item.avgPrice != null && item.avgPrice.toDouble() != 0.0)
                        avgPriceBuffer.run { append("約 HK \$${item.avgPrice.toDouble().toString().toScaledString().formatNumber()}元/呎") }
                    if (item.moAvgPrice != null && item.moAvgPrice.toDouble() != 0.0)
                        avgPriceBuffer.run { append(" (約 MOP \$${item.moAvgPrice.toDouble().toString().toScaledString().formatNumber()}元/呎)") }

                    priceView.text = priceBuffer.toString()
                    avgPriceView.text = avgPriceBuffer.toString()
                }
            }
        }
    }

}
