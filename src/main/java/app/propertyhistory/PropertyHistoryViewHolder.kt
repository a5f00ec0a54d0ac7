package app.propertyhistory

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.cyrotor.centalinemacau.R
import app.util.dpToPx
import app.util.formatNumber
import app.util.setGone
import app.util.setImageRes
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class PropertyHistoryViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val propertyImage: ShapeableImageView = itemView.findViewById(R.id.ivAvatar1)
    private val propertyBuilding: AppCompatTextView = itemView.findViewById(R.id.tvTitle1)
    private val propertyPrice: AppCompatTextView = itemView.findViewById(R.id.tvPrice1)
    private val propertyInfo: AppCompatTextView = itemView.findViewById(R.id.tvContent3)
    private val propertyLabel: AppCompatTextView = itemView.findViewById(R.id.tvLabel1)
    private val propertyType: AppCompatImageView = itemView.findViewById(R.id.tvType1)
    private val buttonAddTakeLook: MaterialButton = itemView.findViewById(R.id.buttonAddTakeLook)
    private val loanLayout: LinearLayoutCompat = itemView.findViewById(R.id.llLoan)
    private val ivRemoved: AppCompatImageView = itemView.findViewById(R.id.ivRemoved)
    private val tvLookCount: AppCompatTextView = itemView.findViewById(R.id.tvLookCount)

    init {
        // Action ids: 0 = item, 1 = loan layout, 2 = add take-look button
        itemView.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 0)
        }
        loanLayout.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 1)
        }
        buttonAddTakeLook.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 2)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is PropertyHistoryCell) {
            val context = itemView.context
            val item = cell.interaction
            support.imageLoader?.load(
                propertyImage,
                item.imgs?.getOrNull(0)?.path,
                R.drawable.default_property,
                R.drawable.default_property
            )
            propertyBuilding.text = item.building
            SpannableStringBuilder().run {
                // sellType is matched against these literal strings; any other value leaves the
                // price builder empty, which hides propertyPrice.
                if (item.sellType == "放售") {
                    // Each part is added only when its value is present, so a listing that has
                    // only a MOP price shows just the bracketed MOP part.
                    item.price?.toDouble()?.let {
                        append("售 ")
                            .append(
                                "HK $${it.toString().formatNumber()}",
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSecondMain)),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            .append(" 萬")
                        // The size span starts at 0 and covers the whole HK line; the MOP part is
                        // appended after it, so this span does not reach it.
                        setSpan(
                            AbsoluteSizeSpan(dpToPx(12f)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    item.moPrice?.toDouble()?.let {
                        // startAt marks where the MOP suffix begins, so its smaller 10dp size
                        // applies only to the text in brackets.
                        val startAt = length
                        append(" (售 ")
                            .append(
                                "MOP $${it.toString().formatNumber()}",
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSecondMain)),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            .append(" 萬)")
                        setSpan(
                            AbsoluteSizeSpan(dpToPx(10f)), startAt, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if (item.sellType == "放租") {
                    item.rent?.toDouble()?.let {
                        append("租 ")
                            .append(
                                "HK $${it.toString().formatNumber()}",
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSecondMain)),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            .append(" 元")
                        setSpan(
                            AbsoluteSizeSpan(dpToPx(12f)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    item.moRent?.toDouble()?.let {
                        val startAt = length
                        append(" (租 ")
                            .append(
                                "MOP $${it.toString().formatNumber()}",
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSecondMain)),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            .append(" 元)")
                        setSpan(
                            AbsoluteSizeSpan(dpToPx(10f)), startAt, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // The mutable builder is copied into a SpannedString before it is shown on the
                // view.
                SpannedString(this)
            }.also {
                if (it.isNotEmpty()) {
                    propertyPrice.text = it
                    setVisible(propertyPrice)
                } else {
                    setGone(propertyPrice)
                }
            }
            SpannableStringBuilder().run {
                item.grossArea?.let {
                    append("${it.toDouble().toString().formatNumber()}呎")
                }
                // The rooms part appears when either count is positive. A null count still prints
                // as "null" here, e.g. countF = 2, countT = null gives "2室null廳".
                if ((item.countF ?: 0) > 0 || (item.countT ?: 0) > 0) {
                    // The separator is added only when an area was appended before it, so the text
                    // never starts with " / ".
                    if (isNotEmpty()) append(" / ")
                    append("${item.countF}室")
                        .append("${item.countT}廳")
                }
                SpannedString(this)
            }.also {
                if (it.isNotEmpty()) {
                    propertyInfo.text = it
                    setVisible(propertyInfo)
                } else {
                    setGone(propertyInfo)
                }
            }
            // The loan entry is shown only for listings for sale whose type is 2; every other case
            // hides it.
            if (
                (item.sellType == "放售") && item.type == 2
            ) {
                setVisible(loanLayout)
            } else {
                setGone(loanLayout)
            }
            propertyType.setImageRes(
                when {
                    item.sellType == "放售" ->
                        R.drawable.ic_icon_property_type_sale
                    item.sellType == "放租" ->
                        R.drawable.ic_icon_property_type_for_rent
                    else ->
                        R.drawable.ic_icon_property_type_already_sold
                }
            )
            // The first matching branch wins, so a hot listing shows its hot label even when the
            // new-listing condition also holds.
            when {
                item.isHot == true -> {
                    setVisible(propertyLabel)
                    propertyLabel.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor("#E64747")
                    )
                    propertyLabel.setTextColor(Color.WHITE)
                    propertyLabel.text = "荀盤"
                }
                item.sellType == "放售"
                        && item.type == 1 -> {
                    setVisible(propertyLabel)
                    propertyLabel.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor("#E6E6E6")
                    )
                    // This branch sets the label's text colour through the helper, while the hot
                    // branch sets it directly; both set the colour on every bind so a recycled
                    // view does not keep the other branch's colour.
                    propertyLabel.setTextColorValue(
                        Color.parseColor("#E64747")
                    )
                    propertyLabel.text = "新盤"
                }
                else -> setGone(propertyLabel)
            }
            if (cell.showTakeLook) {
                setVisible(buttonAddTakeLook)
            } else {
                setGone(buttonAddTakeLook)
            }

            // A null buildingStatus also counts as not 0, so the removed marker is shown unless
            // the status is exactly 0.
            if (item.buildingStatus != 0) {
                setVisible(ivRemoved)
            } else {
                setGone(ivRemoved)
            }
            // A null isLooked hides the look count. If isLooked is true and lookCount is null, the
            // text shows "null".
            if (item.isLooked == true) {
                setVisible(tvLookCount)
                tvLookCount.text = "带看次数: ${item.lookCount}"
            } else {
                setGone(tvLookCount)
            }
        }
    }
}
