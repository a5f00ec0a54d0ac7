/*
 * Fills a property listing card from a PropertyCardCell and turns taps on the card and its buttons
 * into CellCallbacks calls. The view references are looked up once in the constructor. The click
 * listeners set in init read absoluteAdapterPosition at tap time, so they stay correct after the
 * holder is rebound to another row. bind2 sets text, images and visibility from the cell's
 * buildingProperty, and sellType decides between sale and rental wording for prices, reductions
 * and average price. Holders are reused, so most views are shown or hidden on every bind rather
 * than relying on the layout's defaults.
 */
package app.building

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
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
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

/**
 * Binds one PropertyCardCell into a property listing card. Clicks are reported only as an adapter
 * position plus an action code, so the receiver decides what each code means.
 */
class PropertyCardViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    /**
     * Header views: the cover photo, an icon shown only for hot listings, and the building name.
     */
    val image = itemView.findViewById<ShapeableImageView>(R.id.image)
    val sunImage = itemView.findViewById<AppCompatImageView>(R.id.sun_image)
    val title = itemView.findViewById<AppCompatTextView>(R.id.title)

    /**
     * Price, property number and area texts. hkPrice and moPrice hold either rent or sale prices,
     * depending on the mode chosen in bind2.
     */
    val hkPrice = itemView.findViewById<AppCompatTextView>(R.id.hk_price)
    val moPrice = itemView.findViewById<AppCompatTextView>(R.id.mo_price)
    val propertyNumber = itemView.findViewById<AppCompatTextView>(R.id.property_number)
    val areaText = itemView.findViewById<AppCompatTextView>(R.id.area_text)

    /**
     * Small tag labels; bind2 hides each one when its value is missing.
     */
    val houseLayoutLabel = itemView.findViewById<AppCompatTextView>(R.id.house_layout_label)
    val decorationLabel = itemView.findViewById<AppCompatTextView>(R.id.decoration_label)
    val linkedParkingLabel = itemView.findViewById<AppCompatTextView>(R.id.linked_parking_label)
    val avgPriceLabel = itemView.findViewById<AppCompatTextView>(R.id.avg_price_label)

    /**
     * reductionPrice and monthlyPrice are plain text, while favoriteIcon and vsIcon are tappable
     * icons whose images are swapped on each bind.
     */
    val updateTimeText = itemView.findViewById<AppCompatTextView>(R.id.update_time_text)
    val reductionPrice = itemView.findViewById<AppCompatTextView>(R.id.reductionPrice)
    val monthlyPrice = itemView.findViewById<AppCompatTextView>(R.id.monthlyPrice)
    val favoriteIcon = itemView.findViewById<AppCompatImageView>(R.id.favorite_icon)
    val vsIcon = itemView.findViewById<AppCompatImageView>(R.id.vs_icon)

    /**
     * payLayout wraps the monthly payment text and is shown only for non-rental listings that have
     * a monthly price.
     */
    val payLayout = itemView.findViewById<LinearLayoutCompat>(R.id.pay_layout)
    val parkingIcon = itemView.findViewById<AppCompatTextView>(R.id.parking_label)
    val activityImage = itemView.findViewById<ShapeableImageView>(R.id.activity_image)

    /**
     * Action buttons; each video button is shown only when a matching video entry exists.
     */
    val buttonShare = itemView.findViewById<MaterialButton>(R.id.button_share)
    val buttonVideo360 = itemView.findViewById<MaterialButton>(R.id.button_video_360)
    val buttonVideoKol = itemView.findViewById<MaterialButton>(R.id.button_video_kol)

    init {

        // A tap on the card body reports the row as selected. The buttons below go through
        // dispatchRangeChanged instead and pass codes 10 to 14, one per button.
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }

        buttonShare.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 10)
        }

        buttonVideo360.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 11)
        }

        buttonVideoKol.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 12)
        }

        favoriteIcon.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 13)
        }

        vsIcon.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 14)
        }

    }

    /**
     * Binds only when cell is a PropertyCardCell; any other cell leaves the views unchanged.
     * Lint's SetTextI18n check is suppressed because some texts are built by joining literals,
     * such as the room layout and update time strings.
     */
    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is PropertyCardCell) {

            // Entries of propertyWithVideo are scanned once. Null entries and unknown videoType
            // values set neither flag, and a list holding both types shows both buttons.
            var has360 = false
            var hasKol = false

            cell.buildingProperty.propertyWithVideo?.apply {
                this.forEach {
                    if (it?.videoType == "360Video") {
                        has360 = true
                    } else if (it?.videoType == "KOLVideo") {
                        hasKol = true
                    }
                }
            }

            if (has360) {
                buttonVideo360.setVisible()
            } else {
                buttonVideo360.setGone()
            }

            if (hasKol) {
                buttonVideoKol.setVisible()
            } else {
                buttonVideoKol.setGone()
            }

            //樓盤圖片
            support.imageLoader?.load(
                image,
                cell.buildingProperty.imgs?.firstOrNull()?.path,
                R.drawable.housedefaultimage,
                R.drawable.housedefaultimage
            )

            //樓盤標題
            title.text = cell.buildingProperty.building

            if (cell.buildingProperty.isHot == true) {
                sunImage.setVisible()
            } else {
                sunImage.setGone()
            }


            // Chooses rent or sale display. Known sale codes force sale and known rental codes
            // force rent. Any other sellType falls back to rent only when the price formats to
            // "0".
            val useRent = when (cell.buildingProperty.sellType) {
                "S", "售", "放售" -> false
                "R", "租", "放租" -> true
                else -> "0" == cell.buildingProperty.price.toString().formatNumber()
            }

            if (useRent) {
                hkPrice.setVisible()
                moPrice.setVisible()
                //樓盤價格
                cell.buildingProperty.rent.toString()
                    .formatNumber()
                    .let {
                        // An empty formatted rent leaves the label visible but blank, instead of
                        // showing the template with no number.
                        if (it.isNotEmpty()) {
                            hkPrice.text = itemView.resources
                                .getString(R.string.rent_month_price, it)
                        } else {
                            hkPrice.text = it
                        }
                    }

                //樓盤價格
                cell.buildingProperty.moRent.toString()
                    .formatNumber()
                    .let {
                        if (it.isNotEmpty()) {
                            moPrice.text = itemView.resources
                                .getString(R.string.mo_rent_price, it)
                        } else {
                            moPrice.text = it
                        }
                    }
            } else {
                //樓盤價格
                cell.buildingProperty.price.toString()
                    .formatCount()
                    .let {
                        // A sale price whose formatted count is "0萬" hides the label. Otherwise
                        // the label is made visible again, because a recycled holder may have
                        // hidden it on an earlier bind.
                        if (it == "0萬") {
                            hkPrice.setGone()
                        } else {
                            hkPrice.setVisible()
                            hkPrice.text = itemView.resources
                                .getString(R.string.building_price, it)
                        }
                    }

                //樓盤價格
                cell.buildingProperty.moPrice.toString()
                    .formatCount()
                    .let {
                        // Same zero rule as above, applied to the second sale price.
                        if (it == "0萬") {
                            moPrice.setGone()
                        } else {
                            moPrice.text = itemView.resources
                                .getString(R.string.mo_price, it)
                            moPrice.setVisible()
                        }
                    }
            }


            //樓盤編號
            propertyNumber.text = itemView.resources.getString(
                R.string.property_number,
                cell.buildingProperty.propertyNo
            )

            //樓盤面積
            areaText.text = itemView.resources.getString(
                R.string.area_fun,
                cell.buildingProperty.grossArea.toString().toScaledString().formatNumber()
            )

            //樓盤間隔（房廳）
            val buffer = StringBuffer()
            // Builds the room and hall text, skipping null and zero counts. For example, countF 3
            // and countT 2 give "3房2廳", and countF 0 with countT 1 gives "1廳".
            if (cell.buildingProperty.countF != null) {
                if (cell.buildingProperty.countF != 0)
                    buffer.append(cell.buildingProperty.countF.toString() + "房")
            }

            if (cell.buildingProperty.countT != null) {
                if (cell.buildingProperty.countT != 0)
                    buffer.append(cell.buildingProperty.countT.toString() + "廳")
            }

            buffer.toString().apply {
                // With neither count present, the label is both hidden and cleared.
                if (isEmpty()) {
                    houseLayoutLabel.setGone()
                    houseLayoutLabel.text = ""
                } else {
                    houseLayoutLabel.setVisible()
                    houseLayoutLabel.text = buffer.toString()
                }
            }

            //樓盤裝修狀況
            decorationLabel.text = when (cell.buildingProperty.decorationSituation) {
                "其他" -> null
                else -> cell.buildingProperty.decorationSituation
            }

            // The text above is already null for "其他". This step hides the label for null, empty
            // or "其他" values, so only a real decoration status is shown.
            cell.buildingProperty.decorationSituation.apply {
                if (this.isNullOrEmpty()) {
                    decorationLabel.setGone()
                } else if ("其他" == this) {
                    decorationLabel.setGone()
                } else {
                    decorationLabel.setVisible()
                }
            }

            // The monthly payment text is always set; whether it shows depends on payLayout below.
            with(itemView.resources) {
                monthlyPrice.text = getString(
                    R.string.monthlyPrice,
                    cell.buildingProperty.monthlyPrice.toString().toScaledString().formatNumber()
                )
            }

            // The payment block needs a non-empty scaled monthly price and a sellType outside the
            // three rental codes. A rental listing hides it even when a monthly price exists.
            if (cell.buildingProperty.monthlyPrice.toString().toScaledString().isNotEmpty()) {
                if (cell.buildingProperty.sellType == "租" ||
                    cell.buildingProperty.sellType == "放租" ||
                    cell.buildingProperty.sellType == "R"
                ) {
                    payLayout.setGone()
                } else {
                    payLayout.setVisible()
                }

            } else {
                payLayout.setGone()
            }

            //樓盤適用類型
            if (cell.buildingProperty.propertyUsage == "車位") {
                // This step comes after the layout label step, so for parking spaces hiding
                // houseLayoutLabel here overrides the visibility set above.
                parkingIcon.setVisible()
                houseLayoutLabel.setGone()
            } else {
                parkingIcon.setGone()
            }

            //連車位
            if (cell.buildingProperty.parking != "無" && cell.buildingProperty.parking != null) {
                // The linked parking tag needs parking to be non-null, not "無" and non-empty;
                // every other case hides it.
                cell.buildingProperty.parking?.apply {
                    if (this.isNotEmpty()) {
                        linkedParkingLabel.text = "連車位"
                        linkedParkingLabel.setVisible()
                    } else {
                        linkedParkingLabel.setGone()
                    }
                }
            } else {
                linkedParkingLabel.setGone()
            }

            // Cleared before the sellType check so that an image from the row previously bound to
            // this holder is not left behind.
            activityImage.setImageDrawable(null)
            when (cell.buildingProperty.sellType) {
                "R", "租", "放租" -> {
                    // For rentals the activity image is loaded only when it is non-null. The image
                    // is cleared above, so other types show no activity image.
                    if (cell.buildingProperty.activityImg != null) {
                        support.imageLoader?.loadImage(
                            activityImage,
                            cell.buildingProperty.activityImg
                        )
                    }

                }
            }

            // The reduction label starts hidden and is shown only from inside the nested checks
            // below. Any path that stops before the voteType check leaves it hidden.
            reductionPrice.text = ""
            reductionPrice.setGone()
            // Unit suffix for the reduction: "元" for the three rental codes and "萬" for any other
            // type.
            val sellType =
                if (cell.buildingProperty.sellType == "R" || cell.buildingProperty.sellType == "租" || cell.buildingProperty.sellType == "放租")
                    "元" else "萬"

            //減價
            val priceOCompare = cell.buildingProperty.price.toString().formatNumber()
            val priceRCompare = cell.buildingProperty.rent.toString().formatNumber()
            run oo@{
                // A reduction needs originalValue and finalValue both non-null, and at least one
                // of price or rent must format to something other than "0". The difference
                // original minus final must be positive and cell.voteType must be 3. For example,
                // original 500 and final 480 give d = 20.0, shown as "↓ " followed by formatNumber
                // of "20.0" and the unit. A positive drop with any other voteType stays hidden
                // from the reset above.
                cell.buildingProperty.originalValue?.let { originalValue ->
                    cell.buildingProperty.finalValue?.let { finalValue ->
                        if ("0" == priceOCompare && "0" == priceRCompare) {
                            reductionPrice.text = ""
                            reductionPrice.setGone()
                        } else {
                            originalValue.toDouble()
                                .minus(finalValue.toDouble())
                                .let { d ->
                                    if (d > 0) {
                                        if (cell.voteType == 3) {
                                            reductionPrice.text =
                                                "↓ ${d.toString().formatNumber()}$sellType"
                                            reductionPrice.setVisible()
                                        }
                                    } else {
                                        reductionPrice.text = ""
                                        reductionPrice.setGone()
                                    }
                                }

                        }

                    }

                }

            }

            //平均呎價
            when (cell.buildingProperty.sellType) {
                "S", "售", "放售" -> {
                    // apply returns its receiver, so the elvis branch runs only when avgPrice is
                    // null. A value of exactly 0.00 is hidden by the inner else branch instead.
                    cell.buildingProperty.avgPrice?.apply {
                        if (this != 0.00) {
                            avgPriceLabel.setVisible()
                            avgPriceLabel.text = itemView.resources
                                .getString(
                                    R.string.avg_price_fun,
                                    this.toString().toScaledString().formatNumber()
                                )
                        } else {
                            avgPriceLabel.setGone()
                        }
                    } ?: avgPriceLabel.setGone()
                }
                else -> {
                    // Non-sale types, including unknown codes, use avgRent with the same null and
                    // zero rules.
                    cell.buildingProperty.avgRent?.apply {
                        if (this != 0.00) {
                            avgPriceLabel.setVisible()
                            avgPriceLabel.text = itemView.resources
                                .getString(
                                    R.string.avg_price_fun,
                                    this.toString().toScaledString().formatNumber()
                                )
                        } else {
                            avgPriceLabel.setGone()
                        }
                    } ?: avgPriceLabel.setGone()
                }

            }

            // The updateTime() result follows the fixed label text.
            updateTimeText.text = "更新時間：${cell.buildingProperty.updateTime()}"

            // The favorite icon gets an image only when the stored USER_TYPE is 0, filled or
            // outlined depending on isFavorite. Other user types hide the icon.
            if (KvStore.getInt("USER_TYPE") == 0) {
                if (cell.buildingProperty.isFavorite == true) {
                    favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24)
                } else {
                    favoriteIcon.setImageResource(R.drawable.ic_round_favorite_border_24)
                }
            } else {
                favoriteIcon.setGone()
            }

            // The VS icon shows checked or unchecked depending on cell.isVs.
            if (cell.isVs) {
                vsIcon.setImageResource(R.drawable.ic_round_check_circle_24)
            } else {
                vsIcon.setImageResource(R.drawable.ic_round_radio_button_unchecked_24)
            }

        }

    }

}
