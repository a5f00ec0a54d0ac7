/*
 * Fills a detail card from a BuildingInfoCell and wires two tap targets that ask the shared
 * CellCallbacks to refresh a range of rows starting at this row. All views are looked up once in
 * the constructor and reused on every bind. Because holders are recycled, bind2 sets visibility in
 * both branches of every field check, so no row keeps the state of an earlier cell. A field counts
 * as absent when the building is null, a string is null or empty, or a number is null or zero. The
 * estate row depends on the cell's bookDetail rather than its building.
 */
package app.bookdetail

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.roundToString
import app.util.setOnDebouncedClickListener
import app.util.toPing
import com.cyrotor.centalinemacau.R

/**
 * Binds a BuildingInfoCell into a detail card where each optional field is a label/value pair that is
 * shown or hidden together.
 */
class BookDetailHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val title = itemView.findViewById<AppCompatTextView>(R.id.title)
    /**
     * The more and estateMore views are the two tap targets wired in init; the other views form
     * label/value pairs toggled by bind2.
     */
    private val more = itemView.findViewById<AppCompatTextView>(R.id.txt_building_detail)
    private val estateAreaText = itemView.findViewById<AppCompatTextView>(R.id.estate_area_text)
    private val estateAreaContent = itemView.findViewById<AppCompatTextView>(R.id.estate_area_content)
    private val regionText = itemView.findViewById<AppCompatTextView>(R.id.region_text)
    private val regionContent = itemView.findViewById<AppCompatTextView>(R.id.region_content)
    private val propertyTypeText = itemView.findViewById<AppCompatTextView>(R.id.property_type_text)
    private val propertyTypeContent = itemView.findViewById<AppCompatTextView>(R.id.property_type_content)
    private val roomsText = itemView.findViewById<AppCompatTextView>(R.id.number_of_rooms_text)
    private val roomsContent = itemView.findViewById<AppCompatTextView>(R.id.number_of_rooms_content)
    private val grossAreaText = itemView.findViewById<AppCompatTextView>(R.id.gross_area_text)
    private val grossAreaContent = itemView.findViewById<AppCompatTextView>(R.id.gross_area_content)
    private val salableAreaText = itemView.findViewById<AppCompatTextView>(R.id.salable_area_text)
    private val salableAreaContent = itemView.findViewById<AppCompatTextView>(R.id.salable_area_content)
    private val directionText = itemView.findViewById<AppCompatTextView>(R.id.direction_text)
    private val directionContent = itemView.findViewById<AppCompatTextView>(R.id.direction_content)
    private val useText = itemView.findViewById<AppCompatTextView>(R.id.use_text)
    private val useContent = itemView.findViewById<AppCompatTextView>(R.id.use_content)
    private val vacancyReasonText = itemView.findViewById<AppCompatTextView>(R.id.vaccants_reason_text)
    private val vacancyReasonContent = itemView.findViewById<AppCompatTextView>(R.id.vaccants_reason_content)
    private val feeText = itemView.findViewById<AppCompatTextView>(R.id.fee_text)
    private val feeContent = itemView.findViewById<AppCompatTextView>(R.id.fee_content)
    private val rentPayableText = itemView.findViewById<AppCompatTextView>(R.id.rent_payable_text)
    private val rentPayableContent = itemView.findViewById<AppCompatTextView>(R.id.rent_payable_content)
    private val advanceRentText = itemView.findViewById<AppCompatTextView>(R.id.advance_rent_text)
    private val advanceRentContent = itemView.findViewById<AppCompatTextView>(R.id.advance_rent_content)
    private val estateText = itemView.findViewById<AppCompatTextView>(R.id.estate_text)
    private val estateMore = itemView.findViewById<AppCompatTextView>(R.id.estate_content)

    init {
        itemView.apply {
            // bindingAdapterPosition is read when the tap happens, not at bind time, so the range
            // starts at the row's current place; a tap on more covers this row and the next one
            // (count 2).
            more.setOnDebouncedClickListener { support.dispatchRangeChanged(bindingAdapterPosition, 2) }
            // The estate tap covers this row and the three after it (count 4).
            estateMore.setOnDebouncedClickListener { support.dispatchRangeChanged(bindingAdapterPosition, 4) }
        }
    }

    /**
     * The payloads are not used, and any cell that is not a BuildingInfoCell leaves every view as
     * it was.
     */
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is BuildingInfoCell) {
            // A null building gives the title null text, which a TextView shows as empty.
            title.text = cell.building?.building

            // The safe call turns a null building into a null string, so isNullOrEmpty hides the
            // pair in that case too.
            if (!cell.building?.bigdistnam.isNullOrEmpty()) {
                estateAreaText.visibility = View.VISIBLE
                estateAreaContent.visibility = View.VISIBLE
                estateAreaContent.text = cell.building?.bigdistnam
            } else {
                estateAreaText.visibility = View.GONE
                estateAreaContent.visibility = View.GONE
            }

            if (!cell.building?.district.isNullOrEmpty()) {
                regionText.visibility = View.VISIBLE
                regionContent.visibility = View.VISIBLE
                regionContent.text = cell.building?.district
            } else {
                regionText.visibility = View.GONE
                regionContent.visibility = View.GONE
            }

            if (!cell.building?.propertyType2.isNullOrEmpty()) {
                propertyTypeText.visibility = View.VISIBLE
                propertyTypeContent.visibility = View.VISIBLE
                propertyTypeContent.text = cell.building?.propertyType2
            } else {
                propertyTypeText.visibility = View.GONE
                propertyTypeContent.visibility = View.GONE
            }

            // Each count is added only when it is non-null and non-zero. For example, countF 3 and
            // countT 2 give "3房2廳", countF 0 and countT 1 give "1廳", and both missing leave an
            // empty string, which hides the pair.
            var roomAndHall = ""
            if (cell.building?.countF != null && cell.building?.countF != 0) {
                roomAndHall = "${cell.building?.countF}房"
            }
            if (cell.building?.countT != null && cell.building?.countT != 0) {
                roomAndHall += "${cell.building?.countT}廳"
            }
            if (roomAndHall.isEmpty()) {
                roomsText.visibility = View.GONE
                roomsContent.visibility = View.GONE
            } else {
                roomsText.visibility = View.VISIBLE
                roomsContent.visibility = View.VISIBLE
                roomsContent.text = roomAndHall
            }

            // The value is interpolated as is, so a grossArea of 650.0 shows as "650.0平方尺".
            if (cell.building?.grossArea != null && cell.building?.grossArea != 0.toDouble()) {
                grossAreaText.visibility = View.VISIBLE
                grossAreaContent.visibility = View.VISIBLE
                grossAreaContent.text = "${cell.building?.grossArea}平方尺"
            } else {
                grossAreaText.visibility = View.GONE
                grossAreaContent.visibility = View.GONE
            }

            if (cell.building?.salableArea != null && cell.building?.salableArea?.toDouble() != 0.toDouble()) {
                salableAreaContent.text = "約${cell.building?.salableArea.toPing().roundToString(2)}㎡"
                salableAreaText.visibility = View.VISIBLE
                salableAreaContent.visibility = View.VISIBLE
            } else {
                salableAreaText.visibility = View.GONE
                salableAreaContent.visibility = View.GONE
            }

            if (!cell.building?.houseDirection.isNullOrEmpty()) {
                directionText.visibility = View.VISIBLE
                directionContent.visibility = View.VISIBLE
                directionContent.text = cell.building?.houseDirection
            } else {
                directionText.visibility = View.GONE
                directionContent.visibility = View.GONE
            }

            if (!cell.building?.sellType.isNullOrEmpty()) {
                useText.visibility = View.VISIBLE
                useContent.visibility = View.VISIBLE
                useContent.text = cell.building?.sellType
            } else {
                useText.visibility = View.GONE
                useContent.visibility = View.GONE
            }

            // The reason is shown only when it is non-null and non-empty, so the toString() below
            // always receives the actual string.
            if (!cell.building?.rentalReason.isNullOrEmpty()) {
                vacancyReasonText.visibility = View.VISIBLE
                vacancyReasonContent.visibility = View.VISIBLE
                vacancyReasonContent.text = cell.building?.rentalReason.toString()
            } else {
                vacancyReasonText.visibility = View.GONE
                vacancyReasonContent.visibility = View.GONE
            }
            // These three pairs are hidden on every bind, whatever the cell holds, so they never
            // appear in this card.
            feeText.visibility = View.GONE
            feeContent.visibility = View.GONE
            rentPayableText.visibility = View.GONE
            rentPayableContent.visibility = View.GONE
            advanceRentText.visibility = View.GONE
            advanceRentContent.visibility = View.GONE



            // The estate row needs both a name and an estate number. The number is never
            // displayed, but if it is empty the row is hidden even when a name exists, and a null
            // bookDetail hides the row as well.
            val bookDetail = cell.bookDetail
            if (bookDetail?.estateName.isNullOrEmpty() || bookDetail?.estatesNo.isNullOrEmpty()) {
                estateText.visibility = View.GONE
                estateMore.visibility = View.GONE
            } else {
                estateText.visibility = View.VISIBLE
                estateMore.visibility = View.VISIBLE
                // Only the label gets new text; estateMore keeps whatever text its layout gives
                // it.
                estateText.text = bookDetail?.estateName
            }
        }
    }
}
