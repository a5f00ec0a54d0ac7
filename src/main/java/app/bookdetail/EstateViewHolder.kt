/*
 * Binds one estate listing row in a RecyclerView from the Estate360Response carried by an
 * Estate360Cell. It fills the image, title, listing code, room and area summary, district, prices,
 * video buttons and a nested list of staff cells. Clicks on the row, clicks on its two video
 * buttons, and events raised by the nested staff adapter all go back through the shared
 * CellCallbacks with the row's current adapter position. On each bind every price view is first
 * hidden, and then one of three price binders shows only the fields that hold a nonzero value. A
 * final check can replace the figures with a plain price-range text.
 */
package app.bookdetail

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.util.appendIf
import app.util.formatNumber
import app.util.formatCount
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setTextOrHide
import app.util.setVisible
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.google.android.material.button.MaterialButton

/**
 * The views are looked up once in the constructor and reused across binds. Each bind must
 * therefore set both the text and the visibility of any view it touches, or a recycled row keeps
 * values from an earlier estate.
 */
class EstateViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    /**
     * The adapter is built lazily but is first read in init, so it exists from construction
     * onward. Its own CellCallbacks shares the parent's image loader, so staff cells load images
     * the same way as the row.
     */
    private val adapter by lazy {
        val callbacks = CellCallbacks(support.imageLoader).apply {
            // Nested events arrive as a child index and a type. Types 1, 3, 4 and 5 are passed up
            // together with this row's position, so the receiver knows both which estate and which
            // staff cell fired. Any other type is dropped here.
            onRangeChanged { index, type ->
                when (type) {
                    1 -> support.dispatchTripleChanged(bindingAdapterPosition, index, 1)
                    3 -> support.dispatchTripleChanged(bindingAdapterPosition, index, 3)
                    4 -> support.dispatchTripleChanged(bindingAdapterPosition, index, 4)
                    5 -> support.dispatchTripleChanged(bindingAdapterPosition, index, 5)
                }
            }
        }
        CellListAdapter(callbacks)
    }

    /**
     * Unlike the other views, this button is public, so code holding the holder can reach it
     * directly.
     */
    val buttonVideo360: MaterialButton = itemView.findViewById(R.id.buttonVideo360)
    private val buttonVideoKOL: MaterialButton = itemView.findViewById(R.id.buttonVideoKOL)

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

    private val estateIcon: AppCompatImageView = itemView.findViewById(R.id.ivBg)
    private val estateTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
    private val estateCode: AppCompatTextView = itemView.findViewById(R.id.tvCode)
    private val estateInfo: AppCompatTextView = itemView.findViewById(R.id.tvShortInfo)
    private val estateAddress: AppCompatTextView = itemView.findViewById(R.id.tvRegion)

    private val estateAvgPriceHK: AppCompatTextView = itemView.findViewById(R.id.tvAvgPriceHK)
    private val estateAvgPriceMOP: AppCompatTextView = itemView.findViewById(R.id.tvAvgPriceMOP)

    /**
     * Only bindSaleRentPrices shows this pair; the sale-only and rent-only paths leave it hidden.
     */
    private val estateRentAvgPrice: AppCompatTextView = itemView.findViewById(R.id.tvRentAvgPriceHK)
    private val estateRentAvgMoPrice: AppCompatTextView = itemView.findViewById(R.id.tvRentAvgPriceMOP)

    /**
     * This view is shown only by the final check in bind, when every sale total and rent figure is
     * empty or zero.
     */
    private val tvPriceRange: AppCompatTextView = itemView.findViewById(R.id.tvPriceRange)

    private val estateTotalPriceHK: AppCompatTextView = itemView.findViewById(R.id.tvPriceKeyHK)
    private val estateTotalPriceHKUnit: AppCompatTextView = itemView.findViewById(R.id.tvPriceUnitHK)
    private val estateTotalPriceMOP: AppCompatTextView = itemView.findViewById(R.id.tvPriceKeyMOP)
    private val estateTotalPriceMOPUnit: AppCompatTextView = itemView.findViewById(R.id.tvPriceUnitMOP)

    private val estateRentTotalPriceHK: AppCompatTextView = itemView.findViewById(R.id.tvRentPriceKeyHK)
    private val estateRentTotalPriceHKUnit: AppCompatTextView = itemView.findViewById(R.id.tvRentPriceUnitHK)
    private val estateRentTotalPriceMOP: AppCompatTextView = itemView.findViewById(R.id.tvRentPriceKeyMOP)
    private val estateRentTotalPriceMOPUnit: AppCompatTextView = itemView.findViewById(R.id.tvRentPriceUnitMOP)

    init {
        // The whole row reports code 0, the 360 button code 1 and the KOL button code 2.
        // bindingAdapterPosition is read when the click happens, so the reported position follows
        // later moves of the row. It is RecyclerView.NO_POSITION (-1) if the row is no longer
        // bound.
        itemView.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 0)
        }
        buttonVideo360.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition,1)
        }
        buttonVideoKOL.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition,2)
        }
        // The staff list lays out vertically and is attached once here; bind only replaces its
        // data.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        // For cells of any other type, every view keeps what it showed before.
        if (cell is Estate360Cell) {
            val estate = cell.estate

            // The same building drawable serves as placeholder and error, so a missing or failing
            // bgImage still shows an image. If imageLoader is null, the previous image stays.
            support.imageLoader?.loadImage(
                view = estateIcon,
                url = estate.bgImage,
                placeholder = R.mipmap.bg_building,
                error = R.mipmap.bg_building
            )

            estateTitle.setText(estate.propertyTitle)

            // The identifier shown depends on propertyType and type together: uniCornNo for "工商舖",
            // estateNo for "住宅部" with "一手樓盤", and propertyNo for "住宅部" with "二手樓盤". Any other
            // combination, or a null or empty identifier, gives an empty string, and the code line
            // is hidden.
            val code = when {
                estate.propertyType == "工商舖" -> {
                    if (!estate.uniCornNo.isNullOrEmpty()) "商鋪編號：#${estate.uniCornNo}" else ""
                }

                estate.propertyType == "住宅部" && estate.type == "一手樓盤" -> {
                    if (!estate.estateNo.isNullOrEmpty()) "樓盤編號：#${estate.estateNo}" else ""
                }

                estate.propertyType == "住宅部" && estate.type == "二手樓盤" -> {
                    if (!estate.propertyNo.isNullOrEmpty()) "樓盤編號：#${estate.propertyNo}" else ""
                }

                else -> ""
            }
            if (code.isNotEmpty()) {
                estateCode.visibility = View.VISIBLE
                estateCode.text = code
            } else {
                estateCode.visibility = View.GONE
            }

            // 建物資訊（房、廳、衛、建築面積）
            val info = buildString {
                if (estate.countF != null && estate.countF != 0) append("${estate.countF}房")
                if (estate.countT != null && estate.countT != 0) append("${estate.countT}廳")
                if (estate.countW != null && estate.countW != 0) append("${estate.countW}衛")

                val c = length > 0
                appendIf(c, " / ")

                // isNullOrEmpty lets the compiler treat buildingArea as non-null below. The value
                // is trimmed before scaling and formatting, then passed as the argument of a
                // resource string.
                if (!estate.buildingArea.isNullOrEmpty()) {
                    val str = itemView.resources.getString(
                        R.string.item_home360_areaBuilding,
                        estate.buildingArea.trim().toScaledString().formatNumber()
                    )
                    append("建 $str")
                }
                appendIf(!estate.district.isNullOrEmpty() && length > 0, " /")
            }
            if (info.isNotEmpty()) {
                estateInfo.setVisible()
                estateInfo.text = info
            } else {
                estateInfo.setGone()
            }
            estateAddress.setTextOrHide(estate.district)

            // 均價
            estateAvgPriceHK.setGone()
            estateAvgPriceMOP.setGone()

            // 租賃均價
            estateRentAvgPrice.setGone()
            estateRentAvgMoPrice.setGone()

            // 總價（HK/MOP + 單位）
            estateTotalPriceHK.setGone()
            estateTotalPriceHKUnit.setGone()
            estateTotalPriceMOP.setGone()
            estateTotalPriceMOPUnit.setGone()

            // 租價（HK/MOP + 單位）
            estateRentTotalPriceHK.setGone()
            estateRentTotalPriceHKUnit.setGone()
            estateRentTotalPriceMOP.setGone()
            estateRentTotalPriceMOPUnit.setGone()
            // All price views were hidden just above, so each branch only has to show the fields
            // it has data for. Without that reset, a recycled row moving from "SR" to "S" would
            // keep the rent views of the earlier estate. "S" binds sale figures, "SR" binds sale
            // and rent, and any other value, null included, uses the rent-only layout.
            when (estate.saleType) {
                "S" -> bindSalePrices(estate)
                "SR" -> bindSaleRentPrices(estate)
                else -> bindRentPrices(estate)
            }

            // At most one video button is visible: "360Video" shows the 360 button, "KOLVideo"
            // shows the KOL button, and any other value hides both.
            when (estate.videoType) {
                "360Video" -> {
                    buttonVideo360.setVisible()
                    buttonVideoKOL.setGone()
                }

                "KOLVideo" -> {
                    buttonVideo360.setGone()
                    buttonVideoKOL.setVisible()
                }

                else -> {
                    buttonVideo360.setGone()
                    buttonVideoKOL.setGone()
                }
            }

            // Null entries, and entries whose staff is null, are skipped. A null list still
            // submits an empty list, so the nested adapter drops the staff of whatever estate this
            // row showed before.
            if (estate.staffList != null) {
                val data = mutableListOf<Cell>()
                estate.staffList?.forEach {
                    it?.staff?.let { staff -> data.add(StaffCell(staff)) }
                }
                adapter.submit(data)
            } else {
                adapter.submit(mutableListOf<Cell>())
            }

            // These strings are computed again here, apart from the binders, to decide whether any
            // total or rent figure exists at all.
            val priceHKStr = estate.price.formatCount()
            val priceMOPStr = estate.moPrice.formatCount()
            val rentHKStr = estate.rent.toScaledString().formatNumber()
            val rentMOPStr = estate.moRent.toScaledString().formatNumber()

            // The range replaces the figures only when both sale totals and both rents are empty
            // or zero and priceRange has text. In that case the per-foot average views are hidden
            // too, even if a binder had just shown them. Otherwise the range view is hidden.
            val showRange =
                (priceHKStr.isEmpty() || priceHKStr == "0萬" || priceHKStr == "0") &&
                        (priceMOPStr.isEmpty() || priceMOPStr == "0萬" || priceMOPStr == "0") &&
                        (rentHKStr.isEmpty() || rentHKStr == "0") &&
                        (rentMOPStr.isEmpty() || rentMOPStr == "0") &&
                        estate.priceRange != null && !estate.priceRange.isNullOrEmpty()
            if (showRange) {
                estateAvgPriceHK.visibility = View.GONE
                estateAvgPriceMOP.visibility = View.GONE
                tvPriceRange.setVisible()
                tvPriceRange.text = estate.priceRange
            } else {
                tvPriceRange.setGone()
            }
        }
    }

    /**
     * Used for any saleType other than "S" and "SR". It writes rent figures, prefixed with 租, into
     * the views the sale paths use for averages and totals, while the dedicated rent views stay
     * hidden from bind. Each field is shown only if its formatted text is nonempty and not "0".
     * The argument is returned unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRentPrices(estate360: Estate360Response): Estate360Response {
         val hkRentAvg = estate360.rentAvgPrice.toScaledString().formatNumber()
        if (hkRentAvg.isNotEmpty() && hkRentAvg != "0") {
            estateAvgPriceHK.visibility = View.VISIBLE
            estateAvgPriceHK.setText(
                "租 HK $" + hkRentAvg + "/呎"
            )
        } else {
            estateAvgPriceHK.visibility = View.GONE
        }

        val moRentAvg = estate360.rentAvgMoPrice.toScaledString().formatNumber()
        if (moRentAvg.isNotEmpty() && moRentAvg != "0") {
            estateAvgPriceMOP.visibility = View.VISIBLE
            estateAvgPriceMOP.setText("(租 MOP $" + moRentAvg + "/" + "呎" + ")")
        } else {
            estateAvgPriceMOP.visibility = View.GONE
        }

        // Each total is shown or hidden as a pair with its unit view. For MOP, the opening bracket
        // sits in the figure view and "元)" in the unit view closes it, so the two must always
        // change visibility together.
        val hkRent = estate360.rent.toScaledString().formatNumber()
        if (hkRent.isNotEmpty() && hkRent != "0") {
            estateTotalPriceHK.visibility = View.VISIBLE
            estateTotalPriceHKUnit.visibility = View.VISIBLE
            estateTotalPriceHK.setText("租 HK $" + hkRent)
            estateTotalPriceHKUnit.setText("元")
        } else {
            estateTotalPriceHK.visibility = View.GONE
            estateTotalPriceHKUnit.visibility = View.GONE
        }

        val moRent = estate360.moRent.toScaledString().formatNumber()
        if (moRent.isNotEmpty() && moRent != "0") {
            estateTotalPriceMOP.visibility = View.VISIBLE
            estateTotalPriceMOPUnit.visibility = View.VISIBLE
            estateTotalPriceMOP.setText("(租 MOP $" + moRent )
            estateTotalPriceMOPUnit.setText("元)")
        } else {
            estateTotalPriceMOP.visibility = View.GONE
            estateTotalPriceMOPUnit.visibility = View.GONE
        }
        return estate360
    }

    /**
     * Fills only the sale averages and totals; the rent views stay hidden from bind. Averages pass
     * through toScaledString and formatNumber, while totals use formatCount alone.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSalePrices(estate360: Estate360Response): Estate360Response {
        // 售價 - 港元
        val hkAvg = estate360.avgPrice.toScaledString().formatNumber()
        if (hkAvg.isNotEmpty() && hkAvg != "0") {
            estateAvgPriceHK.visibility = View.VISIBLE
            estateAvgPriceHK.setText("售 HK $" + hkAvg + "/呎")
        } else {
            estateAvgPriceHK.visibility = View.GONE  // 使用 GONE 以釋放空間
        }
        // 售價 - 澳門幣
        val moAvg =  estate360.avgMoPrice.toScaledString().formatNumber()
        if (moAvg.isNotEmpty() && moAvg != "0") {
            estateAvgPriceMOP.visibility = View.VISIBLE
            estateAvgPriceMOP.setText("售 MOP $" + moAvg + "/呎")
        } else {
            estateAvgPriceMOP.visibility = View.GONE
        }

        val hkTotal = estate360.price.formatCount()
        // Totals go through formatCount, which is compared against "0萬". Per-foot averages go
        // through formatNumber and are compared against "0". The two zero checks must match their
        // formatter.
        if (hkTotal.isNotEmpty() && hkTotal != "0萬") {
            estateTotalPriceHK.visibility = View.VISIBLE
            estateTotalPriceHKUnit.visibility = View.VISIBLE
            estateTotalPriceHK.setText("售 HK $" + hkTotal)
            // The HK unit view is made visible but given an empty string. The MOP unit view
            // carries the bracket that closes the text opened in its figure view.
            estateTotalPriceHKUnit.setText("")
        } else {
            estateTotalPriceHK.visibility = View.GONE
            estateTotalPriceHKUnit.visibility = View.GONE
        }

        val moTotal = estate360.moPrice.formatCount()
        if (moTotal.isNotEmpty() && moTotal != "0萬") {
            estateTotalPriceMOP.visibility = View.VISIBLE
            estateTotalPriceMOPUnit.visibility = View.VISIBLE
            estateTotalPriceMOP.setText("(售 MOP $" + moTotal )
            estateTotalPriceMOPUnit.setText(")")
        } else {
            estateTotalPriceMOP.visibility = View.GONE
            estateTotalPriceMOPUnit.visibility = View.GONE
        }

        return estate360
    }

    /**
     * Shows up to eight price figures. The sale averages and totals use the same views and wording
     * as bindSalePrices, and the rent averages and totals go to the views reserved for rent. Each
     * view, or figure-and-unit pair, is shown only when its own value passes the zero test.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSaleRentPrices(estate360: Estate360Response): Estate360Response {
        val hkAvg = estate360.avgPrice.toScaledString().formatNumber()
        if (hkAvg.isNotEmpty() && hkAvg != "0") {
            estateAvgPriceHK.visibility = View.VISIBLE
            estateAvgPriceHK.setText(
                "售 HK $" + hkAvg + "/" + "呎"
            )
        } else {
            estateAvgPriceHK.visibility = View.GONE
        }

        // 售價 - 澳門
        val moAvg = estate360.avgMoPrice.toScaledString().formatNumber()
        if (moAvg.isNotEmpty() && moAvg != "0") {
            estateAvgPriceMOP.visibility = View.VISIBLE
            estateAvgPriceMOP.setText("售 MOP $" + moAvg + "/" + "呎")
        } else {
            estateAvgPriceMOP.visibility = View.GONE
        }

        // Unlike bindRentPrices, this path puts rent averages in the rent views, so sale and rent
        // averages can appear side by side.
        val hkRentAvg = estate360.rentAvgPrice.toScaledString().formatNumber()
        if (hkRentAvg.isNotEmpty() && hkRentAvg != "0") {
            estateRentAvgPrice.setVisible()
            estateRentAvgPrice.setText("租 HK $" + hkRentAvg + "/呎")
        } else {
            estateRentAvgPrice.setGone()
        }

        val moRentAvg = estate360.rentAvgMoPrice.toScaledString().formatNumber()
        if (moRentAvg.isNotEmpty() && moRentAvg != "0") {
            estateRentAvgMoPrice.setVisible()
            estateRentAvgMoPrice.setText("租 MOP $" + moRentAvg + "/呎")
        } else {
            estateRentAvgMoPrice.setGone()
        }

        // 售價總價
        val hkPrice = estate360.price.formatCount()
        if (hkPrice.isNotEmpty() && hkPrice != "0萬") {
            estateTotalPriceHK.visibility = View.VISIBLE
            estateTotalPriceHKUnit.visibility = View.VISIBLE
            estateTotalPriceHK.setText("售 HK $" + hkPrice)
            estateTotalPriceHKUnit.setText("")
        } else {
            estateTotalPriceHK.visibility = View.GONE
            estateTotalPriceHKUnit.visibility = View.GONE
        }

        val moPrice = estate360.moPrice.formatCount()
        if (moPrice.isNotEmpty() && moPrice != "0萬") {
            estateTotalPriceMOP.visibility = View.VISIBLE
            estateTotalPriceMOPUnit.visibility = View.VISIBLE
            estateTotalPriceMOP.setText("(售 MOP $" + moPrice)
            estateTotalPriceMOPUnit.setText(")")
        } else {
            estateTotalPriceMOP.visibility = View.GONE
            estateTotalPriceMOPUnit.visibility = View.GONE
        }

        // 租價總價
        val rentHK = estate360.rent.toScaledString().formatNumber()
        if (rentHK.isNotEmpty() && rentHK != "0") {
            estateRentTotalPriceHK.visibility = View.VISIBLE
            estateRentTotalPriceHKUnit.visibility = View.VISIBLE
            estateRentTotalPriceHK.setText("租 HK $" + rentHK)
            estateRentTotalPriceHKUnit.setText("元")
        } else {
            estateRentTotalPriceHK.visibility = View.GONE
            estateRentTotalPriceHKUnit.visibility = View.GONE
        }

        val rentMO = estate360.moRent.toScaledString().formatNumber()
        if (rentMO.isNotEmpty() && rentMO != "0") {
            estateRentTotalPriceMOP.visibility = View.VISIBLE
            estateRentTotalPriceMOPUnit.visibility = View.VISIBLE
            estateRentTotalPriceMOP.setText("(租 MOP $" + rentMO)
            estateRentTotalPriceMOPUnit.setText("元)")
        } else {
            estateRentTotalPriceMOP.visibility = View.GONE
            estateRentTotalPriceMOPUnit.visibility = View.GONE
        }
        return estate360
    }

}
