/*
 * Shows one new-building estate as a list row: EstateListCell carries the OneHandBuildingResponse
 * and a compare flag, and creates an EstateViewHolder, which fills the row from that response in
 * bind2. Most optional fields either hide their view when the data is missing or set its text.
 * Taps on the row, the favourite star and the compare button all go back through the CellCallbacks
 * with the adapter position. The holder keeps no state beyond its view references, and the
 * favourite star also depends on the USER_TYPE value read from KvStore each time a row is bound.
 */
package app.article

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.KvStore
import app.util.formatNumber
import app.util.formatCount
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.toPing
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.SchoolOrHospitalResponse
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.roundToInt

/**
 * isVs is a var, so it can change after the cell is built; the compare icon only reflects the new
 * value when bind2 runs again for this cell.
 */
class EstateListCell(
    val oneHandBuildingItem: OneHandBuildingResponse,
    public var isVs: Boolean = false
) : Cell {

    override val viewType: Int
        get() = R.layout.item_one_hand_list

    /**
     * The compare flag is part of the key, so the same estate gives different keys, such as
     * "true-42" and "false-42", depending on isVs.
     */
    override val contentKey: String
        get() =
            "${isVs}-${oneHandBuildingItem.keyId}"

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): EstateViewHolder = EstateViewHolder(itemView, support)

    class EstateViewHolder(
        itemView: View,
        support: CellCallbacks
    ) : CellViewHolder(itemView, support) {

        private val favorite: AppCompatImageView = itemView.findViewById(R.id.favorite)
        private val vs: AppCompatImageView = itemView.findViewById(R.id.vs)
        private val image: ShapeableImageView = itemView.findViewById(R.id.image)
        private val label1: AppCompatTextView = itemView.findViewById(R.id.label1)
        private val label2: AppCompatTextView = itemView.findViewById(R.id.label2)
        private val label3: AppCompatTextView = itemView.findViewById(R.id.label3)
        private val label4: AppCompatTextView = itemView.findViewById(R.id.label4)
        private val titleText: AppCompatTextView = itemView.findViewById(R.id.title)
        // desc2, desc3, desc4 and desc5 hold the area, unit price, nearest school and nearest
        // hospital texts, going by their view ids.
        private val desc2: AppCompatTextView = itemView.findViewById(R.id.area)
        private val usageText: AppCompatTextView = itemView.findViewById(R.id.usage)
        private val desc3: AppCompatTextView = itemView.findViewById(R.id.price)
        private val desc4: AppCompatTextView = itemView.findViewById(R.id.school)
        private val desc5: AppCompatTextView = itemView.findViewById(R.id.hospital)
        private val districtText: AppCompatTextView = itemView.findViewById(R.id.district)
        private val avgPriceText: AppCompatTextView = itemView.findViewById(R.id.average)
        private val playerImage: AppCompatImageView = itemView.findViewById(R.id.player_image)

        init {
            // absoluteAdapterPosition counts positions across the whole RecyclerView, not within
            // one nested adapter, and is RecyclerView.NO_POSITION (-1) when the holder has no
            // position; that value is passed on unchanged.
            itemView.setOnDebouncedClickListener {
                support.dispatchPositionSelected(absoluteAdapterPosition)
            }
            favorite.setOnDebouncedClickListener {
                // Favourite and compare taps use dispatchRangeChanged instead of
                // dispatchPositionSelected, and they differ only in the second argument (13 here,
                // 14 below), which the receiver has to match.
                support.dispatchRangeChanged(absoluteAdapterPosition, 13)
            }
            vs.setOnDebouncedClickListener {
                support.dispatchRangeChanged(absoluteAdapterPosition, 14)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bind2(cell: Cell, payloads: List<Any>) {
            if (cell is EstateListCell) {
                // If the picture list is null or empty, a null path is passed; if imageLoader is
                // null, no load happens and the view keeps whatever drawable it already had.
                support.imageLoader
                    ?.load(
                        image,
                        cell.oneHandBuildingItem.estatesPics?.firstOrNull()?.path,
                        R.drawable.image_default_estate,
                        R.drawable.image_default_estate
                    )

                // Show only the label that matches the sale stage
                when (cell.oneHandBuildingItem.saleStage) {
                    "待售" -> {
                        // A sale stage outside these four strings, or a null one, matches no
                        // branch, so label1 to label4 keep the visibility set by the previous bind
                        // of this holder.
                        setVisible(label2)
                        setGone(label1)
                        setGone(label3)
                        setGone(label4)
                    }
                    "在售" -> {
                        setVisible(label1)
                        setGone(label2)
                        setGone(label3)
                        setGone(label4)
                    }
                    "售罄" -> {
                        setVisible(label3)
                        setGone(label1)
                        setGone(label2)
                        setGone(label4)
                    }
                    "停售" -> {
                        setVisible(label4)
                        setGone(label1)
                        setGone(label2)
                        setGone(label3)
                    }
                }
                titleText.text = cell.oneHandBuildingItem.estateName ?: ""
                // Missing areas count as 0, and the area text is hidden only when both ends are 0,
                // so a min of 0 with a max of 800 still shows a range starting at 0.
                val minArea: Int = cell.oneHandBuildingItem.minArea ?: 0
                val maxArea: Int = cell.oneHandBuildingItem.maxArea ?: 0
                if (minArea == 0 && maxArea == 0) {
                    setGone(desc2)
                } else {
                    setVisible(desc2)
                }
                usageText.text = cell.oneHandBuildingItem.propertyUsage ?: ""
                // The text is set even when desc2 is hidden; it gives the range in 呎, then the
                // same values converted through toPing and toScaledString in 平方米, ending with a |
                // separator.
                desc2.text = " 約${minArea.toString().formatNumber()}-${
                    maxArea.toString().formatNumber()
                }呎(約${minArea.toString().toPing().toScaledString()}-${
                    maxArea.toString().toPing().toScaledString()
                }平方米)|"
                val priceStart: Double? = cell.oneHandBuildingItem.unitPrice
                val priceEnd: Double? = cell.oneHandBuildingItem.unitPriceEnd
                // Either price may be missing: both give "start-end", one gives just that value,
                // and none hides desc3. For example, a unitPrice of 8000.0 with no end shows the
                // formatCount text of "8000.0" followed by |.
                when {
                    priceStart != null && priceEnd != null -> {
                        setVisible(desc3)
                        desc3.text = "${
                            priceStart.toString().formatCount()
                        }-${
                            priceEnd.toString().formatCount()
                        }|"
                    }
                    priceStart != null && priceEnd == null -> {
                        desc3.text = "${
                            priceStart.toString().formatCount()
                        }|"
                        setVisible(desc3)
                    }
                    priceStart == null && priceEnd != null -> {
                        desc3.text = "${
                            priceEnd.toString().formatCount()
                        }|"
                        setVisible(desc3)
                    }
                    else -> {
                        setGone(desc3)
                    }
                }

                // Only the first school in the list is shown
                val school = cell.oneHandBuildingItem.schoolList
                // The checks run in order, so an empty or null list, a null first element, an
                // empty name or a null distance each hide desc4; a null first element is caught by
                // the name check because ?. yields null.
                when {
                    school.isNullOrEmpty() -> {
                        setGone(desc4)
                    }
                    school.first()?.coordinateName.isNullOrEmpty() -> {
                        setGone(desc4)
                    }
                    school.first()?.distance == null -> {
                        setGone(desc4)
                    }
                    else -> {
                        setVisible(desc4)
                        // The distance goes through toString, then toScaledString, then
                        // formatNumber before 米 is appended, and the text ends with a | separator.
                        desc4.text = "距${
                            school.first()?.coordinateName
                        }約${
                            school.first()?.distance.toString().toScaledString().formatNumber()
                        }米|"
                    }
                }

                // Only the first hospital is used, and a null or empty list gives null, which
                // hides desc5. Unlike the school text, this text has no trailing | separator.
                val topHospital: SchoolOrHospitalResponse? = cell.oneHandBuildingItem.hospitalList?.firstOrNull()
                when {
                    topHospital == null -> {
                        setGone(desc5)
                    }
                    topHospital.coordinateName.isNullOrEmpty() -> {
                        setGone(desc5)
                    }
                    topHospital.distance == null -> {
                        setGone(desc5)
                    }
                    else -> {
                        setVisible(desc5)
                        desc5.text = "距${
                            topHospital.coordinateName
                        }約${
                            topHospital.distance.toString().toScaledString().formatNumber()
                        }米"
                    }
                }
                districtText.text = cell.oneHandBuildingItem.district ?: ""
                val avgStart = cell.oneHandBuildingItem.avgPrice
                val avgEnd = cell.oneHandBuildingItem.avgPriceTo
                // avg stays empty when both ends are null, which blanks the view rather than
                // hiding it. Each end is rounded to the nearest whole number before formatNumber,
                // so 1234.6 becomes 1235, and 元/呎 is appended.
                var avg: String = ""
                if (avgEnd != null && avgStart != null) {
                    avg = "${avgStart.toDouble().roundToInt().toString().formatNumber()}-${
                        avgEnd.toDouble().roundToInt().toString().formatNumber()
                    }元/呎"
                } else if (avgStart == null && avgEnd != null) {
                    avg = "${avgEnd.toDouble().roundToInt().toString().formatNumber()}元/呎"
                } else if (avgStart != null && avgEnd == null) {
                    avg = "${avgStart.toDouble().roundToInt().toString().formatNumber()}元/呎"
                }
                avgPriceText.text = avg

                // Play icon appears when a 360 or KOL video exists
                var has360: Boolean = false
                var hasKol: Boolean = false
                // A null video list leaves both flags false and hides the icon, and video types
                // other than KOLVideo and 360Video are ignored; the two flags only feed the single
                // visibility choice below.
                cell.oneHandBuildingItem.propertyWithVideo?.forEach {
                    if (it.videoType == "KOLVideo") {
                        hasKol = true
                    } else if (it.videoType == "360Video") {
                        has360 = true
                    }
                }
                if (has360 || hasKol) {
                    setVisible(playerImage)
                } else {
                    setGone(playerImage)
                }
                // Favourite toggle is shown only for user type 0
                if (KvStore.getInt("USER_TYPE") == 0) {
                    // A null isFavorite counts as not selected and shows the empty star.
                    if (cell.oneHandBuildingItem.isFavorite == true) {
                        favorite.setImageResource(R.drawable.star_selected)
                    } else {
                        favorite.setImageResource(R.drawable.star_not_selected)
                    }
                } else {
                    setGone(favorite)
                }
                // The compare button shows the compared drawable only while isVs is true on the
                // cell being bound.
                if (cell.isVs) {
                    vs.setImageResource(R.drawable.estate_list_vs_compared)
                } else {
                    vs.setImageResource(R.drawable.estate_list_vs)
                }

            }
        }
    }
}
