/*
 * Fills the lower comparison grid for one property from a BottomRightDataCell. All views are
 * looked up once in the constructor, and bind2 copies entity fields into them, wrapping numeric
 * fields in 約, HK $ and 呎 text and building the room string from counts. Many view names do not
 * match what they show: unitPriceText gets the gross area, areaText the direction and districtText
 * the total floor, so go by the assignments. After the texts are set, the three module groups are
 * reset and then hidden according to the entry type.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.setGone
import app.util.toScaledString

class BottomRightDataHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val unitPriceText = itemView.findViewById<AppCompatTextView>(R.id.unitPriceText)
    val pricePerSqftText = itemView.findViewById<AppCompatTextView>(R.id.pricePerSqftText)
    val roomsText = itemView.findViewById<AppCompatTextView>(R.id.roomsText)
    val areaText = itemView.findViewById<AppCompatTextView>(R.id.areaText)
    val districtText = itemView.findViewById<AppCompatTextView>(R.id.districtText)
    val floorText = itemView.findViewById<AppCompatTextView>(R.id.floorText)
    val buildingText = itemView.findViewById<AppCompatTextView>(R.id.buildingText)
    val priceRangeText = itemView.findViewById<AppCompatTextView>(R.id.priceRangeText)
    val rentText = itemView.findViewById<AppCompatTextView>(R.id.rentText)
    val yearText = itemView.findViewById<AppCompatTextView>(R.id.yearText)
    val facingText = itemView.findViewById<AppCompatTextView>(R.id.facingText)
    val orientationText = itemView.findViewById<AppCompatTextView>(R.id.orientationText)
    val rentPerSqftText = itemView.findViewById<AppCompatTextView>(R.id.rentPerSqftText)
    val rentRangeText = itemView.findViewById<AppCompatTextView>(R.id.rentRangeText)
    val addressText = itemView.findViewById<AppCompatTextView>(R.id.addressText)
    val tagText = itemView.findViewById<AppCompatTextView>(R.id.tagText)
    val remarkText = itemView.findViewById<AppCompatTextView>(R.id.remarkText)
    val statusText = itemView.findViewById<AppCompatTextView>(R.id.statusText)

    /**
     * Kept nullable because findViewById returns null when the layout has no such id; bind2 checks
     * it before loading.
     */
    val apartmentRenderings: AppCompatImageView? = itemView.findViewById(R.id.apartmentImage)
    val moduleGroup3 = itemView.findViewById<Group>(R.id.thirdModuleGroup)
    val moduleGroup1 = itemView.findViewById<Group>(R.id.firstModuleGroup)
    val moduleGroup2 = itemView.findViewById<Group>(R.id.secondModuleGroup)

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Any other cell type returns here and leaves every view as the previous bind set it.
        if (cell !is BottomRightDataCell) return

        val data = cell.data
        // The gross area passes through toScaledString and then formatNumber before 約 and 呎 are
        // added around it.
        unitPriceText.text =  "約" + data.grossArea.toScaledString().formatNumber() + "呎"
        pricePerSqftText.text =  "約 HK $" + data.avgPrice.toScaledString().formatNumber() + "元/呎"
        val roomAndHallStringBuffer = StringBuffer()
        // Each count adds its part only when it is non-zero. For example, countF 3 and countT 2
        // give "3房2廳", countF 0 and countT 1 give "1廳", and both zero leave the text empty.
        if (data.countF != 0) roomAndHallStringBuffer.append(data.countF.toString() + "房")
        if (data.countT != 0) roomAndHallStringBuffer.append(data.countT.toString() + "廳")

        roomsText.text = roomAndHallStringBuffer.toString()
        areaText.text = data.houseDirection
        districtText.text = data.totalFloor
        floorText.text = data.decorationSituation
        buildingText.text = data.propertyType2
        priceRangeText.text = data.bigDistNam + " - " + data.district

        // The image is requested only when the view exists, an image loader is supplied and the
        // image string is non-empty.
        if (apartmentRenderings != null && data.activityImg.isNotEmpty()) {
            support.imageLoader?.loadImage(apartmentRenderings, data.activityImg)
        }
        rentText.text = "$" + data.monthlyPrice.toScaledString().formatNumber()
        yearText.text = data.pmc
        facingText.text = data.countU
        orientationText.text = data.developers
        rentPerSqftText.text = data.builder
        // Min and max area are joined as they stand, so 500 and 800 give "約500-800呎".
        rentRangeText.text = "約" + data.minArea + "-" + data.maxArea + "呎"

        addressText.text = data.deliveryConditions
        tagText.text = data.salesConditions
        remarkText.text = data.address
        statusText.text = data.characteristic

        // All groups are shown first, then hidden by entry type, so a recycled holder starts from
        // the full layout.
        moduleGroup1.visibility = View.VISIBLE
        moduleGroup2.visibility = View.VISIBLE
        moduleGroup3.visibility = View.VISIBLE
        // 小区 hides all three groups, the rent types 租, 放租 and R hide only the third, and any other
        // type keeps all three visible.
        when (data.type) {
            "小区" -> {
                setGone(moduleGroup1)
                setGone(moduleGroup2)
                setGone(moduleGroup3)
            }
            "租", "放租", "R" -> setGone(moduleGroup3)
            else -> {}
        }

    }
}
