/*
 * Fills one shop-listing row of a RecyclerView-style list from a ShopCell and reports taps back
 * through CellCallbacks. The view lookups run once when the holder is built. The init block wires
 * debounced click listeners that send the row's current adapter position and an action code to
 * support.dispatchRangeChanged. bind() then sets every text, image and visibility from cell.shop
 * and cell.dealType. Each view is set both ways, shown or hidden, because a recycled holder keeps
 * whatever state the previous row left on it.
 */
package ui.shop.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.session.UserSession
import app.util.KvStore
import app.util.formatNumber
import app.util.formatCount
import app.util.gone
import app.util.setOnDebouncedClickListener
import app.util.toScaledString
import app.util.visible
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

/**
 * Binds ShopCell rows only; support supplies both the click dispatcher and the optional
 * imageLoader used in bind.
 */
class ShopItemViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val image: ShapeableImageView = itemView.findViewById(R.id.image)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.title)
    private val rentText: AppCompatTextView = itemView.findViewById(R.id.rent_text)
    private val moRentText: AppCompatTextView = itemView.findViewById(R.id.mo_rent_text)
    private val shopNumberText: AppCompatTextView = itemView.findViewById(R.id.shop_number_text)
    /**
     * label1 to label6 map to the area, transaction type, decoration, direction, view and average
     * price views in that order.
     */
    private val label1: AppCompatTextView = itemView.findViewById(R.id.area_text)
    private val label2: AppCompatTextView = itemView.findViewById(R.id.transaction_type_text)
    private val label3: AppCompatTextView = itemView.findViewById(R.id.decorate_text)
    private val label4: AppCompatTextView = itemView.findViewById(R.id.direction_text)
    private val label5: AppCompatTextView = itemView.findViewById(R.id.view_text)
    private val label6: AppCompatTextView = itemView.findViewById(R.id.avg_price_text)
    private val characteristic: AppCompatTextView = itemView.findViewById(R.id.characteristic_text)
    private val updateTimeText: AppCompatTextView = itemView.findViewById(R.id.update_time_text)

    private val sunImage: AppCompatImageView = itemView.findViewById(R.id.sun_image)
    private val favorite: AppCompatImageView = itemView.findViewById(R.id.favorite_button)
    private val parkingIcon: AppCompatImageView = itemView.findViewById(R.id.parking_icon)

    private val buttonShare: MaterialButton = itemView.findViewById(R.id.button_share)
    private val buttonVideo360: MaterialButton = itemView.findViewById(R.id.button_video360)
    private val buttonVideoKOL: MaterialButton = itemView.findViewById(R.id.button_videokol)

    /**
     * Each listener reads absoluteAdapterPosition when the tap happens rather than when the
     * listener is set, so a recycled holder reports the row it currently shows.
     */
    init {
        // Action codes: 9 item, 10 share, 11 360 video, 12 KOL video, 13 favorite
        itemView.setOnDebouncedClickListener { _ ->
            support.dispatchRangeChanged(absoluteAdapterPosition, 9)
        }
        buttonShare.setOnDebouncedClickListener { _ ->
            support.dispatchRangeChanged(absoluteAdapterPosition, 10)
        }
        buttonVideo360.setOnDebouncedClickListener { _ ->
            support.dispatchRangeChanged(absoluteAdapterPosition, 11)
        }
        buttonVideoKOL.setOnDebouncedClickListener { _ ->
            support.dispatchRangeChanged(absoluteAdapterPosition, 12)
        }
        favorite.setOnDebouncedClickListener { _ ->
            support.dispatchRangeChanged(absoluteAdapterPosition, 13)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell !is ShopCell) {
            return
        }

        // An "UPDATE" payload refreshes only the favorite icon here, using KvStore's "USER_TYPE"
        // value. The method does not return afterwards, so the full bind below still runs and sets
        // the icon again from UserSession.
        if (payloads.isNotEmpty()) {
            if (payloads.contains("UPDATE")) {
                if (KvStore.getInt("USER_TYPE") == 0) {
                    favorite.setImageResource(
                        if (cell.shop.isFavorite == true) R.drawable.favorite_active_24dp else R.drawable.favorite_24dp
                    )
                } else {
                    favorite.gone()
                }
            }
        }

        // Scans every attached video and sets a flag per matching type; other types and a null
        // list leave both flags false, hiding both buttons.
        var hasKOLVideo = false
        var has360Video = false
        cell.shop.propertyWithVideo?.forEach { video ->
            when (video.videoType) {
                "KOLVideo" -> hasKOLVideo = true
                "360Video" -> has360Video = true
            }
        }

        if (has360Video) buttonVideo360.visible() else buttonVideo360.gone()
        if (hasKOLVideo) buttonVideoKOL.visible() else buttonVideoKOL.gone()

        // With no images the path is null; if support.imageLoader is null, no load call is made
        // and the previous row's image stays in place.
        support.imageLoader?.load(
            image,
            cell.shop.imgs?.firstOrNull()?.path,
            R.drawable.shop_placeholder,
            R.drawable.shop_placeholder
        )

        titleText.text = cell.shop.roomTitle

        // isHot is nullable, so null counts as not hot.
        if (cell.shop.isHot == true) sunImage.visible() else sunImage.gone()

        // dealType is matched by substring. Rent values go through formatNumber and sale values
        // through formatCount. A null field is interpolated as the text "null" before formatting.
        // An empty formatted result leaves the view blank instead of filling the resource
        // template.
        if (cell.dealType.contains("放租")) {
            val rentPrice = "${cell.shop.rent}".formatNumber()
            rentText.text = if (rentPrice.isNotEmpty())
                itemView.resources.getString(R.string.shop_list_rent_price, rentPrice)
            else rentPrice

            val moRentPrice = "${cell.shop.moRent}".formatNumber()
            moRentText.text = if (moRentPrice.isNotEmpty())
                itemView.resources.getString(R.string.shop_list_mo_rent_price, moRentPrice)
            else moRentPrice
        } else if (cell.dealType.contains("吉售") || cell.dealType.contains("連約售")) {
            val price = "${cell.shop.price}".formatCount()
            rentText.text = if (price.isNotEmpty())
                itemView.resources.getString(R.string.shop_list_price, price)
            else price

            val moPrice = "${cell.shop.moPrice}".formatCount()
            moRentText.text = if (moPrice.isNotEmpty())
                itemView.resources.getString(R.string.shop_list_mo_price, moPrice)
            else moPrice
        } else {
            // For any other deal type, a price that formats to exactly "0" shows the rent pair
            // instead. For example, price 0 and rent 5000 show the rent strings.
            if ("0" == "${cell.shop.price}".formatNumber()) {
                val rentPrice = "${cell.shop.rent}".formatNumber()
                rentText.text = if (rentPrice.isNotEmpty())
                    itemView.resources.getString(R.string.shop_list_rent_price, rentPrice)
                else rentPrice

                val moRentPrice = "${cell.shop.moRent}".formatNumber()
                moRentText.text = if (moRentPrice.isNotEmpty())
                    itemView.resources.getString(R.string.shop_list_mo_rent_price, moRentPrice)
                else moRentPrice
            } else {
                val price = "${cell.shop.price}".formatCount()
                rentText.text = if (price.isNotEmpty())
                    itemView.resources.getString(R.string.shop_list_price, price)
                else price

                val moPrice = "${cell.shop.moPrice}".formatCount()
                moRentText.text = if (moPrice.isNotEmpty())
                    itemView.resources.getString(R.string.shop_list_mo_price, moPrice)
                else moPrice
            }
        }

        val shopNumberString = itemView.resources.getString(R.string.shop_detail_shop_number)
        // The shop number is shown as the resource label, then "#", then the reference.
        shopNumberText.text = "$shopNumberString#${cell.shop.reference}"

        // Hidden when grossArea is null or any value whose toInt() is 0. The text is still set
        // either way, so a hidden view may hold "null" run through toScaledString and
        // formatNumber.
        if (cell.shop.grossArea == null || cell.shop.grossArea?.toInt() == 0) {
            label1.gone()
        } else {
            label1.visible()
        }
        label1.text = itemView.resources.getString(
            R.string.shop_detail_square_feet,
            "${cell.shop.grossArea}".toScaledString().formatNumber()
        )

        // Hide first, then show only when a value exists, so a null transactionType never leaves
        // the previous row's text visible.
        label2.gone()
        cell.shop.transactionType?.let {
            label2.text = it
            label2.visible()
        }

        // The "其他" value is blanked and hidden. The view is shown only for a non-null, non-empty
        // value other than "其他".
        label3.text = if ("其他" == cell.shop.decorate) null else cell.shop.decorate
        cell.shop.decorate?.let {
            if (it.isNotEmpty() && "其他" != it) {
                label3.visible()
            } else {
                label3.gone()
            }
        } ?: label3.gone()

        label4.gone()
        cell.shop.direction?.let {
            label4.text = it
            label4.visible()
        }

        label5.gone()
        cell.shop.viewA?.let {
            label5.text = it
            label5.visible()
        }

        // Icon by property nature
        parkingIcon.visible()
        // The icon stays visible only for the three listed nature values. Null or any other value
        // hides it.
        when (cell.shop.nature) {
            "寫字樓" -> parkingIcon.setImageResource(R.drawable.soho_24dp)
            "舖位" -> parkingIcon.setImageResource(R.drawable.carpark_24dp)
            "工廈" -> parkingIcon.setImageResource(R.drawable.apps_24dp)
            else -> parkingIcon.gone()
        }

        // The null or empty check runs on the untrimmed value. Only the displayed text is trimmed.
        if (cell.shop.characteristic == null || cell.shop.characteristic == "") {
            characteristic.gone()
        } else {
            characteristic.text = cell.shop.characteristic?.trim()
            characteristic.visible()
        }

        // The label text is fixed in code rather than taken from resources. The time value comes
        // from shop.updateTime().
        updateTimeText.text = "更新時間：${cell.shop.updateTime()}"

        // Unlike the price block, this test uses exact equality. Only those two deal types show
        // avgPrice, and every other type shows avgRent. Null or 0.0 hides the label.
        if (cell.dealType == "吉售" || cell.dealType == "連約售") {
            if (cell.shop.avgPrice == null || cell.shop.avgPrice == 0.0) {
                label6.gone()
            } else {
                label6.visible()
                label6.text = itemView.resources.getString(
                    R.string.shop_detail_avg_price,
                    "${cell.shop.avgPrice}".toScaledString().formatNumber()
                )
            }
        } else {
            if (cell.shop.avgRent == null || cell.shop.avgRent == 0.0) {
                label6.gone()
            } else {
                label6.visible()
                label6.text = itemView.resources.getString(
                    R.string.shop_detail_avg_price,
                    "${cell.shop.avgRent}".toScaledString().formatNumber()
                )
            }
        }

        // Only users for whom UserSession.isUserTypeZero holds see the favorite toggle. A null
        // isFavorite shows the inactive icon.
        if (UserSession.isUserTypeZero) {
            favorite.setImageResource(
                if (cell.shop.isFavorite == true) R.drawable.favorite_active_24dp else R.drawable.favorite_24dp
            )
        } else {
            favorite.gone()
        }
    }
}
