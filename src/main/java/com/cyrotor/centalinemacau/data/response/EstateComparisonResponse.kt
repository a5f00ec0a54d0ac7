package com.cyrotor.centalinemacau.data.response

import com.cyrotor.centalinemacau.data.entities.ComparisonBottomRightEntity
import com.cyrotor.centalinemacau.data.entities.ComparisonTopEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class. Fields typed Any? take whatever JSON value arrives
 * (string, number, object or null) without a type check. Every property is nullable, so a missing
 * key decodes to null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class EstateComparisonResponse(
    @Json(name = "Address")
    val address: String?,
    @Json(name = "Age")
    val age: Any?,
    @Json(name = "Alias")
    val alias: Any?,
    @Json(name = "AvgPrice")
    val avgPrice: Any?,
    @Json(name = "AvgPriceTo")
    val avgPriceTo: Any?,
    @Json(name = "BuildFinshDate")
    val buildFinshDate: Any?,
    @Json(name = "CarPark")
    val carPark: Int?,
    @Json(name = "CompleteYear")
    val completeYear: String?,
    @Json(name = "Contractor")
    val contractor: String?,
    @Json(name = "CountH")
    val countH: Int?,
    @Json(name = "CountT")
    val countT: Int?,
    @Json(name = "CountU")
    val countU: String?,
    @Json(name = "CountZ")
    val countZ: String?,
    @Json(name = "CreateDateTime")
    val createDateTime: String?,
    @Json(name = "CreateUser")
    val createUser: Any?,
    @Json(name = "DOM")
    val dOM: Any?,
    @Json(name = "DeliveryTime")
    val deliveryTime: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "DevCompany")
    val devCompany: String?,
    @Json(name = "Developers")
    val developers: String?,
    @Json(name = "District")
    val district: String?,
    @Json(name = "DwellingType")
    val dwellingType: Any?,
    @Json(name = "EngineeringNumber")
    val engineeringNumber: String?,
    @Json(name = "EstateName")
    val estateName: String?,
    @Json(name = "EstateNameAbbr")
    val estateNameAbbr: Any?,
    @Json(name = "EstateNameSpell")
    val estateNameSpell: Any?,
    @Json(name = "EstatesNo")
    val estatesNo: String?,
    @Json(name = "FloorRatio")
    val floorRatio: Any?,
    @Json(name = "FurnishType")
    val furnishType: Int?,
    @Json(name = "GreenRatio")
    val greenRatio: Any?,
    @Json(name = "GreenSquare")
    val greenSquare: Any?,
    @Json(name = "HouseCount")
    val houseCount: Int?,
    @Json(name = "InDate")
    val inDate: String?,
    @Json(name = "IsAdd")
    val isAdd: Boolean?,
    @Json(name = "IsDelete")
    val isDelete: Int?,
    @Json(name = "IsEnable")
    val isEnable: Boolean?,
    @Json(name = "IsFirstHand")
    val isFirstHand: Boolean?,
    @Json(name = "IsRemove")
    val isRemove: Boolean?,
    @Json(name = "IsUpdate")
    val isUpdate: Boolean?,
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "Label")
    val label: Any?,
    @Json(name = "Latitude")
    val latitude: String?,
    @Json(name = "LayerHeight")
    val layerHeight: String?,
    @Json(name = "LockFlag")
    val lockFlag: Any?,
    @Json(name = "Longitude")
    val longitude: String?,
    @Json(name = "ManageCompany")
    val manageCompany: String?,
    @Json(name = "MaxArea")
    val maxArea: String?,
    @Json(name = "MinArea")
    val minArea: String?,
    @Json(name = "NatrueOfEstates")
    val natrueOfEstates: String?,
    @Json(name = "Price")
    val price: Any?,
    @Json(name = "PropertyNumber")
    val propertyNumber: String?,
    @Json(name = "PropertyRightNature")
    val propertyRightNature: String?,
    @Json(name = "PropertyType")
    val propertyType: Any?,
    @Json(name = "PropertyUsage")
    val propertyUsage: String?,
    @Json(name = "Region")
    val region: String?,
    @Json(name = "Remark")
    val remark: String?,
    @Json(name = "Rent")
    val rent: Any?,
    @Json(name = "SEO_Description")
    val sEODescription: String?,
    @Json(name = "SEO_Keywords")
    val sEOKeywords: Any?,
    @Json(name = "SEO_Title")
    val sEOTitle: String?,
    @Json(name = "SaleStage")
    val saleStage: String?,
    @Json(name = "Sellpoint")
    val sellPoint: String?,
    @Json(name = "SortIndex")
    val sortIndex: Int?,
    @Json(name = "SourceFrom")
    val sourceFrom: String?,
    @Json(name = "Square")
    val square: Any?,
    @Json(name = "StaffId")
    val staffId: String?,
    @Json(name = "Type")
    val type: String?,
    @Json(name = "UpdateAt")
    val updateAt: String?,
    @Json(name = "UpdateBy")
    val updateBy: Any?,
    @Json(name = "EstatesPics")
    val estatesPics: List<EstatesPics>?
) {
    // Maps only the fields the bottom-right comparison panel shows; every other field is filled
    // with "" or 0. The type argument becomes type, so the caller decides the region text rather
    // than the response's own type field. keyId.toString() yields the text "null" when keyId is
    // absent, unlike comparisonTopEntity, which uses orEmpty().
    fun comparisonBottomRightEntity(type: String): ComparisonBottomRightEntity {
        // minArea and maxArea also go through toString(), so a missing area shows as "null", while
        // other nullable strings fall back to "" with the elvis operator.
        return ComparisonBottomRightEntity(
            id = this.keyId.toString(),
            grossArea = "", avgPrice = "", countF = 0, countT = 0,
            houseDirection = "", floors = "", totalFloor = "", decorationSituation = "",
            propertyType2 = "", bigDistNam = "", district = "", activityImg = "",
            monthlyPrice = "",

            pmc = manageCompany ?: "",
            countU = countU ?: "",
            developers = developers ?: "",
            builder = devCompany ?: "",
            minArea = minArea.toString(),
            maxArea = maxArea.toString(),
            deliveryConditions = deliveryTime ?: "",
            salesConditions = propertyRightNature ?: "",
            address = address ?: "",
            characteristic = sellPoint ?: "",
            type = type
        )

    }


    // Builds the top card for one estate; type is shown as its type text. Only the first
    // picture's path is used, and an absent or empty picture list gives an empty image string.
    // avgPrice is untyped (Any?), so its toString() shows the text "null" when it is missing, and
    // a number in the JSON comes out in Moshi's Double form, e.g. 12000 becomes "12000.0".
    fun comparisonTopEntity(type: String): ComparisonTopEntity {
        return ComparisonTopEntity(
            id = this.keyId.orEmpty(),
            image = if (!estatesPics.isNullOrEmpty()) estatesPics[0].path.toString() else "",
            name = estateName,
            type = type,
            rent = "",
            moRent = "",
            price = "",
            moPrice = "",
            otherPrice = avgPrice.toString()
        )
    }

    // One picture entry of the estate. path is nullable, so the top card's image may become the
    // text "null".
    @JsonClass(generateAdapter = true)
    data class EstatesPics(
        @Json(name = "ID")
        val id: Int?,
        @Json(name = "BookID")
        val bookID: Int?,
        @Json(name = "PicInfoID")
        val picInfoID: String?,
        @Json(name = "Type")
        val Type: String?,
        @Json(name = "Path")
        val path: String?,
        @Json(name = "IsDel")
        val isDel: Int?,
        @Json(name = "KeyId")
        val keyId: String?
    )
}
