/*
 * Binds a GoodsCell into a goods row with a cover image and sends taps back through the shared
 * callbacks. bind keeps the cell's goods entry in a field that the click listeners from init read
 * afterwards, so a bind has to come before any tap. On every bind each text view is set or
 * blanked, so a reused row carries nothing over from the goods it showed before.
 */
package live.shop.cell

import com.cyrotor.centalinemacau.R
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.pelvador.vhss.data.GoodsInfoData

class GoodsViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    val coverImageView = itemView.findViewById<ShapeableImageView>(R.id.image)
    val nameView = itemView.findViewById<AppCompatTextView>(R.id.nameText)
    val descriptionView = itemView.findViewById<AppCompatTextView>(R.id.descriptionText)
    val discountView = itemView.findViewById<AppCompatTextView>(R.id.discountText)
    val priceView = itemView.findViewById<AppCompatTextView>(R.id.originalPrice)
    val buyButton = itemView.findViewById<AppCompatTextView>(R.id.buyBtn)
    /**
     * Filled in by bind. Tapping the buy button before the first bind reads it uninitialized and
     * throws.
     */
    lateinit var goodsInfo: GoodsInfoData.GoodsInfo

    init {
        // The buy tap passes the row's adapter position with code 0 when the stored entry has a
        // usable discount price and code 3 when it does not, under the same null, "null" and empty
        // rule as bind.
        buyButton.setOnDebouncedClickListener {
            if (goodsInfo.discount_price != null && goodsInfo.discount_price != "null" && goodsInfo.discount_price.isNotEmpty()) {
                support.dispatchRangeChanged(absoluteAdapterPosition, 0)
            } else {
                support.dispatchRangeChanged(absoluteAdapterPosition, 3)
            }
        }
        // A tap on any other part of the row passes code 1.
        itemView.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is GoodsCell) {
            goodsInfo = cell.goodsInfo
            // The cover image is requested only when an image loader is set.
            support.imageLoader?.loadImage(coverImageView,cell.goodsInfo.cover_img)
            // A null, empty or literal "null" field clears the view's earlier text.
            if (cell.goodsInfo.name != null && cell.goodsInfo.name != "null" && cell.goodsInfo.name.isNotEmpty()) {
                nameView.text = cell.goodsInfo.name
            } else {
                nameView.text = ""
            }
            if (cell.goodsInfo.description != null && cell.goodsInfo.description != "null" && cell.goodsInfo.description.isNotEmpty()) {
                descriptionView.text = cell.goodsInfo.description
            } else {
                descriptionView.text = ""
            }
            // A discount switches the button to the RMB string and builds the discount line from
            // the discout string, a ￥ sign and the price, so "88" becomes the discout text +
            // "￥88". Otherwise the button reads the buy string and the discount line is empty.
            if (cell.goodsInfo.discount_price != null && cell.goodsInfo.discount_price != "null" && cell.goodsInfo.discount_price.isNotEmpty()) {
                buyButton.text = buyButton.context.getString(R.string.RMB)
                discountView.text =
                    discountView.context.getString(R.string.discout) + "￥" + cell.goodsInfo.discount_price
            } else {
                buyButton.text = buyButton.context.getString(R.string.buy)
                discountView.text = ""
            }
            // The price gets a ￥ prefix and a strikethrough over the full string, so "120" shows
            // as a struck "￥120". SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text
            // added at either edge.
            if (cell.goodsInfo.price != null && cell.goodsInfo.price != "null" && cell.goodsInfo.price.isNotEmpty()) {
                val underlineSpan = StrikethroughSpan()
                val price = "￥" + cell.goodsInfo.price
                val spannable = SpannableString(price)
                spannable.setSpan(
                    underlineSpan,
                    0,
                    price.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                priceView.text = spannable
            } else {
                priceView.text = ""
            }
        }

    }
}
