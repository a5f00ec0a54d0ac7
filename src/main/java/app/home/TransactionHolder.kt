/*
 * Binds a HomeADCellFactory's advertisement into one list item: picture, name, a price or location
 * line, and a title. A building yields a sale or rent line in HK dollars with the MOP figure in
 * smaller text, while an estate yields its location. Unlike the banner version, there is no second
 * price line, and the title literal depends on whether a building is present. Taps on the item go
 * to support as a range change at the bound position with the value 5.
 */
package app.home

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.imageview.ShapeableImageView
import com.cyrotor.centalinemacau.R
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.setOnDebouncedClickListener
import app.util.toScaledString

class TransactionHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val houseName = itemView.findViewById<AppCompatTextView>(R.id.houseName)
    private val priceTip = itemView.findViewById<AppCompatTextView>(R.id.priceTip)
    private val title = itemView.findViewById<AppCompatTextView>(com.cyrotor.centalinemacau.R.id.title)
    private val adImage = itemView.findViewById<ShapeableImageView>(R.id.ad)

    init {
        itemView.setOnDebouncedClickListener {
            // bindingAdapterPosition is read at tap time, so it reflects the item's current place
            // in this holder's own adapter.
            support.dispatchRangeChanged(bindingAdapterPosition, 5)
        }
    }

    @SuppressLint(
        "RestrictedApi", "WrongConstant", "SetTextI18n"
    )
    override fun bind(cell: Cell, payloads: List<Any>) {

        if (cell is HomeADCellFactory) {
            support.imageLoader?.loadImage(adImage, cell.advertise.advertise?.pictureUrl)
            cell.advertise.building?.let { building ->
                houseName.text = building.building
                houseName.setAutoSizeTextTypeWithDefaults(AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                // Lets long names shrink uniformly from 16 sp down to 1 sp in 1 sp steps. This
                // call replaces the defaults set on the line before.
                houseName.setAutoSizeTextTypeUniformWithConfiguration(
                    1,
                    16,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )

                val mainTip: String
                val subTip: String
                // Only 售, 放售 and S show the sale price. Every other type, including 租售 and null,
                // shows the rent figures.
                when (building.sellType) {
                    "售", "放售", "S" -> {
                        mainTip = "售 HK $" + building.price.toScaledString()
                            .formatNumber() + "萬"
                        subTip = "(售 MOP $" + building.moPrice.toScaledString()
                            .formatNumber() + "萬)"
                    }

                    else -> {
                        mainTip = "租 HK $" + building.rent.toScaledString()
                            .formatNumber() + "元"
                        subTip = "(租 MOP $" + building.moRent.toScaledString()
                            .formatNumber() + "元)"
                    }
                }

                val builder = SpannableStringBuilder()
                builder.append(mainTip)

                // Splits the spans at the end of the HK part. If that part is 10 characters long,
                // indices 0 to 10 stay at full size and the MOP text after it is drawn at 80%.
                val start = builder.length
                builder.setSpan(
                    RelativeSizeSpan(1.0f),
                    0,
                    start,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                builder.append(subTip)
                val end = builder.length
                builder.setSpan(
                    RelativeSizeSpan(0.8f),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                priceTip.text = builder

                priceTip.setAutoSizeTextTypeWithDefaults(AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                priceTip.setAutoSizeTextTypeUniformWithConfiguration(
                    1,
                    14,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }

            // Runs after the building block, so an ad with both shows the estate name and
            // location. The location parts are joined with no separator, and null parts are
            // skipped.
            cell.advertise.adEstate?.let { estate ->
                houseName.text = "${estate.estateName}"

                val builder: StringBuffer = StringBuffer()
                estate.district?.let {
                    builder.append(it)
                }
                estate.region?.let {
                    builder.append(it)
                }
                estate.address?.let {
                    builder.append(it)
                }
                priceTip.text = builder.toString()
            }
            title.text =
                if (cell.advertise.building != null) "獨家房源" else "獨家盤"
        }
    }
}
