/*
 * Binds a ShopDetailSaleCell to a property listing card. The constructor caches every child view.
 * It wires the card to support.dispatchPositionSelected, and the share, 360-video, KOL-video and
 * heart views to dispatchRangeChanged with codes 10 to 13. All of these handlers take the position
 * stored in itemView.tag. bind2 sets visibility and text for each part of the card from the cell's
 * detail and saleType. The heart icon depends on the user type: an "UPDATE" payload reads it from
 * KvStore, and the full bind reads it from UserSession.
 */
package estate.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.session.UserSession
import app.util.KvStore
import app.util.formatCountRaw
import app.util.formatNumber
import app.util.gone
import app.util.setOnDebouncedClickListener
import app.util.toScaledString
import app.util.visible
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class PropertyCardHolder(
    itemView: View, support: CellCallbacks,
) : CellViewHolder(itemView, support) {

    val photo: ShapeableImageView = itemView.findViewById(R.id.image)
    val titleLabel: AppCompatTextView = itemView.findViewById(R.id.title)
    val sunIcon: AppCompatImageView = itemView.findViewById(R.id.sun)
    val referenceLabel: AppCompatTextView = itemView.findViewById(R.id.reference)


    val rentLabel: AppCompatTextView = itemView.findViewById(R.id.rent)
    val moRentLabel: AppCompatTextView = itemView.findViewById(R.id.moRent)

    val shareButton: MaterialButton = itemView.findViewById(R.id.shareButton)

    val video360Button: MaterialButton = itemView.findViewById(R.id.button360Video)
    val kolVideoButton: MaterialButton = itemView.findViewById(R.id.btn_kol_video)

    val favoriteIcon: AppCompatImageView = itemView.findViewById(R.id.heart)

    val areaLabel: AppCompatTextView = itemView.findViewById(R.id.area)
    val transactionTypeLabel: AppCompatTextView = itemView.findViewById(R.id.tag_tr_type)
    val decorateLabel: AppCompatTextView = itemView.findViewById(R.id.tag_decorate)
    val directionLabel: AppCompatTextView = itemView.findViewById(R.id.tag_direction)
    val viewLabel: AppCompatTextView = itemView.findViewById(R.id.tag_view)
    val avgPriceLabel: AppCompatTextView = itemView.findViewById(R.id.tag_avg_price)

    val characteristicLabel: AppCompatTextView = itemView.findViewById(R.id.tags_container)

    val updateTimeLabel: AppCompatTextView = itemView.findViewById(R.id.updateTime)

    val parkingIcon: AppCompatImageView = itemView.findViewById(R.id.tag_parking)

    init {
        itemView.setOnDebouncedClickListener {
            // The position comes from itemView.tag, not from the adapter position. If the tag is
            // missing or is not an Int, the click is dropped. Each button handler below uses the
            // same guard.
            val pos = itemView.tag as? Int ?: return@setOnDebouncedClickListener
            support.dispatchPositionSelected(pos)
        }
        // 分享

        shareButton.setOnDebouncedClickListener {
            val pos = itemView.tag as? Int ?: return@setOnDebouncedClickListener
            support.dispatchRangeChanged(pos, 10)
        }

        video360Button.setOnDebouncedClickListener {
            val pos = itemView.tag as? Int ?: return@setOnDebouncedClickListener
            support.dispatchRangeChanged(pos, 11)
        }

        kolVideoButton.setOnDebouncedClickListener {
            val pos = itemView.tag as? Int ?: return@setOnDebouncedClickListener
            support.dispatchRangeChanged(pos, 12)

        }

        favoriteIcon.setOnDebouncedClickListener {
            val pos = itemView.tag as? Int ?: return@setOnDebouncedClickListener
            support.dispatchRangeChanged(pos, 13)

        }

    }


    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        val item = (cell as? ShopDetailSaleCell) ?: return
        // The "UPDATE" payload is handled here, but the method does not return afterwards. The
        // full bind below still runs and sets the heart icon again from
        // UserSession.isUserTypeZero.
        if (payloads.isNotEmpty()) {
            // 增量更新收藏状态
            if (payloads.contains("UPDATE")) {
                val userType = KvStore.getInt("USER_TYPE")
                // For USER_TYPE 0, isFavorite picks the collected or uncollected image. A null
                // isFavorite counts as not favourite.
                if (userType == 0) {
                    if (item.detail.isFavorite == true) {
                        favoriteIcon.setImageResource(R.drawable.ic_collected)
                    } else {
                        favoriteIcon.setImageResource(R.drawable.ic_uncollected)
                    }
                } else {
                    // 当userType不为0时，隐藏收藏按钮
                    favoriteIcon.gone()
                }
            }
        }

        // One pass over propertyWithVideo sets a flag for each matching videoType. A null list
        // counts as empty, and unknown types are ignored. Example: types "360Video" and "other"
        // show the 360 button and hide the KOL one.
        var has360Video = false
        var hasKolVideo = false
        for (video in item.detail.propertyWithVideo ?: emptyList()) {
            when (video.videoType) {
                "360Video" -> has360Video = true
                "KOLVideo" -> hasKolVideo = true
                else -> {}
            }
        }
        if (has360Video) {
            video360Button.visible()
        } else {
            video360Button.gone()
        }
        if (hasKolVideo) {
            kolVideoButton.visible()
        } else {
            kolVideoButton.gone()
        }
        // With no imageLoader, nothing is loaded. With no images, the path passed to the loader is
        // null. bug is shown both as placeholder and on error.
        support.imageLoader?.load(
            photo, item.detail.imgs?.firstOrNull()?.path,
            placeholder = R.drawable.bug, error = R.drawable.bug
        )
        titleLabel.text = item.detail.roomTitle
        if (item.detail.isHot == true) {
            sunIcon.visible()
        } else {
            sunIcon.gone()
        }
        // 价格展示逻辑
        val st = item.saleType
        // The tests run in order with contains, so a saleType containing "放租" takes the rent
        // branch even if it also contains "吉售". Rent goes through formatNumber and sale prices
        // through formatCountRaw. An empty formatted value leaves the label blank rather than
        // showing the format string.
        if (st.contains("放租")) {
            // 放租
            val rent = "${item.detail.rent}".formatNumber()
            rentLabel.text =
                if (rent.isNotEmpty()) itemView.resources.getString(R.string.format_rent_value, rent)
                else ""
            val mo = "${item.detail.moRent}".formatNumber()
            moRentLabel.text =
                if (mo.isNotEmpty()) itemView.resources.getString(R.string.format_mo_rent_value, mo)
                else ""
        } else if (st.contains("吉售") || st.contains("連約售")) {
            // 吉售 / 連約售
            val price = "${item.detail.price}".formatCountRaw()
            rentLabel.text =
                if (price.isNotEmpty()) itemView.resources.getString(
                    R.string.format_price_value,
                    price
                )
                else ""
            val moPrice = "${item.detail.moPrice}".formatCountRaw()
            moRentLabel.text =
                if (moPrice.isNotEmpty()) itemView.resources.getString(
                    R.string.format_mo_price_value,
                    moPrice
                )
                else ""
        } else {
            // 其它兜底策略：有 price 用 price，否则 rent
            val rentOrNull = "${item.detail.price}".formatNumber()
            // price is formatted with formatNumber only to compare with "0". When it equals "0",
            // the card falls back to rent and moRent. Otherwise price and moPrice are formatted
            // again with formatCountRaw for display.
            if ("0" == rentOrNull) {
                val rent = "${item.detail.rent}".formatNumber()
                rentLabel.text =
                    if (rent.isNotEmpty()) itemView.resources.getString(
                        R.string.format_rent_value,
                        rent
                    )
                    else ""
                val mo = "${item.detail.moRent}".formatNumber()
                moRentLabel.text =
                    if (mo.isNotEmpty()) itemView.resources.getString(
                        R.string.format_mo_rent_value,
                        mo
                    )
                    else ""
            } else {
                val price = "${item.detail.price}".formatCountRaw()
                rentLabel.text =
                    if (price.isNotEmpty()) itemView.resources.getString(
                        R.string.format_price_value,
                        price
                    )
                    else ""
                val moPrice = "${item.detail.moPrice}".formatCountRaw()
                moRentLabel.text =
                    if (moPrice.isNotEmpty()) itemView.resources.getString(
                        R.string.format_mo_price_value,
                        moPrice
                    )
                    else ""
            }

        }
        // The text is the shop-number string resource, then "#", then the reference. For example,
        // reference R1 gives that label followed by #R1.
        val refTxt =
            itemView.resources.getString(R.string.shop_detail_shop_number) + "#" + item.detail.reference
        referenceLabel.text = refTxt
        // Hidden when area is null or truncates to 0, so 0.4 hides too; the text is still set, and
        // the label is shown again otherwise.
        if ((item.detail.grossArea == null) || (item.detail.grossArea?.toInt() == 0)) {
            areaLabel.gone()
        } else {
            areaLabel.visible()
        }
        // 面积
        areaLabel.text = itemView.resources.getString(R.string.format_area_value,"${item.detail.grossArea}".toScaledString().formatNumber())

        // 交易方式：无则隐藏
        transactionTypeLabel.gone()
        // The label is set to gone first, so a null transactionType hides it whatever state it was
        // in before. A non-null value shows it, even an empty one. Direction and view below follow
        // the same pattern.
        item.detail.transactionType?.let { tt ->
            transactionTypeLabel.text = tt
            transactionTypeLabel.visible()
        }
        // 装修：无/为空则隐藏
        decorateLabel.text = if ("其他" == item.detail.decorate) null else item.detail.decorate
        // Unlike the tags around it, decorate is also hidden when empty or equal to "其他". For "其他"
        // its text is set to null as well.
        if (item.detail.decorate.isNullOrEmpty() || "其他" == item.detail.decorate
        ) {
            decorateLabel.gone()
        } else {
            decorateLabel.visible()
        }
        // 朝向：无则隐藏
        directionLabel.gone()
        item.detail.direction?.let { txt ->
            directionLabel.text = txt
            directionLabel.visible()
        }
        // 景观：无则隐藏
        viewLabel.gone()
        item.detail.viewA?.let { txt ->
            viewLabel.text = txt
            viewLabel.visible()
        }
        // The icon is made visible first, then given an image by nature. Any other nature, null
        // included, hides it again.
        parkingIcon.visible()
        when (item.detail.nature) {
            "工廈" -> {
                parkingIcon.setImageResource(R.drawable.tag_industrial)
            }

            "舖位" -> {
                parkingIcon.setImageResource(R.drawable.tag_parking)
            }

            "寫字樓" -> {
                parkingIcon.setImageResource(R.drawable.tag_office)
            }

            else -> {
                parkingIcon.gone()
            }
        }
        val ch = item.detail.characteristic
        // The label is hidden only when characteristic is null or exactly empty. Otherwise it
        // shows the value with surrounding whitespace trimmed.
        if (ch == null || ch == "") {
            characteristicLabel.gone()
        } else {
            characteristicLabel.text = ch.trim().toString()
            characteristicLabel.visible()
        }
        // The prefix is a literal, not a string resource. It is followed by whatever
        // detail.updateTime() returns.
        updateTimeLabel.text = "更新時間：" + item.detail.updateTime()

        // ⭐ 平均价展示：吉售 / 連約售显示 avgPrice；其他场景用 avgRent
        val saleType = item.saleType
        // This is an exact match, whereas the price block uses contains. So a saleType that merely
        // contains "吉售" shows a sale price above but avgRent here. A null or 0.0 average hides the
        // label.
        if (saleType == "吉售" || saleType == "連約售") {
            if (item.detail.avgPrice != null && item.detail.avgPrice != 0.0) {
                avgPriceLabel.visible()
                avgPriceLabel.text = itemView.resources.getString(R.string.format_avg_price_value, "${item.detail.avgPrice}".toScaledString().formatNumber())
            } else {
                avgPriceLabel.gone()
            }
        } else {
            if (item.detail.avgRent != null && item.detail.avgRent != 0.0) {
                avgPriceLabel.visible()
                avgPriceLabel.text = itemView.resources.getString(R.string.format_avg_price_value, "${item.detail.avgRent}".toScaledString().formatNumber())
            } else {
                avgPriceLabel.gone()
            }
        }
        // The full bind decides by UserSession.isUserTypeZero, while the payload path reads
        // KvStore "USER_TYPE". For any other user type the heart icon is hidden.
        if (UserSession.isUserTypeZero) {
            if (item.detail.isFavorite == true) {
                favoriteIcon.setImageResource(R.drawable.ic_collected)
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_uncollected)
            }
        } else {
            // 当userType不为0时，隐藏收藏按钮
            favoriteIcon.gone()
        }
    }
}
