/*
 * Fills the one-hand estate detail row from the response held by a DetailCell. All view lookups
 * run once, in the constructor. bind2 then copies the plain text fields straight across. For the
 * groups that may be missing (average price, price range, opening time, area range and unit area),
 * it picks a text for each combination of present values and shows or hides the group's layout.
 * Each of these groups sets its visibility on every bind, so a reused holder never keeps a layout
 * shown or hidden from an earlier row.
 */
package app.onehand.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatCount
import app.util.formatNumber
import app.util.setGone
import app.util.setVisible
import app.util.toPing
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import kotlin.math.roundToInt

class DetailViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    // 狀態
    private val saleStageText: AppCompatTextView = itemView.findViewById(R.id.saleStageText)
    // 物業
    private val propertyUsageText: AppCompatTextView = itemView.findViewById(R.id.propertyUsageText)
    // 一手盤
    private val estateNameText: AppCompatTextView = itemView.findViewById(R.id.estateNameText)
    // 均价
    private val avgPriceLayout: LinearLayoutCompat = itemView.findViewById(R.id.avgPriceLayout)
    /**
     * Shows the unitPrice to unitPriceEnd range, and is hidden only when both ends are null.
     */
    private val totalPriceLayout: LinearLayoutCompat = itemView.findViewById(R.id.totalPriceLayout)
    private val totalPriceText: AppCompatTextView = itemView.findViewById(R.id.totalPriceText)
    private val avgPriceText: AppCompatTextView = itemView.findViewById(R.id.avgPriceText)
    private val openTimeLayout: LinearLayoutCompat = itemView.findViewById(R.id.openTimeLayout)
    private val openTimeText: AppCompatTextView = itemView.findViewById(R.id.openTimeText)
    private val areaRangeText: AppCompatTextView = itemView.findViewById(R.id.areaRangeText)
    private val addressText: AppCompatTextView = itemView.findViewById(R.id.addressText)
    private val developersText: AppCompatTextView = itemView.findViewById(R.id.developersText)
    private val contractorText: AppCompatTextView = itemView.findViewById(R.id.contractorText)
    private val propertyNumberText: AppCompatTextView = itemView.findViewById(R.id.propertyNumberText)
    private val engineeringNumberText: AppCompatTextView = itemView.findViewById(R.id.engineeringNumberText)
    private val manageCompanyText: AppCompatTextView = itemView.findViewById(R.id.manageCompanyText)
    private val estateNatureText: AppCompatTextView = itemView.findViewById(R.id.estateNatureText)
    private val deliveryTimeText: AppCompatTextView = itemView.findViewById(R.id.deliveryTimeText)
    private val propertyRightNatureText: AppCompatTextView = itemView.findViewById(R.id.propertyRightNatureText)
    private val unitAreaText: AppCompatTextView = itemView.findViewById(R.id.unitAreaText)
    /**
     * Hidden whenever minArea or maxArea is 0.
     */
    private val areaRangeLayout: LinearLayoutCompat = itemView.findViewById(R.id.areaRangeLayout)
    /**
     * Hidden only when both buildingArea and praoticalArea are null or equal the 0.00-0.00
     * sentinel.
     */
    private val unitAreaLayout: LinearLayoutCompat = itemView.findViewById(R.id.unitAreaLayout)

    @SuppressLint("SetTextI18n")
    override fun bind2(
        cell: Cell,
        payloads: List<Any>
    ) {
        // Lets CellViewHolder do its own binding before the detail fields are filled.
        super.bind2(cell, payloads)
        // Any other cell type leaves every view untouched.
        if (cell is DetailCell) {
            saleStageText.text = cell.oneHandDetailInfo.saleStage
            propertyUsageText.text = cell.oneHandDetailInfo.propertyUsage
            estateNameText.text = cell.oneHandDetailInfo.estateName
            // Null and exactly 0.0 both count as no average price and hide the row.
            if (cell.oneHandDetailInfo.avgPrice == null || cell.oneHandDetailInfo.avgPrice == 0.0) {
                avgPriceLayout.setGone()
            } else {
                avgPriceLayout.setVisible()
                // The price is rounded to a whole number before formatting, so 1234.6 becomes
                // 1235. That value then goes through formatNumber and gets the 約 prefix and the /呎
                // suffix.
                avgPriceText.text = "約" + (cell.oneHandDetailInfo.avgPrice.toDouble().roundToInt().toString()).formatNumber() + "/呎"
            }

            val unitPrice = cell.oneHandDetailInfo.unitPrice
            val unitPriceEnd = cell.oneHandDetailInfo.unitPriceEnd
            // With both ends present the text is formatCount of each, joined by a dash. For
            // example, 500 and 800 give formatCount of 500, a dash, then formatCount of 800. A
            // single present end is shown alone, and with neither end the layout is hidden.
            if (unitPrice != null && unitPriceEnd != null) {
                totalPriceLayout.setVisible()
                totalPriceText.text = "${unitPrice.toString().formatCount()}-${unitPriceEnd.toString().formatCount()}"
            } else if (unitPrice != null && unitPriceEnd == null) {
                totalPriceText.text = unitPrice.toString().formatCount()
                totalPriceLayout.setVisible()
            } else if (unitPrice == null && unitPriceEnd != null) {
                totalPriceText.text = unitPriceEnd.toString().formatCount()
                totalPriceLayout.setVisible()
            } else {
                totalPriceLayout.setGone()
            }

            val openTime = cell.oneHandDetailInfo.openIngTime
            val openTimeEnd = cell.oneHandDetailInfo.openIngTimeEnd
            // This follows the same four-way choice as the price. Both ends are joined with 至, a
            // single end is shown alone, and with neither end the layout is hidden.
            if (openTime != null && openTimeEnd != null) {
                openTimeLayout.setVisible()
                openTimeText.text = "$openTime" + "至" + "$openTimeEnd"
            } else if (openTime != null && openTimeEnd == null) {
                openTimeText.text = openTime
                openTimeLayout.setVisible()
            } else if (openTime == null && openTimeEnd != null) {
                openTimeText.text = openTimeEnd
                openTimeLayout.setVisible()
            } else {
                openTimeLayout.setGone()
            }

            val minArea = cell.oneHandDetailInfo.minArea
            val maxArea = cell.oneHandDetailInfo.maxArea
            // A zero at either end hides the whole range even if the other end is set, so both
            // ends must be non-zero for it to show.
            if (minArea != 0 && maxArea != 0) {
                // For the 呎 figure, each area goes through toScaledString and then formatNumber.
                // For the bracketed 平方米 figure, each area goes through toPing and then
                // toScaledString.
                val sqft = "約${(cell.oneHandDetailInfo.minArea.toString().toScaledString()).formatNumber()}-${(cell.oneHandDetailInfo.maxArea.toString().toScaledString()).formatNumber()}呎 "+
                        "(約${(cell.oneHandDetailInfo.minArea.toString().toPing()).toScaledString()}-${(cell.oneHandDetailInfo.maxArea.toString().toPing()).toScaledString()}平方米)"
                areaRangeLayout.setVisible()
                areaRangeText.text = sqft
            } else {
                areaRangeLayout.setGone()
            }

            // These fields are assigned as they are, with no change in visibility, so a null value
            // just leaves the text view empty.
            addressText.text = cell.oneHandDetailInfo.address
            developersText.text = cell.oneHandDetailInfo.developers
            contractorText.text = cell.oneHandDetailInfo.contractor
            propertyNumberText.text = cell.oneHandDetailInfo.propertyNumber
            engineeringNumberText.text = cell.oneHandDetailInfo.engineeringNumber
            manageCompanyText.text = cell.oneHandDetailInfo.manageCompany
            estateNatureText.text = cell.oneHandDetailInfo.natrueOfEstates

            // Null is replaced by the sentinel 0.00-0.00, so below, a missing value and that exact
            // string are treated the same.
            val buildingArea = cell.oneHandDetailInfo.buildingArea ?: "0.00-0.00"
            val praoticalArea = cell.oneHandDetailInfo.praoticalArea ?: "0.00-0.00"
            // The four branches cover every combination. Both set shows two lines, one set shows
            // only its own line, and neither set hides the layout. Only the exact sentinel text
            // counts as missing, so a value such as 0.0-0.0 would still be shown.
            if (buildingArea != "0.00-0.00" && praoticalArea != "0.00-0.00") {
                unitAreaLayout.setVisible()
                unitAreaText.text = "建築面積約${buildingArea}呎\n實用面積約${praoticalArea}平方米"
            } else if (buildingArea == "0.00-0.00" && praoticalArea != "0.00-0.00") {
                unitAreaLayout.setVisible()
                unitAreaText.text = "實用面積約${praoticalArea}平方米"
            } else if (buildingArea != "0.00-0.00" && praoticalArea == "0.00-0.00") {
                unitAreaLayout.setVisible()
                unitAreaText.text = "建築面積約${buildingArea}呎"
            } else if (buildingArea == "0.00-0.00" && praoticalArea == "0.00-0.00") {
                unitAreaLayout.setGone()
            }

            deliveryTimeText.text = cell.oneHandDetailInfo.deliveryTime
            propertyRightNatureText.text = cell.oneHandDetailInfo.propertyRightNature
        }
    }
}
