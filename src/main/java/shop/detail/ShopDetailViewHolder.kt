/*
 * Binds one shop listing from a ShopDetailCell onto a detail card and turns taps into adapter
 * callbacks. The init block wires the card and four buttons once per holder, and reads
 * absoluteAdapterPosition at tap time so the callback gets the row's current position. bind then
 * walks the listing field by field: favorite state, video buttons, first photo, title, a price
 * pair chosen by sale type, reference, area, tags, property icon, features, update time and
 * average price. Most optional views are hidden or shown again on every bind, so a recycled holder
 * does not keep the previous listing's visibility.
 */
package shop.detail

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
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

class ShopDetailViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val buttonShare = itemView.findViewById<MaterialButton>(R.id.button_share)
    private val buttonVideo360 = itemView.findViewById<MaterialButton>(R.id.button_video_360)
    private val buttonVideoKol = itemView.findViewById<MaterialButton>(R.id.button_video_kol)
    private val favoriteButton = itemView.findViewById<AppCompatImageView>(R.id.favorite_button)
    private val image = itemView.findViewById<ShapeableImageView>(R.id.image)
    private val sunImage = itemView.findViewById<AppCompatImageView>(R.id.sun_image)
    private val title = itemView.findViewById<AppCompatTextView>(R.id.title)
    private val priceLabel = itemView.findViewById<AppCompatTextView>(R.id.price_label)
    private val monthlyPriceLabel = itemView.findViewById<AppCompatTextView>(R.id.monthly_price_label)
    private val referenceLabel = itemView.findViewById<AppCompatTextView>(R.id.reference_label)
    private val areaLabel = itemView.findViewById<AppCompatTextView>(R.id.area_label)
    private val typeLabel = itemView.findViewById<AppCompatTextView>(R.id.type_label)
    private val decorateLabel = itemView.findViewById<AppCompatTextView>(R.id.decorate_label)
    private val directionLabel = itemView.findViewById<AppCompatTextView>(R.id.direction_label)
    private val viewLabel = itemView.findViewById<AppCompatTextView>(R.id.view_label)
    private val avgPriceLabel = itemView.findViewById<AppCompatTextView>(R.id.avg_price_label)
    private val characteristicLabel = itemView.findViewById<AppCompatTextView>(R.id.characteristic_label)
    private val updateTimeLabel = itemView.findViewById<AppCompatTextView>(R.id.update_time_label)
    private val parkingIcon = itemView.findViewById<AppCompatImageView>(R.id.parking_icon)

    init {

        // A tap anywhere on the card reports the row as selected.
        itemView.setOnDebouncedClickListener {

            support.dispatchPositionSelected(absoluteAdapterPosition)
        }

        // 10: share, 11: 360 video, 12: KOL video, 13: favorite
        buttonShare.setOnDebouncedClickListener { support.dispatchRangeChanged(absoluteAdapterPosition, 10) }

        // Each button sends its own code through dispatchRangeChanged instead of a selection, so
        // the receiver can tell the action apart from a card tap.
        buttonVideo360.setOnDebouncedClickListener { support.dispatchRangeChanged(absoluteAdapterPosition, 11) }

        buttonVideoKol.setOnDebouncedClickListener { support.dispatchRangeChanged(absoluteAdapterPosition, 12) }

        favoriteButton.setOnDebouncedClickListener { support.dispatchRangeChanged(absoluteAdapterPosition, 13) }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(cell: Cell, payloads: List<Any>) {

        // Any other Cell type is ignored, and the views keep what they were last bound to.
        if (cell !is ShopDetailCell) {

            return
        }

        /**
         * 更新收藏狀態
         */
        itemView.apply {

            // A payload tagged "UPDATE" refreshes the favorite icon here, but nothing returns
            // afterwards, so the full bind below still runs and the closing block sets the same
            // icon again.
            if (payloads.isNotEmpty() && payloads.contains("UPDATE")) {

                // Only a stored USER_TYPE of 0 gets a favorite icon, and any other value hides the
                // button; isFavorite must be exactly true, so null shows the unchecked icon.
                if (KvStore.getInt("USER_TYPE") == 0) {

                    if (cell.shopDetail.isFavorite == true) {

                        favoriteButton.setImageResource(R.drawable.ic_custom_favorited)
                    } else {

                        favoriteButton.setImageResource(R.drawable.ic_custom_favorite_unchecked)
                    }
                } else {
                    favoriteButton.setGone()
                }
            }

        }

        /**
         * 檢查propertyWithVideo
         */
        var hasKolVideo = false
        var has360Video = false

        // A null video list skips the loop, leaving both flags false and both buttons hidden;
        // unknown videoType values are ignored, and repeated entries only set the same flag again.
        cell.shopDetail.propertyWithVideo?.apply {

            forEach {

                when (it.videoType) {

                    "KOLVideo" -> hasKolVideo = true

                    "360Video" -> has360Video = true
                }
            }
        }

        if (has360Video) buttonVideo360.setVisible() else buttonVideo360.setGone()
        if (hasKolVideo) buttonVideoKol.setVisible() else buttonVideoKol.setGone()

        /**
         * 房源圖片
         */

        itemView.apply {

            // Only the first image's path is used, or null when the list is null or empty, and the
            // same drawable serves as placeholder and error image. If imageLoader is null the call
            // is skipped and the view keeps its previous image.
            support.imageLoader?.load(image, cell.shopDetail.imgs?.firstOrNull()?.path, R.drawable.photo_property_detail, R.drawable.photo_property_detail)
        }

        /**
         * 房源標題
         */
        title.apply {

            text = cell.shopDetail.roomTitle
        }

        /**
         * 房源HOT
         */
        if (cell.shopDetail.isHot == true) sunImage.setVisible() else sunImage.setGone()

        /**
         * 價格
         */
        if (cell.saleType.contains("\u653e\u79df")) { // 出租，僅顯示租金

            // Branches are tried in order with contains, so a saleType holding several of the
            // escaped values takes the first match. Rent values go through formatNumber and sale
            // prices through formatCount; an empty formatted string leaves the label empty instead
            // of filling a template with a blank amount.
            priceLabel.text = cell.shopDetail.rent.toString().formatNumber().ifEmpty { "" }.let {

                if (it.isNotEmpty()) itemView.resources.getString(R.string.price_label_3, it)
                else it
            }

            monthlyPriceLabel.text = cell.shopDetail.moRent.toString().formatNumber().ifEmpty { "" }.let {

                if (it.isNotEmpty()) itemView.resources.getString(R.string.monthly_price_label_2, it)
                else it
            }

        } else if (cell.saleType.contains("\u5409\u552e") || cell.saleType.contains("\u653e\u552e")) { // 出售，僅顯示購價

            priceLabel.text = cell.shopDetail.price.toString().formatCount().ifEmpty { "" }.let {

                if (it.isNotEmpty()) itemView.resources.getString(R.string.price_label_2, it)
                else it
            }

            monthlyPriceLabel.text =
                cell.shopDetail.moPrice.toString().formatCount().ifEmpty { "" }.let {

                    if (it.isNotEmpty()) itemView.resources.getString(R.string.monthly_price_label_1, it)
                    else it
                }

        } else if (cell.saleType.contains("\u9023\u7d04\u552e")) {

            // Same output as the branch above: price and moPrice formatted with formatCount into
            // the sale templates.
            priceLabel.text =
                cell.shopDetail.price.toString().formatCount().ifEmpty { "" }.let {

                    if (it.isNotEmpty()) itemView.resources.getString(R.string.price_label_2, it)
                    else it
                }

            monthlyPriceLabel.text =
                cell.shopDetail.moPrice.toString().formatCount().ifEmpty { "" }.let {

                    if (it.isNotEmpty()) itemView.resources.getString(R.string.monthly_price_label_1, it)
                    else it
                }

        } else {

            // When no sale type matched, the rent pair is used only if price formats to exactly
            // "0"; any other result, including an empty one, keeps the sale pair.
            if ("0" == cell.shopDetail.price.toString().formatNumber()) {

                priceLabel.text = cell.shopDetail.rent.toString().formatNumber().ifEmpty { "" }.let {

                    if (it.isNotEmpty()) itemView.resources.getString(R.string.price_label_3, it)
                    else it
                }

                monthlyPriceLabel.text =
                    cell.shopDetail.moRent.toString().formatNumber().ifEmpty { "" }.let {

                        if (it.isNotEmpty()) itemView.resources.getString(R.string.monthly_price_label_2, it)
                        else it
                    }

            } else {

                priceLabel.text =
                    cell.shopDetail.price.toString().formatCount().ifEmpty { "" }.let {

                        if (it.isNotEmpty()) itemView.resources.getString(R.string.price_label_2, it)
                        else it
                    }

                monthlyPriceLabel.text =
                    cell.shopDetail.moPrice.toString().formatCount().ifEmpty { "" }.let {

                        if (it.isNotEmpty()) itemView.resources.getString(R.string.monthly_price_label_1, it)
                        else it
                    }
            }

        }

        /**
         * 編號
         */
        referenceLabel.text = "${itemView.resources.getString(R.string.shop_detail_shop_number)}#${cell.shopDetail.reference}"

        /**
         * 建築面積
         */
        if (cell.shopDetail.grossArea == null || cell.shopDetail.grossArea?.toInt() == 0) {

            // An area whose toInt() is 0 counts as missing, the same as null.
            areaLabel.setGone()
        } else {

            areaLabel.setVisible()
        }
        // The text is assigned whichever visibility was chosen, so a hidden label still holds a
        // formatted value.
        areaLabel.text = itemView.resources.getString(R.string.area_label, cell.shopDetail.grossArea.toString().toScaledString().formatNumber())

        /**
         * 交易類型
         */
        typeLabel.setGone()
        // The label is hidden first so a recycled holder drops the previous type; any non-null
        // value, even an empty one, then shows it.
        cell.shopDetail.transactionType?.let {

            typeLabel.text = it
            typeLabel.setVisible()
        }

        /**
         * 装修類型
         */
        decorateLabel.text = if ("\u5176\u4ed6" == cell.shopDetail.decorate) null else cell.shopDetail.decorate

        // The escaped value compared here is blanked in the text and also hides the label, as do
        // null and empty values; any other decorate string is shown as it is.
        if (cell.shopDetail.decorate.isNullOrEmpty() || "\u5176\u4ed6" == cell.shopDetail.decorate) decorateLabel.setGone() else decorateLabel.setVisible()

        /**
         * 座向
         */
        directionLabel.setGone()
        cell.shopDetail.direction?.let {

            directionLabel.text = it
            directionLabel.setVisible()
        }

        /**
         * 景觀
         */
        viewLabel.setGone()
        // viewA feeds the view label through the same hide-then-show pattern.
        cell.shopDetail.viewA?.let {

            viewLabel.text = it
            viewLabel.setVisible()
        }

        /**
         * 物業性質
         */
        parkingIcon.setVisible()
        // The icon is made visible before the match so that only the else branch hides it; each of
        // the three escaped nature values picks a drawable, and null or any other value hides the
        // icon.
        when (cell.shopDetail.nature) {

            "\u5beb\u5b57\u6a13" -> parkingIcon.setImageResource(R.drawable.ic_custom_office)

            "\u8216\u4f4d" -> parkingIcon.setImageResource(R.drawable.ic_custom_building)

            "\u5de5\u5ec8" -> parkingIcon.setImageResource(R.drawable.ic_custom_factory)

            else -> parkingIcon.setGone()
        }

        /**
         * 房源特色
         */
        cell.shopDetail.characteristic?.apply {

            // apply returns its non-null receiver, so the elvis below only fires when
            // characteristic is null. The empty check runs before trim, so a string of only spaces
            // still shows the label, with empty text.
            if ("" != this) {

                characteristicLabel.text = this.trim()
                characteristicLabel.setVisible()

            } else characteristicLabel.setGone()

        } ?: characteristicLabel.setGone()

        /**
         * 最後更新時間
         */
        updateTimeLabel.text = "\u66f4\u65b0\u6642\u9593\uff1a${cell.shopDetail.updateTime()}"

        /**
         * 獲取放盤的平均交易成交價 or 獲取放盤的平均成交租金
         */

        when (cell.saleType) {

            "\u5409\u552e", "\u9023\u7d04\u552e", "\u653e\u552e" -> {

                // This when matches saleType exactly, unlike the contains checks on price, so a
                // saleType that only contains one of these values reads avgRent instead. Null and
                // 0.0 hide the label.
                if (cell.shopDetail.avgPrice != null && cell.shopDetail.avgPrice != 0.0) {

                    avgPriceLabel.setVisible()
                    avgPriceLabel.text =
                        itemView.resources.getString(R.string.avg_price_label, cell.shopDetail.avgPrice.toString().toScaledString().formatNumber())
                } else avgPriceLabel.setGone()
            }

            else -> {

                // Every other saleType shows avgRent under the same avg_price_label template.
                if (cell.shopDetail.avgRent != null && cell.shopDetail.avgRent != 0.0) {

                    avgPriceLabel.setVisible()
                    avgPriceLabel.text =
                        itemView.resources.getString(R.string.avg_price_label, cell.shopDetail.avgRent.toString().toScaledString().formatNumber())
                } else avgPriceLabel.setGone()
            }
        }

        /**
         * 更新收藏狀態
         */
        itemView.apply {

            // Runs on every bind, with or without a payload, so after a full bind the icon
            // reflects isFavorite and the stored USER_TYPE.
            if (KvStore.getInt("USER_TYPE") == 0) {

                if (cell.shopDetail.isFavorite == true) {

                    favoriteButton.setImageResource(R.drawable.ic_custom_favorited)
                } else {

                    favoriteButton.setImageResource(R.drawable.ic_custom_favorite_unchecked)
                }
            } else {
                favoriteButton.setGone()
            }

        }
    }

}
