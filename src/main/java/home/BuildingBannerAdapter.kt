/*
 * Binds a looping carousel of property advertisements into RecyclerView cells. Each cell shows a
 * picture, a building or estate name, a type title and one or two lines of HKD/MOP prices. The
 * advertises list is filled from outside, and filter may be set from outside too. With two or more
 * ads the item count is huge, so every adapter position is mapped back into the list with a
 * modulo, both when binding and when a click is sent through CellCallbacks. Estate ads overwrite
 * the building name and replace the price line with an address.
 */
package home

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.util.formatNumber
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.toScaledString
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.google.android.material.imageview.ShapeableImageView
import com.cyrotor.centalinemacau.R

class BuildingBannerAdapter(val support: CellCallbacks) :
    RecyclerView.Adapter<BuildingBannerAdapter.AdViewHolder>() {

    /**
     * Backing list shared by binding and click handling; both reduce positions modulo its size, so
     * it must not be empty while getItemCount is non-zero.
     */
    val advertises: MutableList<AdvertiseResponse> = mutableListOf()

    /**
     * Read only for "租售" listings to choose which price pair leads; an empty value behaves like
     * "放售".
     */
    var filter = ""

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ShapeableImageView>(R.id.ad)
        val houseName = itemView.findViewById<AppCompatTextView>(R.id.houseName)
        val priceTip = itemView.findViewById<AppCompatTextView>(R.id.priceTip)
        val priceOtherTip = itemView.findViewById<AppCompatTextView>(R.id.priceOtherTip)
        val title = itemView.findViewById<AppCompatTextView>(R.id.title)

        init {
            itemView.setOnDebouncedClickListener {
                // In loop mode the position can be far past the list end, e.g. position 7 with 3
                // ads selects index 1.
                support.dispatchPositionSelected(absoluteAdapterPosition % advertises.size)
            }
        }
    }

    @SuppressLint("SetTextI18n", "RestrictedApi", "WrongConstant")
    override fun onBindViewHolder(holder: AdViewHolder, i: Int) {
        // Wraps the looping position, e.g. position 7 with 3 ads binds advertises[1].
        val advertise = advertises[i % advertises.size]
        support.imageLoader?.load(holder.image, advertise.advertise?.pictureUrl, R.drawable.banner_image_placeholder, R.drawable.banner_image_placeholder)
        holder.houseName.text = advertise.building?.building
        holder.houseName.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        // Uniform auto-size from 1sp to 16sp in 1sp steps, so long names shrink to fit the cell.
        holder.houseName.setAutoSizeTextTypeUniformWithConfiguration(
            1,
            16,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )

        // First line is priceTip plus priceOtherTip, the optional second line is priceOtherTip2
        // plus priceOtherTip3; an unmatched sellType leaves all four empty, so the price text is
        // blank and the second line is hidden.
        var priceTip = ""
        var priceOtherTip = ""
        var priceOtherTip2 = ""
        var priceOtherTip3 = ""

        // Sale prices are suffixed 萬 and rents 元, each shown in HK and then in MOP.
        when (advertise.building?.sellType) {
            "S", "售", "放售" -> {
                priceTip =
                    "售 HK $" + advertise.building.price.toScaledString().formatNumber() + "萬"
                priceOtherTip =
                    "(售 MOP $" + advertise.building.moPrice.toScaledString()
                        .formatNumber() + "萬)"
            }

            "R", "租", "放租" -> {
                priceTip =
                    "租 HK $" + advertise.building?.rent.toScaledString().formatNumber()+"元"
                priceOtherTip =
                    "(租 MOP $" + advertise.building?.moRent.toScaledString()
                        .formatNumber() + "元)"
            }

            "租售" -> {
                // The active filter decides whether sale or rent is shown first
                if (filter.isEmpty() || filter == "放售") {
                    priceTip =
                        "售 HK $" + advertise.building.price.toScaledString().formatNumber() + "萬"
                    priceOtherTip =
                        "(售 MOP $" + advertise.building.moPrice.toScaledString()
                            .formatNumber() + "萬)"
                    priceOtherTip2 =
                        "租 HK $" + advertise.building?.rent.toScaledString().formatNumber() + "元"
                    priceOtherTip3 =
                        "(租 MOP $" + advertise.building?.moRent.toScaledString()
                            .formatNumber() + "元)"
                } else if (filter == "放租") {
                    priceTip =
                        "租 HK $" + advertise.building?.rent.toScaledString().formatNumber() + "元"
                    priceOtherTip =
                        "(租 MOP $" + advertise.building?.moRent.toScaledString()
                            .formatNumber() + "元)"
                    priceOtherTip2 =
                        "售 HK $" + advertise.building.price.toScaledString().formatNumber() + "萬"
                    priceOtherTip3 =
                        "(售 MOP $" + advertise.building.moPrice.toScaledString()
                            .formatNumber() + "萬)"
                }
            }
        }

        val spannable = SpannableStringBuilder()
        spannable.append(priceTip)
        // The full-size span covers the HK part; the second span starts at priceTip.length, so
        // only the appended MOP part is drawn at 80%.
        spannable.setSpan(
            RelativeSizeSpan(1f),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.append(priceOtherTip)
        spannable.setSpan(
            RelativeSizeSpan(0.8f),
            priceTip.length,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.priceTip.text = spannable

        holder.priceTip.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        holder.priceTip.setAutoSizeTextTypeUniformWithConfiguration(
            1,
            14,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )

        // Only "租售" listings with a matched filter fill both extra parts.
        if (priceOtherTip2.isNotEmpty() && priceOtherTip3.isNotEmpty()){
            holder.priceOtherTip.setVisible()
            val spannable2 = SpannableStringBuilder()
            spannable2.append(priceOtherTip2)
            spannable2.setSpan(
                RelativeSizeSpan(1f),
                0,
                spannable2.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable2.append(priceOtherTip3)
            spannable2.setSpan(
                RelativeSizeSpan(0.8f),
                priceOtherTip2.length,
                spannable2.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.priceOtherTip.text = spannable2
            holder.priceOtherTip.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            holder.priceOtherTip.setAutoSizeTextTypeUniformWithConfiguration(
                1,
                14,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }else{
            // Hidden explicitly because a recycled holder may still show a second line from an
            // earlier ad.
            holder.priceOtherTip.setGone()
        }

        // For estate ads the district, region and address are joined without separators and
        // replace the price text; the second price line is left as bound above.
        advertise.adEstate?.let {
            holder.houseName.text = it.estateName.toString()
            val address = StringBuffer()
            it.district?.let { it1 -> address.append(it1) }
            it.region?.let { it1 -> address.append(it1) }
            it.address?.let { it1 -> address.append(it1) }
            holder.priceTip.text = address.toString()
        }
        // Type 1 takes its title from a string resource; type 2 and any other value, including
        // null, use fixed labels.
        when (advertise.advertise?.advertiseType) {
            1 -> holder.title.text = holder.title.context.resources.getString(R.string.banner_title_type_one)
            2 -> holder.title.text = "筍盤"
            else -> holder.title.text = "焦點新盤"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_building_banner, parent, false)
        return AdViewHolder(view)
    }

    // More than one item scrolls endlessly
    override fun getItemCount() = when (advertises.size) {
        // An empty list reports no items, so binding never takes a modulo by zero.
        0 -> 0
        1 -> 1
        else -> Int.MAX_VALUE
    }
}
