/*
 * Fills one RecyclerView row from a PropertyDorleNiaCell's interaction data and reports taps on
 * the row back through CellCallbacks. Views are looked up once at construction, and the init block
 * wires each tap target to dispatchRangeChanged with the row's current adapter position and an
 * event code from the companion object. bind2 either does a partial refresh for the "SELECT" or
 * "BIND_AGENCY" payload and returns, or runs a full bind that sets the image, price, info line,
 * loan area, type icon, label, agent block, removed state and look count. Because rows are
 * recycled between items, each visibility decision in the full bind sets both the shown and the
 * hidden state.
 */
package app.estate.list

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.formatNumber
import app.util.setGone
import app.util.setImageRes
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setVisible
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

/**
 * List item for a property in the viewing history, with price, info, labels and the bound agent.
 */
class PropertyViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    /**
     * Each view is found once here, so bind2 only assigns values; loanLayout is hidden for one
     * sellType literal and otherwise reports EVENT_CLICK_LOAN taps.
     */
    val loanLayout = itemView.findViewById<LinearLayoutCompat>(R.id.loan_layout)
    /**
     * selectButton and favoriteButton are made unclickable and dimmed by bind2 whenever
     * buildingStatus is not exactly 0.
     */
    val selectButton = itemView.findViewById<AppCompatImageView>(R.id.iv_select)
    val favoriteButton = itemView.findViewById<AppCompatImageView>(R.id.iv_favorite)
    /**
     * bgBindingAgent is the tap target for the agent block, while bindingAgentGroup only switches
     * the visibility of the agent views together.
     */
    val bgBindingAgent = itemView.findViewById<View>(R.id.bg_bindingAgent)
    val bindingAgentGroup = itemView.findViewById<Group>(R.id.binding_agent_group)
    val bindingAgentAvatar = itemView.findViewById<ShapeableImageView>(R.id.binding_agent_avatar)
    val bindingAgentName = itemView.findViewById<AppCompatTextView>(R.id.binding_agent_name)
    val bindingAgentEnglishName = itemView.findViewById<AppCompatTextView>(R.id.binding_agent_english_name)
    val propertyImage = itemView.findViewById<ShapeableImageView>(R.id.property_image)
    val propertyPrice = itemView.findViewById<AppCompatTextView>(R.id.property_price)
    val propertyInfo = itemView.findViewById<AppCompatTextView>(R.id.property_info)
    val propertyType = itemView.findViewById<AppCompatImageView>(R.id.property_type)
    val propertyLabel = itemView.findViewById<AppCompatTextView>(R.id.property_label)
    /**
     * ivRemoved is shown in exactly the case where the select and favorite buttons are disabled.
     */
    val ivRemoved = itemView.findViewById<AppCompatImageView>(R.id.iv_removed)
    val tvLookCount = itemView.findViewById<AppCompatTextView>(R.id.tv_look_count)

    val propertyBuilding = itemView.findViewById<AppCompatTextView>(R.id.property_building)

    init {
        // bindingAdapterPosition is read at tap time rather than captured here, because the holder
        // is reused for different positions; it can be RecyclerView.NO_POSITION while the item is
        // being removed.
        itemView.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, EVENT_CLICK)
        }
        loanLayout.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, EVENT_CLICK_LOAN)
        }
        // Unlike the other targets, this uses a plain click listener and goes through
        // onSelectClick, so rapid repeated taps are not debounced.
        selectButton.setOnClickListener {
            onSelectClick(support, this, it)
        }
        favoriteButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, EVENT_CLICK_FAVORITE)
        }
        bgBindingAgent.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, EVENT_CLICK_BIND_AGENCY)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // The superclass binding runs first; cells of any type other than PropertyDorleNiaCell get
        // nothing beyond it.
        super.bind2(cell, payloads)
        if (cell is PropertyDorleNiaCell) {
            val realtyInteraction = cell.interaction
            // A "SELECT" payload only swaps the select icon and returns early, so the rest of the
            // row keeps what the last full bind set.
            if (payloads.isNotEmpty() && payloads.contains("SELECT")) {
                this.selectButton.setImageResource(if (cell.selected) R.drawable.ic_property_select else R.drawable.ic_property_unselect)
                return
            }
            // A "BIND_AGENCY" payload redoes only the agent block: it is hidden first and shown
            // again only if staff is non-null, so a removed agent disappears from the row.
            if (payloads.isNotEmpty() && payloads.contains("BIND_AGENCY")) {
                bindingAgentGroup.setGone()
                realtyInteraction.staff?.let { staffInfo ->
                    bindingAgentGroup.setVisible()
                    support.imageLoader?.loadAvatar(
                        bindingAgentAvatar,
                        staffInfo.staff?.headerImage,
                        placeholder = R.drawable.ic_agent_avatar_placeholder,
                        error = R.drawable.ic_agent_avatar_placeholder
                    )
                    bindingAgentName.text = staffInfo.staff?.name
                    bindingAgentEnglishName.text = staffInfo.staff?.englishName

                    // In this partial path the select icon is refreshed only when staff is
                    // present.
                    this.selectButton.setImageResource(if (cell.selected) R.drawable.ic_property_select else R.drawable.ic_property_unselect)
                }
                return
            }
            val sellType = realtyInteraction.type
            // The gallery comes from estatesImgs only when sellType is this literal and type is
            // exactly 1; any other combination, including a null type, uses imgs, and in both
            // cases only the first image's path is passed.
            if (realtyInteraction.sellType == "\u653e\u552e" && sellType != null && sellType == 1) {
                support.imageLoader?.loadImage(
                    propertyImage,
                    realtyInteraction.estatesImgs?.firstOrNull()?.path,
                    placeholder = R.drawable.ic_estate_placeholder,
                    error = R.drawable.ic_estate_placeholder
                )
            } else {
                support.imageLoader?.loadImage(
                    propertyImage,
                    realtyInteraction.imgs?.firstOrNull()?.path,
                    placeholder = R.drawable.ic_estate_placeholder,
                    error = R.drawable.ic_estate_placeholder
                )
            }

            propertyBuilding.text = realtyInteraction.building

            // The price text is assembled in this builder; it stays empty when sellType is null,
            // matches neither group below, or the group's prices are both null.
            val priceStr = SpannableStringBuilder()
            val sellTypeStr = realtyInteraction.sellType
            sellTypeStr?.let {
                when (sellTypeStr) {
                    "\u653e\u552e", "\u5409\u552e", "\u9023\u7d04\u552e", "\u552e", "S" -> {
                        val price = realtyInteraction.price
                        if (price != null) {
                            val priceF = price.toDouble()
                            // Each append with a span object colours just the appended amount,
                            // leaving the prefix and suffix literals uncoloured.
                            priceStr.append("\u552e ")
                                .append(
                                    "HK $" + priceF.toString().formatNumber(),
                                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.read)),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .append(" \u842c")
                            // The 12dp size span starts at 0 and is set before the MOP part is
                            // appended, so it covers only the HK portion.
                            priceStr.setSpan(
                                AbsoluteSizeSpan(dpToPx(12f)),
                                0,
                                priceStr.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        val moPrice = realtyInteraction.moPrice
                        if (moPrice != null) {
                            val moPriceF = moPrice.toDouble()
                            // start is taken after the HK part is in the builder, so the 10dp span
                            // covers only the bracketed MOP part; if price is null, start is 0 and
                            // the whole text is 10dp.
                            val start = priceStr.length
                            priceStr.append(" (\u552e ")
                                .append(
                                    "MOP $" + moPriceF.toString().formatNumber(),
                                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.read)),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .append(" \u842c)")
                            priceStr.setSpan(
                                AbsoluteSizeSpan(dpToPx(10f)),
                                start,
                                priceStr.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    "\u79df", "\u653e\u79df", "R" -> {
                        val rentAmount = realtyInteraction.rent
                        if (rentAmount != null) {
                            val rentF = rentAmount.toDouble()
                            priceStr.append("\u79df ")
                                .append(
                                    "HK $" + rentF.toString().formatNumber(),
                                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.read)),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .append(" \u5143")
                            // As in the sale branch, this 12dp span covers only the HK rent text,
                            // because the MOP rent text is appended afterwards from a recorded
                            // start.
                            priceStr.setSpan(AbsoluteSizeSpan(dpToPx(12f)), 0, priceStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        val moRent = realtyInteraction.moRent
                        if (moRent != null) {
                            val moRentF = moRent.toDouble()
                            val start = priceStr.length
                            priceStr.append(" (\u79df ")
                                .append(
                                    "MOP $" + moRentF.toString().formatNumber(),
                                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.read)),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .append(" \u5143)")
                            priceStr.setSpan(
                                AbsoluteSizeSpan(dpToPx(10f)),
                                start,
                                priceStr.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
            // The builder is copied into an immutable SpannedString before display; an empty
            // result hides the price view instead of showing a blank line.
            val spannedPriceStr = SpannedString(priceStr)
            if (spannedPriceStr.isNotEmpty()) {
                propertyPrice.text = spannedPriceStr
                propertyPrice.setVisible()
            } else {
                propertyPrice.setGone()
            }

            val info = SpannableStringBuilder()
            // Only these two sale-group literals are written into the info line themselves, each
            // followed by a slash.
            if (sellTypeStr == "\u9023\u7d04\u552e" || sellTypeStr == "\u5409\u552e") {
                info.append("$sellTypeStr/")
            }
            val propertyUsage = realtyInteraction.propertyUsage
            if (propertyUsage != null) {
                info.append("$propertyUsage/")
            }
            val areaNumber = realtyInteraction.grossArea
            if (areaNumber != null) {
                info.append("${areaNumber.toDouble().toString().formatNumber()}\u544e")
            }
            val countF = realtyInteraction.countF
            val countT = realtyInteraction.countT
            // Null counts are treated as 0 for this test, so the room and hall counts are appended
            // as a pair when either count is above zero, with " / " before them only if something
            // precedes.
            if ((countF ?: 0) > 0 || (countT ?: 0) > 0) {
                if (info.isNotEmpty()) {
                    info.append(" / ")
                }
                info.append("${realtyInteraction.countF}\u5ba4")
                info.append("${realtyInteraction.countT}\u5ef3")
            }
            val infoStr = SpannedString(info)
            if (infoStr.isNotEmpty()) {
                // toString drops any spans; the info builder holds none, so only plain text is
                // shown.
                propertyInfo.text = infoStr.toString()
                propertyInfo.setVisible()
            } else {
                propertyInfo.setGone()
            }

            // The loan area is shown for every sellType except this literal, including null.
            if (realtyInteraction.sellType != "\u653e\u79df") {
                loanLayout.setVisible()
            } else {
                loanLayout.setGone()
            }

            // Null or unrecognised sellType values fall to the unknown icon; "S" and "R" share
            // icons with the literal groups.
            val propertyIcon = when (realtyInteraction.sellType) {
                "\u79df", "\u653e\u79df", "R" -> R.drawable.ic_property_type_rent
                "\u552e", "\u5409\u552e", "\u653e\u552e", "\u9023\u7d04\u552e", "S" -> R.drawable.ic_property_type_sale
                else -> R.drawable.ic_property_type_unknown
            }
            this.propertyType.setImageRes(propertyIcon)

            // The label has a fixed priority: isHot wins over everything, and the second label
            // appears only for the first sale literal with type exactly 1.
            if (realtyInteraction.isHot == true) {
                propertyLabel.setVisible()
                propertyLabel.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E64747"))
                propertyLabel.setTextColor(Color.WHITE)
                propertyLabel.text = "\u8340\u76e4"
            } else if (realtyInteraction.sellType == "\u653e\u552e") {
                // A null type becomes -1 here, so it never matches 1 and the label is hidden.
                val type = realtyInteraction.type ?: -1
                if (type == 1) {
                    propertyLabel.setVisible()
                    propertyLabel.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E6E6E6"))
                    propertyLabel.setTextColorValue(Color.parseColor("#E64747"))
                    propertyLabel.text = "\u65b0\u76e4"
                } else {
                    propertyLabel.setGone()
                }
            } else {
                propertyLabel.setGone()
            }

            this.selectButton.setImageResource(if (cell.selected) R.drawable.ic_property_select else R.drawable.ic_property_unselect)

            // The group is hidden before the staff check so a recycled row does not keep the
            // previous item's agent when this item has none.
            bindingAgentGroup.setGone()
            realtyInteraction.staff?.let { staffInfo ->
                bindingAgentGroup.setVisible()
                support.imageLoader?.loadAvatar(
                    bindingAgentAvatar,
                    staffInfo.staff?.headerImage,
                    placeholder = R.drawable.ic_agent_avatar_placeholder,
                    error = R.drawable.ic_agent_avatar_placeholder
                )
                bindingAgentName.text = staffInfo.staff?.name
                bindingAgentEnglishName.text = staffInfo.staff?.englishName
            }

            // Only a buildingStatus of exactly 0 counts as available; null or any other value
            // shows ivRemoved and disables and dims select and favorite to 0.5 alpha, while row
            // and loan taps stay active.
            if (realtyInteraction.buildingStatus != null && realtyInteraction.buildingStatus == 0) {
                ivRemoved.setGone()
                selectButton.isClickable = true
                selectButton.alpha = 1f
                favoriteButton.isClickable = true
                favoriteButton.alpha = 1f
            } else {
                ivRemoved.setVisible()
                selectButton.isClickable = false
                selectButton.alpha = 0.5f
                favoriteButton.isClickable = false
                favoriteButton.alpha = 0.5f
            }

            // The look count appears only when isLooked is true; a null isLooked hides it like
            // false.
            if (realtyInteraction.isLooked == true) {
                tvLookCount.setVisible()
                tvLookCount.text = "\u5e26\u770b\u6b21\u6570: ${realtyInteraction.lookCount}"
            } else {
                tvLookCount.setGone()
            }
        }
    }

    /**
     * These codes are passed as the second argument of dispatchRangeChanged so the receiver can
     * tell which view was tapped; the five values 0 to 4 are distinct.
     */
    companion object {
        const val EVENT_CLICK = 0
        const val EVENT_CLICK_LOAN = 1
        const val EVENT_CLICK_SELECT = 2
        const val EVENT_CLICK_FAVORITE = 3

        const val EVENT_CLICK_BIND_AGENCY = 4

        /**
         * Kept outside the instance and given the holder explicitly; it reports the holder's
         * position at tap time with EVENT_CLICK_SELECT.
         */
        fun onSelectClick(
            support: CellCallbacks,
            holder: PropertyViewHolder,
            view: View
        ) {
            support.dispatchRangeChanged(holder.bindingAdapterPosition, EVENT_CLICK_SELECT)
        }
    }

}
