/*
 * Binds one building listing to a reusable list row and reports taps on it. The constructor looks
 * up every child view once and wires click listeners that send the row's current adapter position
 * back through the support callbacks. bind2 then fills text, images and visibility from the cell's
 * buildingProperty. The cell's saleType picks between sale and rent paths for prices, reductions,
 * average price, the payment row and the activity image, while showCheckType and
 * privateDomainHousing turn whole groups of controls off. Several later steps override visibility
 * set by earlier ones, so the order of the blocks in bind2 matters.
 */
package app.buildinglist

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
import app.util.setViewBackgroundColor
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.abs

/**
 * The support object is the only channel back to the list: row taps go to
 * dispatchPositionSelected, and control taps go to dispatchRangeChanged with a per-control code.
 */
class BuildingViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    /**
     * Views are resolved once per holder and reused for every cell bound to it, so bind2 must set
     * each view's state again on every call or values from the previous listing stay visible.
     */
    val buttonShare: MaterialButton = itemView.findViewById(R.id.button_share)
    val buttonVideo360: MaterialButton = itemView.findViewById(R.id.button_video_360)
    val buttonVideoKol: MaterialButton = itemView.findViewById(R.id.button_video_kol)
    val buttonCheck: MaterialButton = itemView.findViewById(R.id.button_check)
    val favorite: AppCompatImageView = itemView.findViewById(R.id.favorite)
    val compare: AppCompatImageView = itemView.findViewById(R.id.compare)
    val image: ShapeableImageView = itemView.findViewById(R.id.image)
    val title: AppCompatTextView = itemView.findViewById(R.id.title)
    val subtitle: AppCompatTextView = itemView.findViewById(R.id.subtitle)
    val sunImage: AppCompatImageView = itemView.findViewById(R.id.img_sun)
    val hkPrice: AppCompatTextView = itemView.findViewById(R.id.hk_price)
    val moPrice: AppCompatTextView = itemView.findViewById(R.id.mo_price)
    val propertyNoLabel: AppCompatTextView = itemView.findViewById(R.id.property_no)
    val grossAreaLabel: AppCompatTextView = itemView.findViewById(R.id.gross_area)
    val houseLabel: AppCompatTextView = itemView.findViewById(R.id.house)
    val decorationLabel: AppCompatTextView = itemView.findViewById(R.id.decoration)
    val monthlyPriceLabel: AppCompatTextView = itemView.findViewById(R.id.monthly_price)
    val payLayout: LinearLayoutCompat = itemView.findViewById(R.id.ll_pay)
    val parkingIcon: AppCompatTextView = itemView.findViewById(R.id.car_parking_icon)
    val parkingLabel: AppCompatTextView = itemView.findViewById(R.id.car_parking)
    val activityImage: ShapeableImageView = itemView.findViewById(R.id.activity_img)
    val reductionPrice: AppCompatTextView = itemView.findViewById(R.id.reduction_price)
    val avgPriceLabel: AppCompatTextView = itemView.findViewById(R.id.avg_price)
    val schoolLabel: AppCompatTextView = itemView.findViewById(R.id.school)
    val hospitalLabel: AppCompatTextView = itemView.findViewById(R.id.hospital)
    val updateTime: AppCompatTextView = itemView.findViewById(R.id.update_time)
    val tagLayout: FlexboxLayout = itemView.findViewById(R.id.tag_layout)
    val hotTag: AppCompatTextView = itemView.findViewById(R.id.hot_tag)
    val exclusiveTag: AppCompatTextView = itemView.findViewById(R.id.exclusive_tag)
    val lockTag: AppCompatTextView = itemView.findViewById(R.id.lock_tag)

    /**
     * Each listener reads absoluteAdapterPosition when the tap happens, not when the holder is
     * built, so a recycled holder reports the listing it currently shows.
     */
    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
        buttonShare.setOnDebouncedClickListener {
            // Each control sends its own fixed code (10 to 15) with the position, and this code is
            // the only thing that lets the receiver tell the controls apart. Changing a number
            // here changes which action the receiver runs.
            support.dispatchRangeChanged(absoluteAdapterPosition, 10)
        }
        buttonVideo360.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 11)
        }
        buttonVideoKol.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 12)
        }
        favorite.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 13)
        }
        compare.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 14)
        }
        buttonCheck.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 15)
        }
    }

    /**
     * Does nothing unless the cell is a BuildingPropertyCell, and ignores payloads, so every call
     * redraws the whole row.
     */
    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is BuildingPropertyCell) {
            val data = cell.buildingProperty
            var hasVideo360 = false
            var hasVideoKol = false
            // The list and its entries may be null; null entries and unknown video types are
            // skipped. Each flag turns true if any entry has that type, so one matching entry is
            // enough to show the button.
            data.propertyWithVideo?.forEach { video ->
                when (video?.videoType) {
                    "KOLVideo" -> {
                        hasVideoKol = true
                    }

                    "360Video" -> {
                        hasVideo360 = true
                    }
                }
            }
            if (hasVideo360) {
                buttonVideo360.setVisible()
            } else {
                buttonVideo360.setGone()
            }
            if (hasVideoKol) {
                buttonVideoKol.setVisible()
            } else {
                buttonVideoKol.setGone()
            }

            // 对比核实
            if (cell.showCheckType) {
                reductionPrice.setGone()
                buttonCheck.setVisible()
                // Only these four checkType values set the button text, and only "0" and "-1" set
                // a background colour.
                when (data.checkType) {
                    null, "" -> {
                        buttonCheck.text = buttonCheck.context.getString(R.string.property_unchecked)
                    }

                    "1" -> {
                        buttonCheck.text = buttonCheck.context.getString(R.string.property_matched)
                    }

                    "0" -> {
                        buttonCheck.text = buttonCheck.context.getString(R.string.property_not_matched)
                        buttonCheck.setViewBackgroundColor(buttonCheck.context.getColor(R.color.color_B7792C))
                    }

                    "-1" -> {
                        buttonCheck.text = buttonCheck.context.getString(R.string.property_not_check)
                        buttonCheck.setViewBackgroundColor(buttonCheck.context.getColor(R.color.color_B7792C))
                    }
                }
            } else {
                buttonCheck.setGone()
            }

            // 热点标签
            (data.isHot == true).let {
                if (it) {
                    hotTag.setVisible()
                } else {
                    hotTag.setGone()
                }
            }

            //独家、锁匙标签
            if (data.buildingLabelList?.isNotEmpty() == true) {
                if (data.buildingLabelList?.contains("獨家") == true) {
                    exclusiveTag.setVisible()
                } else {
                    exclusiveTag.setGone()
                }
                if (data.buildingLabelList?.contains("鎖匙盤") == true) {
                    lockTag.setVisible()
                } else {
                    lockTag.setGone()
                }
            } else {
                exclusiveTag.setGone()
                lockTag.setGone()
            }

            // 图片
            val imgUrl = data.imgs?.firstOrNull()?.path
            // The same placeholder drawable is passed for both placeholder arguments. Only the
            // first image's path is used, and it may be null when there are no images.
            support.imageLoader?.loadImage(image, imgUrl, R.drawable.room_placeholder, R.drawable.room_placeholder)

            // 标题
            title.text = data.building

            // 副标题
            if (!data.seoBuilding.isNullOrEmpty()) {
                subtitle.text = data.seoBuilding
                subtitle.setVisible()
            } else {
                subtitle.setGone()
            }

            // 日照
            sunImage.setGone()

            // 售价
            when (cell.saleType) {
                "售", "放售", "S" -> {
                    val hkP = data.price.toString().formatCount()
                    // formatCount gives "0萬" for a zero price. The label is hidden in that case
                    // instead of showing a zero price.
                    if (hkP == "0萬") {
                        hkPrice.setGone()
                    } else {
                        hkPrice.setVisible()
                        hkPrice.text = itemView.resources.getString(R.string.hk_price, hkP)
                    }
                    val moP = data.moPrice.toString().formatCount()
                    if (moP == "0萬") {
                        moPrice.setGone()
                    } else {
                        moPrice.text = itemView.resources.getString(R.string.mo_price, moP)
                        moPrice.setVisible()
                    }
                }

                "租", "放租", "R" -> {
                    // In this branch both labels are made visible whatever the formatted rent is;
                    // an empty result leaves the label text empty rather than hiding it.
                    val rentPrice = data.rent.toString().formatNumber()
                    hkPrice.text = if (rentPrice.isNotEmpty()) itemView.resources.getString(R.string.rent_price, rentPrice) else rentPrice
                    hkPrice.setVisible()
                    val moRent = data.moRent.toString().formatNumber()
                    moPrice.text = if (moRent.isNotEmpty()) itemView.resources.getString(R.string.rent_price_mo, moRent) else moRent
                    moPrice.setVisible()
                }

                else -> {
                    // For a saleType outside both groups, a price that formats to "0" is read as a
                    // rental listing and shows rent; any other price shows the sale prices with
                    // the same zero check as the sale branch.
                    if ("0" == data.price.toString().formatNumber()) {
                        //取出租金
                        val rentPrice = data.rent.toString().formatNumber()
                        hkPrice.text = if (rentPrice.isNotEmpty()) itemView.resources.getString(R.string.rent_price, rentPrice) else rentPrice
                        hkPrice.setVisible()
                        val moRent = data.moRent.toString().formatNumber()
                        moPrice.text = if (moRent.isNotEmpty()) itemView.resources.getString(R.string.rent_price_mo, moRent) else moRent
                        moPrice.setVisible()
                    } else {
                        //去出售价
                        val hkP = data.price.toString().formatCount()
                        if (hkP == "0萬") {
                            hkPrice.setGone()
                        } else {
                            hkPrice.setVisible()
                            hkPrice.text = itemView.resources.getString(R.string.hk_price, hkP)
                        }
                        val moP = data.moPrice.toString().formatCount()
                        if (moP == "0萬") {
                            moPrice.setGone()
                        } else {
                            moPrice.text = itemView.resources.getString(R.string.mo_price, moP)
                            moPrice.setVisible()
                        }
                    }
                }
            }

            if (!data.propertyNo.isNullOrEmpty()) {
                propertyNoLabel.text = itemView.resources.getString(R.string.property_no, data.propertyNo)
            } else {
                // Cleared explicitly so a recycled row does not keep the previous listing's
                // number.
                propertyNoLabel.text = ""
            }

            grossAreaLabel.text = itemView.resources.getString(R.string.gross_area, (data.grossArea.toString().toScaledString()).formatNumber())
            // Builds the room summary only from non-zero counts. For example, countF 3 and countT
            // 2 give "3房2廳", while countF 0 and countT null give an empty string, which hides the
            // label.
            val sb = StringBuffer()
            if (data.countF != null && data.countF != 0) {
                sb.append("${data.countF}房")
            }
            if (data.countT != null && data.countT != 0) {
                sb.append("${data.countT}廳")
            }
            houseLabel.text = if (sb.isEmpty()) {
                houseLabel.setGone()
                ""
            } else {
                houseLabel.setVisible()
                sb.toString()
            }
            // "其他" is treated like no value: the text is cleared and the label is hidden, the same
            // as for null or empty.
            decorationLabel.text = if ("其他" == data.decorationSituation) {
                null
            } else {
                data.decorationSituation
            }
            if (!data.decorationSituation.isNullOrEmpty() && "其他" != data.decorationSituation) {
                decorationLabel.setVisible()
            } else {
                decorationLabel.setGone()
            }
            val monthlyPrice = (data.monthlyPrice.toString().toScaledString()).formatNumber()
            monthlyPriceLabel.text = itemView.resources.getString(R.string.monthly_price, monthlyPrice)

            // The payment row needs a non-empty scaled monthly price and a saleType outside the
            // rent group; an unknown type with a monthly price still shows it.
            if (data.monthlyPrice.toString().toScaledString().isNotEmpty()
                && cell.saleType != "租" && cell.saleType != "放租" && cell.saleType != "R"
            ) {
                payLayout.setVisible()
            } else {
                payLayout.setGone()
            }
            // Must run after the room summary above, because a parking-space listing hides
            // houseLabel even when room counts produced text.
            if (data.propertyUsage == "車位") {
                parkingIcon.setVisible()
                houseLabel.setGone()
            } else {
                parkingIcon.setGone()
            }
            // The tag is shown when parking is non-null, not "無" and not an empty string; the
            // field's actual content is never displayed.
            if (data.parking != null && data.parking != "無" && data.parking.toString().isNotEmpty()) {
                parkingLabel.text = "連車位"
                parkingLabel.setVisible()
            } else {
                parkingLabel.setGone()
            }

            if (cell.saleType == "租" || cell.saleType == "放租" || cell.saleType == "R") {
                // also returns the non-null image value, so the elvis branch only runs when
                // activityImg is null and then hides the view.
                data.activityImg?.also {
                    activityImage.setVisible()
                    support.imageLoader?.loadImage(activityImage, it)
                } ?: activityImage.setGone()
            } else {
                activityImage.setGone()
            }

            // Reset first so every path below starts from a hidden, empty label.
            reductionPrice.text = ""
            reductionPrice.setGone()
            val saleOrRentOriginalPrice = data.price.toString().formatNumber()
            val saleOrRentOriginalRent = data.rent.toString().formatNumber()
            val originalValue = data.originalValue
            val finalValue = data.finalValue
            val rentOriginalValue = data.rentOriginalValue
            val rentFinalValue = data.rentFinalValue
            // Rent reductions compare the rent values and use the 元 unit; all other types compare
            // the sale values and use 萬. The comparison is skipped when the formatted rent or
            // price is "0". Example: rentOriginalValue 12000 and rentFinalValue 12500 give -500.0,
            // so the up-arrow branch shows abs(-500.0), that is 500.0, after formatNumber.
            if (cell.saleType == "R" || cell.saleType == "租" || cell.saleType == "放租") {
                if (rentOriginalValue != null && rentFinalValue != null && saleOrRentOriginalRent != "0") {
                    val isRentPrice = rentOriginalValue.toDouble() - rentFinalValue.toDouble()
                    if (isRentPrice > 0) {
                        reductionPrice.text = "↓ ${isRentPrice.toString().formatNumber()}元"
                        reductionPrice.setVisible()
                    } else if (isRentPrice < 0) {
                        reductionPrice.text = "↑ ${(abs(isRentPrice).toString()).formatNumber()}元"
                        reductionPrice.setVisible()
                    } else {
                        reductionPrice.text = ""
                        reductionPrice.setGone()
                    }
                } else {
                    reductionPrice.text = ""
                    reductionPrice.setGone()
                }
            } else {
                // Example: originalValue 500 and finalValue 480 give 20.0, which is positive, so
                // the down arrow is shown with 20.0 passed through formatNumber. Equal values give
                // 0.0 and hide the label.
                if (originalValue != null && finalValue != null && saleOrRentOriginalPrice != "0") {
                    val isPrice = originalValue.toDouble() - finalValue.toDouble()
                    if (isPrice > 0) {
                        reductionPrice.text = "↓ ${isPrice.toString().formatNumber()}萬"
                        reductionPrice.setVisible()
                    } else if (isPrice < 0) {
                        reductionPrice.text = "↑ ${(abs(isPrice).toString()).formatNumber()}萬"
                        reductionPrice.setVisible()
                    } else {
                        reductionPrice.text = ""
                        reductionPrice.setGone()
                    }
                } else {
                    reductionPrice.text = ""
                    reductionPrice.setGone()
                }
            }
            // Needed after the block above, which may have made the label visible; in check mode
            // the reduction must stay hidden.
            if (cell.showCheckType) {
                reductionPrice.setGone()
            }

            // 均价
            if (cell.saleType == "S" || cell.saleType == "售" || cell.saleType == "放售") {
                if (data.avgPrice != null && data.avgPrice != 0.0) {
                    avgPriceLabel.setVisible()
                    avgPriceLabel.text = itemView.resources.getString(R.string.avg_price, (data.avgPrice.toString().toScaledString()).formatNumber())
                } else {
                    avgPriceLabel.setGone()
                }
            } else {
                if (data.avgRent != null && data.avgRent != 0.0) {
                    avgPriceLabel.setVisible()
                    avgPriceLabel.text = itemView.resources.getString(R.string.avg_price, (data.avgRent.toString().toScaledString()).formatNumber())
                } else {
                    avgPriceLabel.setGone()
                }
            }

            // 最近学校
            data.schoolList?.takeIf { it.isNotEmpty() }?.first()?.also {
                // A named school without a distance is hidden rather than shown with a blank
                // number.
                if (it.coordinateName.isNullOrEmpty() || it.distance == null) {
                    schoolLabel.setGone()
                } else {
                    schoolLabel.setVisible()
                    schoolLabel.text = "距${it.coordinateName}約${(it.distance.toString().toScaledString()).formatNumber()}米"
                }
            } ?: run {
                schoolLabel.setGone()
            }

            // 最近医院
            data.hospitalList?.takeIf { it.isNotEmpty() }?.first()?.also {
                if (it.coordinateName.isNullOrEmpty() || it.distance == null) {
                    hospitalLabel.setGone()
                } else {
                    hospitalLabel.setVisible()
                    hospitalLabel.text = "距${it.coordinateName}約${(it.distance.toString().toScaledString()).formatNumber()}米"
                }
            } ?: run {
                hospitalLabel.setGone()
            }

            // 更新时间
            updateTime.text = "更新時間：${data.updateTime()}"

            // The favorite icon is kept only when the stored USER_TYPE is 0, and then its image
            // follows isFavorite. Any other stored value hides it.
            if (KvStore.getInt("USER_TYPE") == 0) {
                if (data.isFavorite == true) {
                    favorite.setImageResource(R.drawable.shape_shoucang)
                } else {
                    favorite.setImageResource(R.drawable.shape_shoucang_weixuanzhong)
                }
            } else {
                favorite.setGone()
            }
            // The compare control is hidden in check mode; otherwise cell.vs selects which of the
            // two icons is drawn.
            if (!cell.showCheckType) {
                compare.setVisible()
                if (cell.vs) {
                    compare.setImageResource(R.drawable.ic_compare_icon)
                } else {
                    compare.setImageResource(R.drawable.comment_1)
                }
            } else {
                compare.setGone()
            }
            // Runs last so it overrides the visibility set above for the video, check and compare
            // controls; moving it earlier would let those blocks show them again.
            if (cell.privateDomainHousing) {
                buttonVideo360.setGone()
                buttonVideoKol.setGone()
                buttonCheck.setGone()
                compare.setGone()
            }
        }
    }
}
