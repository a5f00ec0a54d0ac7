/*
 * Renders the header card for one compared property and reports taps on its close button. The
 * constructor looks up the views and wires the close click to dispatchPositionSelected with the
 * holder's current adapter position. bind2 loads the photo and sets the name, then picks the price
 * views by entry type. Sale types show the HK and MOP sale prices, rent types show the HK and MOP
 * rents, and 小区 shows only the per-foot price.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.imageview.ShapeableImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible

class ComparisonTopHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val close = itemView.findViewById<LinearLayoutCompat>(R.id.closeButton)
    val houseImage = itemView.findViewById<ShapeableImageView>(R.id.houseImage)
    val titleView = itemView.findViewById<AppCompatTextView>(com.cyrotor.centalinemacau.R.id.title)
    val price = itemView.findViewById<AppCompatTextView>(R.id.priceView)
    val moPrice = itemView.findViewById<AppCompatTextView>(R.id.moPriceView)
    val otherPrice = itemView.findViewById<AppCompatTextView>(R.id.otherPriceView)

    //点击事件
    init {
        close.setOnDebouncedClickListener {
            // The position is read at click time, so it reflects any moves since the holder was
            // bound.
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is ComparisonTopCell) return

        val data = cell.data
        support.imageLoader?.loadWithPlaceholder(houseImage,data.image,R.drawable.tabler_photo_filled,R.drawable.tabler_photo_filled)
        titleView.text = data.name
        // Any other type leaves the three price views and their visibility as the previous bind
        // left them.
        when (data.type) {
            "S","售","放售" -> {
                val formatNumber = data.price.formatNumber()
                val formatNumber2 = data.moPrice.formatNumber()
                // A price formatted as "0" hides its view; any other price makes it visible again.
                if (formatNumber=="0"){ setGone(price) } else { setVisible(price) }
                if (formatNumber2=="0"){ setGone(moPrice) } else { setVisible(moPrice) }
                setGone(otherPrice)
                // With the price formatted as "120", the text becomes "售 HK $120萬". The text is
                // set even when the view was hidden above.
                price.text = "售 HK $" + formatNumber + "萬"
                moPrice.text = "(售 MOP $" +formatNumber2+ "萬)"
            }
            "R","租","放租" -> {
                val formatNumber = data.rent.formatNumber()
                val formatNumber2 = data.moRent.formatNumber()
                if (formatNumber=="0") setGone(price) else setVisible(price)
                if (formatNumber2=="0") setGone(moPrice) else setVisible(moPrice)
                setGone(otherPrice)
                // Rent uses 元 instead of 萬, so a rent formatted as "8000" shows "租 HK $8000元".
                price.text = "租 HK $" + formatNumber + "元"
                moPrice.text = "(租 MOP $" +formatNumber2+ "元)"
            }
            "小区" ->{
                val formatNumber = data.otherPrice.formatNumber()
                // Here the per-square-foot price visibility toggles both ways.
                if (formatNumber=="0") setGone(otherPrice) else setVisible(otherPrice)
                otherPrice.text = formatNumber + "元/呎)"
                setGone(price)
                setGone(moPrice)
            }
            else -> {}
        }
    }
}
