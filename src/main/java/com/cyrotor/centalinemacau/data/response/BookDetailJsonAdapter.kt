/*
 * Converts BookDetail to and from JSON by hand with Moshi's streaming reader and writer, using the
 * server's capitalised key names. The constructor looks up one Moshi adapter per value type once,
 * and both fromJson and toJson send every field through those shared adapters. fromJson matches
 * each incoming key against the options table, keeps the value in a local, and builds BookDetail
 * from all the locals at the end. toJson writes the same keys in the same order. When a field is
 * added or renamed, the options positions, the when indices and the toJson key spellings must all
 * change together.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only while the constructor runs, to look up the nested adapters. It
 * is not kept as a field.
 */
class BookDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookDetail>() {
    /**
     * Key table for selectName. A key's position here is the number its branch uses in fromJson,
     * so 'KeyId' is 0 and 'EstateAge' is 55. Inserting a key in the middle shifts every later
     * index and sends values into the wrong locals unless the when branches are renumbered too.
     * Names must match exactly, including case, so 'NatrueOfEstates', 'Sellpoint' and 'Mergedata'
     * must stay spelled as the server sends them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("KeyId", "EstateName",
        "District", "Region", "PropertyTitle", "DistrictName", "AreaName", "Address", "CountU",
        "CountZ", "LayerHeight", "DevCompany", "Developers", "InDate", "Description", "ReMark",
        "Latitude", "Longitude", "IsFavorite", "ShareUrl", "EstatesPics", "PropertyWithVideo",
        "Staff", "EstatesNo", "PrivateCar", "Scooter", "BuildingHigh", "MgtPrice", "FurnishName",
        "SchoolList", "HospitalList", "Statute", "AvgPrice", "AvgPriceTo", "UnitPrice",
        "UnitPriceEnd", "MinArea", "MaxArea", "OpenTime", "Contractor", "PropertyNumber",
        "EngineeringNumber", "IsFirstHand", "ManageCompany", "NatrueOfEstates", "DeliveryTime",
        "PropertyRightNature", "Sellpoint", "SaleStage", "PropertyUsage", "Responsibility",
        "MaxCoveredArea", "MinCoveredArea", "Mergedata", "HouseType", "EstateAge")

    /**
     * One string adapter serves every String? property. The 'keyId' argument only labels the first
     * of them in Moshi's error messages. A JSON number given to a string field is read in its text
     * form, so 'Latitude': 1.5 becomes "1.5".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "keyId")

    /**
     * Uses the boxed Boolean class, so a JSON null yields null instead of failing. The same
     * adapter reads both IsFavorite and IsFirstHand.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isFavorite")

    /**
     * Builds the list adapter from a parameterized type because Moshi needs the element type to
     * choose the adapter for each item. List::class.java alone does not carry that type.
     */
    private val nullableListOfEstateBookDetailImgAdapter: JsonAdapter<List<EstateBookDetailImg>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EstateBookDetailImg::class.java),
        emptySet(), "estatesPics")

    private val nullableListOfEstate360ResponseAdapter: JsonAdapter<List<Estate360Response>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Estate360Response::class.java),
        emptySet(), "propertyWithVideo")

    /**
     * Reads the 'Staff' array into StaffInfoHeader items. Like the other list adapters here, it
     * turns a JSON null into a null list, not an empty one.
     */
    private val nullableListOfStaffInfoHeaderAdapter: JsonAdapter<List<StaffInfoHeader>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StaffInfoHeader::class.java),
        emptySet(), "staff")

    /**
     * Boxed Int, so null is accepted. It is shared by PrivateCar, Scooter, MinArea and MaxArea. A
     * whole number such as 80 or 80.0 reads as 80, while 80.5 makes reading fail because it has no
     * exact int value.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "privateCar")

    /**
     * Boxed Double for MgtPrice, MaxCoveredArea and MinCoveredArea. An integer JSON value such as
     * 1200 is read as 1200.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "mgtPrice")

    /**
     * The Kotlin type allows null entries inside the list. SchoolList and HospitalList both use
     * this one adapter.
     */
    private val nullableListOfNullableSchoolOrHospitalResponseAdapter:
            JsonAdapter<List<SchoolOrHospitalResponse?>?> = moshi.adapter(
                Types.newParameterizedType(List::class.java, SchoolOrHospitalResponse::class.java),
            emptySet(), "schoolList")

    /**
     * Text returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookDetail)"

    /**
     * Never returns null. A missing key, or a key whose value is JSON null, leaves the matching
     * local at null, and a BookDetail is always built at the end. If a key appears twice, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BookDetail? {
        // beginObject throws unless the next token starts an object. A top-level JSON null
        // therefore fails here instead of producing null; wrap the adapter with nullSafe() to
        // accept null.
        reader.beginObject()
        // Every local starts as null, and that null is what BookDetail receives for any key absent
        // from the payload.
        var keyId: String? = null
        var estateName: String? = null
        var district: String? = null
        var region: String? = null
        var propertyTitle: String? = null
        var districtName: String? = null
        var areaName: String? = null
        var address: String? = null
        var countU: String? = null
        var countZ: String? = null
        var layerHeight: String? = null
        var devCompany: String? = null
        var developers: String? = null
        var inDate: String? = null
        var description: String? = null
        var reMark: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var isFavorite: Boolean? = null
        var shareUrl: String? = null
        var estatesPics: List<EstateBookDetailImg>? = null
        var propertyWithVideo: List<Estate360Response>? = null
        var staff: List<StaffInfoHeader>? = null
        var estatesNo: String? = null
        var privateCar: Int? = null
        var scooter: Int? = null
        var buildingHigh: String? = null
        var mgtPrice: Double? = null
        var furnishName: String? = null
        var schoolList: List<SchoolOrHospitalResponse?>? = null
        var hospitalList: List<SchoolOrHospitalResponse?>? = null
        var statute: String? = null
        var avgPrice: String? = null
        var avgPriceTo: String? = null
        var unitPrice: String? = null
        var unitPriceEnd: String? = null
        var minArea: Int? = null
        var maxArea: Int? = null
        var openTime: String? = null
        var contractor: String? = null
        var propertyNumber: String? = null
        var engineeringNumber: String? = null
        var isFirstHand: Boolean? = null
        var manageCompany: String? = null
        var natureOfEstates: String? = null
        var deliveryTime: String? = null
        var propertyRightNature: String? = null
        var sellpoint: String? = null
        var saleStage: String? = null
        var propertyUsage: String? = null
        var responsibility: String? = null
        var maxCoveredArea: Double? = null
        var minCoveredArea: Double? = null
        var mergeData: String? = null
        var houseType: String? = null
        var estateAge: String? = null
        // Loops once per name/value pair until the closing brace. Every branch must consume
        // exactly one value, or the name and the value, or the reader falls out of step.
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index in options. For
            // example, the name 'MgtPrice' returns 27, so its number goes to mgtPrice.
            when (reader.selectName(options)) {
                0 -> keyId = nullableStringAdapter.fromJson(reader)
                1 -> estateName = nullableStringAdapter.fromJson(reader)
                2 -> district = nullableStringAdapter.fromJson(reader)
                3 -> region = nullableStringAdapter.fromJson(reader)
                4 -> propertyTitle = nullableStringAdapter.fromJson(reader)
                5 -> districtName = nullableStringAdapter.fromJson(reader)
                6 -> areaName = nullableStringAdapter.fromJson(reader)
                7 -> address = nullableStringAdapter.fromJson(reader)
                8 -> countU = nullableStringAdapter.fromJson(reader)
                9 -> countZ = nullableStringAdapter.fromJson(reader)
                10 -> layerHeight = nullableStringAdapter.fromJson(reader)
                11 -> devCompany = nullableStringAdapter.fromJson(reader)
                12 -> developers = nullableStringAdapter.fromJson(reader)
                13 -> inDate = nullableStringAdapter.fromJson(reader)
                14 -> description = nullableStringAdapter.fromJson(reader)
                15 -> reMark = nullableStringAdapter.fromJson(reader)
                16 -> latitude = nullableStringAdapter.fromJson(reader)
                17 -> longitude = nullableStringAdapter.fromJson(reader)
                // Indices 18 and 42 are the only boolean keys. The boolean adapter rejects a
                // quoted "true", and reading fails.
                18 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
                19 -> shareUrl = nullableStringAdapter.fromJson(reader)
                // Indices 20 to 22 hand the whole array to the list adapters, which consume it up
                // to and including its closing bracket.
                20 -> estatesPics = nullableListOfEstateBookDetailImgAdapter.fromJson(reader)
                21 -> propertyWithVideo = nullableListOfEstate360ResponseAdapter.fromJson(reader)
                22 -> staff = nullableListOfStaffInfoHeaderAdapter.fromJson(reader)
                23 -> estatesNo = nullableStringAdapter.fromJson(reader)
                24 -> privateCar = nullableIntAdapter.fromJson(reader)
                25 -> scooter = nullableIntAdapter.fromJson(reader)
                26 -> buildingHigh = nullableStringAdapter.fromJson(reader)
                27 -> mgtPrice = nullableDoubleAdapter.fromJson(reader)
                28 -> furnishName = nullableStringAdapter.fromJson(reader)
                29 -> schoolList = nullableListOfNullableSchoolOrHospitalResponseAdapter.fromJson(reader)
                30 -> hospitalList = nullableListOfNullableSchoolOrHospitalResponseAdapter.fromJson(reader)
                31 -> statute = nullableStringAdapter.fromJson(reader)
                32 -> avgPrice = nullableStringAdapter.fromJson(reader)
                33 -> avgPriceTo = nullableStringAdapter.fromJson(reader)
                34 -> unitPrice = nullableStringAdapter.fromJson(reader)
                35 -> unitPriceEnd = nullableStringAdapter.fromJson(reader)
                36 -> minArea = nullableIntAdapter.fromJson(reader)
                37 -> maxArea = nullableIntAdapter.fromJson(reader)
                38 -> openTime = nullableStringAdapter.fromJson(reader)
                39 -> contractor = nullableStringAdapter.fromJson(reader)
                40 -> propertyNumber = nullableStringAdapter.fromJson(reader)
                41 -> engineeringNumber = nullableStringAdapter.fromJson(reader)
                42 -> isFirstHand = nullableBooleanAdapter.fromJson(reader)
                43 -> manageCompany = nullableStringAdapter.fromJson(reader)
                44 -> natureOfEstates = nullableStringAdapter.fromJson(reader)
                45 -> deliveryTime = nullableStringAdapter.fromJson(reader)
                46 -> propertyRightNature = nullableStringAdapter.fromJson(reader)
                47 -> sellpoint = nullableStringAdapter.fromJson(reader)
                48 -> saleStage = nullableStringAdapter.fromJson(reader)
                49 -> propertyUsage = nullableStringAdapter.fromJson(reader)
                50 -> responsibility = nullableStringAdapter.fromJson(reader)
                51 -> maxCoveredArea = nullableDoubleAdapter.fromJson(reader)
                52 -> minCoveredArea = nullableDoubleAdapter.fromJson(reader)
                53 -> mergeData = nullableStringAdapter.fromJson(reader)
                54 -> houseType = nullableStringAdapter.fromJson(reader)
                55 -> estateAge = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name returns -1 without being consumed, so skipName must run
                    // before skipValue. The pair is dropped, so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader continues after this object.
        reader.endObject()
        // Named arguments keep each local matched with its property whatever the constructor's
        // parameter order. The local sellpoint feeds the property sellPoint.
        return BookDetail(
            keyId = keyId,
            estateName = estateName,
            district = district,
            region = region,
            propertyTitle = propertyTitle,
            districtName = districtName,
            areaName = areaName,
            address = address,
            countU = countU,
            countZ = countZ,
            layerHeight = layerHeight,
            devCompany = devCompany,
            developers = developers,
            inDate = inDate,
            description = description,
            reMark = reMark,
            latitude = latitude,
            longitude = longitude,
            isFavorite = isFavorite,
            shareUrl = shareUrl,
            estatesPics = estatesPics,
            propertyWithVideo = propertyWithVideo,
            staff = staff,
            estatesNo = estatesNo,
            privateCar = privateCar,
            scooter = scooter,
            buildingHigh = buildingHigh,
            mgtPrice = mgtPrice,
            furnishName = furnishName,
            schoolList = schoolList,
            hospitalList = hospitalList,
            statute = statute,
            avgPrice = avgPrice,
            avgPriceTo = avgPriceTo,
            unitPrice = unitPrice,
            unitPriceEnd = unitPriceEnd,
            minArea = minArea,
            maxArea = maxArea,
            openTime = openTime,
            contractor = contractor,
            propertyNumber = propertyNumber,
            engineeringNumber = engineeringNumber,
            isFirstHand = isFirstHand,
            manageCompany = manageCompany,
            natureOfEstates = natureOfEstates,
            deliveryTime = deliveryTime,
            propertyRightNature = propertyRightNature,
            sellPoint = sellpoint,
            saleStage = saleStage,
            propertyUsage = propertyUsage,
            responsibility = responsibility,
            maxCoveredArea = maxCoveredArea,
            minCoveredArea = minCoveredArea,
            mergeData = mergeData,
            houseType = houseType,
            estateAge = estateAge
        )
    }

    /**
     * Writes all 56 keys in the same order and spelling as options, so output read back by
     * fromJson gives the same values. Null properties are written as JSON null, unless the writer
     * has serializeNulls turned off; in that case Moshi drops both the name and the null.
     */
    override fun toJson(writer: JsonWriter, _detail: BookDetail?) {
        // A null BookDetail is rejected outright. Callers that may hold null must use this
        // adapter's nullSafe() wrapper, which writes the null itself and never reaches this line.
        if(_detail == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value write, and the typed adapter
        // supplies that write.
        writer.beginObject()
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, _detail.keyId)
        writer.name("EstateName")
        nullableStringAdapter.toJson(writer, _detail.estateName)
        writer.name("District")
        nullableStringAdapter.toJson(writer, _detail.district)
        writer.name("Region")
        nullableStringAdapter.toJson(writer, _detail.region)
        writer.name("PropertyTitle")
        nullableStringAdapter.toJson(writer, _detail.propertyTitle)
        writer.name("DistrictName")
        nullableStringAdapter.toJson(writer, _detail.districtName)
        writer.name("AreaName")
        nullableStringAdapter.toJson(writer, _detail.areaName)
        writer.name("Address")
        nullableStringAdapter.toJson(writer, _detail.address)
        writer.name("CountU")
        nullableStringAdapter.toJson(writer, _detail.countU)
        writer.name("CountZ")
        nullableStringAdapter.toJson(writer, _detail.countZ)
        writer.name("LayerHeight")
        nullableStringAdapter.toJson(writer, _detail.layerHeight)
        writer.name("DevCompany")
        nullableStringAdapter.toJson(writer, _detail.devCompany)
        writer.name("Developers")
        nullableStringAdapter.toJson(writer, _detail.developers)
        writer.name("InDate")
        nullableStringAdapter.toJson(writer, _detail.inDate)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, _detail.description)
        writer.name("ReMark")
        nullableStringAdapter.toJson(writer, _detail.reMark)
        writer.name("Latitude")
        nullableStringAdapter.toJson(writer, _detail.latitude)
        writer.name("Longitude")
        nullableStringAdapter.toJson(writer, _detail.longitude)
        writer.name("IsFavorite")
        nullableBooleanAdapter.toJson(writer, _detail.isFavorite)
        writer.name("ShareUrl")
        nullableStringAdapter.toJson(writer, _detail.shareUrl)
        writer.name("EstatesPics")
        // List adapters write each item with the element adapter, or JSON null when the list
        // itself is null.
        nullableListOfEstateBookDetailImgAdapter.toJson(writer, _detail.estatesPics)
        writer.name("PropertyWithVideo")
        nullableListOfEstate360ResponseAdapter.toJson(writer, _detail.propertyWithVideo)
        writer.name("Staff")
        nullableListOfStaffInfoHeaderAdapter.toJson(writer, _detail.staff)
        writer.name("EstatesNo")
        nullableStringAdapter.toJson(writer, _detail.estatesNo)
        writer.name("PrivateCar")
        nullableIntAdapter.toJson(writer, _detail.privateCar)
        writer.name("Scooter")
        nullableIntAdapter.toJson(writer, _detail.scooter)
        writer.name("BuildingHigh")
        nullableStringAdapter.toJson(writer, _detail.buildingHigh)
        writer.name("MgtPrice")
        nullableDoubleAdapter.toJson(writer, _detail.mgtPrice)
        writer.name("FurnishName")
        nullableStringAdapter.toJson(writer, _detail.furnishName)
        writer.name("SchoolList")
        nullableListOfNullableSchoolOrHospitalResponseAdapter.toJson(writer, _detail.schoolList)
        writer.name("HospitalList")
        nullableListOfNullableSchoolOrHospitalResponseAdapter.toJson(writer, _detail.hospitalList)
        writer.name("Statute")
        nullableStringAdapter.toJson(writer, _detail.statute)
        writer.name("AvgPrice")
        nullableStringAdapter.toJson(writer, _detail.avgPrice)
        writer.name("AvgPriceTo")
        nullableStringAdapter.toJson(writer, _detail.avgPriceTo)
        writer.name("UnitPrice")
        nullableStringAdapter.toJson(writer, _detail.unitPrice)
        writer.name("UnitPriceEnd")
        nullableStringAdapter.toJson(writer, _detail.unitPriceEnd)
        writer.name("MinArea")
        nullableIntAdapter.toJson(writer, _detail.minArea)
        writer.name("MaxArea")
        nullableIntAdapter.toJson(writer, _detail.maxArea)
        writer.name("OpenTime")
        nullableStringAdapter.toJson(writer, _detail.openTime)
        writer.name("Contractor")
        nullableStringAdapter.toJson(writer, _detail.contractor)
        writer.name("PropertyNumber")
        nullableStringAdapter.toJson(writer, _detail.propertyNumber)
        writer.name("EngineeringNumber")
        nullableStringAdapter.toJson(writer, _detail.engineeringNumber)
        writer.name("IsFirstHand")
        nullableBooleanAdapter.toJson(writer, _detail.isFirstHand)
        writer.name("ManageCompany")
        nullableStringAdapter.toJson(writer, _detail.manageCompany)
        // The key is written as 'NatrueOfEstates' from natureOfEstates, matching index 44 in
        // options, so the value survives a round trip.
        writer.name("NatrueOfEstates")
        nullableStringAdapter.toJson(writer, _detail.natureOfEstates)
        writer.name("DeliveryTime")
        nullableStringAdapter.toJson(writer, _detail.deliveryTime)
        writer.name("PropertyRightNature")
        nullableStringAdapter.toJson(writer, _detail.propertyRightNature)
        // 'Sellpoint' here and 'Mergedata' below likewise keep the server's spelling instead of
        // the property names sellPoint and mergeData.
        writer.name("Sellpoint")
        nullableStringAdapter.toJson(writer, _detail.sellPoint)
        writer.name("SaleStage")
        nullableStringAdapter.toJson(writer, _detail.saleStage)
        writer.name("PropertyUsage")
        nullableStringAdapter.toJson(writer, _detail.propertyUsage)
        writer.name("Responsibility")
        nullableStringAdapter.toJson(writer, _detail.responsibility)
        writer.name("MaxCoveredArea")
        nullableDoubleAdapter.toJson(writer, _detail.maxCoveredArea)
        writer.name("MinCoveredArea")
        nullableDoubleAdapter.toJson(writer, _detail.minCoveredArea)
        writer.name("Mergedata")
        nullableStringAdapter.toJson(writer, _detail.mergeData)
        writer.name("HouseType")
        nullableStringAdapter.toJson(writer, _detail.houseType)
        writer.name("EstateAge")
        nullableStringAdapter.toJson(writer, _detail.estateAge)
        // Closes the object. The writer fails here if a name was left without a value.
        writer.endObject()
    }
}
