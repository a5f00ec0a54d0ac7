/*
 * Fills one recycled list row with a building listing taken from a BuildingItem cell. Views are
 * looked up once when the holder is built, and click listeners forward the row's current adapter
 * position to the shared CellCallbacks. Each bind2 call sets the image, title, badges, prices,
 * area, room layout, decoration, monthly payment, parking markers and the favourite and compare
 * icons from the cell's inner record. Rows are reused, so most views get their visibility set
 * explicitly on every bind instead of keeping whatever the previous cell left.
 */
package app.building2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.cyrotor.centalinemacau.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.KvStore
import app.util.formatNumber
import app.util.formatCount
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.toScaledString

/**
 * Row holder for building cells; support supplies the image loader and receives the click
 * dispatches.
 */
class BuildingViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    /**
     * Each view is resolved once per holder and reused on every later bind, so these ids must
     * exist in every layout inflated for this holder.
     */
    private val image: ShapeableImageView = itemView.findViewById(R.id.image)
    private val title: AppCompatTextView = itemView.findViewById(R.id.title)
    private val priceText: AppCompatTextView = itemView.findViewById(R.id.price)
    private val secondaryPriceText: AppCompatTextView = itemView.findViewById(R.id.secondary_price)
    private val propertyNoText: AppCompatTextView = itemView.findViewById(R.id.property_no)
    private val areaText: AppCompatTextView = itemView.findViewById(R.id.area)
    private val houseLayoutText: AppCompatTextView = itemView.findViewById(R.id.house_layout)
    private val decorationLabel: AppCompatTextView = itemView.findViewById(R.id.decoration)
    private val parkingLabel: AppCompatTextView = itemView.findViewById(R.id.parking_text)
    private val badgeIcon: AppCompatImageView = itemView.findViewById(R.id.badge)
    /**
     * Despite its name this is a text view; it is shown only when the property usage is the
     * parking value.
     */
    private val parkingIcon: AppCompatTextView = itemView.findViewById(R.id.parking)
    private val monthlyPriceText: AppCompatTextView = itemView.findViewById(R.id.monthly_payment_price)
    private val payLayout: LinearLayoutCompat = itemView.findViewById(R.id.pay_layout)
    private val tagLayout: FlexboxLayout = itemView.findViewById(R.id.tags)
    private val buttonVideo360: MaterialButton = itemView.findViewById(R.id.video_360)

    private val buttonVideoKol:MaterialButton = itemView.findViewById(R.id.video_esal)
    private val buttonShare: MaterialButton = itemView.findViewById(R.id.share)
    private val vsIcon:AppCompatImageView = itemView.findViewById(R.id.vs)
    private val favoriteIcon:AppCompatImageView = itemView.findViewById(R.id.favorite)
    private val firstLabel: AppCompatTextView = itemView.findViewById(R.id.first_badge)
    private val secondLabel: AppCompatTextView = itemView.findViewById(R.id.second_badge)
    private val thirdLabel: AppCompatTextView = itemView.findViewById(R.id.third_badge)

    init {
        // Click handlers report the adapter position to support
        itemView.setOnDebouncedClickListener {
            // absoluteAdapterPosition is read when the click happens, not when the listener is
            // attached, so a reused holder reports its current row.
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
        buttonShare.setOnDebouncedClickListener {
            // Share, compare and favourite each send a different numeric code with the position,
            // so the receiver can tell which control was tapped.
            support.dispatchRangeChanged(absoluteAdapterPosition, 10)
        }
        vsIcon.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 14)
        }
        favoriteIcon.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 13)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Cells of any other type are ignored, and the row keeps whatever the last bind put there.
        if (cell !is BuildingItem) return


        // Both video buttons are hidden on every bind, and nothing in this method shows them
        // again.
        buttonVideo360.setGone()
        buttonVideoKol.setGone()


        // When imageLoader is null nothing is loaded. A missing or empty image list passes a null
        // url.
        support.imageLoader?.load(
            view = image,
            url = cell.inner.imgs?.firstOrNull()?.path,
            placeholder = R.drawable.photo_no,
            error = R.drawable.photo_no
        )

        this.title.text = cell.inner.building

        // Show badges
        (cell.inner.isHot == true).let {
            // isHot is nullable, so null is treated the same as false and hides the first badge.
            if (it) {
                firstLabel.setVisible()
            } else {
                firstLabel.setGone()
            }
        }

        // Both keyword badges are reset first so that a reused row cannot keep badges from an
        // earlier cell.
        secondLabel.setGone()
        thirdLabel.setGone()
        cell.inner.buildingLabelList?.let {
            // A null or empty label list leaves both label badges hidden; each badge is decided
            // only by its own keyword.
            if (it.isNotEmpty()) {
                if (it.contains("獨家")) {
                    secondLabel.setVisible()
                } else {
                    secondLabel.setGone()
                }
                if (it.contains("鎖匙盤")) {
                    thirdLabel.setVisible()
                } else {
                    thirdLabel.setGone()
                }
            }
        }

        // Property Price
        if (cell.saleType.contains("租")) {
            // A saleType containing the rent keyword uses the rent fields with formatNumber and
            // dollar templates. An empty formatted value leaves the field blank instead of filling
            // a template with nothing.
            val price = cell.inner.rent.toString().formatNumber()
            // Property Price
            priceText.text = if (price.isNotEmpty()) {
                this.itemView.resources.getString(R.string.rent_price_dollar, price)
            } else {
                price
            }
            // Monthly Price
            val monthlyPrice = cell.inner.moRent.toString().formatNumber()
            this.secondaryPriceText.text = if (monthlyPrice.isNotEmpty()) {
                itemView.resources.getString(R.string.rent_monthly_dollar, monthlyPrice)
            } else {
                monthlyPrice
            }
        } else if (cell.saleType.contains("售")) {
            // Property Price
            val price = cell.inner.price.toString().formatCount()
            // The sale branch uses formatCount with the million and ten-thousand templates rather
            // than formatNumber.
            priceText.text = if (price.isNotEmpty()) {
                this.itemView.resources.getString(R.string.sale_price_million, price)
            } else {
                price
            }
            // Monthly Price
            val monthlyPrice = cell.inner.moPrice.toString().formatCount()
            secondaryPriceText.text = if (monthlyPrice.isNotEmpty()) {
                itemView.resources.getString(R.string.sale_monthly_ten_thousand, monthlyPrice)
            } else {
                monthlyPrice
            }
        } else {
            // If saleType matches neither keyword, the formatted sale price decides. Exactly "0"
            // falls back to the rent fields, while any other result, including an empty one, goes
            // to the sale path. For example, a formatted price of "0" shows the rent, and "" shows
            // a blank sale price.
            if (cell.inner.price.toString().formatNumber() == "0") {
                // Property Price
                val price = cell.inner.rent.toString().formatNumber()
                priceText.text = if (price.isNotEmpty()) {
                    this.itemView.resources.getString(R.string.rent_price_dollar, price)
                } else {
                    price
                }
                // Monthly Price
                val monthlyPrice = cell.inner.moRent.toString().formatNumber()
                this.secondaryPriceText.text = if (monthlyPrice.isNotEmpty()) {
                    itemView.resources.getString(R.string.rent_monthly_dollar, monthlyPrice)
                } else {
                    monthlyPrice
                }
            } else {
                // Property Price
                val price = cell.inner.price.toString().formatCount()
                priceText.text = if (price.isNotEmpty()) {
                    this.itemView.resources.getString(R.string.sale_price_million, price)
                } else {
                    price
                }
                // Monthly Price
                val monthlyPrice = cell.inner.moPrice.toString().formatCount()
                secondaryPriceText.text = if (monthlyPrice.isNotEmpty()) {
                    itemView.resources.getString(R.string.sale_monthly_ten_thousand, monthlyPrice)
                } else {
                    monthlyPrice
                }
            }
        }

        // Property No
        propertyNoText.text =
            itemView.resources.getString(R.string.activity_building_details_property_no_holder, cell.inner.propertyNo)

        // Area
        areaText.text = itemView.resources.getString(
            R.string.activity_building_details_area_holder,
            (cell.inner.grossArea.toString().toScaledString()).formatNumber()
        )
        // Layout
        val layoutStringBuilder = StringBuilder()
        // Null or zero counts are left out. With countF 3 and countT 0 the text is "3房", and when
        // both are zero the text is empty and the view is hidden.
        if (cell.inner.countF != null && cell.inner.countF != 0) {
            layoutStringBuilder.append(cell.inner.countF.toString() + "房")
        }
        if (cell.inner.countT != null && cell.inner.countT != 0) {
            layoutStringBuilder.append(cell.inner.countT.toString() + "廳")
        }
        val layoutText = layoutStringBuilder.toString()
        houseLayoutText.text = if (layoutText.isEmpty()) {
            houseLayoutText.setGone()
            ""
        } else {
            houseLayoutText.setVisible()
            layoutStringBuilder.toString()
        }
        // Decoration
        decorationLabel.text = if ("其他" == cell.inner.decorationSituation) {
            // The "其他" value clears the text. The visibility check below hides the label for this
            // value and for null or empty values.
            null
        } else {
            cell.inner.decorationSituation
        }

        if (cell.inner.decorationSituation != null && cell.inner.decorationSituation!!.isNotEmpty()
            && "其他" != cell.inner.decorationSituation) {
            decorationLabel.setVisible()
        } else {
            decorationLabel.setGone()
        }

        // Monthly
        if (cell.inner.monthlyPrice?.toString().isNullOrEmpty()) {
            // A null monthlyPrice gives null from the safe call, and isNullOrEmpty then hides the
            // whole pay layout.
            payLayout.setGone()
        } else {
            payLayout.setVisible()
        }
        // The text changes only when the value is non-null. Otherwise the old text stays but sits
        // inside the hidden pay layout. The value goes through Double, then a scaled string, then
        // formatNumber.
        cell.inner.monthlyPrice?.let {
            monthlyPriceText.text =
                itemView.resources.getString(R.string.activity_building_details_monthly_holder, ((it.toDouble().toString()).toScaledString()).formatNumber())
        }
        // Label "Parking" icon
        if ("車位" == cell.inner.propertyUsage) {
            parkingIcon.setVisible()
            // This runs after the layout block, so for parking usage it hides the room text even
            // when the counts made it visible.
            houseLayoutText.setGone()
        } else {
            parkingIcon.setGone()
        }
        // Label "連車位"
        if (cell.inner.parking != null && "無" != cell.inner.parking && cell.inner.parking!!.isNotEmpty()) {
            // The label is shown only when parking is non-null, non-empty and not "無".
            parkingLabel.text = "連車位"
            parkingLabel.setVisible()
        } else {
            parkingLabel.setGone()
        }

        // Favorite icon is only shown for user type 0
        if (
            KvStore.getInt("USER_TYPE") == 0
        ) {
            // The store is read on every bind, and a null isFavorite picks the same drawable as
            // false.
            if (cell.inner.isFavorite == true) {
                favoriteIcon.setImageResource(R.drawable.significarel_favorite)
            } else {
                favoriteIcon.setImageResource(R.drawable.house_favorite)
            }
        } else {
            // Any stored user type other than 0 hides the favourite icon.
            favoriteIcon.setGone()
        }

        // isVs is a non-null flag on the cell that chooses between the on and off compare
        // drawables.
        if (cell.isVs) {
            vsIcon.setImageResource(R.drawable.vs_on)
        } else {
            vsIcon.setImageResource(R.drawable.vs_off)

        }
    }

}
