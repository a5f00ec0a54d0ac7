/*
 * Fills the estate summary row from a HouseInfoCell and turns taps on the sale count, rent count
 * and "more" labels into dispatchRangeChanged calls. Binding writes the title, then shows each
 * optional field's group only when that field is non-null, and underlines the two counts so they
 * read as links. Clicks send the holder's adapter position with 0, 1 or 2, and the callback owner
 * tells the three labels apart by that number.
 */
package app.building.cell

import com.cyrotor.centalinemacau.R
import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setVisible

class HouseInfoViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val onlineSale = itemView.findViewById<AppCompatTextView>(R.id.online_sale)
    private val onlineRent = itemView.findViewById<AppCompatTextView>(R.id.online_rent)
    private val more = itemView.findViewById<AppCompatTextView>(R.id.more)

    private val titleText = itemView.findViewById<AppCompatTextView>(com.cyrotor.centalinemacau.R.id.title)
    private val district = itemView.findViewById<AppCompatTextView>(R.id.district)
    private val region = itemView.findViewById<AppCompatTextView>(R.id.region)
    private val address = itemView.findViewById<AppCompatTextView>(R.id.address)
    private val buildingAgeText = itemView.findViewById<AppCompatTextView>(R.id.buildingAge)
    private val houseInfo = itemView.findViewById<AppCompatTextView>(R.id.houseInfo)
    private val developers = itemView.findViewById<AppCompatTextView>(R.id.developers)
    private val managementFeeText = itemView.findViewById<AppCompatTextView>(R.id.managementFee)
    private val extraInfo = itemView.findViewById<AppCompatTextView>(R.id.extraInfo)

    private val cityProperGroup = itemView.findViewById<Group>(R.id.city_proper_group)
    private val sliceGroup = itemView.findViewById<Group>(R.id.slice_brand_group)
    private val addressGroup = itemView.findViewById<Group>(R.id.address_group)
    private val buildingAgeGroup = itemView.findViewById<Group>(R.id.buildingAge_group)
    private val developersGroup = itemView.findViewById<Group>(R.id.developers_group)
    private val managementFeeGroup = itemView.findViewById<Group>(R.id.managementFee_group)
    private val houseInfoGroup = itemView.findViewById<Group>(R.id.houseInfo_group)

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is HouseInfoCell) {
            // The title is the estate name followed by a suffix from string resources.
            val add = itemView.resources.getString(R.string.building_detail_house_title)
            titleText.text = cell.estateBook.estateName + add

            // Each optional field makes its group visible only when it is non-null; nothing here
            // hides a group when the value is null, so a group keeps its earlier visibility.
            cell.estateBook.district?.let {
                district.text = it
                cityProperGroup.setVisible()
            }

            cell.estateBook.region?.let {
                region.text = it
                sliceGroup.setVisible()
            }

            cell.estateBook.address?.let {
                address.text = it
                addressGroup.setVisible()
            }

            cell.estateBook.developers?.let {
                developers.text = it
                developersGroup.setVisible()
            }

            // Setting paint.flags to only UNDERLINE_TEXT_FLAG replaces any flags the paint already
            // had instead of adding to them.
            onlineSale.text = cell.estateBook.sellCount.toString()
            onlineSale.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            onlineRent.text = cell.estateBook.rentCount.toString()
            onlineRent.paint.flags = Paint.UNDERLINE_TEXT_FLAG

            // For mergeData the text view itself is made visible, not houseInfoGroup.
            cell.estateBook.mergeData?.let {
                houseInfo.text = it
                houseInfo.setVisible()
            }
        }
    }

    /**
     * Clicks are wired once per holder; the position is read when the tap happens, so it follows
     * the row currently bound.
     */
    init {
        onlineSale.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }
        onlineRent.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
        more.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 2)
        }
    }
}
