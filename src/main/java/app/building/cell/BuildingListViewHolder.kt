/*
 * Binds one row of the building list from a BuildingListCell and reports taps back through
 * CellCallbacks. The constructor wires the row and five controls to dispatchRangeChanged, passing
 * the row's adapter position and a fixed action code. bind2 then sets the video buttons, image,
 * tags, price fields by sale type, area, room layout, decoration, average, monthly payment,
 * parking, and the vs and favourite icons, setting the visibility of each conditional view on
 * every bind.
 */
package app.building.cell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.KvStore
import app.util.formatCount
import app.util.formatNumber
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

/**
 * Views are looked up once at construction and rebound for each row the holder is recycled into.
 */
class BuildingListViewHolder(
    itemView: View,
    support: CellCallbacks
) :
    CellViewHolder(itemView, support) {

    private val shareButton = itemView.findViewById<MaterialButton>(R.id.shareButton)
    private val video360Button = itemView.findViewById<MaterialButton>(R.id.video360Button)
    private val videoKolButton = itemView.findViewById<MaterialButton>(R.id.videoKolButton)
    private val vsIcon = itemView.findViewById<AppCompatImageView>(R.id.vsIcon)
    private val favoriteIcon = itemView.findViewById<AppCompatImageView>(R.id.favoriteIcon)
    private val buildingImage = itemView.findViewById<ShapeableImageView>(R.id.image)
    private val titleText = itemView.findViewById<AppCompatTextView>(R.id.title)
    private val bigTitle = itemView.findViewById<AppCompatTextView>(R.id.bigTitle)
    private val typeIcon = itemView.findViewById<AppCompatImageView>(R.id.typeIcon)
    private val hkPrice = itemView.findViewById<AppCompatTextView>(R.id.hkPrice)
    private val moPrice = itemView.findViewById<AppCompatTextView>(R.id.moPrice)
    private val propertyNoText = itemView.findViewById<AppCompatTextView>(R.id.propertyNoText)
    private val grossAreaText = itemView.findViewById<AppCompatTextView>(R.id.grossAreaText)
    private val layoutLabel = itemView.findViewById<AppCompatTextView>(R.id.layoutLabel)
    private val decorationLabel = itemView.findViewById<AppCompatTextView>(R.id.decorationLabel)
    private val avgPriceLabel = itemView.findViewById<AppCompatTextView>(R.id.avgPriceLabel)
    private val monthlyPriceText = itemView.findViewById<AppCompatTextView>(R.id.monthlyPriceText)
    private val payLayout = itemView.findViewById<LinearLayoutCompat>(R.id.payLayout)
    private val parkingIcon = itemView.findViewById<AppCompatTextView>(R.id.parkingIcon)
    private val parkingLabel = itemView.findViewById<AppCompatTextView>(R.id.parkingLabel)
    private val tagsLayout = itemView.findViewById<FlexboxLayout>(R.id.tagsLayout)
    private val hotTag = itemView.findViewById<AppCompatTextView>(R.id.hotTag)
    private val ownerTag = itemView.findViewById<AppCompatTextView>(R.id.ownerTag)
    private val keyTag = itemView.findViewById<AppCompatTextView>(R.id.keyTag)

    init {
        // Listeners are attached once and read absoluteAdapterPosition at tap time, so a recycled
        // or moved row reports its current position.
        itemView.setOnDebouncedClickListener {
            // Each clickable view sends the row position and its own action code; the receiver
            // tells actions apart by that code.
            support.dispatchRangeChanged(
                absoluteAdapterPosition,
                0
            )
        }
        shareButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(
                absoluteAdapterPosition,
                1
            )
        }
        video360Button.setOnDebouncedClickListener {
            support.dispatchRangeChanged(
                absoluteAdapterPosition,
                2
            )
        }
        videoKolButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(
                absoluteAdapterPosition,
                3
            )
        }
        // The vs tap only dispatches; its icon changes only when bind2 runs again with the cell's
        // isVs.
        vsIcon.setOnDebouncedClickListener {
            support.dispatchRangeChanged(
                absoluteAdapterPosition,
                4
            )
        }
        favoriteIcon.setOnDebouncedClickListener {
            // Favourite uses code 13, not the next number after the others.
            support.dispatchRangeChanged(
                absoluteAdapterPosition,
                13
            )
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Any other cell type leaves every view exactly as the previous bind set it.
        if (cell !is BuildingListCell) return
        // Only the first row shows the big title, so the header appears once above the list.
        if (cell.index == 0) bigTitle.setVisible() else bigTitle.setGone()

        // 全景 kol 訊號
        val is360 = cell.buildingProperty.propertyWithVideo?.any {
            it?.videoType == "360Video"
        } == true
        val isKol = cell.buildingProperty.propertyWithVideo?.any {
            it?.videoType == "KOLVideo"
        } == true

        // is360 and isKol scan propertyWithVideo for the exact type strings; a null list or null
        // entry gives false through the == true check, which hides the button.
        if (is360) video360Button.setVisible() else video360Button.setGone()
        if (isKol) videoKolButton.setVisible() else videoKolButton.setGone()


        // When support.imageLoader is null the whole load call is skipped; a building with no
        // images passes a null URL alongside the same placeholder and error drawable.
        support.imageLoader?.load(
            view = buildingImage,
            url = cell.buildingProperty.imgs?.firstOrNull()?.path,
            placeholder = R.drawable.bg_rect_32dp_4e6d8e,
            error = R.drawable.bg_rect_32dp_4e6d8e,
        )


        // The title is set straight from the building name, with no fallback for null.
        titleText.text = cell.buildingProperty.building
        // A null isHot hides the tag, as false does.
        if (cell.buildingProperty.isHot == true) hotTag.setVisible() else hotTag.setGone()
        // Owner and key tags follow a non-empty label list; otherwise both are hidden.
        if (cell.buildingProperty?.buildingLabelList != null && cell.buildingProperty?.buildingLabelList!!.isNotEmpty()) {
            // Matching is by whole list entries, so only an entry equal to the label shows the
            // tag.
            if (cell.buildingProperty.buildingLabelList?.contains("獨家") == true) ownerTag.setVisible() else ownerTag.setGone()
            if (cell.buildingProperty.buildingLabelList?.contains("鎖匙盤") == true) keyTag.setVisible() else keyTag.setGone()
        } else {
            ownerTag.setGone()
            keyTag.setGone()
        }

        // Rent, sale and other sale types pick which amounts fill the two price fields.
        this.hkPrice.setVisible()
        this.moPrice.setVisible()
        // Both views start visible, so only the sale branch, which hides a zero price, can leave
        // them gone.
        when (cell.saleType) {
            "R", "放租", "租" -> {
                // rent is turned to a string first, so a null value reaches formatNumber as the
                // text "null".
                cell.buildingProperty.rent.toString().formatNumber().let {

                    // An empty formatted value is put in as is, clearing the view instead of
                    // filling the template.
                    this.hkPrice.text = if (it.isNullOrEmpty()) {
                        it
                    } else {
                        itemView.resources.getString(R.string.building_m, it)
                    }
                }

                // MOP rent uses the building_mo template, in the same way that HK rent uses
                // building_m.
                cell.buildingProperty.moRent.toString().formatNumber().let {

                    this.moPrice.text = if (it.isNullOrEmpty()) {
                        it
                    } else {
                        itemView.resources.getString(R.string.building_mo, it)
                    }
                }
            }
            "S", "售", "放售" -> {

                    cell.buildingProperty.price.toString().formatCount().let {

                        // A zero sale price is hidden by matching formatCount's text, so the check
                        // relies on it rendering zero as "0萬".
                        if (it == "0萬") {
                            // Only this branch hides a price view; the other branches always leave
                            // both views visible.
                            this.hkPrice.setGone()
                        } else {
                            this.hkPrice.setVisible()
                            this.hkPrice.text = itemView.resources.getString(R.string.common_hk, it)
                        }
                    }

                    // The MOP price follows the same zero rule on its own, so one currency can
                    // show while the other is hidden.
                    cell.buildingProperty.moPrice.toString().formatCount().let {

                        if (it == "0萬") {
                            this.moPrice.setGone()
                        } else {
                            this.moPrice.setVisible()
                            this.moPrice.text = itemView.resources.getString(R.string.common_mo, it)

                        }
                    }

            }
            else -> {
                // For other sale types a price formatting to "0" means rent is shown instead of
                // sale price.
                if ("0" == cell.buildingProperty.price.toString().formatNumber())
                {
                    // These rent lines repeat the rent branch above, including its empty-value
                    // check.
                    cell.buildingProperty.rent.toString().formatNumber().let {

                        this.hkPrice.text = if (it.isNullOrEmpty()) {
                            it
                        } else {
                            itemView.resources.getString(R.string.building_m, it)
                        }
                    }

                    cell.buildingProperty.moRent.toString().formatNumber().let {

                        this.moPrice.text = if (it.isNullOrEmpty()) {
                            it
                        } else {
                            itemView.resources.getString(R.string.building_mo, it)
                        }
                    }
                }else{
                    // Here an empty formatCount result clears the view, and the "0萬" check of the
                    // sale branch is not applied.
                    cell.buildingProperty.price.toString().formatCount().let {

                        this.hkPrice.text = if (it.isNullOrEmpty()) {
                            it
                        } else {
                            itemView.resources.getString(R.string.common_hk, it)
                        }
                    }

                    cell.buildingProperty.moPrice.toString().formatCount().let {

                        this.moPrice.text = if (it.isNullOrEmpty()) {
                            it
                        } else {
                            itemView.resources.getString(R.string.common_mo, it)
                        }
                    }
                }
            }
        }

        // The property number is passed straight into the building_rt template.
        propertyNoText.text = itemView.resources.getString(R.string.building_rt, cell.buildingProperty.propertyNo)
        // Gross area is turned to text, scaled and formatted before going into the area template;
        // this label is never hidden.
        grossAreaText.text = itemView.resources.getString(
            R.string.building_ft_number,
            cell.buildingProperty.grossArea.toString().toScaledString().formatNumber()
        )

        buildString {
            // Zero or null room and hall counts are skipped; e.g. 3 rooms and 0 halls gives "3房".
            if (cell.buildingProperty.countF != null) if (cell.buildingProperty.countF != 0) append("${cell.buildingProperty.countF}房")
            if (cell.buildingProperty.countT != null) if (cell.buildingProperty.countT != 0) append("${cell.buildingProperty.countT}廳")
        }.let {
            if (it.isEmpty()) {
                layoutLabel.setGone()
                // Clearing the text keeps an old layout string from showing if visibility is
                // changed later.
                layoutLabel.text = ""
            } else {
                layoutLabel.setVisible()
                layoutLabel.text = it
            }
        }

        // "其他" is treated as having no decoration and shows nothing.
        decorationLabel.text =
            if ("其他" == cell.buildingProperty.decorationSituation) null else cell.buildingProperty.decorationSituation

        // Visibility is decided apart from the text: null, empty or "其他" hides the label.
        if (cell.buildingProperty.decorationSituation.isNullOrEmpty() || "其他" == cell.buildingProperty.decorationSituation) decorationLabel.setGone() else decorationLabel.setVisible()

        // Sale rows show average price and every other type shows average rent, both hidden when
        // null or zero.
        when (cell.saleType) {
            "S", "售", "放售" -> {

                // avgPrice is compared with 0.0, so a zero average hides the label, while e.g.
                // 12345.6 is scaled, formatted and put into the building_ffford template.
                if (cell.buildingProperty.avgPrice != null && cell.buildingProperty.avgPrice != 0.0) {
                    avgPriceLabel.setVisible()
                    avgPriceLabel.text =
                        itemView.resources.getString(
                            R.string.building_ffford,
                            cell.buildingProperty.avgPrice.toString().toScaledString().formatNumber()
                        )
                } else {
                    avgPriceLabel.setGone()
                }
            }
            else -> {

                // Rent and every other sale type read avgRent under the same null and zero rule,
                // sharing the one label view.
                if (cell.buildingProperty.avgRent != null && cell.buildingProperty.avgRent != 0.0) {
                    avgPriceLabel.setVisible()
                    avgPriceLabel.text =
                        itemView.resources.getString(
                            R.string.building_ffford,
                            cell.buildingProperty.avgRent.toString().toScaledString().formatNumber()
                        )
                } else {
                    avgPriceLabel.setGone()
                }
            }
        }


        // The monthly template is filled even for a null monthlyPrice, which reaches
        // toScaledString as the text "null".
        monthlyPriceText.text =
            itemView.resources.getString(
                R.string.building_month,
                cell.buildingProperty.monthlyPrice.toString().toScaledString().formatNumber()
            )

        // The pay row hides when the scaled monthly price is empty, even though the text above is
        // still set.
        if (cell.buildingProperty.monthlyPrice.toString().toScaledString().isEmpty()) payLayout.setGone() else payLayout.setVisible()
        // Parking-space listings hide the room layout, overriding the visibility chosen above.
        if (cell.buildingProperty.propertyUsage == "車位") {
            parkingIcon.setVisible()
            layoutLabel.setGone()
        } else {
            parkingIcon.setGone()
        }

        cell.buildingProperty.parking.let {
            // Any non-empty parking value other than "無" shows the fixed "連車位" label.
            if (it != null && it != "無" && (it.isNotEmpty() && it.length > 0)) {
                // The label text is fixed; the parking value itself is never displayed.
                parkingLabel.text = "連車位"
                parkingLabel.setVisible()
            } else {
                parkingLabel.setGone()
            }
        }

        // Both states set an explicit drawable, so a recycled row never keeps another row's vs
        // image.
        if (cell.isVs) vsIcon.setImageResource(R.drawable.ic_ib_24dp_vs_select) else vsIcon.setImageResource(
            R.drawable.ic_ib_24dp_vs_default
        )

        // The user type is read from storage on every bind, so a change shows on the next rebind.
        val userType: Int = KvStore.getInt("USER_TYPE")

        // Only user type 0 gets the favourite icon; the others hide it, and nothing here makes it
        // visible again for a recycled row.
        if (userType == 0) {
            // The drawable follows cell.isFavorite, using the selected or the default image.
            if (cell.isFavorite) favoriteIcon.setImageResource(R.drawable.ic_favor_select)
            else favoriteIcon.setImageResource(R.drawable.ic_favor_default)
        } else {
            favoriteIcon.setGone()
        }
    }
}
