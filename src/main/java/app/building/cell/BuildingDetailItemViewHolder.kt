/*
 * Renders one building's detail row from a BuildingDetailItem. bind2 picks one of four price
 * layouts from the building's sell type, or from the cell's rental type when the sell type is not
 * recognised. It then shows or hides the optional tag and info rows and fills the price-change
 * badges. Each layout method clears the views it owns before filling them, because a recycled
 * holder still carries the previous building's text and visibility. The layouts share the price
 * and rent views and their two Groups. So the badges bind2 writes must stay matched to the views
 * each layout puts sale and rent figures in.
 */
package app.building.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatCount
import app.util.formatNumber
import app.util.setGone
import app.util.setVisible
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Building
import kotlin.math.absoluteValue

class BuildingDetailItemViewHolder(itemView: View, support: CellCallbacks): CellViewHolder(itemView, support) {
    /**
     * Each view is looked up once when the holder is created, and every later bind reuses these
     * references.
     */
    val buildingName = itemView.findViewById<AppCompatTextView>(R.id.buildingName)
    val orientation = itemView.findViewById<AppCompatTextView>(R.id.orientation)
    val orientationTip = itemView.findViewById<AppCompatTextView>(R.id.orientationTip)
    val region = itemView.findViewById<AppCompatTextView>(R.id.region)
    val regionTip = itemView.findViewById<AppCompatTextView>(R.id.regionTip)
    val propertyType =
        itemView.findViewById<AppCompatTextView>(R.id.propertyType)
    val sellType = itemView.findViewById<AppCompatTextView>(R.id.sellType)
    val propertyNo = itemView.findViewById<AppCompatTextView>(R.id.propertyNo)
    val newFitUp = itemView.findViewById<AppCompatTextView>(R.id.newFitUp)
    val parkingPlace = itemView.findViewById<AppCompatTextView>(R.id.parkingPlace)
    val houseTypeDescribe =
        itemView.findViewById<AppCompatTextView>(R.id.houseTypeDescribe)
    val houseTypeDescribeTip =
        itemView.findViewById<AppCompatTextView>(R.id.houseTypeDescribeTip)
    val reductionPrice = itemView.findViewById<AppCompatTextView>(R.id.reductionPrice)
    val reductionRentPrice =
        itemView.findViewById<AppCompatTextView>(R.id.reductionRentPrice)
    /**
     * A ConstraintLayout Group sets the visibility of all its referenced views at once, so the
     * layout methods hide or show whole rows through it.
     */
    val avgPriceGroup = itemView.findViewById<Group>(R.id.avgPriceGroup)
    val avgPrice = itemView.findViewById<AppCompatTextView>(R.id.avgPrice)
    val moAvgPrice = itemView.findViewById<AppCompatTextView>(R.id.moAvgPrice)
    val price = itemView.findViewById<AppCompatTextView>(R.id.price)
    val priceUnit = itemView.findViewById<AppCompatTextView>(R.id.priceUnit)
    val moPrice = itemView.findViewById<AppCompatTextView>(R.id.moPrice)
    val moPriceUnit = itemView.findViewById<AppCompatTextView>(R.id.moPriceUnit)
    /**
     * The rent Group is shown only by the two combined layouts; the sale-only and rent-only
     * layouts hide it.
     */
    val rentPriceGroup = itemView.findViewById<Group>(R.id.rentPriceGroup)
    val rent = itemView.findViewById<AppCompatTextView>(R.id.rent)
    val rentUnit = itemView.findViewById<AppCompatTextView>(R.id.rentUnit)
    val moRent = itemView.findViewById<AppCompatTextView>(R.id.moRent)
    val moRentUnit = itemView.findViewById<AppCompatTextView>(R.id.moRentUnit)
    // The views that the price layouts fill, cleared before each fills them: the price and average
    // views, which every layout fills, and the rent views, which the combined layouts fill too.
    private val priceTexts = listOf(avgPrice, moAvgPrice, price, priceUnit, moPrice, moPriceUnit)
    private val rentTexts = listOf(rent, rentUnit, moRent, moRentUnit)

    /**
     * Binds nothing beyond the base class unless the cell is a BuildingDetailItem whose building
     * is non-null. Every optional view is set on both branches, visible with text or gone, so
     * nothing from an earlier bind survives.
     */
    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is BuildingDetailItem){
            cell.detail.building?.let { detail ->

                buildingName.text = detail.building

                // Sale codes are "S", "售" and "放售", and rent codes are "R", "租" and "放租". Any
                // other value, null included, falls back to the cell's rentalType. For example, a
                // null sellType with rentalType "租" reaches the inner else and gets the combined
                // rent-first layout.
                when (detail.sellType){
                    "S", "售", "放售" -> {
                        bindSaleDetails(detail)
                    }
                    "R", "租", "放租" -> {
                        bindRentDetails(detail)
                    }
                    else -> {
                        // Unknown sell type: fall back to the list's rental type
                        when (cell.rentalType) {
                            "S", "售", "放售" -> {
                                bindSellDetails(detail)
                            }
                            else -> {
                                bindRentSellDetails(detail)
                            }
                        }
                    }
                }

                if (detail.countF != null && detail.countF!! > 0) {
                    val bedCountNum = detail.countF!!
                    "${bedCountNum}房"
                }

                if (detail.countT != null && detail.countT!! > 0) {
                    val wchCountNum = detail.countT!!
                    "${wchCountNum}廳"
                }

                // Each optional field drives a value view and its label view together, so a label
                // never shows without a value.
                var hasOrientation = false
                if (!detail.houseDirection.isNullOrEmpty()) {
                    hasOrientation = true
                    orientation.text = detail.houseDirection
                    orientation.setVisible()
                    orientationTip.setVisible()
                }
                if (!hasOrientation) {
                    orientation.setGone()
                    orientationTip.setGone()
                }

                var hasArea = false
                if (!detail.area.isNullOrEmpty()) {
                    hasArea = true
                    region.text = detail.area
                    region.setVisible()
                    regionTip.setVisible()
                }
                if (!hasArea) {
                    region.setGone()
                    regionTip.setGone()
                }

                propertyType.text = "${detail.propertyType2}"
                sellType.text = detail.sellType

                // A missing or empty property number still shows text, "無", instead of hiding the
                // view.
                var hasPropertyNo = false
                if (!detail?.propertyNo.isNullOrEmpty()) {
                    hasPropertyNo = true
                    propertyNo.text = "#${detail?.propertyNo}"
                }

                if (!hasPropertyNo) propertyNo.text = "無"

                var hasNewFitUp = false
                // The new-fit-up badge needs a non-empty unitType other than "其他". Null, empty and
                // "其他" all hide it.
                if (!detail.unitType.isNullOrEmpty() && detail.unitType != "其他"){
                    hasNewFitUp = true
                    newFitUp.setVisible()
                    newFitUp.text = "新裝"
                }
                if (!hasNewFitUp) newFitUp.setGone()

                var hasParkingPlace = false
                // The parking badge needs a non-null, non-empty value other than "無". Its text is
                // fixed and never shows the parking value itself.
                if (detail.parking != null && detail.parking != "無" && detail.parking!!.isNotEmpty()) {
                    hasParkingPlace = true
                    parkingPlace.setVisible()
                    parkingPlace.text = "連車位"
                }
                if (!hasParkingPlace) parkingPlace.setGone()

                var hasHouseTypeDescribe = false
                if (!detail.content.isNullOrEmpty()) {
                    hasHouseTypeDescribe = true
                    houseTypeDescribe.text = detail.content.toString()
                    houseTypeDescribe.setVisible()
                    houseTypeDescribeTip.setVisible()
                }
                if (!hasHouseTypeDescribe) {
                    houseTypeDescribe.setGone()
                    houseTypeDescribeTip.setGone()
                }

                // These formatted strings serve only as guards below, so a price or rent that
                // formats to "0" gets no change badge.
                val priceValue = detail.price.formatNumber()
                val rentValue = detail.rent.formatNumber()

                // Repeats the sell-type choice made above, so each badge lands beside the figures
                // its layout put in the price or rent views.
                when (detail.sellType) {
                    "S", "售", "放售" -> {
                        reductionRentPrice.text = ""
                        reductionRentPrice.setGone()
                        // Only the sale case shows a rise as well as a drop. For example, an
                        // original 500 and final 480 give diff 20.0 and a "↓" badge in 萬. Original
                        // 480 and final 500 give diff -20.0, whose absolute value 20.0 shows with
                        // "↑". An equal pair hides the badge.
                        if (detail.originalValue != null && detail.finalValue != null && "0" != priceValue) {
                            val diff = detail.originalValue.toDouble() - detail.finalValue.toDouble()
                            if (diff > 0){
                                reductionPrice.text = "\u2193 ${diff.toString().formatNumber()}萬"
                                reductionPrice.setVisible()
                            }else if (diff < 0){
                                reductionPrice.text = "\u2191 ${diff.absoluteValue.toString().formatNumber()}萬"
                                reductionPrice.setVisible()
                            }else{
                                reductionPrice.text = ""
                                reductionPrice.setGone()
                            }
                        } else {
                            reductionPrice.text = ""
                            reductionPrice.setGone()
                        }
                    }
                    "R", "租", "放租" -> {
                        // The sale badge is cleared and hidden first, so a recycled row that last
                        // showed a sale building loses its badge.
                        reductionPrice.text = ""
                        reductionPrice.setGone()
                        // Rent badges show only a drop, in 元. A rise or no change hides the badge.
                        if (detail.rentOriginalValue != null && detail.rentFinalValue != null && "0" != rentValue) {
                            val diff =
                                detail.rentOriginalValue.toDouble() - detail.rentFinalValue.toDouble()
                            if (diff > 0){
                                reductionRentPrice.text = "\u2193 ${diff.toString().formatNumber()}元"
                                reductionRentPrice.setVisible()
                            }else{
                                reductionRentPrice.text = ""
                                reductionRentPrice.setGone()
                            }
                        } else {
                            reductionRentPrice.text = ""
                            reductionRentPrice.setGone()
                        }
                    }
                    else -> {
                        // Here the badges follow the cell's rentalType and the same two combined
                        // layouts chosen above. Unlike the sale-only and rent-only cases, this
                        // sets both badges.
                        when (cell.rentalType) {
                            "S", "售", "放售" -> {
                                if (detail.originalValue != null && detail.finalValue != null && "0" != priceValue) {
                                    val diff = detail.originalValue.toDouble() - detail.finalValue.toDouble()
                                    if (diff > 0){
                                        reductionPrice.text = "\u2193 ${diff.toString().formatNumber()}萬"
                                        reductionPrice.setVisible()
                                    }else{
                                        reductionPrice.text = ""
                                        reductionPrice.setGone()
                                    }
                                } else {
                                    reductionPrice.text = ""
                                    reductionPrice.setGone()
                                }

                                if (detail.rentOriginalValue != null && detail.rentFinalValue != null && "0" != rentValue) {
                                    val diff = detail.rentOriginalValue.toDouble() - detail.rentFinalValue.toDouble()
                                    if (diff > 0){
                                        reductionRentPrice.text = "\u2193 ${diff.toString().formatNumber()}元"
                                        reductionRentPrice.setVisible()
                                    }else{
                                        reductionRentPrice.text = ""
                                        reductionRentPrice.setGone()
                                    }
                                } else {
                                    reductionRentPrice.text = ""
                                    reductionRentPrice.setGone()
                                }
                            } else -> {
                            // Matches bindRentSellDetails, which swaps the rows. The sale drop (萬)
                            // goes to reductionRentPrice beside the sale figures in the rent
                            // views, and the rent drop (元) goes to reductionPrice beside the rent
                            // figures in the price views.
                            if (detail.originalValue != null && detail.finalValue != null && "0" != priceValue) {
                                val diff =
                                    detail.originalValue.toDouble() - detail.finalValue.toDouble()
                                if (diff > 0){
                                    reductionRentPrice.text = "\u2193 ${diff.toString().formatNumber()}萬"
                                    reductionRentPrice.setVisible()
                                }else{
                                    reductionRentPrice.text = ""
                                    reductionRentPrice.setGone()
                                }
                            } else {
                                reductionRentPrice.text = ""
                                reductionRentPrice.setGone()
                            }

                            if (detail.rentOriginalValue != null && detail.rentFinalValue != null && "0" != rentValue) {
                                val diff =
                                    detail.rentOriginalValue.toDouble() - detail.rentFinalValue.toDouble()
                                if (diff > 0){
                                    reductionPrice.text = "\u2193 ${diff.toString().formatNumber()}元"
                                    reductionPrice.setVisible()
                                }else{
                                    reductionPrice.text = ""
                                    reductionPrice.setGone()
                                }
                            } else {
                                reductionPrice.text = ""
                                reductionPrice.setGone()
                            }
                        }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sale-first combined layout. Sale figures go in the price views and rent figures in the rent
     * views. It returns the same Building it was given, and bind2 ignores that value.
     */
    @SuppressLint("SetTextI18n")
    fun bindSellDetails(detail: Building): Building {
        // Both groups are made visible explicitly because bindRentDetails and bindSaleDetails hide
        // groups and the holder may be reused.
        rentPriceGroup.visibility = View.VISIBLE
        avgPriceGroup.visibility = View.VISIBLE
        // Every price view is cleared first, so a null or empty value shows blank rather than the
        // previous building's text on a reused row.
        (priceTexts + rentTexts).forEach { it.text = "" }
        detail.avgPrice?.let {
            if (it.isNotEmpty()) {
                avgPrice.text = "約 HK $${it.toScaledString().formatNumber()}元/呎"
            }
        }
        detail.moAvgPrice?.let {
            if (it.isNotEmpty()) {
                moAvgPrice.text = "約 Mop $${it.toScaledString().formatNumber()}元/呎"
            }
        }
        // Sale prices go through formatCount alone, while rents and averages go through
        // toScaledString and then formatNumber. Sale unit views are blanked because the sale text
        // carries no unit.
        detail.price?.let {
            if (it.isNotEmpty()) {
                price.text = "售 HK $${it.formatCount()}"
                priceUnit.text = ""
            }
        }
        detail.moPrice?.let {
            if (it.isNotEmpty()) {
                // The Macau figure is split into an opening "(" in the value view and the closing
                // ")" in its unit view.
                moPrice.text = "(售 MOP $${it.formatCount()}"
                moPriceUnit.text = ")"
            }
        }
        detail.rent?.let {
            if (it.isNotEmpty()) {
                rent.text = "租 HK $${it.toScaledString().formatNumber()}"
                rentUnit.text = "元"
            }
        }
        detail.moRent?.let {
            if (it.isNotEmpty()) {
                moRent.text = "(租 MOP $${it.toScaledString().formatNumber()}"
                moRentUnit.text = "元)"
            }
        }
        return detail
    }

    /**
     * Rent-first combined layout that mirrors bindSellDetails. The averages stay sale-based, but
     * the rows are swapped, and bind2's fallback badges rely on that swap.
     */
    @SuppressLint("SetTextI18n")
    fun bindRentSellDetails(detail: Building): Building {
        rentPriceGroup.visibility = View.VISIBLE
        avgPriceGroup.visibility = View.VISIBLE
        (priceTexts + rentTexts).forEach { it.text = "" }
        detail.avgPrice?.let {
            if (it.isNotEmpty()) {
                avgPrice.text = "約 HK $${it.toScaledString().formatNumber()}元/呎"
            }
        }
        detail.moAvgPrice?.let {
            if (it.isNotEmpty()) {
                moAvgPrice.text = "約 Mop $${it.toScaledString().formatNumber()}元/呎"
            }
        }

        // Rent takes the top price views here, with "元" units.
        detail.rent?.let {
            if (it.isNotEmpty()) {
                price.text = "租 HK $${it.toScaledString().formatNumber()}"
                priceUnit.text = "元"
            }
        }

        detail.moRent?.let {
            if (it.isNotEmpty()) {
                moPrice.text = "(租 MOP $${it.toScaledString().formatNumber()}"
                moPriceUnit.text = "元)"
            }
        }

        // The sale price moves down into the rent views, with an empty unit, as in the sale-first
        // layout.
        detail.price?.let {
            if (it.isNotEmpty()) {
                rent.text = "售 HK $${it.formatCount()}"
                rentUnit.text = ""
            }
        }

        detail.moPrice?.let {
            if (it.isNotEmpty()) {
                moRent.text = "(售 MOP $${it.formatCount()}"
                moRentUnit.text = ")"
            }
        }
        return detail
    }

    /**
     * Rent-only layout: hides the rent group and writes rent figures into the price views; the
     * average row shows avgRent instead of avgPrice.
     */
    @SuppressLint("SetTextI18n")
    fun bindRentDetails(detail: Building): Building {
        // Only the rent Group is changed here, so avgPriceGroup keeps whatever visibility an
        // earlier bind on this holder gave it.
        rentPriceGroup.visibility = View.GONE
        // Only the price views are cleared, since the rent views sit in the hidden Group and are
        // not written.
        priceTexts.forEach { it.text = "" }
        detail.avgRent?.let {
            if (it.isNotEmpty()) {
                avgPrice.text = "約 HK $${it.toScaledString().formatNumber()}元/呎"
            }
        }
        detail.moAvgRent?.let {
            if (it.isNotEmpty()) {
                moAvgPrice.text = "約 Mop $${it.toScaledString().formatNumber()}元/呎"
            }
        }
        detail.rent?.let {
            if (it.isNotEmpty()) {
                price.text = "租 HK $${it.toScaledString().formatNumber()}"
                priceUnit.text = "元"
            }
        }
        detail.moRent?.let {
            if (it.isNotEmpty()) {
                moPrice.text = "(租 MOP $${it.toScaledString().formatNumber()}"
                moPriceUnit.text = "元)"
            }
        }
        return detail
    }

    /**
     * Sale-only layout: hides the average group while still setting its text.
     */
    @SuppressLint("SetTextI18n")
    fun bindSaleDetails(detail: Building): Building {
        // The rent group is hidden too, since this layout shows sale figures only.
        rentPriceGroup.visibility = View.GONE
        // With both Groups gone, only the price views outside them show. The average text below is
        // still set, but it stays hidden.
        avgPriceGroup.visibility = View.GONE
        // Rent views are not cleared because they are hidden in this layout.
        priceTexts.forEach { it.text = "" }
        detail.avgPrice?.let {
            if (it.isNotEmpty()) {
                avgPrice.text = "約 HK $${it.toScaledString().formatNumber()}元/呎"
            }
        }
        detail.moAvgPrice?.let {
            if (it.isNotEmpty()) {
                moAvgPrice.text = "約 Mop $${it.toScaledString().formatNumber()}元/呎"
            }
        }
        detail.price?.let {
            if (it.isNotEmpty()) {
                price.text = "售 HK $${it.formatCount()}"
                priceUnit.text = ""
            }
        }
        detail.moPrice?.let {
            if (it.isNotEmpty()) {
                moPrice.text = "(售 MOP $${it.formatCount()}"
                moPriceUnit.text = ")"
            }
        }
        return detail
    }

}
