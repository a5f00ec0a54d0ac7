/*
 * Fills one property-detail row from a BuildingDetailCell: titles, a flexbox row of tag chips,
 * size, region, type, amenity chips, free-text sections, price-change arrows and two price blocks.
 * bind2 is the only entry point. It picks one of four price binders from the building's sellType,
 * and falls back to the cell's enterType or rentalType. It then computes the price-change texts
 * with a second switch on the same sellType. Chips created at runtime carry addedLabelTag, so
 * removeAddedLabels can strip them at the start of the next bind before new ones are inserted.
 */
package app.building.cell

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.formatNumber
import app.util.formatCount
import app.util.roundToString
import app.util.setGone
import app.util.setVisible
import app.util.toPing
import app.util.toScaledString
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Building
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.abs

/**
 * Each view is looked up once, when the holder is created, and the same references are written on
 * every bind; most optional fields pair a value view with a caption view that is shown or hidden
 * with it.
 */
class BuildingViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView,support){

    val buildingName = itemView.findViewById<AppCompatTextView>(R.id.buildingName)
    val subTitle  = itemView.findViewById<AppCompatTextView>(R.id.subTitle)
    val orientation  = itemView.findViewById<AppCompatTextView>(R.id.orientation)
    val orientationTip  = itemView.findViewById<AppCompatTextView>(R.id.orientationTip)
    val roomCount  = itemView.findViewById<AppCompatTextView>(R.id.roomCount)
    val area = itemView.findViewById<AppCompatTextView>(R.id.area)
    val houseDirection = itemView.findViewById<AppCompatTextView>(R.id.houseDirection)
    val region  = itemView.findViewById<AppCompatTextView>(R.id.region)
    val regionTip  = itemView.findViewById<AppCompatTextView>(R.id.regionTip)
    val propertyType  = itemView.findViewById<AppCompatTextView>(R.id.propertyType)
    val sellType  = itemView.findViewById<AppCompatTextView>(R.id.sellType)
    val companyTipTv = itemView.findViewById<AppCompatTextView>(R.id.companyTipTv)
    val companyTv = itemView.findViewById<AppCompatTextView>(R.id.companyTv)
    val buildingAgeTipTv  = itemView.findViewById<AppCompatTextView>(R.id.buildingAgeTipTv)
    val buildingAgeTv  = itemView.findViewById<AppCompatTextView>(R.id.buildingAgeTv)
    val buildingManagementPayTipTv  = itemView.findViewById<AppCompatTextView>(R.id.managementPayTipTv)
    val buildingManagementPayTv  = itemView.findViewById<AppCompatTextView>(R.id.managementPayTv)
    val propertyNo  = itemView.findViewById<AppCompatTextView>(R.id.propertyNo)
    val newFitUp  = itemView.findViewById<AppCompatTextView>(R.id.newFitUp)
    val parkingPlace  = itemView.findViewById<AppCompatTextView>(R.id.parkingPlace)
    val school  = itemView.findViewById<AppCompatTextView>(R.id.school)
    val hospital  = itemView.findViewById<AppCompatTextView>(R.id.hospital)
    val firstLabel  = itemView.findViewById<AppCompatTextView>(R.id.firstLabel)
    /**
     * second and third are fixed views in the layout: second is shown when the label list contains
     * 獨家 and third when it contains 鎖匙盤, and those two labels are never created as chips.
     */
    val second  = itemView.findViewById<AppCompatTextView>(R.id.secondLabel)
    val third = itemView.findViewById<AppCompatTextView>(R.id.thirdLabel)
    val houseTypeDescribe  = itemView.findViewById<AppCompatTextView>(R.id.houseTypeDescribe)
    val houseTypeDescribeTip  = itemView.findViewById<AppCompatTextView>(R.id.houseTypeDescribeTip)
    val priceAdvantageView  = itemView.findViewById<AppCompatTextView>(R.id.priceAdvantage)
    val priceAdvantageTip  = itemView.findViewById<AppCompatTextView>(R.id.priceAdvantageTip)
    val reason  = itemView.findViewById<AppCompatTextView>(R.id.rentalReason)
    val reasonTip  = itemView.findViewById<AppCompatTextView>(R.id.rentalReasonTip)
    val otherHighLights  = itemView.findViewById<AppCompatTextView>(R.id.otherHighlights)
    val otherHighLightsTip  = itemView.findViewById<AppCompatTextView>(R.id.otherHighlightsTip)
    /**
     * These two views show a signed change arrow; whether reductionPrice or reductionRentPrice
     * carries the rent change (元) or the sale change (萬) depends on sellType and enterType in
     * bind2.
     */
    val reductionRentPrice  = itemView.findViewById<AppCompatTextView>(R.id.reductionRentPrice)
    val reductionPrice  = itemView.findViewById<AppCompatTextView>(R.id.reductionPrice)
    /**
     * Holds fixed label views as well as chips inserted at runtime; only the inserted chips carry
     * addedLabelTag.
     */
    val labelGroup = itemView.findViewById<FlexboxLayout>(R.id.labelGroup)
    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the group
     * references, so saleGroup and rentGroup toggle whole sets of price views at once.
     */
    val saleGroup = itemView.findViewById<Group>(R.id.saleGroup)
    val avgSellPriceHk = itemView.findViewById<AppCompatTextView>(R.id.avgSellPriceHk)
    val avgSellPriceMop = itemView.findViewById<AppCompatTextView>(R.id.avgSellPriceMop)
    val avgRentHk = itemView.findViewById<AppCompatTextView>(R.id.avgRentHk)
    val avgRentMop = itemView.findViewById<AppCompatTextView>(R.id.avgRentMop)
    val sellPriceHk = itemView.findViewById<AppCompatTextView>(R.id.sellPriceHk)
    val sellPriceHkUnit = itemView.findViewById<AppCompatTextView>(R.id.sellPriceHkUnit)
    val sellPriceMop = itemView.findViewById<AppCompatTextView>(R.id.sellPriceMop)
    val sellPriceMopUnit = itemView.findViewById<AppCompatTextView>(R.id.sellPriceMopUnit)
    val rentGroup = itemView.findViewById<Group>(R.id.rentGroup)
    val rentHk = itemView.findViewById<AppCompatTextView>(R.id.rentHk)
    val rentUnit = itemView.findViewById<AppCompatTextView>(R.id.rentUnit)
    val rentMop = itemView.findViewById<AppCompatTextView>(R.id.rentMop)
    val rentMopUnit = itemView.findViewById<AppCompatTextView>(R.id.rentMopUnit)
    val privateDomainHouse = itemView.findViewById<AppCompatTextView>(R.id.privateDomainHouse)
    /**
     * 綁定數據到視圖
     */
    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // Cells of any other type are ignored and the views keep their current content.
        if (cell is BuildingDetailCell) {
            val building = cell.detail.building
            // With a null building only the management-company views further down can change.
            building?.let {
                buildingName.text = it.building  // 綁定樓盤名稱
                if (!it.seoBuilding.isNullOrEmpty()) {
                    subTitle.text = it.seoBuilding
                    subTitle.setVisible()  // 綁定副標題
                } else {
                    subTitle.setGone()
                }
                // Explicit rent or sale codes use the single-kind binders, and 租售 lets enterType
                // decide which kind goes first; any other sellType, null included, falls back to
                // cell.rentalType, where R, 租 or 放租 go to bindDualType and everything else goes to
                // bindPriceByType with an empty enterType, which shows sale first.
                when (it.sellType) {
                    "R","租","放租" -> bindRentOnly(it)
                    "S","售","放售" -> bindSellOnly(it)
                    "租售" -> bindPriceByType(it,cell.enterType)
                    else -> {
                        val rentalTypeTxt = cell.rentalType
                        if (rentalTypeTxt  == "R" || rentalTypeTxt  == "租" || rentalTypeTxt  == "放租" ) {
                            bindDualType(it)
                        } else {
                            bindPriceByType(it)
                        }
                    }
                }

                // Chips from the previous bind are stripped first, so binding the same holder
                // again does not stack chips from an earlier building before addView runs below.
                removeAddedLabels()
                // Shown unconditionally here; the check near the end of the building block may
                // hide it again.
                labelGroup.setVisible()
                // position counts every entry in buildingLabelList, including the skipped 獨家 and
                // 鎖匙盤, so it is the entry's list index, not the number of chips added; for
                // ["獨家","A"], chip A is inserted at index 1, or 2 when the building is hot.
                var position = 0
                it.buildingLabelList?.forEach { label ->
                    if (label != "獨家" && label != "鎖匙盤"){
                        // Each chip is white 12sp text on shape_bg with 3dp horizontal and 2dp
                        // vertical padding; tagging it here is what lets removeAddedLabels find it
                        // later.
                        val newLabel = AppCompatTextView(labelGroup.context).apply {
                            text = label
                            tag = addedLabelTag
                            setTextColor(context.getColor(R.color.white))
                            setBackgroundResource(R.drawable.shape_bg)
                            textSize = 12f
                            setPadding(3f.dpToPx(), 2f.dpToPx(), 3f.dpToPx(), 2f.dpToPx())
                            layoutParams = FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Every chip except the one for the list's first entry gets a 5dp
                                // left gap; if that first entry was 獨家 or 鎖匙盤, the first chip
                                // actually created still gets the gap.
                                if (position != 0){
                                    setMargins(5f.dpToPx(), 0, 0, 0)
                                }
                            }
                        }
                        // When the building is hot, each insertion index is shifted by one; the 筍盤
                        // chip is then inserted at index 0 after this loop, ahead of the others.
                        labelGroup.addView(newLabel, if (cell.detail.building?.ishot == true) position+1 else position)
                    }
                    position++
                }

                // The hot chip is added after the list chips but at index 0, and it uses a 5dp
                // right margin instead of a left one to separate it from what follows.
                if (cell.detail.building?.ishot == true) {
                    val newLabel = AppCompatTextView(labelGroup.context).apply {
                        text = "筍盤"
                        tag = addedLabelTag
                        setTextColor(context.getColor(R.color.white))
                        setBackgroundResource(R.drawable.shape_bg)
                        textSize = 12f
                        setPadding(3f.dpToPx(), 2f.dpToPx(), 3f.dpToPx(), 2f.dpToPx())
                        layoutParams = FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 0, 5f.dpToPx(), 0)
                        }
                    }
                    labelGroup.addView(newLabel, 0)
                }

                if (it.buildingLabelList?.contains("獨家") == true){
                    second.setVisible()
                }else{
                    second.setGone()
                }

                if (it.buildingLabelList?.contains("鎖匙盤") == true){
                    third.setVisible()
                }else{
                    third.setGone()
                }

                // Example: countF 3 and countT 2 give "3房2廳"; counts that are null or zero are
                // left out, and if both are, roomCount shows 暫無.
                val roomBathInfo = StringBuilder()
                if ((it.countF ?: 0) > 0) roomBathInfo.append("${it.countF}房")
                if ((it.countT ?: 0) > 0) roomBathInfo.append("${it.countT}廳")
                // The salable area is hidden when null or zero; otherwise it goes through toPing
                // and is rounded to two places before the ㎡ suffix.
                if (it.salableArea != null && it.salableArea?.toDouble() != 0.0){
                    orientation.text = "約${(it.salableArea?.toPing()).roundToString(2)}㎡"
                    orientation.setVisible()
                    orientationTip.setVisible()
                }else{
                    orientation.setGone()
                    orientationTip.setGone()
                }
                roomCount.text = if (roomBathInfo.isEmpty()) "暫無" else roomBathInfo.toString()
                // The building area goes through toScaledString and formatNumber before the 呎
                // suffix; a missing value shows 暫無 instead of hiding the view, and the same holds
                // for houseDirection.
                if (!it.buildingArea.isNullOrEmpty()){
                    area.text = "約${it.buildingArea.toScaledString().formatNumber()}呎"
                }else{
                    area.text = "暫無"
                }
                if (!it.houseDirection.isNullOrEmpty()){
                    houseDirection.text =  it.houseDirection
                }else{
                    houseDirection.text = "暫無"
                }

                // Joins bigdistnam and district with "-". A null bigdistnam becomes empty, so
                // district "X" alone gives "-X". The pair is hidden only when bigdistnam is null
                // or empty and district is null.
                var regionTxt = it.bigdistnam ?: ""
                if (it.district != null){
                    regionTxt = regionTxt + "-" + it.district
                }
                if (regionTxt.isNotEmpty()){
                    region.text = regionTxt
                    region.setVisible()
                    regionTip.setVisible()
                }else{
                    region.setGone()
                    regionTip.setGone()
                }

                // A non-empty propertyType2 wins, then propertyType; if both are missing the view
                // gets empty text rather than being hidden.
                val propertyTypeTxt = if (!it.propertyType2.isNullOrEmpty()) {
                    it.propertyType2
                } else if (!it.propertyType.isNullOrEmpty()) {
                    it.propertyType.toString()
                } else {
                    ""
                }
                propertyType.text = propertyTypeTxt
                // The raw sellType code is shown as-is, so a null code leaves the view empty.
                sellType.text = it.sellType


                // Building age and management fee each hide their value and caption together when
                // the source is null or empty.
                if (it.buildingAge.isNullOrEmpty()){
                    buildingAgeTv.setGone()
                    buildingAgeTipTv.setGone()
                }else{
                    buildingAgeTv.setVisible()
                    buildingAgeTipTv.setVisible()
                    buildingAgeTv.text = it.buildingAge
                }

                if (it.managementFee.isNullOrEmpty()){
                    buildingManagementPayTv.setGone()
                    buildingManagementPayTipTv.setGone()
                }else{
                    buildingManagementPayTv.setVisible()
                    buildingManagementPayTipTv.setVisible()
                    buildingManagementPayTv.text = if (it.managementFee.isNullOrEmpty()) "" else it.managementFee
                }

                // A missing property number shows 無; otherwise the number gets a # prefix.
                if (!it.propertyNo.isNullOrEmpty()){
                    propertyNo.text = "#" + it.propertyNo
                }else{
                    propertyNo.text = "無"
                }

                // This flag comes from the cell, not the building; it also takes part in the
                // label-row check at the end.
                if (cell.isPrivateDomainHouse == true){
                    privateDomainHouse.setVisible()
                }else{
                    privateDomainHouse.setGone()
                }

                // The decoration chip shows the value itself but is hidden for missing values and
                // for 其他.
                if (!it.decorationSituation.isNullOrEmpty() && it.decorationSituation != "其他"){
                    newFitUp.setVisible()
                    newFitUp.text = it.decorationSituation
                }else{
                    newFitUp.setGone()
                }

                // Any non-empty parking value other than 無 shows the fixed text 連車位, not the value
                // itself.
                if (it.parking != null && it.parking != "無" && !it.parking.isNullOrEmpty()) {
                    parkingPlace.setVisible()
                    parkingPlace.text = "連車位"
                } else {
                    parkingPlace.setGone()
                }

                // Only the first school is used. It is shown when it has a name and a distance, as
                // "距<name>約<distance>米", with the distance passed through toScaledString and
                // formatNumber.
                if (!it.schoolList.isNullOrEmpty()){
                    val school0 = it.schoolList?.first()
                    if (school0 != null && !school0.coordinateName.isNullOrEmpty() && school0.distance != null){
                        school.setVisible()
                        school.text = "距" + school0.coordinateName + "約" + school0.distance.toString().toScaledString().formatNumber() + "米"
                    }else{
                        school.setGone()
                    }
                }else{
                    school.setGone()
                }

                // The first hospital follows the same rule as the school chip.
                if (!it.hospitalList.isNullOrEmpty()){
                    val hospital0 = it.hospitalList?.first()
                    if (hospital0 != null && !hospital0.coordinateName.isNullOrEmpty() && hospital0.distance != null){
                        hospital.setVisible()
                        hospital.text = "距" + hospital0.coordinateName + "約" + hospital0.distance.toString().toScaledString().formatNumber() + "米"
                    }else{
                        hospital.setGone()
                    }
                }else{
                    hospital.setGone()
                }

                // Each of the four free-text sections below shows its value with its caption, or
                // hides both when the value is null or empty.
                if (!it.content.isNullOrEmpty()){
                    houseTypeDescribe.text = it.content.toString()
                    houseTypeDescribe.setVisible()
                    houseTypeDescribeTip.setVisible()
                }else{
                    houseTypeDescribe.setGone()
                    houseTypeDescribeTip.setGone()
                }

                if (!it.priceAdvantage.isNullOrEmpty()){
                    priceAdvantageView.text = it.priceAdvantage
                    priceAdvantageView.setVisible()
                    priceAdvantageTip.setVisible()
                }else{
                    priceAdvantageView.setGone()
                    priceAdvantageTip.setGone()
                }

                if (!it.rentalReason.isNullOrEmpty()){
                    reason.text = it.rentalReason
                    reason.setVisible()
                    reasonTip.setVisible()
                }else{
                    reason.setGone()
                    reasonTip.setGone()
                }

                if (!it.otherHighlights.isNullOrEmpty()){
                    otherHighLights.text = it.otherHighlights
                    otherHighLights.setVisible()
                    otherHighLightsTip.setVisible()
                }else{
                    otherHighLights.setGone()
                    otherHighLightsTip.setGone()
                }

                // 處理降價區塊的顯示邏輯
                reductionRentPrice.text = ""
                // Both change views are cleared first, so a branch that never touches one of them
                // leaves it empty instead of keeping earlier text; their visibility is changed
                // only inside the branches.
                reductionPrice.text = ""
                // price and rent are formatted before the "0" checks below, so the zero test
                // compares against formatNumber's output, not the raw field.
                val price = it.price.formatNumber()  // 格式化價格
                val rent = it.rent.formatNumber()    // 格式化租金
                val originalValue = it.originalValue // 獲取原價
                val finalValue = it.finalValue       // 獲取最新價格
                val rentOriginalValue = it.rentOriginalValue
                val rentFinalValue = it.rentFinalValue
                // A second switch on the same sellType codes as the binder choice above; it
                // decides which change view carries the rent change and which the sale change.
                when (it.sellType) {
                    "R","租","放租" -> {
                        // The change is original minus final. Original 12000 with final 11000
                        // gives 1000.0 and a down arrow. The reverse gives -1000.0, shown through
                        // abs with an up arrow. Equal values hide the view.
                        if (rentOriginalValue != null && rentFinalValue != null && "0" != rent){
                            val difference = rentOriginalValue.toDouble() - rentFinalValue.toDouble()
                            when {
                                difference > 0 -> {
                                    reductionRentPrice.text = "↓ ${difference.toString().formatNumber()}元" // 降價顯示
                                    reductionRentPrice.setVisible()
                                }
                                difference < 0 -> {
                                    reductionRentPrice.text = "↑ ${abs(difference).toString().formatNumber()}元" // 增價顯示
                                    reductionRentPrice.setVisible()
                                }
                                else -> {
                                    reductionRentPrice.text = "" // 無變化顯示
                                    reductionRentPrice.setGone()
                                }
                            }
                        }else{
                            reductionRentPrice.text = ""
                            reductionRentPrice.setGone()
                        }
                    }
                    "租售" -> {
                        // For 租售, an enterType containing 租 but not 售 puts the rent change in
                        // reductionPrice and the sale change in reductionRentPrice. A non-empty
                        // enterType with neither character changes no visibility. An empty
                        // enterType, or one containing 售, uses the order below.
                        if (cell.enterType.isNotEmpty() && !cell.enterType.contains("售")){
                            if (cell.enterType.contains("租")){
                                if (rentOriginalValue != null && rentFinalValue != null && "0" != rent){
                                    val difference = rentOriginalValue.toDouble() - rentFinalValue.toDouble()
                                    when {
                                        difference > 0 -> {
                                            reductionPrice.text = "↓ ${difference.toString().formatNumber()}元" // 降價顯示
                                            reductionPrice.setVisible()
                                        }
                                        difference < 0 -> {
                                            reductionPrice.text = "↑ ${abs(difference).toString().formatNumber()}元" // 增價顯示
                                            reductionPrice.setVisible()
                                        }
                                        else -> {
                                            reductionPrice.text = "" // 無變化顯示
                                            reductionPrice.setGone()
                                        }
                                    }
                                }else{
                                    reductionPrice.text = ""
                                    reductionPrice.setGone()
                                }
                                if (originalValue != null && finalValue != null && "0" != price){
                                    val difference = originalValue.toDouble() - finalValue.toDouble()
                                    when {
                                        difference > 0 -> {
                                            reductionRentPrice.text = "↓ ${difference.toString().formatNumber()}萬" // 降價顯示
                                            reductionRentPrice.setVisible()
                                        }
                                        difference < 0 -> {
                                            reductionRentPrice.text = "↑ ${abs(difference).toString().formatNumber()}萬" // 增價顯示
                                            reductionRentPrice.setVisible()
                                        }
                                        else -> {
                                            reductionRentPrice.text = "" // 無變化顯示
                                            reductionRentPrice.setGone()
                                        }
                                    }
                                }else{
                                    reductionRentPrice.text = ""
                                    reductionRentPrice.setGone()
                                }
                            }
                        }else{
                            // Normal order: the sale change in 萬 goes to reductionPrice and the
                            // rent change in 元 goes to reductionRentPrice.
                            if (originalValue != null && finalValue != null && "0" != price){
                                val difference = originalValue.toDouble() - finalValue.toDouble()
                                when {
                                    difference > 0 -> {
                                        reductionPrice.text = "↓ ${difference.toString().formatNumber()}萬" // 降價顯示
                                        reductionPrice.setVisible()
                                    }
                                    difference < 0 -> {
                                        reductionPrice.text = "↑ ${abs(difference).toString().formatNumber()}萬" // 增價顯示
                                        reductionPrice.setVisible()
                                    }
                                    else -> {
                                        reductionPrice.text = "" // 無變化顯示
                                        reductionPrice.setGone()
                                    }
                                }
                            }else{
                                reductionPrice.text = ""
                                reductionPrice.setGone()
                            }
                            if (rentOriginalValue != null && rentFinalValue != null && "0" != rent){
                                val difference = rentOriginalValue.toDouble() - rentFinalValue.toDouble()
                                when {
                                    difference > 0 -> {
                                        reductionRentPrice.text = "↓ ${difference.toString().formatNumber()}元" // 降價顯示
                                        reductionRentPrice.setVisible()
                                    }
                                    difference < 0 -> {
                                        reductionRentPrice.text = "↑ ${abs(difference).toString().formatNumber()}元" // 增價顯示
                                        reductionRentPrice.setVisible()
                                    }
                                    else -> {
                                        reductionRentPrice.text = "" // 無變化顯示
                                        reductionRentPrice.setGone()
                                    }
                                }
                            }else{
                                reductionRentPrice.text = ""
                                reductionRentPrice.setGone()
                            }
                        }
                    }
                    "S","售","放售" -> {
                        // Sale-only codes compute only the sale change; reductionRentPrice keeps
                        // the empty text set above and its visibility is left unchanged.
                        if (originalValue != null && finalValue != null && "0" != price){
                            val difference = originalValue.toDouble() - finalValue.toDouble()
                            when {
                                difference > 0 -> {
                                    reductionPrice.text = "↓ ${difference.toString().formatNumber()}萬" // 降價顯示
                                    reductionPrice.setVisible()
                                }
                                difference < 0 -> {
                                    reductionPrice.text = "↑ ${abs(difference).toString().formatNumber()}萬" // 增價顯示
                                    reductionPrice.setVisible()
                                }
                                else -> {
                                    reductionPrice.text = "" // 無變化顯示
                                    reductionPrice.setGone()
                                }
                            }
                        }else{
                            reductionPrice.text = ""
                            reductionPrice.setGone()
                        }
                    }
                    else -> {
                        // Any other sellType computes both changes in the normal order, sale
                        // first.
                        if (originalValue != null && finalValue != null && "0" != price){
                            val difference = originalValue.toDouble() - finalValue.toDouble()
                            when {
                                difference > 0 -> {
                                    reductionPrice.text = "↓ ${difference.toString().formatNumber()}萬" // 降價顯示
                                    reductionPrice.setVisible()
                                }
                                difference < 0 -> {
                                    reductionPrice.text = "↑ ${abs(difference).toString().formatNumber()}萬" // 增價顯示
                                    reductionPrice.setVisible()
                                }
                                else -> {
                                    reductionPrice.text = "" // 無變化顯示
                                    reductionPrice.setGone()
                                }
                            }
                        }else{
                            reductionPrice.text = ""
                            reductionPrice.setGone()
                        }
                        if (rentOriginalValue != null && rentFinalValue != null && "0" != rent){
                            val difference = rentOriginalValue.toDouble() - rentFinalValue.toDouble()
                            when {
                                difference > 0 -> {
                                    reductionRentPrice.text = "↓ ${difference.toString().formatNumber()}元" // 降價顯示
                                    reductionRentPrice.setVisible()
                                }
                                difference < 0 -> {
                                    reductionRentPrice.text = "↑ ${abs(difference).toString().formatNumber()}元" // 增價顯示
                                    reductionRentPrice.setVisible()
                                }
                                else -> {
                                    reductionRentPrice.text = "" // 無變化顯示
                                    reductionRentPrice.setGone()
                                }
                            }
                        }else{
                            reductionRentPrice.text = ""
                            reductionRentPrice.setGone()
                        }
                    }
                }

                // 如果標籤、裝修圖等信息缺失，則隱藏相關元素
                if (it.buildingLabelList.isNullOrEmpty()) {
                    val myFit = it.decorationSituation.isNullOrEmpty() || it.decorationSituation == "其他"
                    val myParking = it.parking.isNullOrEmpty() || it.parking == "無" || it.parking?.isEmpty() == true
                    val mySchool = it.schoolList.isNullOrEmpty() == false
                    val myHospital = it.hospitalList.isNullOrEmpty() == false
                    if (myFit && myParking && mySchool == false && myHospital == false && !cell.isPrivateDomainHouse) {
                        labelGroup.setGone()
                    }
                }
            }
            // Runs even when building is null; a non-empty manageCompany is shown in companyTv.
            cell.detail.estateBook?.let {
                 if(it.manageCompany.isNullOrEmpty()){
                     companyTv.setGone()
                     companyTipTv.setGone()
                }else{
                    companyTv.setVisible()
                    companyTv.text = it.manageCompany
                }
            }
        }
    }

    /**
     * Set as the tag of every chip created in bind2; removeAddedLabels matches it with ==, which
     * compares the tag by equals.
     */
    private val addedLabelTag = "addedLabel"

    private fun removeAddedLabels() {
        // Walks from the last child down, so removeViewAt does not shift the indices of children
        // not yet checked.
        for (i in labelGroup.childCount - 1 downTo 0) {
            if (labelGroup.getChildAt(i).tag == addedLabelTag) labelGroup.removeViewAt(i)
        }
    }

    /**
     * Makes both groups visible and fills both blocks, with enterType choosing the order. Sale
     * codes (S, s, 售, 放售) put sale figures first, rent codes (r, 租, 放租, R) put rent figures first,
     * and any other value, an empty string or the text "null" use the sale-first order. Returns
     * the same Building it received.
     */
    @SuppressLint("SetTextI18n")
    fun bindPriceByType(it: Building,enterType: String = ""):Building{

        // The literal text "null" is treated like an empty enterType.
        if (enterType.isNotEmpty() && enterType != "null") {
            when (enterType) {
                "S","s","售","放售" -> {
                    // 處理賣的情況
                    saleGroup.visibility = View.VISIBLE
                    rentGroup.visibility = View.VISIBLE
                    val avgPrice = it.avgPrice
                    // Each text is written only when its source string is non-empty; an empty
                    // source leaves whatever text the view already had.
                    if (!avgPrice.isNullOrEmpty()) {
                        avgSellPriceHk.text = "售:約 HK \$${avgPrice.toScaledString().formatNumber()}元/呎"
                    }
                    val moAvgPrice = it.moAvgPrice
                    if (!moAvgPrice.isNullOrEmpty()) {
                        avgSellPriceMop.text = "約 Mop \$${moAvgPrice.toScaledString().formatNumber()}元/呎"
                    }
                    val avgRent = it.avgRent
                    if (!avgRent.isNullOrEmpty()) {
                        avgRentHk.text = "租:約 HK \$${avgRent.toScaledString().formatNumber()}元/呎"
                    }
                    val moAvgRent = it.moAvgRent
                    if (!moAvgRent.isNullOrEmpty()) {
                        avgRentMop.text = "約 Mop \$${moAvgRent.toScaledString().formatNumber()}元/呎"
                    }
                    val price = it.price
                    if (!price.isNullOrEmpty()) {
                        // Sale prices go through formatCount and have an empty unit view, while
                        // rent values go through toScaledString and formatNumber and use 元 as the
                        // unit.
                        sellPriceHk.text = "售 HK $${price.formatCount()}"
                        sellPriceHkUnit.text = ""
                    }
                    val moPrice = it.moPrice
                    if (!moPrice.isNullOrEmpty()) {
                        // The MOP line opens a parenthesis that its unit view closes, with ")"
                        // after sale prices and "元)" after rent.
                        sellPriceMop.text = "(售 MOP \$${moPrice.formatCount()}"
                        sellPriceMopUnit.text = ")"
                    }
                    val rent = it.rent
                    if (!rent.isNullOrEmpty()) {
                        rentHk.text = "租 HK \$${rent.toScaledString().formatNumber()}"
                        rentUnit.text = "元"
                    }
                    val moRent = it.moRent
                    if (!moRent.isNullOrEmpty()) {
                        rentMop.text = "(租 MOP \$${moRent.toScaledString().formatNumber()}"
                        rentMopUnit.text = "元)"
                    }
                }

                "r","租","放租","R" -> {
                    // 處理租的情況
                    saleGroup.visibility = View.VISIBLE
                    rentGroup.visibility = View.VISIBLE
                    val avgRent = it.avgRent
                    if (!avgRent.isNullOrEmpty()) {
                        avgSellPriceHk.text = "租:約 HK \$${avgRent.toScaledString().formatNumber()}元/呎"
                    }
                    val moAvgRent = it.moAvgRent
                    if (!moAvgRent.isNullOrEmpty()) {
                        avgSellPriceMop.text = "約 Mop \$${moAvgRent.toScaledString().formatNumber()}元/呎"
                    }
                    val avgPrice = it.avgPrice
                    if (!avgPrice.isNullOrEmpty()) {
                        avgRentHk.text = "售:約 HK \$${avgPrice.toScaledString().formatNumber()}元/呎"
                    }
                    val moAvgPrice = it.moAvgPrice
                    if (!moAvgPrice.isNullOrEmpty()) {
                        avgRentMop.text = "約 Mop \$${moAvgPrice.toScaledString().formatNumber()}元/呎"
                    }
                    val price = it.price
                    if (!price.isNullOrEmpty()) {
                        rentHk.text = "售 HK $${price.formatCount()}"
                        rentUnit.text = ""
                    }
                    val moPrice = it.moPrice
                    if (!moPrice.isNullOrEmpty()) {
                        rentMop.text = "(售 MOP \$${moPrice.formatCount()}"
                        rentMopUnit.text = ")"
                    }
                    val rent = it.rent
                    if (!rent.isNullOrEmpty()) {
                        sellPriceHk.text = "租 HK \$${rent.toScaledString().formatNumber()}"
                        sellPriceHkUnit.text = "元"
                    }
                    val moRent = it.moRent
                    if (!moRent.isNullOrEmpty()) {
                        sellPriceMop.text = "(租 MOP \$${moRent.toScaledString().formatNumber()}"
                        sellPriceMopUnit.text = "元)"
                    }
                }
                else -> {
                    // 處理其他情況
                    rentGroup.visibility = View.VISIBLE
                    // Any other non-empty enterType gets the same sale-first layout as the S
                    // branch.
                    saleGroup.visibility = View.VISIBLE

                    val avgPrice = it.avgPrice
                    if (!avgPrice.isNullOrEmpty()) {
                        // "$${" here and "\$${" elsewhere produce the same text, since in a Kotlin
                        // string template a "$" not followed by a name or brace is a literal.
                        avgSellPriceHk.text = "售:約 HK $${avgPrice.toScaledString().formatNumber()}元/呎"
                    }
                    val moAvgPrice = it.moAvgPrice
                    if (!moAvgPrice.isNullOrEmpty()) {
                        avgSellPriceMop.text = "約 Mop $${moAvgPrice.toScaledString().formatNumber()}元/呎"
                    }
                    val avgRent = it.avgRent
                    if (!avgRent.isNullOrEmpty()) {
                        avgRentHk.text = "租:約 HK $${avgRent.toScaledString().formatNumber()}元/呎"
                    }
                    val moAvgRent = it.moAvgRent
                    if (!moAvgRent.isNullOrEmpty()) {
                        avgRentMop.text = "約 Mop $${moAvgRent.toScaledString().formatNumber()}元/呎"
                    }
                    val price = it.price
                    if (!price.isNullOrEmpty()) {
                        sellPriceHk.text = "售 HK $${price.formatCount()}"
                        sellPriceHkUnit.text = ""
                    }
                    val moPrice = it.moPrice
                    if (!moPrice.isNullOrEmpty()) {
                        sellPriceMop.text = "(售 MOP $${moPrice.formatCount()}"
                        sellPriceMopUnit.text = ")"
                    }
                    val rent = it.rent
                    if (!rent.isNullOrEmpty()) {
                        rentHk.text = "租 HK $${rent.toScaledString().formatNumber()}"
                        rentUnit.text = "元"
                    }
                    val moRent = it.moRent
                    if (!moRent.isNullOrEmpty()) {
                        rentMop.text = "(租 MOP $${moRent.toScaledString().formatNumber()}"
                        rentMopUnit.text = "元)"
                    }
                }
            }
        } else {
            // An empty enterType or the text "null" gives the same sale-first layout as the S
            // branch.
            rentGroup.visibility = View.VISIBLE
            saleGroup.visibility = View.VISIBLE
            val avgPrice = it.avgPrice
            if (!avgPrice.isNullOrEmpty()) {
                avgSellPriceHk.text = "售:約 HK $${avgPrice.toScaledString().formatNumber()}元/呎"
            }
            val moAvgPrice = it.moAvgPrice
            if (!moAvgPrice.isNullOrEmpty()) {
                avgSellPriceMop.text = "約 Mop $${moAvgPrice.toScaledString().formatNumber()}元/呎"
            }
            val avgRent = it.avgRent
            if (!avgRent.isNullOrEmpty()) {
                avgRentHk.text = "租:約 HK $${avgRent.toScaledString().formatNumber()}元/呎"
            }
            val moAvgRent = it.moAvgRent
            if (!moAvgRent.isNullOrEmpty()) {
                avgRentMop.text = "約 Mop $${moAvgRent.toScaledString().formatNumber()}元/呎"
            }
            val price = it.price
            if (!price.isNullOrEmpty()) {
                sellPriceHk.text = "售 HK $${price.formatCount()}"
                sellPriceHkUnit.text = ""
            }
            val moPrice = it.moPrice
            if (!moPrice.isNullOrEmpty()) {
                sellPriceMop.text = "(售 MOP $${moPrice.formatCount()}"
                sellPriceMopUnit.text = ")"
            }
            val rent = it.rent
            if (!rent.isNullOrEmpty()) {
                rentHk.text = "租 HK $${rent.toScaledString().formatNumber()}"
                rentUnit.text = "元"
            }
            val moRent = it.moRent
            if (!moRent.isNullOrEmpty()) {
                rentMop.text = "(租 MOP $${moRent.toScaledString().formatNumber()}"
                rentMopUnit.text = "元)"
            }
        }

        return it
    }

    @SuppressLint("SetTextI18n")
    fun bindSellOnly(it: Building):Building{
        saleGroup.visibility = View.GONE
        val avgPrice = it.avgPrice
        if (!avgPrice.isNullOrEmpty()) {
            avgSellPriceHk.text = "售:約 HK $${avgPrice.toScaledString().formatNumber()}元/呎"
        }
        val moAvgPrice = it.moAvgPrice
        if (!moAvgPrice.isNullOrEmpty()) {
            avgSellPriceMop.text = "約 Mop \$${moAvgPrice.toScaledString().formatNumber()}元/呎"
        }
        val price = it.price
        if (!price.isNullOrEmpty()) {
            sellPriceHk.text = "售 HK $${price.formatCount()}"
            sellPriceHkUnit.text = ""
        }
        val moPrice = it.moPrice
        if (!moPrice.isNullOrEmpty()) {
            sellPriceMop.text = "(售 MOP \$${moPrice.formatCount()}"
            sellPriceMopUnit.text = ")"
        }
        return it
    }

    /**
     * Used by bind2 for rent-only codes. It sets rentGroup to GONE, writes the rent average into
     * avgSellPriceHk/Mop and the rent prices into rentHk/rentMop, and returns the same Building.
     */
    @SuppressLint("SetTextI18n")
    fun bindRentOnly(it: Building):Building{
        rentGroup.visibility = View.GONE
        val avgRent = it.avgRent
        if (!avgRent.isNullOrEmpty()) {
            avgSellPriceHk.text = "租:約 HK $${avgRent.toScaledString().formatNumber()}元/呎"
        }
        val moAvgRent = it.moAvgRent
        if (!moAvgRent.isNullOrEmpty()) {
            avgSellPriceMop.text = "約 Mop \$${moAvgRent.toScaledString().formatNumber()}元/呎"
        }
        val rent = it.rent
        if (!rent.isNullOrEmpty()) {
            rentHk.text = "租 HK $${rent.toScaledString().formatNumber()}"
            rentUnit.text = "元"
        }
        val moRent = it.moRent
        if (!moRent.isNullOrEmpty()) {
            rentMop.text = "(租 MOP \$${moRent.toScaledString().formatNumber()}"
            rentMopUnit.text = "元)"
        }
        return it
    }

    /**
     * Used when sellType is unrecognised and cell.rentalType is a rent code. Both groups are
     * shown. The averages stay in their named views, with the sale average lacking the 售: prefix.
     * The prices swap, with rent in sellPrice* and sale in rent*.
     */
    @SuppressLint("SetTextI18n")
    fun bindDualType(it: Building):Building{
        rentGroup.visibility = View.VISIBLE
        saleGroup.visibility = View.VISIBLE
        val avgPrice = it.avgPrice
        if (!avgPrice.isNullOrEmpty()) {
            avgSellPriceHk.text = "約 HK $${avgPrice.toScaledString().formatNumber()}元/呎"
        }
        val moAvgPrice = it.moAvgPrice
        if (!moAvgPrice.isNullOrEmpty()) {
            avgSellPriceMop.text = "約 Mop \$${moAvgPrice.toScaledString().formatNumber()}元/呎"
        }
        val avgRent = it.avgRent
        if (!avgRent.isNullOrEmpty()) {
            avgRentHk.text = "租:約 HK $${avgRent.toScaledString().formatNumber()}元/呎"
        }
        val moAvgRent = it.moAvgRent
        if (!moAvgRent.isNullOrEmpty()) {
            avgRentMop.text = "約 Mop \$${moAvgRent.toScaledString().formatNumber()}元/呎"
        }
        val rent = it.rent
        if (!rent.isNullOrEmpty()) {
            sellPriceHk.text = "租 HK $${rent.toScaledString().formatNumber()}"
            sellPriceHkUnit.text = "元"
        }
        val moRent = it.moRent
        if (!moRent.isNullOrEmpty()) {
            sellPriceMop.text = "(租 MOP \$${moRent.toScaledString().formatNumber()}"
            sellPriceMopUnit.text = "元)"
        }
        val price = it.price
        if (!price.isNullOrEmpty()) {
            rentHk.text = "售 HK $${price.formatCount()}"
            rentUnit.text = ""
        }
        val moPrice = it.moPrice
        if (!moPrice.isNullOrEmpty()) {
            rentMop.text = "(售 MOP $${moPrice.formatCount()}"
            rentMopUnit.text = ")"
        }
        return it
    }
}
