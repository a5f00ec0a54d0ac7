/*
 * Fills one building-listing row from a BuildingListCell and sends row and button taps back
 * through the CellCallbacks it was built with. The views are looked up once when the holder is
 * created, and the click listeners are attached at that time too. bind2 is then run for each cell
 * shown in the row. The cell's saleType string picks between sale pricing and rent pricing, and it
 * also controls the monthly-payment, activity-image, price-change and average-price parts. Each
 * view is shown or hidden on every bind, apart from the few branches noted below, which keep
 * whatever state the recycled view already had.
 */
package estate.listing.card

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.abs
import app.util.KvStore
import app.util.formatNumber
import app.util.formatCount
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.toScaledString

/// 楼盘列表
class BuildingViewHolder(itemView: View, support: CellCallbacks): CellViewHolder(itemView, support) {
    /**
     * Each view is found by id once, here, so bind2 only has to set text, images and visibility on
     * the rows it reuses.
     */
    val shareButton: MaterialButton = itemView.findViewById(R.id.shareButton)
    val video360Button: MaterialButton = itemView.findViewById(R.id.video360Button)
    val videoKolButton: MaterialButton = itemView.findViewById(R.id.videoKolButton)
    val favoriteButton: AppCompatImageView = itemView.findViewById(R.id.favoriteButton)
    val image: ShapeableImageView = itemView.findViewById(R.id.image)
    val titleText: AppCompatTextView = itemView.findViewById(R.id.title)
    val hkPriceText: AppCompatTextView = itemView.findViewById(R.id.hkPriceText)
    val moPriceText: AppCompatTextView = itemView.findViewById(R.id.moPriceText)
    val propertyNoText: AppCompatTextView = itemView.findViewById(R.id.propertyNoText)
    val houseLayoutText: AppCompatTextView = itemView.findViewById(R.id.houseLayoutText)
    val decorationText: AppCompatTextView = itemView.findViewById(R.id.decorationText)
    val parkingText: AppCompatTextView = itemView.findViewById(R.id.parkingText)
    val avgPriceText: AppCompatTextView = itemView.findViewById(R.id.avgPriceText)
    val updateTimeText: AppCompatTextView = itemView.findViewById(R.id.updateTimeText)
    val moInnText: AppCompatTextView = itemView.findViewById(R.id.moInnText)
    val statusIcon: AppCompatImageView = itemView.findViewById(R.id.statusIcon)
    val payLayout: LinearLayoutCompat = itemView.findViewById(R.id.payLayout)
    val parkingIcon: AppCompatTextView = itemView.findViewById(R.id.parkingIcon)
    val activityImage: ShapeableImageView = itemView.findViewById(R.id.activityImage)
    val reductionPriceText: AppCompatTextView = itemView.findViewById(R.id.reductionPriceText)
    val tagsLayout: FlexboxLayout = itemView.findViewById(R.id.tagsLayout)
    val firstTagText: AppCompatTextView = itemView.findViewById(R.id.firstTagText)
    val secondTagText: AppCompatTextView = itemView.findViewById(R.id.secondTagText)
    val thirdTagText: AppCompatTextView = itemView.findViewById(R.id.thirdTagText)

    /**
     * Every listener reads absoluteAdapterPosition when the tap happens, not at bind time, so the
     * reported position is the row's current one. The four buttons send the same position through
     * dispatchRangeChanged with codes 10 to 13, so the receiver can tell which button was tapped.
     */
    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
        shareButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 10)
        }
        video360Button.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 11)
        }
        videoKolButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 12)
        }
        favoriteButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 13)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // A cell of any other type is ignored, and nothing in the row is changed.
        if (cell is BuildingListCell) {
            val data: BuildingListResponse = cell.response
            val status: String = cell.saleType
            val imageLoader = support.imageLoader

            /// 360,KOL视频
            var has360Video = false
            var hasKOLVideo = false
            // Entries that are null are skipped by the safe calls. The two flags are separate, so
            // one listing can show both video buttons.
            data.propertyWithVideo?.forEach { property->
                if (property?.videoType == "KOLVideo"){
                    hasKOLVideo = true
                }else if (property?.videoType == "360Video"){
                    has360Video = true
                }
            }

            if (has360Video) {
                video360Button.setVisible()
            } else {
                video360Button.setGone()
            }
            if (hasKOLVideo) {
                videoKolButton.setVisible()
            } else {
                videoKolButton.setGone()
            }

            // 楼盘图片
            imageLoader?.loadImage(
                image, data.imgs?.firstOrNull()?.path, R.drawable.program_list_image_default, R.drawable.program_list_image_default
            )
            // The building name goes in as it is. A null value shows an empty title.
            titleText.text = data.building

            // When isHot is null, the first tag keeps its current visibility.
            if (data.isHot != null) {
                if (data.isHot == true) {
                    firstTagText.setVisible()
                } else {
                    firstTagText.setGone()
                }
            }

            val label = data.buildingLabelList
            // Both tag checks look for exact entries in the label list. A null or empty list
            // leaves the second and third tags as they were.
            if (label != null && label.isNullOrEmpty() == false) {
                if (label.contains("獨家")) {
                    secondTagText.setVisible()
                } else {
                    secondTagText.setGone()
                }

                if (label.contains("鎖匙盤")) {
                    thirdTagText.setVisible()
                } else {
                    thirdTagText.setGone()
                }
            }

            /// 港币数字
            fun bindHkd(value: Int) {
                // A value whose formatted count equals "0萬" hides the price line instead of
                // showing a zero price.
                val price = value.toString().formatCount()
                if (price == "0萬") {
                    hkPriceText.setGone()
                } else {
                    hkPriceText.setVisible()
                    hkPriceText.text = itemView.resources.getString(R.string.price_tip, price)
                }
            }

            /// 澳币数字
            fun bindPtc(value: Int) {
                val price = value.toString().formatCount()
                if (price == "0萬") {
                    moPriceText.setGone()
                } else {
                    moPriceText.text = itemView.resources.getString(R.string.ptc_price_tip, price)
                    moPriceText.setVisible()
                }
            }

            /// 出售价格
            fun bindSell(data: BuildingListResponse) {
                // Null prices are passed on as 0. Non-null values are cut to Int with toInt before
                // they are formatted.
                bindHkd(data.price?.toInt() ?: 0)
                bindPtc(data.moPrice?.toInt() ?: 0)
            }

            /// 出租价格
            fun bindRent(data: BuildingListResponse) {
                // This branch only sets text and never changes visibility. An empty formatted rent
                // clears the text rather than showing the rent template with no number.
                val price = data.rent.toString().formatNumber()
                if (price.isNotEmpty()) {
                    hkPriceText.text = itemView.resources.getString(R.string.rent_tip, price)
                } else {
                    hkPriceText.text = price
                }
                val moPrice = data.moRent.toString().formatNumber()
                if (moPrice.isNotEmpty()) {
                    moPriceText.text = itemView.resources.getString(R.string.ptc_rent_tip, moPrice)
                } else {
                    moPriceText.text = moPrice
                }
            }

            // Sale is chosen by "S", "售" or "放售", and rent by "R", "租" or "放租". Any other status
            // falls back on the price: if the formatted sale price is "0", for example, the row is
            // shown as a rental.
            if (status == "S" || status == "售" || status == "放售") {
                bindSell(data)
            } else if (status == "R" || status == "租" || status == "放租") {
                bindRent(data)
            } else {
                if ("0" == data.price.toString().formatNumber()) {
                    bindRent(data)
                } else {
                    bindSell(data)
                }
            }

            propertyNoText.text = itemView.resources.getString(R.string.ref_code_suffix, data.propertyNo)
            // The room and hall counts are joined with their labels. For example, countF 3 and
            // countT 2 give "3房2廳". A count that is zero or null is left out, and if both are left
            // out the view is hidden and its text cleared.
            val houseLayout = StringBuffer()
            data.countF?.let {
                if (it != 0) {
                    houseLayout.append("$it" + "房")
                }
            }
            data.countT?.let {
                if (it != 0) {
                    houseLayout.append("$it" + "廳")
                }
            }
            if (houseLayout.isEmpty()) {
                houseLayoutText.setGone()
                houseLayoutText.text = ""
            } else {
                houseLayoutText.setVisible()
                houseLayoutText.text = houseLayout.toString()
            }
            // 装修
            val decoration = data.decorationSituation
            // The value "其他" is handled like a missing decoration: its text is cleared and, with
            // null or empty, the view is hidden.
            if ("其他" == decoration) {
                decorationText.text = null
            } else {
                decorationText.text = decoration
            }
            if (!decoration.isNullOrEmpty() && "其他" != decoration) {
                decorationText.setVisible()
            } else {
                decorationText.setGone()
            }

            // 月供
            val moInntext = data.monthlyPrice.toString().toScaledString()
            moInnText.text = itemView.resources.getString(R.string.mo_inn_tip, moInntext.formatNumber())

            if (moInntext.isNotEmpty() && status != "租") {
                payLayout.setVisible()
            } else {
                payLayout.setGone()
            }

            // 是否为车位楼盘
            if (data.propertyUsage == "車位") {
                // This runs after the layout block above, so for a parking-space listing it hides
                // the room and hall text that may just have been shown.
                parkingIcon.setVisible()
                houseLayoutText.setGone()
            } else {
                parkingIcon.setGone()
            }

            // 是否有车位
            val parking = data.parking
            // Any parking value other than null, empty or "無" shows the same fixed label, not the
            // value itself.
            if (parking != null && parking != "無" && parking.isNotEmpty()) {
                parkingText.text = "連車位"
                parkingText.setVisible()
            } else {
                parkingText.setGone()
            }

            // 租房-获取楼盘活动图片
            if (status == "租") {
                // The activity image is loaded only for status "租". For other statuses the view
                // keeps whatever it last showed.
                data.activityImg?.let {
                    imageLoader?.displayImage(activityImage,it)
                }
            }
            // The price-change text is hidden up front because bindReduction only writes to it
            // when both values are present.
            reductionPriceText.setGone()

            /// 减价
            fun bindReduction(original: String?, final: String?, unit: String) {
                // Both strings must parse as Double. For example, original "500" and final "480"
                // give a difference of 20.0, shown as "↓" with the formatted number and the unit.
                // If the final value is the higher one, the arrow is "↑" and the absolute
                // difference is shown. Equal values hide the view.
                if (final != null && original != null) {
                    val difference: Double = original.toDouble() - final.toDouble()
                    if (difference > 0) {
                        "↓ ${difference.toString().formatNumber()}$unit".also { reductionPriceText.text = it }
                        reductionPriceText.setVisible()
                    } else if (difference < 0) {
                        "↑ ${abs(difference).toString().formatNumber()}$unit".also { reductionPriceText.text = it }
                        reductionPriceText.setVisible()
                    } else {
                        reductionPriceText.text = ""
                        reductionPriceText.setGone()
                    }
                }
            }

            // 售价与租金都为0时不显示减价
            if ("0" != data.price.toString().formatNumber() || "0" != data.rent.toString().formatNumber()) {
                // The price change is only considered when price or rent formats to something
                // other than "0". Statuses outside the sale and rent sets never show it.
                if (status == "S" || status == "售" || status == "放售") {
                    bindReduction(data.originalValue, data.finalValue, "萬")
                } else if (status == "R" || status == "租" || status == "放租") {
                    bindReduction(data.rentOriginalValue, data.rentFinalValue, "元")
                }
            }

            // The sale statuses use avgPrice, and every other status, including unknown ones that
            // fell back to sale pricing, uses avgRent. A null or 0.0 average hides the text.
            val avgPrice: Double?
            val isC: Boolean = status == "S" || status == "售" || status == "放售"
            if (isC) {
                avgPrice = data.avgPrice
            } else {
                avgPrice = data.avgRent
            }
            if (avgPrice != null) {
                if (avgPrice != 0.0) {
                    avgPriceText.setVisible()
                    avgPriceText.text = itemView.resources.getString(R.string.avg_price, avgPrice.toString().toScaledString().formatNumber())
                } else {
                    avgPriceText.setGone()
                }
            } else {
                avgPriceText.setGone()
            }
            // The prefix is a fixed string joined to whatever updateTime() returns.
            updateTimeText.text = "更新時間：" + data.updateTime()

            // Only a stored USER_TYPE of 0 gets the filled or empty favorite icon, picked by
            // isFavorite. Any other type hides the button.
            val type = KvStore.getInt("USER_TYPE")
            if (type == 0) {
                if (data.isFavorite == true) {
                    favoriteButton.setImageResource(R.drawable.ic_list_collect_s)
                } else {
                    favoriteButton.setImageResource(R.drawable.ic_list_collect_n)
                }
            } else {
                favoriteButton.setGone()
            }
        }
    }
}
