/*
 * Turns one TransactionItemResponse into a transaction row: title, sale or rent label, area, total
 * price, price per foot and year-month. Numbers become strings, go through formatNumber, and then
 * get unit text, with sale totals shown in units of ten thousand.
 */
package app.building.cell

import com.cyrotor.centalinemacau.R
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.toYearMonth
import kotlin.math.roundToInt

class TransactionItemViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val titleText = itemView.findViewById<AppCompatTextView>(R.id.text_title)
    private val propTypeText = itemView.findViewById<AppCompatTextView>(R.id.text_prop)
    private val builtAreaText = itemView.findViewById<AppCompatTextView>(R.id.text_area)
    private val totalPriceText = itemView.findViewById<AppCompatTextView>(R.id.text_total_price)
    private val avgPriceText = itemView.findViewById<AppCompatTextView>(R.id.text_avg_price)
    private val txDateText = itemView.findViewById<AppCompatTextView>(R.id.text_date)

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is TransactionItemCell) {
            val item = cell.transactionItem

            titleText.text = cell.transactionItem.name + "  " + item.propName

            // "S" reads as sale and "R" as rent; any other code leaves the label empty.
            propTypeText.text = when (item.propType) {
                "S" -> {
                    "售"
                }
                "R" -> {
                    "租"
                }
                else -> {
                    ""
                }
            }

            // The area is rounded to a whole number before formatting; a null area passes null
            // into formatNumber.
            builtAreaText.text = (item.builtArea?.roundToInt()?.toString()).formatNumber() + "呎"

            totalPriceText.text = when (item.propType) {
                "S" -> {
                    // The sale total is rounded, then integer-divided by 10000 (3456789.6 rounds
                    // to 3456790, which gives 345 and shows as "345萬"); a null total leaves the
                    // text null.
                    item.total?.let { ((it.roundToInt() / 10000).toString()).formatNumber() + "萬" }
                }
                else -> {
                    "\$" + (item.total?.toInt()?.toString()).formatNumber() + "元"
                }
            }

            // toInt() drops the fraction instead of rounding.
            avgPriceText.text = "\$" + (item.avgPrice?.toInt()?.toString()).formatNumber() + "元/呎"
            // A null txDate sets the date text to null.
            txDateText.text = item.txDate?.toYearMonth()
        }
    }
}
