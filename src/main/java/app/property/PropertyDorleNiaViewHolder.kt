/*
 * Shows one property listing as a list row and reports taps on it. The constructor looks up each
 * child view once and wires four debounced click targets, which forward the row's adapter position
 * with a distinct index to CellCallbacks. bind then fills the views from a DorleNiaPropertyCell's
 * property. Photos and avatars load through the callbacks' optional imageLoader, and the price and
 * area lines are built as styled spans that hide their view when empty. Badges, the loan entry,
 * the removed marker, the look count and the feedback entry are toggled from listing fields and a
 * stored user type, mostly in both directions, so a recycled row drops the previous listing's
 * state.
 */
package app.property

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.KvStore
import app.util.dpToPx
import app.util.formatNumber
import app.util.setGone
import app.util.setImageRes
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setVisible
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

class PropertyDorleNiaViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val loanLayout: LinearLayoutCompat = itemView.findViewById(R.id.loanLayout)
    private val bgBindingAgent: View = itemView.findViewById(R.id.agentLayout)
    private val feedbackLayout = itemView.findViewById<LinearLayoutCompat>(R.id.feedbackLayout)
    private val propertyImage: ShapeableImageView = itemView.findViewById(R.id.propertyImage)
    private val propertyBuilding: AppCompatTextView = itemView.findViewById(R.id.propertyBuilding)
    private val propertyPrice: AppCompatTextView = itemView.findViewById(R.id.propertyPrice)
    private val propertyInfo: AppCompatTextView = itemView.findViewById(R.id.propertyInfo)
    private val propertyType: AppCompatImageView = itemView.findViewById(R.id.propertyType)
    private val propertyLabel: AppCompatTextView = itemView.findViewById(R.id.propertyLabel)
    private val bindingAgentAvatar: ShapeableImageView =
        itemView.findViewById(R.id.bindingAgentAvatar)
    private val bindingAgentName: AppCompatTextView = itemView.findViewById(R.id.bindingAgentName)
    private val bindingAgentNameEN: AppCompatTextView =
        itemView.findViewById(R.id.bindingAgentNameEN)
    private val ivRemoved = itemView.findViewById<AppCompatImageView>(R.id.ivRemoved)
    private val tvLookCount = itemView.findViewById<AppCompatTextView>(R.id.tvLookCount)

    /**
     * Index 0 is the whole row, 1 the loan entry, 2 the agent area and 3 the feedback entry.
     * bindingAdapterPosition is read when the tap happens, not when the holder is built, so a
     * recycled holder reports its current row.
     */
    init {

        itemView.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 0)
        }
        loanLayout.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 1)
        }
        bgBindingAgent.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 2)
        }
        feedbackLayout.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 3)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(cell: Cell, payloads: List<Any>) {
        // The base bind runs first, before the cell type is checked. A cell that is not a
        // DorleNiaPropertyCell leaves every view in this holder as it was.
        super.bind(cell, payloads)
        if (cell is DorleNiaPropertyCell) {
            val item = cell.property

            // A "放售" listing with type 1 shows the first of estatesImgs; every other listing shows
            // the first of imgs. A null or empty list passes a null path, and app_no_pic serves as
            // both placeholder and error image. If imageLoader is null, nothing loads.
            if (item.sellType == "放售" && item.type == 1) {
                support.imageLoader?.loadImage(
                    propertyImage,
                    item.estatesImgs?.firstOrNull()?.path,
                    R.drawable.app_no_pic,
                    R.drawable.app_no_pic
                )
            } else {
                support.imageLoader?.loadImage(
                    propertyImage,
                    item.imgs?.firstOrNull()?.path,
                    R.drawable.app_no_pic,
                    R.drawable.app_no_pic
                )
            }


            item.building?.let {
                // The colour span covers the whole building text, so the line always uses
                // app_text_color whatever the view's own text colour is.
                val spannableStringBuilder = SpannableStringBuilder().apply {
                    append(
                        it, ForegroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.app_text_color
                            )
                        ), SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                propertyBuilding.text = SpannedString(spannableStringBuilder)
            }

            // Only "放售" and "放租" add text here. Any other sellType, or a listing whose two amounts
            // are both null, leaves the builder empty, and the price view is then hidden.
            SpannableStringBuilder().apply {
                when (item.sellType) {
                    "放售" -> {
                        item.price?.let {
                            // start is taken before the prefix is appended, so the size span set
                            // below covers the prefix, the coloured amount and the suffix. The
                            // theme colour applies only to the amount.
                            val start = length
                            append("售 ")
                                .append(
                                    "HK $" + it.toDouble().toString().formatNumber(),
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.app_theme_color
                                        )
                                    ),
                                    SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .append(" 萬")
                            // The HK segment is sized at 12dp. The MOP segment below is smaller,
                            // at 10dp.
                            setSpan(
                                AbsoluteSizeSpan(12.0f.dpToPx()),
                                start,
                                length,
                                SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        // If price is null but moPrice is set, the line begins directly with " (售
                        // ", leading space included.
                        item.moPrice?.let {
                            val start = length
                            append(" (售 ")
                                .append(
                                    "MOP $" + it.toDouble().toString().formatNumber(),
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.app_theme_color
                                        )
                                    ),
                                    SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .append(" 萬)")
                            setSpan(
                                AbsoluteSizeSpan(10.0f.dpToPx()),
                                start,
                                length,
                                SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    "放租" -> {
                        // The rent branch mirrors the sale branch: same span layout and sizes,
                        // with 元 as the unit suffix.
                        item.rent?.let {
                            val start = length
                            append("租 ")
                                .append(
                                    "HK $" + it.toDouble().toString().formatNumber(),
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.app_theme_color
                                        )
                                    ),
                                    SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .append(" 元")
                            setSpan(
                                AbsoluteSizeSpan(12.0f.dpToPx()),
                                start,
                                length,
                                SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        item.moRent?.let {
                            val start = length
                            append(" (租 ")
                                .append(
                                    "MOP $" + it.toDouble().toString().formatNumber(),
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.app_theme_color
                                        )
                                    ),
                                    SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .append(" 元)")
                            setSpan(
                                AbsoluteSizeSpan(10.0f.dpToPx()),
                                start,
                                length,
                                SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }.let {
                // The mutable builder is copied into an immutable SpannedString before it reaches
                // the view.
                val spanned = SpannedString(it)
                if (spanned.isNotEmpty()) {
                    propertyPrice.text = spanned
                    propertyPrice.setVisible()
                } else {
                    propertyPrice.setGone()
                }
            }

            // Area comes first, then the room counts, with " / " between them only when area text
            // already exists. For example, grossArea present and countF 2, countT 1 gives "<area>呎
            // / 2室1廳". A null grossArea with countF 3, countT 0 gives "3室0廳" with no separator.
            SpannableStringBuilder().apply {
                item.grossArea?.let {
                    append("${it.toDouble().toString().formatNumber()}呎")
                }
                // Counts are appended only when at least one of them is above zero. A null count
                // is treated as 0 for this check.
                if ((item.countF ?: 0) > 0 || (item.countT ?: 0) > 0) {
                    if (isNotEmpty()) {
                        append(" / ")
                    }
                    append("${item.countF}室")
                    append("${item.countT}廳")
                }
            }.let {
                val spanned = SpannedString(it)
                if (spanned.isNotEmpty()) {
                    propertyInfo.text = spanned
                    propertyInfo.setVisible()
                } else {
                    propertyInfo.setGone()
                }
            }

            when {
                // The loan entry shows only for a "放售" listing of type 2. It is the other type
                // value from the one that picks estatesImgs above.
                item.sellType == "放售" && item.type == 2 -> loanLayout.setVisible()
                else -> loanLayout.setGone()
            }

            // Any sellType other than the two known ones, null included, falls back to
            // property_euro.
            propertyType.setImageRes(
                when (item.sellType) {
                    "放租" -> R.drawable.property_forrent
                    "放售" -> R.drawable.property_forsale
                    else -> R.drawable.property_euro
                }
            )

            // The branches are tried in order, so isHot wins over the new-listing rule. A null
            // isHot counts as false. Each shown branch resets the tint and text colour, because a
            // recycled label may carry the other branch's styling.
            when {
                item.isHot == true -> {
                    propertyLabel.setVisible()
                    propertyLabel.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#E64747"))
                    propertyLabel.setTextColor(Color.WHITE)
                    propertyLabel.text = "\u8340\u76e4"
                }
                item.sellType == "放售" && item.type == 1 -> {
                    propertyLabel.setVisible()
                    propertyLabel.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#E6E6E6"))
                    propertyLabel.setTextColorValue(Color.parseColor("#E64747"))
                    propertyLabel.text = "新盤"
                }
                else -> propertyLabel.setGone()
            }

            // A customer takes precedence over staff, and only the customer branch hides the
            // English name. When customer is null, the elvis falls through to staff, whose name
            // and avatar come from its nested staff object.
            item.customer?.let {
                support.imageLoader?.loadAvatar(
                    bindingAgentAvatar,
                    it.headerImg,
                    R.drawable.app_default_avatar,
                    R.drawable.app_default_avatar
                )
                bindingAgentName.text = it.name
                bindingAgentNameEN.setGone()
            } ?: item.staff?.let {
                support.imageLoader?.loadAvatar(
                    bindingAgentAvatar,
                    it.staff?.headerImage,
                    R.drawable.app_default_avatar,
                    R.drawable.app_default_avatar
                )
                bindingAgentName.text = it.staff?.name
                bindingAgentNameEN.setVisible()
                bindingAgentNameEN.text = it.staff?.englishName
            }

            // Only a buildingStatus of exactly 0 hides the removed marker. Any other value, null
            // included, shows it.
            if (item.buildingStatus == 0){
                ivRemoved.setGone()
            }else{
                ivRemoved.setVisible()
            }

            // The count is shown only when isLooked is true. Null is treated like false.
            if (item.isLooked == true){
                tvLookCount.setVisible()
                tvLookCount.text = "带看次数: "+item.lookCount
            }else{
                tvLookCount.setGone()
            }

            // A USER_TYPE of 0 hides the feedback entry. A missing key returns -1 and so leaves it
            // visible, like any other non-zero value.
            if (KvStore.getInt("USER_TYPE", -1) == 0){
                feedbackLayout.setGone()
            }else{
                feedbackLayout.setVisible()
            }
        }
    }

}
