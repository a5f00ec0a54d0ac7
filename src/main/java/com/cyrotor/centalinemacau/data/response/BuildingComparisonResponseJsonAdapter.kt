/*
 * Converts between one JSON object and a BuildingComparisonResponse using Moshi, mapping 90 fixed
 * JSON keys to nullable properties of that type. The constructor resolves six shared value
 * adapters from the supplied Moshi once, and fromJson and toJson then hand every field to one of
 * them. Reading walks the object key by key and matches each name against a prebuilt option table,
 * whose positions select the target local. Unknown keys are skipped, and the response is built
 * only after the whole object has been consumed. Writing emits the same keys in the table's order,
 * one per property.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Keeps no mutable state after construction, so one instance can serve many reads and writes.
 * Construction fails if the given Moshi cannot supply an adapter for one of the requested types,
 * for example the element type of the image list.
 */
class BuildingComparisonResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuildingComparisonResponse>() {
    /**
     * Key table for selectName. A key's position here is the number the when in fromJson branches
     * on, so AddressInfo is 1 and WhatsAppCount is 89. Matching is exact and case-sensitive, so
     * mixed spellings such as Bigdistnam, pItemType, SEO_Title, Staff_Email, Trust_Type and video
     * must stay exactly as written, and any other spelling of a key falls to -1 and is skipped.
     * Adding or reordering a name shifts every later index, and the when branches must be changed
     * to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ActivityImg",
        "AddressInfo", "AvgPrice", "AvgRent", "Bigdistnam", "Branch", "BranchPhone", "Building",
        "BuildingArea", "BuildingType", "BuildingUnit", "ChangeRate", "ChangeStatusAt",
        "CheckRemark", "CheckedAt", "CheckedBy", "CollectionNumber", "Content", "CountF",
        "CountT", "CountW", "CountY", "CreateBy", "CreateDateTime", "CurrentUrl",
        "DecorationSituation", "District", "EChatCount", "EstateKeyId", "EstateName", "FinalValue",
        "FirstFloor", "Floors", "GardenArea", "GoogleLat", "GoogleLong", "GrossArea",
        "HouseDirection", "Id", "ImgCount", "Imgs", "IsCheck", "IsFavorite", "IsHot",
        "ManagementFee", "MoPrice", "MoRent", "MonthlyPrice", "OriginalValue", "OtherHighlights",
        "pItemType", "Parking", "Peoples", "Phone", "PosX", "PosY", "Price", "PriceAdvantage",
        "PropertyAttribute", "PropertyNo", "PropertyRightNature", "PropertySituation",
        "PropertyTag", "PropertyType", "PropertyType2", "PropertyUsage", "Remark", "Rent",
        "RentalReason", "RoomNumber", "SEO_Description", "SEO_Keywords", "SEO_Title",
        "SalableArea", "SalesMan", "SellType", "ShopsList", "Sort", "SourceKeyId", "Staff",
        "Staff_Email", "StaffName", "StaffPhoto", "StaircaseType", "TotalFloor", "Trust_Type",
        "Unit", "video", "VideoList", "WhatsAppCount")

    /**
     * Shared by every String-typed field. Moshi's string reading also accepts a JSON number and
     * returns its text, so 113.54 becomes "113.54", while a boolean or object value throws. The
     * third argument is a label Moshi uses when it reports a failed adapter lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activityImg")

    /**
     * Used for the loosely typed fields. Moshi reads these by token kind: a number becomes a
     * Double, an object a Map and an array a List, so an EChatCount of 3 arrives as 3.0. When
     * writing, the adapter is chosen from the value's runtime class.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "addressInfo")

    /**
     * Reads JSON numbers as Double for the price, rent and area fields. A quoted numeric string
     * such as "12.5" is also parsed, while text that is not a number throws.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "avgPrice")

    /**
     * Backs the counters, ids and floor fields. A value is accepted only if it fits an Int
     * exactly: 7 and 7.0 give 7, while 7.5 or 2147483648 throw a JsonDataException that aborts the
     * whole read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "collectionNumber")

    /**
     * Adapter for List<BuildingImage>. Each array element goes to the adapter Moshi holds for
     * BuildingImage, and a JSON null yields a null list rather than an empty one.
     */
    private val nullableListOfBuildingImageAdapter: JsonAdapter<List<BuildingImage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BuildingImage::class.java), emptySet(),
        "imgs")

    /**
     * Accepts only the JSON literals true and false, so a quoted "true" or a 0/1 number fails.
     * This is why IsCheck, which is mapped to the Int adapter, can carry 1 while the two Boolean
     * flags cannot.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFavorite")

    /**
     * The capacity of 48 matches the result exactly: 21 characters for the prefix, 26 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BuildingComparisonResponse").append(')')
    }

    /**
     * Requires the reader to sit at the start of a JSON object and consumes it fully, including
     * its closing brace. Nothing here handles null: a top-level JSON null fails at beginObject, so
     * callers that expect null must use nullSafe(). A failure in any field adapter propagates, and
     * no partial response is returned.
     */
    override fun fromJson(reader: JsonReader): BuildingComparisonResponse {
        // Every property starts as null, and a key that never appears leaves it null. An empty
        // object {} therefore yields a response with all 90 properties null, because no key is
        // required or given a default.
        var activityImg: String? = null
        var addressInfo: Any? = null
        var avgPrice: Double? = null
        var avgRent: Double? = null
        var bigDistNam: String? = null
        var branch: Any? = null
        var branchPhone: String? = null
        var building: String? = null
        var buildingArea: String? = null
        var buildingType: Any? = null
        var buildingUnit: String? = null
        var changeRate: Any? = null
        var changeStatusAt: String? = null
        var checkRemark: String? = null
        var checkedAt: String? = null
        var checkedBy: Any? = null
        var collectionNumber: Int? = null
        var content: String? = null
        var countF: Int? = null
        var countT: Int? = null
        var countW: Int? = null
        var countY: Int? = null
        var createBy: Any? = null
        var createDateTime: String? = null
        var currentUrl: String? = null
        var decorationSituation: String? = null
        var district: String? = null
        var eChatCount: Any? = null
        var estateKeyId: String? = null
        var estateName: String? = null
        var finalValue: Any? = null
        var firstFloor: String? = null
        var floors: Int? = null
        var gardenArea: Any? = null
        var googleLat: Any? = null
        var googleLong: Any? = null
        var grossArea: Double? = null
        var houseDirection: String? = null
        var id: Int? = null
        var imgCount: Int? = null
        var imgs: List<BuildingImage>? = null
        var isCheck: Int? = null
        var isFavorite: Boolean? = null
        var isHot: Boolean? = null
        var managementFee: Any? = null
        var moPrice: Double? = null
        var moRent: Double? = null
        var monthlyPrice: String? = null
        var originalValue: Any? = null
        var otherHighlights: Any? = null
        var pItemType: String? = null
        var parking: String? = null
        var peoples: Any? = null
        var phone: String? = null
        var posX: String? = null
        var posY: String? = null
        var price: Double? = null
        var priceAdvantage: Any? = null
        var propertyAttribute: Any? = null
        var propertyNo: String? = null
        var propertyRightNature: Any? = null
        var propertySituation: Any? = null
        var propertyTag: Any? = null
        var propertyType: Any? = null
        var propertyType2: String? = null
        var propertyUsage: String? = null
        var remark: String? = null
        var rent: Double? = null
        var rentalReason: String? = null
        var roomNumber: String? = null
        var seoDescription: String? = null
        var seoKeywords: String? = null
        var seoTitle: String? = null
        var salableArea: String? = null
        var salesMan: Any? = null
        var sellType: String? = null
        var shopsList: Any? = null
        var sort: Int? = null
        var sourceKeyId: String? = null
        var staff: Any? = null
        var staffEmail: String? = null
        var staffName: String? = null
        var staffPhoto: Any? = null
        var staircaseType: Any? = null
        var totalFloor: Int? = null
        var trustType: Int? = null
        var unit: Any? = null
        var video: Any? = null
        var videoList: Any? = null
        var whatsAppCount: Any? = null
        // Throws if the next token is not an object, for example when the input is a JSON array of
        // responses.
        reader.beginObject()
        // Keys may arrive in any order. The loop ends when the reader reports no further name in
        // this object.
        while (reader.hasNext()) {
            // selectName reads the next key and returns its position in options. When the key is
            // not listed, it returns -1 without consuming the name.
            when (reader.selectName(options)) {
                // Each branch overwrites its local, so a key repeated within one object keeps its
                // last value: {"ActivityImg":"a","ActivityImg":"b"} ends with "b".
                0 -> activityImg = nullableStringAdapter.fromJson(reader)
                1 -> addressInfo = nullableAnyAdapter.fromJson(reader)
                2 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
                3 -> avgRent = nullableDoubleAdapter.fromJson(reader)
                // The key Bigdistnam is stored in the local bigDistNam. The split capitalisation
                // exists only on the Kotlin side.
                4 -> bigDistNam = nullableStringAdapter.fromJson(reader)
                5 -> branch = nullableAnyAdapter.fromJson(reader)
                6 -> branchPhone = nullableStringAdapter.fromJson(reader)
                7 -> building = nullableStringAdapter.fromJson(reader)
                8 -> buildingArea = nullableStringAdapter.fromJson(reader)
                9 -> buildingType = nullableAnyAdapter.fromJson(reader)
                10 -> buildingUnit = nullableStringAdapter.fromJson(reader)
                11 -> changeRate = nullableAnyAdapter.fromJson(reader)
                12 -> changeStatusAt = nullableStringAdapter.fromJson(reader)
                13 -> checkRemark = nullableStringAdapter.fromJson(reader)
                14 -> checkedAt = nullableStringAdapter.fromJson(reader)
                15 -> checkedBy = nullableAnyAdapter.fromJson(reader)
                16 -> collectionNumber = nullableIntAdapter.fromJson(reader)
                17 -> content = nullableStringAdapter.fromJson(reader)
                18 -> countF = nullableIntAdapter.fromJson(reader)
                19 -> countT = nullableIntAdapter.fromJson(reader)
                20 -> countW = nullableIntAdapter.fromJson(reader)
                21 -> countY = nullableIntAdapter.fromJson(reader)
                22 -> createBy = nullableAnyAdapter.fromJson(reader)
                23 -> createDateTime = nullableStringAdapter.fromJson(reader)
                24 -> currentUrl = nullableStringAdapter.fromJson(reader)
                25 -> decorationSituation = nullableStringAdapter.fromJson(reader)
                26 -> district = nullableStringAdapter.fromJson(reader)
                27 -> eChatCount = nullableAnyAdapter.fromJson(reader)
                28 -> estateKeyId = nullableStringAdapter.fromJson(reader)
                29 -> estateName = nullableStringAdapter.fromJson(reader)
                30 -> finalValue = nullableAnyAdapter.fromJson(reader)
                31 -> firstFloor = nullableStringAdapter.fromJson(reader)
                32 -> floors = nullableIntAdapter.fromJson(reader)
                33 -> gardenArea = nullableAnyAdapter.fromJson(reader)
                // Coordinates go through the Any adapter, so a numeric 22.19 arrives as a Double
                // and a quoted "22.19" as a String. Code that uses these fields has to handle both
                // forms.
                34 -> googleLat = nullableAnyAdapter.fromJson(reader)
                35 -> googleLong = nullableAnyAdapter.fromJson(reader)
                36 -> grossArea = nullableDoubleAdapter.fromJson(reader)
                37 -> houseDirection = nullableStringAdapter.fromJson(reader)
                38 -> id = nullableIntAdapter.fromJson(reader)
                39 -> imgCount = nullableIntAdapter.fromJson(reader)
                // A JSON null and a missing Imgs key both leave imgs null, while an empty array
                // gives an empty list.
                40 -> imgs = nullableListOfBuildingImageAdapter.fromJson(reader)
                // IsCheck is read as a number, while the next two flags are read as JSON booleans,
                // so one payload can hold 1 here and true there.
                41 -> isCheck = nullableIntAdapter.fromJson(reader)
                42 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
                43 -> isHot = nullableBooleanAdapter.fromJson(reader)
                44 -> managementFee = nullableAnyAdapter.fromJson(reader)
                45 -> moPrice = nullableDoubleAdapter.fromJson(reader)
                46 -> moRent = nullableDoubleAdapter.fromJson(reader)
                47 -> monthlyPrice = nullableStringAdapter.fromJson(reader)
                48 -> originalValue = nullableAnyAdapter.fromJson(reader)
                49 -> otherHighlights = nullableAnyAdapter.fromJson(reader)
                // Only the lower-case key pItemType matches; PItemType would be skipped.
                50 -> pItemType = nullableStringAdapter.fromJson(reader)
                51 -> parking = nullableStringAdapter.fromJson(reader)
                52 -> peoples = nullableAnyAdapter.fromJson(reader)
                53 -> phone = nullableStringAdapter.fromJson(reader)
                // PosX and PosY are String fields, so a numeric coordinate in the JSON is kept as
                // its text.
                54 -> posX = nullableStringAdapter.fromJson(reader)
                55 -> posY = nullableStringAdapter.fromJson(reader)
                56 -> price = nullableDoubleAdapter.fromJson(reader)
                57 -> priceAdvantage = nullableAnyAdapter.fromJson(reader)
                58 -> propertyAttribute = nullableAnyAdapter.fromJson(reader)
                59 -> propertyNo = nullableStringAdapter.fromJson(reader)
                60 -> propertyRightNature = nullableAnyAdapter.fromJson(reader)
                61 -> propertySituation = nullableAnyAdapter.fromJson(reader)
                62 -> propertyTag = nullableAnyAdapter.fromJson(reader)
                63 -> propertyType = nullableAnyAdapter.fromJson(reader)
                64 -> propertyType2 = nullableStringAdapter.fromJson(reader)
                65 -> propertyUsage = nullableStringAdapter.fromJson(reader)
                66 -> remark = nullableStringAdapter.fromJson(reader)
                67 -> rent = nullableDoubleAdapter.fromJson(reader)
                68 -> rentalReason = nullableStringAdapter.fromJson(reader)
                69 -> roomNumber = nullableStringAdapter.fromJson(reader)
                // The SEO_ keys are stored in locals named seoDescription, seoKeywords and
                // seoTitle, which are passed to constructor parameters spelled SEODescription,
                // SEOKeywords and SEOTitle.
                70 -> seoDescription = nullableStringAdapter.fromJson(reader)
                71 -> seoKeywords = nullableStringAdapter.fromJson(reader)
                72 -> seoTitle = nullableStringAdapter.fromJson(reader)
                73 -> salableArea = nullableStringAdapter.fromJson(reader)
                74 -> salesMan = nullableAnyAdapter.fromJson(reader)
                75 -> sellType = nullableStringAdapter.fromJson(reader)
                76 -> shopsList = nullableAnyAdapter.fromJson(reader)
                77 -> sort = nullableIntAdapter.fromJson(reader)
                78 -> sourceKeyId = nullableStringAdapter.fromJson(reader)
                79 -> staff = nullableAnyAdapter.fromJson(reader)
                80 -> staffEmail = nullableStringAdapter.fromJson(reader)
                81 -> staffName = nullableStringAdapter.fromJson(reader)
                82 -> staffPhoto = nullableAnyAdapter.fromJson(reader)
                83 -> staircaseType = nullableAnyAdapter.fromJson(reader)
                84 -> totalFloor = nullableIntAdapter.fromJson(reader)
                85 -> trustType = nullableIntAdapter.fromJson(reader)
                86 -> unit = nullableAnyAdapter.fromJson(reader)
                // Matches only the lower-case key video, which is distinct from VideoList below.
                87 -> video = nullableAnyAdapter.fromJson(reader)
                88 -> videoList = nullableAnyAdapter.fromJson(reader)
                89 -> whatsAppCount = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // The name must be skipped first because selectName left it unread. skipValue
                    // then discards the whole value, including any nested object or array, so an
                    // unknown key is ignored unless the reader was set to failOnUnknown, in which
                    // case skipping throws.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits just after this object, which lets an
        // enclosing list adapter continue with the next element.
        reader.endObject()
        // Built only after the full object has been read. Named arguments mean the argument order
        // does not need to follow the key table.
        return BuildingComparisonResponse(
            activityImg = activityImg,
            addressInfo = addressInfo,
            avgPrice = avgPrice,
            avgRent = avgRent,
            bigDistNam = bigDistNam,
            branch = branch,
            branchPhone = branchPhone,
            building = building,
            buildingArea = buildingArea,
            buildingType = buildingType,
            buildingUnit = buildingUnit,
            changeRate = changeRate,
            changeStatusAt = changeStatusAt,
            checkRemark = checkRemark,
            checkedAt = checkedAt,
            checkedBy = checkedBy,
            collectionNumber = collectionNumber,
            content = content,
            countF = countF,
            countT = countT,
            countW = countW,
            countY = countY,
            createBy = createBy,
            createDateTime = createDateTime,
            currentUrl = currentUrl,
            decorationSituation = decorationSituation,
            district = district,
            eChatCount = eChatCount,
            estateKeyId = estateKeyId,
            estateName = estateName,
            finalValue = finalValue,
            firstFloor = firstFloor,
            floors = floors,
            gardenArea = gardenArea,
            googleLat = googleLat,
            googleLong = googleLong,
            grossArea = grossArea,
            houseDirection = houseDirection,
            id = id,
            imgCount = imgCount,
            imgs = imgs,
            isCheck = isCheck,
            isFavorite = isFavorite,
            isHot = isHot,
            managementFee = managementFee,
            moPrice = moPrice,
            moRent = moRent,
            monthlyPrice = monthlyPrice,
            originalValue = originalValue,
            otherHighlights = otherHighlights,
            pItemType = pItemType,
            parking = parking,
            peoples = peoples,
            phone = phone,
            posX = posX,
            posY = posY,
            price = price,
            priceAdvantage = priceAdvantage,
            propertyAttribute = propertyAttribute,
            propertyNo = propertyNo,
            propertyRightNature = propertyRightNature,
            propertySituation = propertySituation,
            propertyTag = propertyTag,
            propertyType = propertyType,
            propertyType2 = propertyType2,
            propertyUsage = propertyUsage,
            remark = remark,
            rent = rent,
            rentalReason = rentalReason,
            roomNumber = roomNumber,
            SEODescription = seoDescription,
            SEOKeywords = seoKeywords,
            SEOTitle = seoTitle,
            salableArea = salableArea,
            salesMan = salesMan,
            sellType = sellType,
            shopsList = shopsList,
            sort = sort,
            sourceKeyId = sourceKeyId,
            staff = staff,
            staffEmail = staffEmail,
            staffName = staffName,
            staffPhoto = staffPhoto,
            staircaseType = staircaseType,
            totalFloor = totalFloor,
            trustType = trustType,
            unit = unit,
            video = video,
            videoList = videoList,
            whatsAppCount = whatsAppCount,
        )
    }

    /**
     * Writes one JSON object for a non-null response, as a name followed by its value for each
     * property. Reading the output back restores the String, Int, Double, Boolean and list fields,
     * but Any fields return in Moshi's generic forms, so an Int 3 stored in eChatCount comes back
     * as 3.0.
     */
    override fun toJson(writer: JsonWriter, response: BuildingComparisonResponse?) {
        // Unlike the field adapters, this adapter rejects a null response. Wrapping it with
        // nullSafe() lets a null be written as JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("ActivityImg")
        // By default, a null value makes the writer drop both this name and the value, so a
        // response with only Id set serialises as {"Id":5}. With serializeNulls enabled on the
        // writer, every key appears, with explicit nulls.
        nullableStringAdapter.toJson(writer, response.activityImg)
        writer.name("AddressInfo")
        // The Any adapter picks an adapter from the runtime class of the value, so the JSON shape
        // here depends on what the property holds rather than on a fixed type.
        nullableAnyAdapter.toJson(writer, response.addressInfo)
        writer.name("AvgPrice")
        // A Double that is NaN or infinite is rejected by a writer that is not lenient.
        nullableDoubleAdapter.toJson(writer, response.avgPrice)
        writer.name("AvgRent")
        nullableDoubleAdapter.toJson(writer, response.avgRent)
        writer.name("Bigdistnam")
        nullableStringAdapter.toJson(writer, response.bigDistNam)
        writer.name("Branch")
        nullableAnyAdapter.toJson(writer, response.branch)
        writer.name("BranchPhone")
        nullableStringAdapter.toJson(writer, response.branchPhone)
        writer.name("Building")
        nullableStringAdapter.toJson(writer, response.building)
        writer.name("BuildingArea")
        nullableStringAdapter.toJson(writer, response.buildingArea)
        writer.name("BuildingType")
        nullableAnyAdapter.toJson(writer, response.buildingType)
        writer.name("BuildingUnit")
        nullableStringAdapter.toJson(writer, response.buildingUnit)
        writer.name("ChangeRate")
        nullableAnyAdapter.toJson(writer, response.changeRate)
        writer.name("ChangeStatusAt")
        nullableStringAdapter.toJson(writer, response.changeStatusAt)
        writer.name("CheckRemark")
        nullableStringAdapter.toJson(writer, response.checkRemark)
        writer.name("CheckedAt")
        nullableStringAdapter.toJson(writer, response.checkedAt)
        writer.name("CheckedBy")
        nullableAnyAdapter.toJson(writer, response.checkedBy)
        writer.name("CollectionNumber")
        nullableIntAdapter.toJson(writer, response.collectionNumber)
        writer.name("Content")
        nullableStringAdapter.toJson(writer, response.content)
        writer.name("CountF")
        nullableIntAdapter.toJson(writer, response.countF)
        writer.name("CountT")
        nullableIntAdapter.toJson(writer, response.countT)
        writer.name("CountW")
        nullableIntAdapter.toJson(writer, response.countW)
        writer.name("CountY")
        nullableIntAdapter.toJson(writer, response.countY)
        writer.name("CreateBy")
        nullableAnyAdapter.toJson(writer, response.createBy)
        writer.name("CreateDateTime")
        nullableStringAdapter.toJson(writer, response.createDateTime)
        writer.name("CurrentUrl")
        nullableStringAdapter.toJson(writer, response.currentUrl)
        writer.name("DecorationSituation")
        nullableStringAdapter.toJson(writer, response.decorationSituation)
        writer.name("District")
        nullableStringAdapter.toJson(writer, response.district)
        writer.name("EChatCount")
        nullableAnyAdapter.toJson(writer, response.eChatCount)
        writer.name("EstateKeyId")
        nullableStringAdapter.toJson(writer, response.estateKeyId)
        writer.name("EstateName")
        nullableStringAdapter.toJson(writer, response.estateName)
        writer.name("FinalValue")
        nullableAnyAdapter.toJson(writer, response.finalValue)
        writer.name("FirstFloor")
        nullableStringAdapter.toJson(writer, response.firstFloor)
        writer.name("Floors")
        nullableIntAdapter.toJson(writer, response.floors)
        writer.name("GardenArea")
        nullableAnyAdapter.toJson(writer, response.gardenArea)
        writer.name("GoogleLat")
        nullableAnyAdapter.toJson(writer, response.googleLat)
        writer.name("GoogleLong")
        nullableAnyAdapter.toJson(writer, response.googleLong)
        writer.name("GrossArea")
        nullableDoubleAdapter.toJson(writer, response.grossArea)
        writer.name("HouseDirection")
        nullableStringAdapter.toJson(writer, response.houseDirection)
        writer.name("Id")
        nullableIntAdapter.toJson(writer, response.id)
        writer.name("ImgCount")
        nullableIntAdapter.toJson(writer, response.imgCount)
        writer.name("Imgs")
        // Each BuildingImage is written inside a JSON array by Moshi's adapter for that class.
        nullableListOfBuildingImageAdapter.toJson(writer, response.imgs)
        writer.name("IsCheck")
        // IsCheck is written as a number, while IsFavorite and IsHot are written as true or false.
        nullableIntAdapter.toJson(writer, response.isCheck)
        writer.name("IsFavorite")
        nullableBooleanAdapter.toJson(writer, response.isFavorite)
        writer.name("IsHot")
        nullableBooleanAdapter.toJson(writer, response.isHot)
        writer.name("ManagementFee")
        nullableAnyAdapter.toJson(writer, response.managementFee)
        writer.name("MoPrice")
        nullableDoubleAdapter.toJson(writer, response.moPrice)
        writer.name("MoRent")
        nullableDoubleAdapter.toJson(writer, response.moRent)
        writer.name("MonthlyPrice")
        nullableStringAdapter.toJson(writer, response.monthlyPrice)
        writer.name("OriginalValue")
        nullableAnyAdapter.toJson(writer, response.originalValue)
        writer.name("OtherHighlights")
        nullableAnyAdapter.toJson(writer, response.otherHighlights)
        writer.name("pItemType")
        nullableStringAdapter.toJson(writer, response.pItemType)
        writer.name("Parking")
        nullableStringAdapter.toJson(writer, response.parking)
        writer.name("Peoples")
        nullableAnyAdapter.toJson(writer, response.peoples)
        writer.name("Phone")
        nullableStringAdapter.toJson(writer, response.phone)
        writer.name("PosX")
        nullableStringAdapter.toJson(writer, response.posX)
        writer.name("PosY")
        nullableStringAdapter.toJson(writer, response.posY)
        writer.name("Price")
        nullableDoubleAdapter.toJson(writer, response.price)
        writer.name("PriceAdvantage")
        nullableAnyAdapter.toJson(writer, response.priceAdvantage)
        writer.name("PropertyAttribute")
        nullableAnyAdapter.toJson(writer, response.propertyAttribute)
        writer.name("PropertyNo")
        nullableStringAdapter.toJson(writer, response.propertyNo)
        writer.name("PropertyRightNature")
        nullableAnyAdapter.toJson(writer, response.propertyRightNature)
        writer.name("PropertySituation")
        nullableAnyAdapter.toJson(writer, response.propertySituation)
        writer.name("PropertyTag")
        nullableAnyAdapter.toJson(writer, response.propertyTag)
        writer.name("PropertyType")
        nullableAnyAdapter.toJson(writer, response.propertyType)
        writer.name("PropertyType2")
        nullableStringAdapter.toJson(writer, response.propertyType2)
        writer.name("PropertyUsage")
        nullableStringAdapter.toJson(writer, response.propertyUsage)
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, response.remark)
        writer.name("Rent")
        nullableDoubleAdapter.toJson(writer, response.rent)
        writer.name("RentalReason")
        nullableStringAdapter.toJson(writer, response.rentalReason)
        writer.name("RoomNumber")
        nullableStringAdapter.toJson(writer, response.roomNumber)
        writer.name("SEO_Description")
        // The SEO properties are written back under their underscore keys, so the read and write
        // spellings match.
        nullableStringAdapter.toJson(writer, response.SEODescription)
        writer.name("SEO_Keywords")
        nullableStringAdapter.toJson(writer, response.SEOKeywords)
        writer.name("SEO_Title")
        nullableStringAdapter.toJson(writer, response.SEOTitle)
        writer.name("SalableArea")
        nullableStringAdapter.toJson(writer, response.salableArea)
        writer.name("SalesMan")
        nullableAnyAdapter.toJson(writer, response.salesMan)
        writer.name("SellType")
        nullableStringAdapter.toJson(writer, response.sellType)
        writer.name("ShopsList")
        nullableAnyAdapter.toJson(writer, response.shopsList)
        writer.name("Sort")
        nullableIntAdapter.toJson(writer, response.sort)
        writer.name("SourceKeyId")
        nullableStringAdapter.toJson(writer, response.sourceKeyId)
        writer.name("Staff")
        nullableAnyAdapter.toJson(writer, response.staff)
        writer.name("Staff_Email")
        nullableStringAdapter.toJson(writer, response.staffEmail)
        writer.name("StaffName")
        nullableStringAdapter.toJson(writer, response.staffName)
        writer.name("StaffPhoto")
        nullableAnyAdapter.toJson(writer, response.staffPhoto)
        writer.name("StaircaseType")
        nullableAnyAdapter.toJson(writer, response.staircaseType)
        writer.name("TotalFloor")
        nullableIntAdapter.toJson(writer, response.totalFloor)
        writer.name("Trust_Type")
        nullableIntAdapter.toJson(writer, response.trustType)
        writer.name("Unit")
        nullableAnyAdapter.toJson(writer, response.unit)
        writer.name("video")
        // Written under the lower-case key video, the same spelling fromJson looks for.
        nullableAnyAdapter.toJson(writer, response.video)
        writer.name("VideoList")
        nullableAnyAdapter.toJson(writer, response.videoList)
        writer.name("WhatsAppCount")
        nullableAnyAdapter.toJson(writer, response.whatsAppCount)
        // Closes the object and leaves the writer ready for whatever follows, such as the next
        // element of an enclosing array.
        writer.endObject()
    }
}
