/*
 * Fills one building row from a BuildingInfoCell: name, property number, sale and rent prices,
 * areas, usage rate, floor details and unit type. Views are looked up once when the holder is
 * built. bind2 then rewrites every text and both price groups on each bind, so nothing carries
 * over from a recycled row. A cell of any other type goes only to the base bind and leaves the row
 * untouched.
 */
package app.cells

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellViewHolder
import app.bookdetail.BuildingInfoCell
import app.util.formatNumber
import app.util.setGone
import app.util.setVisible
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import kotlin.math.roundToInt

/**
 * Binds a BuildingInfoCell into a list row. Sale and rent rows are toggled by sellType, and unknown or
 * null types show both.
 */
class BuildingViewHolder(itemView: View, support: app.adapter.CellCallbacks) : CellViewHolder(itemView, support) {

    private val nameText: AppCompatTextView = itemView.findViewById(R.id.nameText)
    private val propertyNo: AppCompatTextView = itemView.findViewById(R.id.propertyNo)
    private val priceText: AppCompatTextView = itemView.findViewById(R.id.priceText)
    private val rentText: AppCompatTextView = itemView.findViewById(R.id.rentText)
    private val useAreaText: AppCompatTextView = itemView.findViewById(R.id.useAreaText)
    private val buildingAreaText: AppCompatTextView = itemView.findViewById(R.id.buildingAreaText)
    private val useRateText: AppCompatTextView = itemView.findViewById(R.id.useRateText)
    private val floorText: AppCompatTextView = itemView.findViewById(R.id.floorText)
    private val interText: AppCompatTextView = itemView.findViewById(R.id.interText)
    private val floorAgeText: AppCompatTextView = itemView.findViewById(R.id.floorAgeText)
    private val unitTypeText: AppCompatTextView = itemView.findViewById(R.id.unitTypeText)

    /**
     * Group visibility applies to every view the layout puts in the group, so the sale and rent
     * lines are shown or hidden as whole units.
     */
    private val salePriceGroup: Group = itemView.findViewById(R.id.salePriceGroup)
    private val rentPriceGroup: Group = itemView.findViewById(R.id.rentPriceGroup)

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is BuildingInfoCell) {
            val b = cell.building
            nameText.text = b.building
            propertyNo.text = "#" + b.propertyNo
            // An empty or null price clears the text, so a recycled row does not keep
            // another building's price.
            b.price?.takeIf { it.isNotEmpty() }?.let {
                priceText.text = "售 HK $" + it.toScaledString().formatNumber() + "萬"
            } ?: run { priceText.text = "" }
            b.rent?.takeIf { it.isNotEmpty() }?.let {
                rentText.text = "租 HK $" + it.toScaledString().formatNumber() + "元"
            } ?: run { rentText.text = "" }
            // Single-letter codes and the Chinese words take the same branch, so "R" and "租" both
            // hide sale and show rent. Only exact matches count, so a value with extra spaces
            // falls to the else branch.
            when (b.sellType) {
                "S", "售", "放售" -> {
                    salePriceGroup.setVisible()
                    rentPriceGroup.setGone()
                }
                "R", "租", "放租" -> {
                    salePriceGroup.setGone()
                    rentPriceGroup.setVisible()
                }
                else -> {
                    salePriceGroup.setVisible()
                    rentPriceGroup.setVisible()
                }
            }

            useAreaText.text = "${b.useArea.toScaledString().formatNumber()}呎"
            buildingAreaText.text = "${b.buildingArea.toScaledString().formatNumber()}呎"

            // The rate is read as a fraction: "0.85" shows 85%, and "0.857" becomes 85.7 and
            // rounds to 86%. Null, unparsable, zero or negative text shows "- -".
            val useRate = b.useRate?.toDoubleOrNull()
            useRateText.text = if (useRate == null || useRate <= 0.0) "- -" else "${(useRate * 100).roundToInt()}%"
            floorText.text = b.floor ?: "- -"
            interText.text = b.inter ?: "- -"
            // A missing age shows "0年" instead of the "- -" placeholder the neighbouring fields
            // use.
            floorAgeText.text = b.floorAge ?: "0年"
            unitTypeText.text = b.unitType ?: "- -"
        }
    }
}
