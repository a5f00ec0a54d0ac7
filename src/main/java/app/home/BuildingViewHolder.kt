/*
 * Fills a home-list card for a property listing from a HomeBuildingCell and reports taps on the
 * card to the CellCallbacks as a selected position. All views are found once in the constructor
 * and reused across bind calls, so each bind has to set or hide every view it touches. Any other
 * kind of cell is ignored. The building's sellType picks one of three price layouts and a unit
 * string, and the later price-change step reuses that unit. The rest of bind then sets the image,
 * title, tags, area, room layout, decoration, monthly payment, parking, video icon and activity
 * image in order, each with its own hide rule.
 */
package app.home

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.cyrotor.centalinemacau.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatCount
import app.util.formatNumber
import app.util.toScaledString
import app.util.setGone
import app.util.setVisible
import app.util.setOnDebouncedClickListener
import kotlin.math.abs

class BuildingViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    /**
     * The whole card is the click target; the other views only display data.
     */
    private val cardView: MaterialCardView = itemView.findViewById(R.id.viewCard)

    private val hkPriceView: AppCompatTextView = itemView.findViewById(R.id.text_hk_price)
    private val moPriceView: AppCompatTextView = itemView.findViewById(R.id.text_mo_price)
    private val avgPriceLabel: AppCompatTextView = itemView.findViewById(R.id.building_other_text_avg_price)

    private val grossAreaLabel: AppCompatTextView = itemView.findViewById(R.id.text_gross_area)
    private val layoutLabel: AppCompatTextView = itemView.findViewById(R.id.building_text_layout)
    private val decorationLabel: AppCompatTextView = itemView.findViewById(R.id.building_text_decoration)
    private val parkingLabel: AppCompatTextView = itemView.findViewById(R.id.building_text_parking)
    private val reductionPriceView: AppCompatTextView = itemView.findViewById(R.id.building_text_reduction_price)

    private val buildingImage: ShapeableImageView = itemView.findViewById(R.id.image)
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.title)
    private val iconView: AppCompatImageView = itemView.findViewById(R.id.image_building_icon)

    private val monthlyPriceView: AppCompatTextView = itemView.findViewById(R.id.text_monthly_price)
    private val payLayout: LinearLayoutCompat = itemView.findViewById(R.id.edit_pay_layout)

    private val carIcon: AppCompatTextView = itemView.findViewById(R.id.building_car)
    private val playerIcon: AppCompatImageView = itemView.findViewById(R.id.player_icon)
    private val activityImage: AppCompatImageView = itemView.findViewById(R.id.image_activity)

    private val tagLayout: FlexboxLayout = itemView.findViewById(R.id.building_tag_layout)
    private val firstTag: AppCompatTextView = itemView.findViewById(R.id.flag_first_tag)
    private val secondTag: AppCompatTextView = itemView.findViewById(R.id.flag_second_tag)
    private val thirdTag: AppCompatTextView = itemView.findViewById(R.id.flag_third_tag)

    /**
     * The position is read when the click happens, not here, so a recycled holder reports the row
     * it currently shows.
     */
    init {
        cardView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    /**
     * The suppression covers the price-change text, which is built by concatenation rather than
     * from a format resource.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is HomeBuildingCell) {
            // Resources are reached through the item view; no separate Context is taken.
            val context = itemView
            // Assigned exactly once in each of the three branches below and appended to the
            // price-change text; the rental branch uses its own literal, and the other two share
            // the sale one.
            val unit: String
            // The first sellType literal selects the sale layout: HK and MOP sale prices, with
            // avgPrice in the average label.
            if ("\u653e\u552e" == cell.building.sellType) {
                val priceText = cell.building.price.toString().formatCount()
                // A formatted price equal to '0' followed by the sale unit literal means no price,
                // so the view is hidden rather than showing a zero amount.
                if ("0\u842c" == priceText) {
                    hkPriceView.setGone()
                } else {
                    hkPriceView.setVisible()
                    hkPriceView.setText(context.resources.getString(R.string.sale_price_hk_format, priceText))
                }
                val moPrice = cell.building.moPrice.toString().formatCount()
                if ("0\u842c" == moPrice) {
                    moPriceView.setGone()
                } else {
                    moPriceView.setText(context.resources.getString(R.string.sale_price_mop_format, moPrice))
                    moPriceView.setVisible()
                }
                // Both null and exactly 0.0 hide the average label.
                if (cell.building.avgPrice == null || cell.building.avgPrice == 0.0) {
                    avgPriceLabel.setGone()
                } else {
                    avgPriceLabel.setVisible()
                    avgPriceLabel.text = context.resources.getString(
                        R.string.avg_price_format,
                        cell.building.avgPrice.toString().toScaledString().formatNumber()
                    )
                }
                unit = "\u842c"
            } else if ("\u653e\u79df" == cell.building.sellType) {
                val rentText = cell.building.rent.toString().formatNumber()
                hkPriceView.setVisible()
                moPriceView.setVisible()
                // An empty formatted rent is written as-is instead of being wrapped in the format
                // resource, leaving a blank but visible view.
                if (rentText.isNotEmpty()) {
                    hkPriceView.text = context.resources.getString(R.string.rent_price_hk_format, rentText)
                } else {
                    hkPriceView.text = rentText
                }
                val moRentText = cell.building.moRent.toString().formatNumber()
                if (moRentText.isNotEmpty()) {
                    moPriceView.text = context.resources.getString(R.string.rent_price_mop_format, moRentText)
                } else {
                    moPriceView.text = moRentText
                }
                if (cell.building.avgRent == null || cell.building.avgRent == 0.0) {
                    avgPriceLabel.setGone()
                } else {
                    avgPriceLabel.setVisible()
                    avgPriceLabel.text = context.resources.getString(
                        R.string.avg_price_format,
                        cell.building.avgRent.toString().toScaledString().formatNumber()
                    )
                }
                unit = "\u5143"
            } else {
                if ("0" == cell.building.price.toString().formatNumber()) {
                    val rentText = cell.building.rent.toString().formatNumber()
                    hkPriceView.setVisible()
                    moPriceView.setVisible()
                    if (rentText.isNotEmpty()) {
                        hkPriceView.text = context.resources.getString(R.string.rent_price_hk_format, rentText)
                    } else {
                        hkPriceView.text = rentText
                    }
                    val moRentText = cell.building.moRent.toString().formatNumber()
                    if (moRentText.isNotEmpty()) {
                        moPriceView.text = context.resources.getString(R.string.rent_price_mop_format, moRentText)
                    } else {
                        moPriceView.text = moRentText
                    }
                } else {
                    val priceText = cell.building.price.toString().formatCount()
                    if ("0\u842c" == priceText) {
                        hkPriceView.setGone()
                    } else {
                        hkPriceView.setVisible()
                        hkPriceView.setText(context.resources.getString(R.string.sale_price_hk_format, priceText))
                    }
                    val moPrice = cell.building.moPrice.toString().formatCount()
                    if ("0\u842c" == moPrice) {
                        moPriceView.setGone()
                    } else {
                        moPriceView.setText(context.resources.getString(R.string.sale_price_mop_format, moPrice))
                        moPriceView.setVisible()
                    }
                }
                // In this branch the average label reads avgRent for both layouts, and the unit is
                // the sale literal.
                if (cell.building.avgRent == null || cell.building.avgRent == 0.0) {
                    avgPriceLabel.setGone()
                } else {
                    avgPriceLabel.setVisible()
                    avgPriceLabel.text = context.resources.getString(
                        R.string.avg_price_format,
                        cell.building.avgRent.toString().toScaledString().formatNumber()
                    )
                }
                unit = "\u842c"
            }
            // Hidden up front so a recycled view never keeps an old change when either value is
            // null.
            reductionPriceView.setGone()
            // The change is ori minus now. For example, originalValue 500 and finalValue 480 give
            // 20.0, shown with the down arrow; 480 and 500 give -20.0, shown through abs with the
            // up arrow; equal values hide the view.
            if (cell.building.originalValue != null && cell.building.finalValue != null) {
                // A formatted price starting with '0' counts as no price and hides the change.
                if ('0' != cell.building.price.toString().formatCount().first()) {
                    val ori = cell.building.originalValue!!.toDouble()
                    val now = cell.building.finalValue!!.toDouble()
                    val diff = ori - now
                    if (diff > 0) {
                        // The text is the arrow, then formatNumber of the Double's string form,
                        // then the unit chosen above.
                        reductionPriceView.text = "\u2193 ".plus(diff.toString().formatNumber()).plus(unit)
                        reductionPriceView.setVisible()
                    } else if (diff < 0) {
                        reductionPriceView.text = "\u2191 ".plus(abs(diff).toString().formatNumber()).plus(unit)
                        reductionPriceView.setVisible()
                    } else {
                        reductionPriceView.text = ""
                        reductionPriceView.setGone()
                    }
                } else {
                    reductionPriceView.text = ""
                    reductionPriceView.setGone()
                }
            }
            // With no image loader nothing is loaded, and with no images the path is null; the
            // same placeholder drawable is passed for both drawable arguments.
            support.imageLoader?.load(
                buildingImage,
                cell.building.imgs?.firstOrNull()?.path,
                R.drawable.image_placeholder_large,
                R.drawable.image_placeholder_large
            )
            titleView.text = cell.building.building
            // Only a non-null isHot changes the first tag; when it is null, the tag keeps the
            // visibility the previous bind gave it.
            if (cell.building.isHot != null) {
                if (cell.building.isHot == true) {
                    firstTag.setVisible()
                } else {
                    firstTag.setGone()
                }
            }
            // A null or empty label list hides the second and third tags.
            if (cell.building.buildingLabelList != null && cell.building.buildingLabelList!!.isNotEmpty()) {
                // Each tag needs its exact literal in the list; other labels are ignored.
                if (cell.building.buildingLabelList?.contains("\u7368\u5bb6") == true) {
                    secondTag.setVisible()
                } else {
                    secondTag.setGone()
                }
                if (cell.building.buildingLabelList?.contains("\u9396\u5319\u76e4") == true) {
                    thirdTag.setVisible()
                } else {
                    thirdTag.setGone()
                }
            } else {
                secondTag.setGone()
                thirdTag.setGone()
            }
            // Gross area is always written, with no empty check.
            grossAreaLabel.text = context.resources.getString(
                R.string.building_gross_area_format,
                cell.building.grossArea.toString().toScaledString().formatNumber()
            )
            // Each room count is appended only when it is non-null and non-zero, each with its own
            // suffix literal. For example, countF 3 and countT 2 give '3', suffix, '2', suffix,
            // while both null or zero hide the label.
            val count = StringBuffer()
            if (cell.building.countF != null && (cell.building.countF == null || cell.building.countF != 0)) {
                count.append(cell.building.countF.toString()).append("\u623f")
            }
            if (cell.building.countT != null && (cell.building.countT == null || cell.building.countT != 0)) {
                count.append(cell.building.countT.toString()).append("\u5ef3")
            }
            layoutLabel.text = if (count.toString().isEmpty()) {
                layoutLabel.setGone()
                ""
            } else {
                layoutLabel.setVisible()
                count.toString()
            }
            // The excluded decoration literal is shown as no text and hides the label, as do null
            // and empty values.
            decorationLabel.text = if ("\u5176\u4ed6" == cell.building.decorationSituation) null else cell.building.decorationSituation
            if (cell.building.decorationSituation != null && cell.building.decorationSituation?.isNotEmpty() == true) {
                if ("\u5176\u4ed6" != cell.building.decorationSituation) {
                    decorationLabel.setVisible()
                } else {
                    decorationLabel.setGone()
                }
            } else {
                decorationLabel.setGone()
            }
            // The text is always set, but the whole payment row is hidden when the scaled monthly
            // price is empty.
            monthlyPriceView.text = context.resources.getString(
                R.string.monthly_price_format,
                cell.building.monthlyPrice.toString().toScaledString().formatNumber()
            )
            if (cell.building.monthlyPrice.toString().toScaledString().isEmpty()) {
                payLayout.setGone()
            } else {
                payLayout.setVisible()
            }
            // Runs after the layout step so that a matching propertyUsage literal hides the room
            // layout even when counts exist.
            if ("\u8eca\u4f4d" == cell.building.propertyUsage) {
                carIcon.setVisible()
                layoutLabel.setGone()
            } else {
                carIcon.setGone()
            }
            // Any non-empty parking value other than the excluded literal shows a fixed label
            // instead of the value itself.
            if (cell.building.parking != null && "\u7121" != cell.building.parking && cell.building.parking?.isNotEmpty() == true) {
                parkingLabel.text = "\u9023\u8eca\u4f4d"
                parkingLabel.setVisible()
            } else {
                parkingLabel.setGone()
            }
            // One video of either known type is enough to show the player icon; other types and
            // null entries are skipped.
            var isKOL = false
            var is360 = false
            if (cell.building.propertyWithVideo != null) {
                cell.building.propertyWithVideo?.let {
                    for (i in it) {
                        if (i?.videoType == "KOLVideo") {
                            isKOL = true
                        } else if (i?.videoType == "360Video") {
                            is360 = true
                        }
                    }
                }
            }
            if (is360 || isKOL) {
                playerIcon.setVisible()
            } else {
                playerIcon.setGone()
            }
            val activityImg = cell.building.activityImg
            // With no activity image nothing is loaded and the view is cleared.
            if (activityImg != null) {
                support.imageLoader?.loadImage(activityImage, activityImg)
            } else {
                activityImage.setImageDrawable(null)
            }
        }
    }
}
