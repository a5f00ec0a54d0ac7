/*
 * Binds a GoodsOrderCell into a goods row that has no cover image and reports taps through the
 * shared callbacks. bind stores the goods entry, and the click listeners set in init read it later
 * to pick a code, so bind must run before any tap. Each text view is either filled or cleared on
 * every bind, so a recycled row shows nothing from its previous goods.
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
import com.pelvador.vhss.data.GoodsInfoData

class GoodsOrderViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    val nameView = itemView.findViewById<AppCompatTextView>(R.id.nameText)
    val descriptionView = itemView.findViewById<AppCompatTextView>(R.id.descriptionText)
    val discountView = itemView.findViewById<AppCompatTextView>(R.id.discountText)
    val originalPriceView = itemView.findViewById<AppCompatTextView>(R.id.originalPrice)
    val buyButton = itemView.findViewById<AppCompatTextView>(R.id.buyBtn)
    /**
     * Assigned in bind. A buy tap before the first bind would read it uninitialized and throw.
     */
    lateinit var goodsInfo: GoodsInfoData.GoodsInfo

    init {
        // The buy tap sends the row's adapter position with code 0 when a usable discount price
        // exists and code 3 otherwise, using the same null, "null" and empty test that bind uses.
        buyButton.setOnDebouncedClickListener {
            if (goodsInfo.discount_price != null && goodsInfo.discount_price != "null" && goodsInfo.discount_price.isNotEmpty()) {
                support.dispatchRangeChanged(absoluteAdapterPosition, 0)
            } else {
                support.dispatchRangeChanged(absoluteAdapterPosition, 3)
            }

        }
        // A tap anywhere else on the row sends code 1.
        itemView.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is GoodsOrderCell) {
            goodsInfo = cell.goodsInfo
            // The literal string "null" counts as missing, the same as a real null or an empty
            // string. A missing field clears the view's earlier text.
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
            // With a discount, the button shows the RMB string and the discount line joins the
            // discout string, a ￥ sign and the price, so discount_price "88" gives the discout
            // text + "￥88". Without one, the button shows the buy string and the discount line is
            // blank.
            if (cell.goodsInfo.discount_price != null && cell.goodsInfo.discount_price != "null" && cell.goodsInfo.discount_price.isNotEmpty()) {
                buyButton.text = buyButton.context.getString(R.string.RMB)
                discountView.text =
                    discountView.context.getString(R.string.discout) + "￥" + cell.goodsInfo.discount_price
            } else {
                buyButton.text = buyButton.context.getString(R.string.buy)
                discountView.text = ""
            }
            // The whole ￥-prefixed price, such as "￥120" from price "120", is struck through from
            // index 0 to its full length.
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
                originalPriceView.text = spannable
            } else {
                originalPriceView.text = ""
            }
        }

    }
}
