/*
 * Binds advertisement entries into banner pages, each showing an image, a name, a price or
 * location line and a title. onCreateHolder inflates the page layout for each holder. onBindView
 * fills that page from one AdvertiseResponse: a building gets HK and MOP price lines built as
 * spans with the MOP part shrunk, and an estate gets its location text. Holders are reused, so
 * every bind resets the optional second price line before deciding whether to show it. Image taps
 * go to callBack with the page position.
 */
package app.home

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.util.formatNumber
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.google.android.material.imageview.ShapeableImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * data is handed to the banner base class and also kept as items. callBack receives the page
 * position and the fixed value 5 when a page image is tapped.
 */
class AdBannerAdapter(
    data: MutableList<AdvertiseResponse>,
    private val support: CellCallbacks,
    val callBack: (Int, Int) -> Unit
) : BannerAdapter<AdvertiseResponse, AdBannerAdapter.AdViewHolder>(data) {

    private val items: MutableList<AdvertiseResponse> = data

    @SuppressLint("RestrictedApi")
    override fun onBindView(holder: AdViewHolder, data: AdvertiseResponse, position: Int, size: Int) {
        data.let {
            // The picture loads only when support supplies an image loader.
            support.imageLoader?.loadImage(holder.adImage, it.advertise?.pictureUrl)

            // Hidden first because holders are reused. A page that earlier showed a combined
            // rent-and-sale item would otherwise keep its second line.
            holder.priceOtherTip.setGone()
            it.building?.let { building ->
                holder.houseName.text = building.building
                holder.houseName.setAutoSizeTextTypeWithDefaults(AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                // Uniform auto-size lets the name shrink from 16 sp down to 1 sp in 1 sp steps to
                // fit the view. This call replaces the defaults set just before it.
                holder.houseName.setAutoSizeTextTypeUniformWithConfiguration(
                    1,
                    16,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )

                val mainTip: String
                val subTip: String
                var saleTip = ""
                var sublesaleTip = ""
                // The sale types fill only the main line, using sale prices. 租售 also fills saleTip
                // and sublesaleTip with the rent figures for a second line. Any other value,
                // including null, is treated as rent.
                when (building.sellType) {
                    "售", "放售", "S" -> {
                        mainTip = "售 HK $" + building.price.toScaledString().formatNumber() + "萬"
                        subTip = "(售 MOP $" + building.moPrice.toScaledString()
                            .formatNumber() + "萬)"
                    }

                    "租售" -> {
                        mainTip = "售 HK $" + building.price.toScaledString().formatNumber() + "萬"
                        subTip = "(售 MOP $" + building.moPrice.toScaledString()
                            .formatNumber() + "萬)"
                        saleTip = "租 HK $" + building.rent.toScaledString().formatNumber() + "元"
                        sublesaleTip = "(租 MOP $" + building.moRent.toScaledString()
                            .formatNumber() + "元)"
                    }

                    else -> {
                        mainTip = "租 HK $" + building.rent.toScaledString().formatNumber() + "元"
                        subTip = "(租 MOP $" + building.moRent.toScaledString()
                            .formatNumber() + "元)"
                    }
                }

                val builder = SpannableStringBuilder()
                builder.append(mainTip)

                // start marks where the main text ends. For example, if the formatted price is
                // 500, then 售 HK $500萬 is 10 characters, so indices 0 to 10 keep full size and the
                // MOP part from 10 on is drawn at 80%.
                val start = builder.length
                builder.setSpan(
                    RelativeSizeSpan(1.0f),
                    0,
                    start,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                builder.append(subTip)
                val end = builder.length
                builder.setSpan(
                    RelativeSizeSpan(0.8f),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                holder.priceTip.text = builder

                holder.priceTip.setAutoSizeTextTypeWithDefaults(AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                holder.priceTip.setAutoSizeTextTypeUniformWithConfiguration(
                    1,
                    14,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )

                // 第二个信息
                if (saleTip.isNotEmpty() && sublesaleTip.isNotEmpty()) {
                    // Reached only in the 租售 case, the one branch that sets both strings. The rent
                    // line gets the same full-size and 80% split as the first line.
                    holder.priceOtherTip.setVisible()

                    val builder2 = SpannableStringBuilder()
                    builder2.append(saleTip)

                    val start2 = builder2.length
                    builder2.setSpan(
                        RelativeSizeSpan(1.0f),
                        0,
                        start2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    builder2.append(sublesaleTip)
                    val end2 = builder2.length
                    builder2.setSpan(
                        RelativeSizeSpan(0.8f),
                        start2,
                        end2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    holder.priceOtherTip.text = builder2
                    holder.priceOtherTip.setAutoSizeTextTypeWithDefaults(AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                    holder.priceOtherTip.setAutoSizeTextTypeUniformWithConfiguration(
                        1,
                        14,
                        1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                } else {
                    holder.priceOtherTip.setGone()
                }
            }

            // Applied after the building block, so if an ad carries both, the estate name and
            // location replace the building text.
            it.adEstate?.let { estate ->
                holder.houseName.text = "${estate.estateName}"

                // District, region and address are joined with no separator, and null parts are
                // skipped. If all three are null, the line is empty.
                val builder: StringBuffer = StringBuffer()
                estate.district?.let {
                    builder.append(it)
                }
                estate.region?.let {
                    builder.append(it)
                }
                estate.address?.let {
                    builder.append(it)
                }
                holder.priceTip.text = builder.toString()
            }
            holder.title.text =
                if (it.building != null) holder.title.context.resources.getString(R.string.mansion_source) else holder.title.context.resources.getString(
                    R.string.mansion_source
                )
            // A new listener is set on each bind, so the tap reports this page's position rather
            // than the one the holder was first bound to.
            holder.adImage.setOnDebouncedClickListener { callBack(position, 5) }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        return AdViewHolder(BannerUtils.getView(parent, R.layout.item_home_ad))
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so a layout missing one of these IDs fails when the holder is
         * created rather than during bind.
         */
        val houseName = itemView.findViewById<AppCompatTextView>(R.id.houseName)!!
        val priceTip = itemView.findViewById<AppCompatTextView>(R.id.priceTip)!!
        val priceOtherTip = itemView.findViewById<AppCompatTextView>(R.id.priceOtherTip)!!
        val title = itemView.findViewById<AppCompatTextView>(com.cyrotor.centalinemacau.R.id.title)!!
        val adImage = itemView.findViewById<ShapeableImageView>(R.id.ad)!!
    }

}
