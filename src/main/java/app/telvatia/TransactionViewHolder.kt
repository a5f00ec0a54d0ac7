/*
 * Fills one transaction row from a TransactionCell's data. It picks sale or rent wording from
 * propType and formats the price, area, average price and date through the app's string helpers.
 * The price and area texts are cleared before each bind, because a recycled holder may still show
 * values from a row bound earlier.
 */
package app.telvatia

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.formatWan
import app.util.toScaledString
import app.util.toYearMonth
import com.cyrotor.centalinemacau.R

class TransactionViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val typeView = itemView.findViewById<AppCompatTextView>(R.id.info_transaction_type)
    private val areaView = itemView.findViewById<AppCompatTextView>(R.id.area)
    private val totalPriceView = itemView.findViewById<AppCompatTextView>(R.id.total_price)
    private val fAreaView = itemView.findViewById<AppCompatTextView>(R.id.farea)
    private val districtView = itemView.findViewById<AppCompatTextView>(R.id.district)
    private val propNameView = itemView.findViewById<AppCompatTextView>(R.id.prop_name)
    private val avgPriceView = itemView.findViewById<AppCompatTextView>(R.id.avg_price)
    private val fileTypeView = itemView.findViewById<AppCompatTextView>(R.id.file_type)
    private val txDateView = itemView.findViewById<AppCompatTextView>(R.id.tx_date)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is TransactionCell) {
            fileTypeView.text = cell.data.fileType
            // The price is cleared first because neither branch below writes it when the total is
            // blank or not above zero.
            totalPriceView.text = ""
            // Only propType "S" counts as a sale. Any other value takes the rent branch.
            if (cell.data.propType == "S") {
                typeView.text = "售"
                val totalPrice = cell.data.total
                // The total is only written when it is non-empty and above zero, so zero, negative
                // or blank totals leave the text empty.
                if (!totalPrice.isNullOrEmpty()) {
                    if (cell.data.total?.toDouble()!! > 0) totalPriceView.text = totalPrice.formatWan()
                }
            } else {
                typeView.text = "租"
                val totalPrice = cell.data.total
                if (!totalPrice.isNullOrEmpty()) {
                    // Rent totals skip formatWan and go through toString and formatNumber, so a
                    // total of "5000" ends as its formatted digits followed by 元.
                    if (cell.data.total?.toDouble()!! > 0) totalPriceView.text = totalPrice.toString().formatNumber() + "元"
                }
            }
            val area = cell.data.builtArea
            areaView.text = ""
            // The bar prefix and the 呎 suffix are added only when builtArea is non-empty.
            // Otherwise the text stays blank from the line above.
            if (!area.isNullOrEmpty()) areaView.text = "|" + cell.data.builtArea.formatNumber() + "呎"
            fAreaView.text = cell.data.fArea
            districtView.text = cell.data.district
            propNameView.text = cell.data.propName
            avgPriceView.text = itemView.resources.getString(R.string.housing_avg_price_area, cell.data.avgPrice.toString().toScaledString().formatNumber())
            txDateView.text = cell.data.txDate.toYearMonth()
        }
    }
}
