/*
 * Fills the shop property-detail row from a ShopDetailCell's ShopDetailResponse. Every view is
 * looked up once when the holder is built, and bind then copies text into the views and sets their
 * visibility. Optional fields hide their value view and its label when empty. The transaction type
 * picks which of the sale-price and rent blocks appear and how their amounts are worded. Cells of
 * any other type get only the base bind.
 */
package estate.cell

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

import com.cyrotor.centalinemacau.R

import app.util.formatNumber
import app.util.formatCount
import app.util.roundToString
import app.util.setGone
import app.util.setVisible
import app.util.toPing
import app.util.toScaledString

class ShopDetailViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    
    /**
     * Each id must exist in the layout that ShopDetailCell names, because a missing view would put
     * null into a non-null property and throw a NullPointerException while the holder is being
     * constructed.
     */
    private val zoneText: AppCompatTextView = itemView.findViewById(R.id.zone)
    private val roomTitleText: AppCompatTextView = itemView.findViewById(R.id.roomTitle)
    private val transactionTypeText: AppCompatTextView = itemView.findViewById(R.id.tradeType)

    private val bigDistrictText: AppCompatTextView = itemView.findViewById(R.id.bigDistrict)
    private val natureText: AppCompatTextView = itemView.findViewById(R.id.nature)
    private val grossAreaText: AppCompatTextView = itemView.findViewById(R.id.grossArea)
    private val landscapeText: AppCompatTextView = itemView.findViewById(R.id.landscape)
    /**
     * Each *Tip view is shown and hidden together with its value view in bind.
     */
    private val landscapeTipText: AppCompatTextView = itemView.findViewById(R.id.landscapeTip)

    private val decorateText: AppCompatTextView = itemView.findViewById(R.id.decorate)
    private val decorateTipText: AppCompatTextView = itemView.findViewById(R.id.decorateTip)

    private val directionText: AppCompatTextView = itemView.findViewById(R.id.direction)
    private val directionTipText: AppCompatTextView = itemView.findViewById(R.id.directionTip)
    private val referenceText: AppCompatTextView = itemView.findViewById(R.id.reference)

    private val titleText: AppCompatTextView = itemView.findViewById(R.id.weiKanTitle)
    private val characteristicText: AppCompatTextView = itemView.findViewById(R.id.characteristic)
    private val practicalAreaText: AppCompatTextView = itemView.findViewById(R.id.practicalArea)

    private val practicalAreaTipText: AppCompatTextView = itemView.findViewById(R.id.practicalAreaTip)
    private val responsibilityText: AppCompatTextView = itemView.findViewById(R.id.responsibility)
    /**
     * A Group switches the visibility of several views at once, so the liability, rent and price
     * blocks are each toggled as a whole.
     */
    private val liabilityGroup: Group = itemView.findViewById(R.id.liabilityGroup)

    private val rentGroup: Group = itemView.findViewById(R.id.rentGroup)
    private val priceGroup: Group = itemView.findViewById(R.id.priceGroup)

    private val rentText: AppCompatTextView = itemView.findViewById(R.id.rent)
    private val rentUnitText: AppCompatTextView = itemView.findViewById(R.id.rentUnit)
    private val moRentText: AppCompatTextView = itemView.findViewById(R.id.moRent)
    private val moRentUnitText: AppCompatTextView = itemView.findViewById(R.id.moRentUnit)
    private val avgRentText: AppCompatTextView = itemView.findViewById(R.id.avgRent)
    private val moAvgRentText: AppCompatTextView = itemView.findViewById(R.id.moAvgRent)

    private val priceText: AppCompatTextView = itemView.findViewById(R.id.price)
    private val priceUnitText: AppCompatTextView = itemView.findViewById(R.id.priceUnit)
    private val moPriceText: AppCompatTextView = itemView.findViewById(R.id.moPrice)
    private val moPriceUnitText: AppCompatTextView = itemView.findViewById(R.id.moPriceUnit)


    /**
     * Suppresses the lint warning about building setText strings by concatenation, which nearly
     * every text below does.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        if (cell is ShopDetailCell) {
            val data = cell.detail
            zoneText.text = data.zone
            roomTitleText.text = data.roomTitle
            transactionTypeText.text = data.transactionType
            bigDistrictText.text = data.bigDistNam
            natureText.text = data.nature
            // Gross area is wrapped with a leading 約 and a trailing 呎 around the value passed
            // through formatNumber.
            grossAreaText.text = "約" + data.grossArea.toString().formatNumber() + "呎"

            // Both branches set visibility, so a holder bound again to a different detail never
            // keeps views that an earlier bind showed or hid. Decorate and direction repeat the
            // same pattern.
            if (data.viewA.isNullOrEmpty()) {
                landscapeText.setGone()
                landscapeTipText.setGone()
            } else {
                landscapeText.text = data.viewA
                landscapeText.setVisible()
                landscapeTipText.setVisible()
            }

            if (data.decorate.isNullOrEmpty()) {
                decorateText.setGone()
                decorateTipText.setGone()
            } else {
                decorateText.text = data.decorate
                decorateText.setVisible()
                decorateTipText.setVisible()
            }

            if (data.direction.isNullOrEmpty()) {
                directionText.setGone()
                directionTipText.setGone()
            } else {
                directionText.text = data.direction
                directionText.setVisible()
                directionTipText.setVisible()
            }

            referenceText.text = "#" + data.reference
            titleText.text = data.roomTitle.toString()

            // Characteristic has no label view, so only the text itself is toggled.
            if (data.characteristic.isNullOrEmpty()) {
                characteristicText.setGone()
            } else {
                characteristicText.text = data.characteristic
                characteristicText.setVisible()
            }

            // Calling toString() on a null value gives "null", so this test hides the practical
            // area when it is absent or exactly 0.0.
            if (data.practical.toString() == "null" || data.practical == 0.0) {
                practicalAreaText.setGone()
                practicalAreaTipText.setGone()

            } else {
                practicalAreaText.setVisible()
                practicalAreaTipText.setVisible()
                // Only this branch sets the text. The value passes through toPing and then
                // roundToString(2) before the ㎡ suffix is added.
                practicalAreaText.text = "約" + data.practical.toString().toPing().roundToString(2) + "㎡"
            }


            // The group is hidden first and shown only inside let, so a null responsibility hides
            // the whole group while an empty string still shows it.
            liabilityGroup.setGone()
            data.responsibility?.let {
                responsibilityText.text = it
                liabilityGroup.setVisible()
            }

            // A null transaction type, or a value that matches no branch, touches neither group
            // nor any price or rent text, so they keep what an earlier bind set.
            data.transactionType?.let {
                when (it) {
                    "租售" -> {
                        rentGroup.visibility = View.VISIBLE
                        priceGroup.visibility = View.VISIBLE
                        priceText.text = "售 HK $" + data.price.toString().formatCount()
                        priceUnitText.text = ""
                        // This text opens a bracket that moPriceUnitText closes, so the
                        // parenthesis spans two views. The MOP rent lines split their text the
                        // same way.
                        moPriceText.text = "(售 MOP $" + data.moPrice.toString().formatCount()
                        moPriceUnitText.text = ")"
                        rentText.text = "租 HK $" + data.rent.toString().toScaledString().formatNumber()
                        rentUnitText.text = "元"
                        moRentText.text = "(租 MOP $" + data.moRent.toString().toScaledString().formatNumber()
                        moRentUnitText.text = "元)"
                        avgRentText.text = "約 HK $" + data.avgPrice.toString().toScaledString().formatNumber() + "元/呎"
                        moAvgRentText.text = "約 Mop $" + data.moAvgPrice.toString().toScaledString().formatNumber() + "元/呎"
                    }
                    "吉售", "放售", "連約售" -> {
                        rentGroup.visibility = View.GONE
                        priceGroup.visibility = View.VISIBLE
                        priceText.text = "售 HK $" + data.price.toString().formatCount()
                        priceUnitText.text = ""
                        moPriceText.text = "(售 MOP $" + data.moPrice.toString().formatCount()
                        moPriceUnitText.text = ")"
                        avgRentText.text = "約 HK $" + data.avgPrice.toString().toScaledString().formatNumber() + "元/呎"
                        moAvgRentText.text = "約 Mop $" + data.moAvgPrice.toString().toScaledString().formatNumber() + "元/呎"
                    }
                    "放租" -> {
                        rentGroup.visibility = View.VISIBLE
                        priceGroup.visibility = View.GONE
                        rentText.text = "租 HK $" + data.rent.toString().toScaledString().formatNumber()
                        rentUnitText.text = "元"
                        moRentText.text = "(租 MOP $" + data.moRent.toString().toScaledString().formatNumber()
                        moRentUnitText.text = "元)"
                        avgRentText.text = "約 HK $" + data.avgRent.toString().toScaledString().formatNumber() + "元/呎"
                        moAvgRentText.text = "約 Mop $" + data.moAvgRent.toString().toScaledString().formatNumber() + "元/呎"
                    }
                }
            }
        }
    }
}
