/*
 * Maps a flat JSON object with fifty named keys to an Estate360Response, and back, through Moshi.
 * At construction it fetches six delegate adapters from the Moshi instance. All String properties
 * share one adapter, all Int properties share one, and both Boolean properties share one, while
 * the staff, staff list and estate values each use their own type's adapter. fromJson walks the
 * object once, sends each recognised key by its options index into a local variable, skips every
 * other key, and then builds the response from the locals. toJson writes all fifty names with the
 * same spelling and in the same order, so its output uses exactly the keys that fromJson reads.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "DEPRECATION")
class Estate360ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Estate360Response>() {
    
    /**
     * A name's position in this list is its branch number in fromJson. For example, "CountF" is
     * eighth here, so it is index 0x07 and lands in countF, and "PriceRange" is last, so it is
     * 0x31. Inserting a name anywhere except the end shifts every later index, and all of those
     * branches would then need renumbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AddUser", "Address", "Area", "AvgMoPrice", "AvgPrice", "BgImage", "BuildingArea",
        "CountF", "CountT", "CountW", "CountY", "CreateAt", "Description", "District", "EstateNo",
        "ExpiredDate", "ImgData", "ImgName", "IsDelete", "IsExpired", "IsRotation", "IsTop", "KeyId", "MoPrice",
        "MoRent", "PlayCount", "Price", "ProperStaffID", "PropertyNo", "PropertyTitle", "PropertyType",
        "Remark", "Rent", "RentAvgMoPrice", "RentAvgPrice", "SaleType", "SaleableArea", "ShareUrl", "SortIndex",
        "Staff", "StaffList", "Tel", "Type", "UniCornNo", "VideoPath", "VideoType", "WhatsAppCount",
        "WhatsAppTotal", "Estate", "PriceRange"
    )
    
    /**
     * This single instance serves every String property, not just addUser. Because the string
     * adapter reads with nextString, a JSON number under a String key such as Price arrives as its
     * text, so 1200 becomes "1200".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addUser")
    /**
     * javaObjectType gives the boxed Integer, which matches the nullable Int? slots. Every Int
     * key, including the IsDelete and IsExpired flags, goes through here, so a JSON true or false
     * under those keys cannot be read as an Int and the read fails. A fractional number such as
     * 2.5 also fails.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "countF")
    /**
     * Only IsRotation and IsTop use this adapter; the other flag-like keys are read as Int.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRotation")
    private val staffInfoResponseAdapter: JsonAdapter<StaffInfoResponse?> = moshi.adapter(
        StaffInfoResponse::class.java, emptySet(), "staff"
    )
    /**
     * The Kotlin declaration allows null elements, but the Java type passed to Moshi carries no
     * nullability. What the list ends up containing therefore depends on the StaffInfoHeader
     * adapter.
     */
    private val listOfStaffInfoHeaderAdapter: JsonAdapter<List<StaffInfoHeader?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StaffInfoHeader::class.java),
        emptySet(), "staffList"
    )
    private val buildingEstateAdapter: JsonAdapter<BuildingEstate?> = moshi.adapter(
        BuildingEstate::class.java, emptySet(), "estate"
    )
    
    override fun toString(): String = "GeneratedJsonAdapter(${"Estate360Response"})"
    
    override fun fromJson(reader: JsonReader): Estate360Response {
        reader.beginObject()
        
        // Every local starts as null, so a key that is absent from the JSON reaches the
        // constructor as null. For a key that appears more than once, the last occurrence wins.
        var addUser: String? = null
        var address: String? = null
        var area: String? = null
        var avgMoPrice: String? = null
        var avgPrice: String? = null
        var bgImage: String? = null
        var buildingArea: String? = null
        var countF: Int? = null
        var countT: Int? = null
        var countW: Int? = null
        var countY: Int? = null
        var createAt: String? = null
        var description: String? = null
        var district: String? = null
        var estateNo: String? = null
        var expiredDate: String? = null
        var imgData: String? = null
        var imgName: String? = null
        var isDelete: Int? = null
        var isExpired: Int? = null
        var isRotation: Boolean? = null
        var isTop: Boolean? = null
        var keyId: String? = null
        var moPrice: String? = null
        var moRent: String? = null
        var playCount: Int? = null
        var price: String? = null
        var properStaffID: String? = null
        var propertyNo: String? = null
        var propertyTitle: String? = null
        var propertyType: String? = null
        var remark: String? = null
        var rent: String? = null
        var rentAvgMoPrice: String? = null
        var rentAvgPrice: String? = null
        var saleType: String? = null
        var saleableArea: String? = null
        var shareUrl: String? = null
        var sortIndex: Int? = null
        var staff: StaffInfoResponse? = null
        var staffList: List<StaffInfoHeader?>? = null
        var tel: String? = null
        var type: String? = null
        var uniCornNo: String? = null
        var videoPath: String? = null
        var videoType: String? = null
        var whatsAppCount: String? = null
        var whatsAppTotal: Int? = null
        var estate: BuildingEstate? = null
        var priceRange: String? = null
        
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches, which is why the -1 branch must
            // call skipName before skipValue. No else branch is needed, because the result is
            // always either -1 or an index from 0 to 0x31, and each of those has a branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                
                0x00 -> addUser = stringAdapter.fromJson(reader)
                0x01 -> address = stringAdapter.fromJson(reader)
                0x02 -> area = stringAdapter.fromJson(reader)
                0x03 -> avgMoPrice = stringAdapter.fromJson(reader)
                0x04 -> avgPrice = stringAdapter.fromJson(reader)
                0x05 -> bgImage = stringAdapter.fromJson(reader)
                0x06 -> buildingArea = stringAdapter.fromJson(reader)
                0x07 -> countF = intAdapter.fromJson(reader)
                0x08 -> countT = intAdapter.fromJson(reader)
                0x09 -> countW = intAdapter.fromJson(reader)
                0x0A -> countY = intAdapter.fromJson(reader)
                0x0B -> createAt = stringAdapter.fromJson(reader)
                0x0C -> description = stringAdapter.fromJson(reader)
                0x0D -> district = stringAdapter.fromJson(reader)
                0x0E -> estateNo = stringAdapter.fromJson(reader)
                0x0F -> expiredDate = stringAdapter.fromJson(reader)
                0x10 -> imgData = stringAdapter.fromJson(reader)
                0x11 -> imgName = stringAdapter.fromJson(reader)
                // IsDelete and IsExpired expect numbers, while the two keys that follow them
                // expect true or false.
                0x12 -> isDelete = intAdapter.fromJson(reader)
                0x13 -> isExpired = intAdapter.fromJson(reader)
                0x14 -> isRotation = booleanAdapter.fromJson(reader)
                0x15 -> isTop = booleanAdapter.fromJson(reader)
                0x16 -> keyId = stringAdapter.fromJson(reader)
                0x17 -> moPrice = stringAdapter.fromJson(reader)
                0x18 -> moRent = stringAdapter.fromJson(reader)
                0x19 -> playCount = intAdapter.fromJson(reader)
                0x1A -> price = stringAdapter.fromJson(reader)
                0x1B -> properStaffID = stringAdapter.fromJson(reader)
                0x1C -> propertyNo = stringAdapter.fromJson(reader)
                0x1D -> propertyTitle = stringAdapter.fromJson(reader)
                0x1E -> propertyType = stringAdapter.fromJson(reader)
                0x1F -> remark = stringAdapter.fromJson(reader)
                0x20 -> rent = stringAdapter.fromJson(reader)
                0x21 -> rentAvgMoPrice = stringAdapter.fromJson(reader)
                0x22 -> rentAvgPrice = stringAdapter.fromJson(reader)
                0x23 -> saleType = stringAdapter.fromJson(reader)
                0x24 -> saleableArea = stringAdapter.fromJson(reader)
                0x25 -> shareUrl = stringAdapter.fromJson(reader)
                0x26 -> sortIndex = intAdapter.fromJson(reader)
                0x27 -> staff = staffInfoResponseAdapter.fromJson(reader)
                // StaffList must hold a JSON array, because the list adapter reads its elements
                // one by one with the StaffInfoHeader adapter.
                0x28 -> staffList = listOfStaffInfoHeaderAdapter.fromJson(reader)
                0x29 -> tel = stringAdapter.fromJson(reader)
                0x2A -> type = stringAdapter.fromJson(reader)
                0x2B -> uniCornNo = stringAdapter.fromJson(reader)
                0x2C -> videoPath = stringAdapter.fromJson(reader)
                0x2D -> videoType = stringAdapter.fromJson(reader)
                // WhatsAppCount is read as a String, unlike WhatsAppTotal, which is an Int. A
                // numeric value here is kept as text, so 12 becomes "12".
                0x2E -> whatsAppCount = stringAdapter.fromJson(reader)
                0x2F -> whatsAppTotal = intAdapter.fromJson(reader)
                // Estate holds a nested object decoded by buildingEstateAdapter. It is separate
                // from the EstateNo string at 0x0E.
                0x30 -> estate = buildingEstateAdapter.fromJson(reader)
                0x31 -> priceRange = stringAdapter.fromJson(reader)
            }
        }
        
        // This is reached only after hasNext reports no more names, so the closing brace is the
        // next token.
        reader.endObject()
        
        return Estate360Response(
            addUser = addUser,
            address = address,
            area = area,
            avgMoPrice = avgMoPrice,
            avgPrice = avgPrice,
            bgImage = bgImage,
            buildingArea = buildingArea,
            countF = countF,
            countT = countT,
            countW = countW,
            countY = countY,
            createAt = createAt,
            description = description,
            district = district,
            estateNo = estateNo,
            expiredDate = expiredDate,
            imgData = imgData,
            imgName = imgName,
            isDelete = isDelete,
            isExpired = isExpired,
            isRotation = isRotation,
            isTop = isTop,
            keyId = keyId,
            moPrice = moPrice,
            moRent = moRent,
            playCount = playCount,
            price = price,
            properStaffID = properStaffID,
            propertyNo = propertyNo,
            propertyTitle = propertyTitle,
            propertyType = propertyType,
            remark = remark,
            rent = rent,
            rentAvgMoPrice = rentAvgMoPrice,
            rentAvgPrice = rentAvgPrice,
            saleType = saleType,
            saleableArea = saleableArea,
            shareUrl = shareUrl,
            sortIndex = sortIndex,
            staff = staff,
            staffList = staffList,
            tel = tel,
            type = type,
            uniCornNo = uniCornNo,
            videoPath = videoPath,
            videoType = videoType,
            whatsAppCount = whatsAppCount,
            whatsAppTotal = whatsAppTotal,
            estate = estate,
            priceRange = priceRange
        )
    }
    
    /**
     * A null response is refused here instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, response: Estate360Response?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in options order with the same capitalisation, so output read back by
        // fromJson fills every field it came from.
        writer.beginObject()
        
        writer.name("AddUser")
        stringAdapter.toJson(writer, response.addUser)
        
        writer.name("Address")
        stringAdapter.toJson(writer, response.address)
        
        writer.name("Area")
        stringAdapter.toJson(writer, response.area)
        
        writer.name("AvgMoPrice")
        stringAdapter.toJson(writer, response.avgMoPrice)
        
        writer.name("AvgPrice")
        stringAdapter.toJson(writer, response.avgPrice)
        
        writer.name("BgImage")
        stringAdapter.toJson(writer, response.bgImage)
        
        writer.name("BuildingArea")
        stringAdapter.toJson(writer, response.buildingArea)
        
        writer.name("CountF")
        intAdapter.toJson(writer, response.countF)
        
        writer.name("CountT")
        intAdapter.toJson(writer, response.countT)
        
        writer.name("CountW")
        intAdapter.toJson(writer, response.countW)
        
        writer.name("CountY")
        intAdapter.toJson(writer, response.countY)
        
        writer.name("CreateAt")
        stringAdapter.toJson(writer, response.createAt)
        
        writer.name("Description")
        stringAdapter.toJson(writer, response.description)
        
        writer.name("District")
        stringAdapter.toJson(writer, response.district)
        
        writer.name("EstateNo")
        stringAdapter.toJson(writer, response.estateNo)
        
        writer.name("ExpiredDate")
        stringAdapter.toJson(writer, response.expiredDate)
        
        writer.name("ImgData")
        stringAdapter.toJson(writer, response.imgData)
        
        writer.name("ImgName")
        stringAdapter.toJson(writer, response.imgName)
        
        writer.name("IsDelete")
        intAdapter.toJson(writer, response.isDelete)
        
        writer.name("IsExpired")
        intAdapter.toJson(writer, response.isExpired)
        
        writer.name("IsRotation")
        booleanAdapter.toJson(writer, response.isRotation)
        
        writer.name("IsTop")
        booleanAdapter.toJson(writer, response.isTop)
        
        writer.name("KeyId")
        stringAdapter.toJson(writer, response.keyId)
        
        writer.name("MoPrice")
        stringAdapter.toJson(writer, response.moPrice)
        
        writer.name("MoRent")
        stringAdapter.toJson(writer, response.moRent)
        
        writer.name("PlayCount")
        intAdapter.toJson(writer, response.playCount)
        
        writer.name("Price")
        stringAdapter.toJson(writer, response.price)
        
        writer.name("ProperStaffID")
        stringAdapter.toJson(writer, response.properStaffID)
        
        writer.name("PropertyNo")
        stringAdapter.toJson(writer, response.propertyNo)
        
        writer.name("PropertyTitle")
        stringAdapter.toJson(writer, response.propertyTitle)
        
        writer.name("PropertyType")
        stringAdapter.toJson(writer, response.propertyType)
        
        writer.name("Remark")
        stringAdapter.toJson(writer, response.remark)
        
        writer.name("Rent")
        stringAdapter.toJson(writer, response.rent)
        
        writer.name("RentAvgMoPrice")
        stringAdapter.toJson(writer, response.rentAvgMoPrice)
        
        writer.name("RentAvgPrice")
        stringAdapter.toJson(writer, response.rentAvgPrice)
        
        writer.name("SaleType")
        stringAdapter.toJson(writer, response.saleType)
        
        writer.name("SaleableArea")
        stringAdapter.toJson(writer, response.saleableArea)
        
        writer.name("ShareUrl")
        stringAdapter.toJson(writer, response.shareUrl)
        
        writer.name("SortIndex")
        intAdapter.toJson(writer, response.sortIndex)
        
        writer.name("Staff")
        // The nested staff, staff list and estate values are written by the delegates Moshi
        // supplied, so their JSON shape follows those types' adapters.
        staffInfoResponseAdapter.toJson(writer, response.staff)
        
        writer.name("StaffList")
        listOfStaffInfoHeaderAdapter.toJson(writer, response.staffList)
        
        writer.name("Tel")
        stringAdapter.toJson(writer, response.tel)
        
        writer.name("Type")
        stringAdapter.toJson(writer, response.type)
        
        writer.name("UniCornNo")
        stringAdapter.toJson(writer, response.uniCornNo)
        
        writer.name("VideoPath")
        stringAdapter.toJson(writer, response.videoPath)
        
        writer.name("VideoType")
        stringAdapter.toJson(writer, response.videoType)
        
        writer.name("WhatsAppCount")
        stringAdapter.toJson(writer, response.whatsAppCount)
        
        writer.name("WhatsAppTotal")
        intAdapter.toJson(writer, response.whatsAppTotal)
        
        writer.name("Estate")
        buildingEstateAdapter.toJson(writer, response.estate)
        
        writer.name("PriceRange")
        stringAdapter.toJson(writer, response.priceRange)
        
        // Each name above is followed by exactly one delegate call. The writer needs a value after
        // every name before it will accept the next name or this close.
        writer.endObject()
    }
}
