/*
 * Fills the detail_info layout of a ReturnRateCell with its return rate, rent and ruler price
 * through view binding.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.binding.DetailInfoBinding
import app.util.formatOneDecimal
import com.cyrotor.centalinemacau.R

class ReturnRateViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val binding: DetailInfoBinding = DetailInfoBinding.bind(itemView)

    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        if (cell is ReturnRateCell) {
            binding.apply {
                val rent = cell.data.rent.toString().formatOneDecimal()
                // An empty formatted rent leaves label2 empty instead of showing the estate_rent
                // template.
                label2.text = if (rent.isNotEmpty()) label3.resources.getString(R.string.estate_rent, rent) else rent
                label3.text =
                    label3.resources.getString(R.string.book_detail_policy, cell.data.rulerPrice?.toDouble()
                        ?.let { it.toString().formatOneDecimal() })
                // The return rate is shown as is with a percent sign appended, so a value of 4.5
                // reads 4.5%.
                label1.text = "${cell.data.returnRate}%"
            }
        }
    }
}
