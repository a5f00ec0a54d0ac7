/*
 * Fills one property row from a PropertyDorleNiaCell. The holder looks up its views once when it
 * is built, and bind2 rewrites them from the cell's response on each call. Clicks on the row, the
 * loan area and the take-look button go back through the shared CellCallbacks with the current
 * adapter position and the codes 0, 1 and 2. The sell type drives most of the layout: which price
 * lines appear, whether the loan area shows and which tag icon is used. Together with type, it
 * also picks the image list and the label.
 */
package app.dorlenia

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.formatNumber
import app.util.gone
import app.util.invisible
import app.util.setImageRes
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.visible
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class PropertyDorleNiaHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val loanLayout: LinearLayoutCompat =
        itemView.findViewById(R.id.loanLayout)

    private val buttonAddTakeLook: MaterialButton =
        itemView.findViewById(R.id.buttonAddTakeLook)

    private val propertyImage: ShapeableImageView =
        itemView.findViewById(R.id.propertyImage)

    private val tvBuilding: AppCompatTextView =
        itemView.findViewById(R.id.tvBuilding)

    private val propertyPrice: AppCompatTextView =
        itemView.findViewById(R.id.propertyPrice)

    private val propertyInfo: AppCompatTextView =
        itemView.findViewById(R.id.propertyInfo)

    private val propertyType: AppCompatImageView =
        itemView.findViewById(R.id.propertyType)

    private val propertyLabel: AppCompatTextView =
        itemView.findViewById(R.id.propertyLabel)

    private val tvCreatedTime: AppCompatTextView =
        itemView.findViewById(R.id.tvCreatedTime)

    private val ivRemoved: AppCompatImageView = itemView.findViewById(R.id.ivRemoved)

    private val tvLookCount : AppCompatTextView = itemView.findViewById(R.id.tvLookCount)

    init {
        // The position is read when the click happens, not when the row is bound, so a moved row
        // reports its current index. It can be RecyclerView.NO_POSITION while the row is being
        // removed. Code 0 means a tap on the whole row.
        itemView.setOnDebouncedClickListener { support.dispatchRangeChanged(bindingAdapterPosition, 0) }
        // Code 1 is the loan area, which bind2 shows only outside the R/租/放租 group. Code 2 is the
        // take-look button, shown only when the cell's showTakeLook is true.
        loanLayout.setOnDebouncedClickListener { support.dispatchRangeChanged(bindingAdapterPosition, 1) }
        buttonAddTakeLook.setOnDebouncedClickListener { support.dispatchRangeChanged(bindingAdapterPosition, 2) }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // The base bind runs first. A cell of any other type then returns without touching the
        // views.
        val item = cell as? PropertyDorleNiaCell ?: return
        val interaction = item.interaction
        // Sell type 放售 with type 1 takes its first image from estatesImgs, and every other item
        // uses imgs. A null or empty list gives a null path, and the same default drawable fills
        // both drawable slots.
        if (interaction.sellType == "放售" && interaction.type == 1) {
            support.imageLoader?.load(
                propertyImage,
                interaction.estatesImgs?.getOrNull(0)?.path,
                R.drawable.default_building_image,
                R.drawable.default_building_image
            )
        } else {
            support.imageLoader?.load(
                propertyImage,
                interaction.imgs?.getOrNull(0)?.path,
                R.drawable.default_building_image,
                R.drawable.default_building_image
            )
        }

        tvBuilding.text = interaction.building

        // The sale group and the rent group build the same shape of text. There is a 12dp HK
        // segment, then an optional 10dp MOP segment in brackets, with each amount coloured red. A
        // sell type outside both groups leaves the text empty.
        val priceText = buildSpannedString {
            when (interaction.sellType) {
                "S", "售", "吉售", "放售", "連約售" -> {
                    interaction.price?.let {
                        append("售 ")
                            .append(
                                "HK \$${it.toDouble().toString().formatNumber()}",
                                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.red)),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            .append(" 萬")
                        // The span runs from 0 to the current length. Because the MOP part is
                        // appended afterwards, only the HK segment gets 12dp.
                        setSpan(AbsoluteSizeSpan(dpToPx(12f)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    interaction.moPrice?.let {
                        // start marks where the MOP segment begins, so its 10dp span covers only
                        // that part. If price is null, start is 0, and the whole text is 10dp and
                        // opens with " (售 ".
                        val start = this.length
                        append(" (售 ")
                            .append(
                                "MOP \$${it.toDouble().toString().formatNumber()}",
                                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.red)),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            .append(" 萬)")
                        setSpan(AbsoluteSizeSpan(dpToPx(10f)), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                "R", "租", "放租" -> {
                    // This mirrors the sale branch using rent and moRent, ending with 元 instead of
                    // 萬.
                    interaction.rent?.let {
                        append("租 ")
                            .append(
                                "HK \$${it.toDouble().toString().formatNumber()}",
                                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.red)),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            .append(" 元")
                        setSpan(AbsoluteSizeSpan(dpToPx(12f)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    interaction.moRent?.let {
                        val start = this.length
                        append(" (租 ")
                            .append(
                                "MOP \$${it.toDouble().toString().formatNumber()}",
                                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.red)),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            .append(" 元)")
                        setSpan(AbsoluteSizeSpan(dpToPx(10f)), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }

        // The text is empty when no branch matched or both amounts were null. Invisible, unlike
        // gone, keeps the view's space in the layout.
        if (priceText.isNotEmpty()) {
            propertyPrice.text = priceText
            propertyPrice.visible()
        } else {
            propertyPrice.invisible()
        }

        // Parts are joined with " / ". For example, usage A, sell type S, no area, countF 2 and
        // countT 1 gives "A / S / 2室1廳". The separators before sell type and area are always
        // added, so a null usage makes the text start with " / ".
        val infoText = buildSpannedString {
            interaction.propertyUsage?.let {
                append("$it")
            }
            interaction.sellType?.let {
                append(" / $it")
            }
            interaction.grossArea?.let {
                append(" / ${it.toDouble().toString().formatNumber()}呎")
            }
            // The room part appears when either count is above zero. Its separator is added only
            // if something came before it.
            if ((interaction.countF ?: 0) > 0 || (interaction.countT ?: 0) > 0) {
                if (this.isNotEmpty())
                    append(" / ")
                append("${interaction.countF}室")
                append("${interaction.countT}廳")
            }
        }

        if (infoText.isNotEmpty()) {
            propertyInfo.text = infoText
            propertyInfo.visible()
        } else {
            propertyInfo.invisible()
        }

        // The loan area is hidden for the rent group but keeps its space. Every other sell type,
        // including null, shows it.
        when (interaction.sellType) {
            "R", "租", "放租" -> {
                loanLayout.invisible()
            }

            else -> loanLayout.visible()
        }

        // A null or unmatched sell type falls through to the combined rent-and-sell tag.
        propertyType.setImageRes(
            when (interaction.sellType) {
                "R", "租", "放租" -> {
                    R.drawable.ic_item_tag_rent
                }
                "S", "售", "吉售", "放售", "連約售" -> {
                    R.drawable.ic_item_tag_sell
                }
                else -> {
                    R.drawable.ic_item_tag_rentsell
                }
            }
        )

        // isHot takes priority over the 放售/type 1 check. Each branch sets the tint, text colour
        // and text together, because a recycled row may still carry the other label's styling.
        if (interaction.isHot == true) {
            propertyLabel.visible()
            propertyLabel.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#E64747"))
            propertyLabel.setTextColor(Color.WHITE)
            propertyLabel.text = "荀盤"
        } else if (interaction.sellType == "放售" && interaction.type == 1) {
            propertyLabel.visible()
            propertyLabel.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#E6E6E6"))
            propertyLabel.setTextColorValue(Color.parseColor("#E64747"))
            propertyLabel.text = "新盤"
        } else {
            propertyLabel.gone()
        }

        tvCreatedTime.text = interaction.createdTime

        // Both branches set the visibility, so a recycled row never keeps the previous item's
        // button state.
        if (item.showTakeLook) {
            buttonAddTakeLook.visible()
        } else {
            buttonAddTakeLook.gone()
        }

        // Any buildingStatus other than 0 shows the removed marker.
        if (interaction.buildingStatus != 0) {
            ivRemoved.visible()
        } else ivRemoved.gone()

        // The count shows only when isLooked is exactly true. Null or false hides the view and
        // removes its space.
        if (interaction.isLooked == true) {
            tvLookCount.visible()
            tvLookCount.text = "带看次数: ${interaction.lookCount}"
        } else {
            tvLookCount.gone()
        }
    }
}
