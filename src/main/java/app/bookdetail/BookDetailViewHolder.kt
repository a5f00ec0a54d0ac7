/*
 * Binds an estate detail cell into a fixed set of text views: a title, then label and value pairs
 * for location, counts, heights, house type, parking, management price and date. Views are looked
 * up once when the holder is built. bind2 then reads each field of the cell's detail and either
 * fills and shows a pair or hides both of its views with GONE, so absent rows take no space. Cells
 * of the estate package's detail type are first wrapped into this package's BookDetailCell, so one
 * code path serves both. The "more" view reports a range change through the shared callbacks,
 * starting at this holder's position.
 */
package app.bookdetail

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class BookDetailViewHolder(
    itemView: View,
    support: CellCallbacks,
) : CellViewHolder(itemView, support) {

    /**
     * Every view is found once in the constructor and kept in a val, so each bind only sets text
     * and visibility instead of searching the item layout again.
     */
    val titleView: AppCompatTextView = itemView.findViewById(R.id.title)

    val moreView: AppCompatTextView = itemView.findViewById(R.id.more)

    /**
     * Each field has a label view and a value view that are always shown or hidden together, so a
     * value never appears without its caption or a caption without its value.
     */
    val districtLabel: AppCompatTextView = itemView.findViewById(R.id.district_label)
    val districtView: AppCompatTextView = itemView.findViewById(R.id.district)

    val regionLabel: AppCompatTextView = itemView.findViewById(R.id.region_label)
    val regionView: AppCompatTextView = itemView.findViewById(R.id.region)

    val addressLabel: AppCompatTextView = itemView.findViewById(R.id.address_label)
    val addressView: AppCompatTextView = itemView.findViewById(R.id.address)

    val countZLabel: AppCompatTextView = itemView.findViewById(R.id.count_z_label)
    val countZView: AppCompatTextView = itemView.findViewById(R.id.count_z)

    val countULabel: AppCompatTextView = itemView.findViewById(R.id.count_u_label)
    val countUView: AppCompatTextView = itemView.findViewById(R.id.count_u)

    val layerHeightLabel: AppCompatTextView = itemView.findViewById(R.id.layer_height_label)
    val layerHeightView: AppCompatTextView = itemView.findViewById(R.id.layer_height)

    val buildingHighLabel: AppCompatTextView = itemView.findViewById(R.id.building_high_label)
    val buildingHighView: AppCompatTextView = itemView.findViewById(R.id.building_high)

    val houseTypeLabel: AppCompatTextView = itemView.findViewById(R.id.house_type_label)
    val houseTypeView: AppCompatTextView = itemView.findViewById(R.id.house_type)

    val privateCarLabel: AppCompatTextView = itemView.findViewById(R.id.private_car_label)
    val privateCarView: AppCompatTextView = itemView.findViewById(R.id.private_car)

    val scooterLabel: AppCompatTextView = itemView.findViewById(R.id.scooter_label)
    val scooterView: AppCompatTextView = itemView.findViewById(R.id.scooter)

    val mgtPriceLabel: AppCompatTextView = itemView.findViewById(R.id.mgt_price_label)
    val mgtPriceView: AppCompatTextView = itemView.findViewById(R.id.mgt_price)

    val inDateLabel: AppCompatTextView = itemView.findViewById(R.id.in_date_label)
    val inDateView: AppCompatTextView = itemView.findViewById(R.id.in_date)



    /**
     * The listener is attached once per holder rather than in bind2, so rebinding the holder to
     * other cells never stacks extra listeners.
     */
    init {
        moreView.setOnDebouncedClickListener {
            // bindingAdapterPosition is read when the click happens, not when the holder is built,
            // so the reported range starts at the item this holder shows at that moment, together
            // with the fixed count 3.
            support.dispatchRangeChanged(bindingAdapterPosition, 3)
        }
    }

    /**
     * Payloads are ignored, so every bind does a full rebind. The estate book's detail cell binds
     * its BookDetail the same way; other cells leave all views as they were.
     */
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Shadowing the parameter lets the single is-check below match either type: the estate
        // package's cell is rebuilt as this package's BookDetailCell from its bookDetail, and any
        // other cell passes through unchanged.
        val cell = if (cell is app.estate.cell.BookDetailCell) BookDetailCell(cell.bookDetail) else cell
        if (cell is BookDetailCell) {
            // detail may be null; the safe calls then yield null, so the title is set to null
            // text, which a TextView shows as empty.
            titleView.text = cell.detail?.estateName

            val district = cell.detail?.district
            // A string row shows only when its value has at least one character: null and "" hide
            // it, while " " (a single space) still shows the label with a blank-looking value.
            if (district != null && district.isNotEmpty()) {
                districtLabel.visibility = View.VISIBLE
                districtView.visibility = View.VISIBLE
                districtView.text = district
            } else {
                // Hidden views keep whatever text an earlier bind gave them; the text is only
                // rewritten on the branch that shows them, so stale text never becomes visible.
                districtLabel.visibility = View.GONE
                districtView.visibility = View.GONE
            }

            val region = cell.detail?.region
            if (region != null && region.isNotEmpty()) {
                regionLabel.visibility = View.VISIBLE
                regionView.visibility = View.VISIBLE
                regionView.text = region
            } else {
                regionLabel.visibility = View.GONE
                regionView.visibility = View.GONE
            }
            val address = cell.detail?.address
            if (address != null && address.isNotEmpty()) {
                addressLabel.visibility = View.VISIBLE
                addressView.visibility = View.VISIBLE
                addressView.text = address
            } else {
                addressLabel.visibility = View.GONE
                addressView.visibility = View.GONE
            }

            val countZ = cell.detail?.countZ
            if (countZ != null && countZ.isNotEmpty()) {
                countZLabel.visibility = View.VISIBLE
                countZView.visibility = View.VISIBLE
                countZView.text = countZ
            } else {
                countZLabel.visibility = View.GONE
                countZView.visibility = View.GONE
            }
            val countU = cell.detail?.countU
            if (countU != null && countU.isNotEmpty()) {
                countULabel.visibility = View.VISIBLE
                countUView.visibility = View.VISIBLE
                countUView.text = countU
            } else {
                countULabel.visibility = View.GONE
                countUView.visibility = View.GONE
            }
            // Layer height and building height are hidden only when present but empty
            val layerHeight = cell.detail?.layerHeight
            if (layerHeight == null || layerHeight.isNotEmpty()) {
                layerHeightLabel.visibility = View.VISIBLE
                layerHeightView.visibility = View.VISIBLE
                layerHeightView.text = layerHeight
            } else {
                layerHeightLabel.visibility = View.GONE
                layerHeightView.visibility = View.GONE
            }
            val buildingHigh = cell.detail?.buildingHigh
            if (buildingHigh == null || buildingHigh.isNotEmpty()) {
                buildingHighLabel.visibility = View.VISIBLE
                buildingHighView.visibility = View.VISIBLE
                buildingHighView.text = buildingHigh
            } else {
                buildingHighLabel.visibility = View.GONE
                buildingHighView.visibility = View.GONE
            }

            val houseType = cell.detail?.houseType
            if (houseType != null && houseType.isNotEmpty()) {
                houseTypeLabel.visibility = View.VISIBLE
                houseTypeView.visibility = View.VISIBLE
                houseTypeView.text = houseType
            } else {
                houseTypeLabel.visibility = View.GONE
                houseTypeView.visibility = View.GONE
            }

            val privateCar = cell.detail?.privateCar
            // Numeric rows test against zero instead of emptiness: null and 0 hide the row, and
            // any other value, negative ones included, is shown through toString(), so 2 shows as
            // "2".
            if (privateCar != null && privateCar != 0) {
                privateCarLabel.visibility = View.VISIBLE
                privateCarView.visibility = View.VISIBLE
                privateCarView.text = privateCar.toString()
            } else {
                privateCarLabel.visibility = View.GONE
                privateCarView.visibility = View.GONE
            }

            val scooter = cell.detail?.scooter
            if (scooter != null && scooter != 0) {
                scooterLabel.visibility = View.VISIBLE
                scooterView.visibility = View.VISIBLE
                scooterView.text = scooter.toString()
            } else {
                scooterLabel.visibility = View.GONE
                scooterView.visibility = View.GONE
            }

            val mgtPrice = cell.detail?.mgtPrice
            // Visibility is decided on mgtPrice.toInt() while the text shown is
            // mgtPrice.toString(), so a value whose integer form is zero keeps both views hidden
            // even when its text would differ from "0".
            if (mgtPrice != null && mgtPrice.toInt() != 0) {
                mgtPriceLabel.visibility = View.VISIBLE
                mgtPriceView.visibility = View.VISIBLE
                mgtPriceView.text = mgtPrice.toString()
            } else {
                mgtPriceLabel.visibility = View.GONE
                mgtPriceView.visibility = View.GONE
            }

            val inDate = cell.detail?.inDate
            // The date is shown as the raw string held by the detail, with no parsing or
            // formatting done here.
            if (inDate != null && inDate.isNotEmpty()) {
                inDateLabel.visibility = View.VISIBLE
                inDateView.visibility = View.VISIBLE
                inDateView.text = inDate
            } else {
                inDateLabel.visibility = View.GONE
                inDateView.visibility = View.GONE
            }

        }
    }

}
