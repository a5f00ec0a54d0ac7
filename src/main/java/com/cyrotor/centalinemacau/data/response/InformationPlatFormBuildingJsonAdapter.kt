/*
 * Converts between JSON objects and InformationPlatFormBuilding values with Moshi, mapping each of
 * 77 JSON keys onto one nullable property. The constructor fetches five value adapters from the
 * supplied Moshi once, and both directions reuse them. fromJson matches incoming keys against the
 * options table by index, parks each decoded value in a local, and builds the object after the
 * closing brace. toJson writes the same keys in the same order straight from the object's
 * properties. The key strings in options, the when indices in fromJson and the names in toJson
 * must stay aligned, because nothing checks them against each other.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every field is a val set during construction, so an instance holds no state that changes between
 * calls. The moshi argument is only used to look up the member adapters, and if any lookup fails
 * the constructor itself throws.
 */
class InformationPlatFormBuildingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InformationPlatFormBuilding>() {
  /**
   * Keys are matched exactly and case-sensitively, and a key's position here is its number in the
   * when of fromJson: "ActivityImg" is 0 and "Unit" is 76. Inserting a key anywhere but the end
   * shifts every later index, so the when branches must be renumbered with it. Several keys differ
   * from their property names: "Bigdistnam" feeds bigDistNam, "SEO_Title" feeds sEOTitle and
   * "Trust_Type" feeds trustType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ActivityImg",
      "AddressInfo", "AvgPrice", "AvgRent", "Bigdistnam", "Building", "BuildingArea",
      "BuildingType", "BuildingUnit", "ChangeStatusAt", "CheckRemark", "CheckedAt", "CheckedBy",
      "CollectionNumber", "Content", "CountF", "CountT", "CountW", "CountY", "CreateBy",
      "CreateDateTime", "CurrentUrl", "DecorationSituation", "District", "Estate", "EstateKeyId",
      "EstateName", "FirstFloor", "Floors", "GardenArea", "GoogleLat", "GoogleLong", "GrossArea",
      "HouseDirection", "Id", "ImgCount", "Imgs", "IsCheck", "IsHot", "ManagementFee", "MoPrice",
      "MoRent", "MonthlyPrice", "OtherHighlights", "pItemType", "Parking", "Peoples", "PosX", "PosY",
      "Price", "PriceAdvantage", "PropertyAttribute", "PropertyNo", "PropertyRightNature",
      "PropertySituation", "PropertyTag", "PropertyType", "PropertyType2", "PropertyUsage",
      "PropertyWithVideo", "Remark", "Rent", "RentalReason", "RoomNumber", "SEO_Description",
      "SEO_Keywords", "SEO_Title", "SalableArea", "SalesMan", "SellType", "Sort", "SourceKeyId",
      "Staff", "StaircaseType", "TotalFloor", "Trust_Type", "Unit")

  /**
   * One String adapter serves every string-typed key. The trailing "activityImg" is only a label
   * handed to the lookup, not a key that is read, and a JSON null yields a null String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activityImg")

  /**
   * Uses the boxed Double type so the property can hold null. It is shared by AvgPrice, GoogleLat,
   * Price, Rent and the other fractional fields.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "avgPrice")

  /**
   * Shared by the Count keys, Floors, Id, IsCheck, TotalFloor and Trust_Type. The value is read as
   * an integer, so something like 2.5 is rejected with an exception rather than truncated to 2.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "countF")

  /**
   * Built from a List type parameterised by InformationPlatFormImg, so a JSON array under Imgs
   * becomes a List and an empty array becomes an empty list, not null. Each element is decoded by
   * whatever adapter Moshi resolves for InformationPlatFormImg.
   */
  private val nullableListOfNullableInformationPlatFormImgAdapter:
      JsonAdapter<List<InformationPlatFormImg?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InformationPlatFormImg::class.java), emptySet(), "imgs")

  /**
   * Used only for IsHot. IsCheck goes through the Int adapter instead, so JSON true or false is
   * accepted for IsHot but makes reading IsCheck fail.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHot")

  /**
   * The capacity of 49 equals the exact output length: 21 characters for "GeneratedJsonAdapter(",
   * 27 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("InformationPlatFormBuilding").append(')')
  }

  /**
   * Reads one JSON object in any key order and returns a fresh object. A key that is absent leaves
   * its property null, and a key that appears twice keeps the value read last, because each branch
   * simply reassigns. The result is never null even though the return type allows it.
   */
  public override fun fromJson(reader: JsonReader): InformationPlatFormBuilding? {
    // Every property starts as null and is overwritten only when its key is seen. This is what
    // lets missing keys come through as null without a separate presence flag.
    var activityImg: String? = null
    var addressInfo: String? = null
    var avgPrice: Double? = null
    var avgRent: Double? = null
    var bigDistNam: String? = null
    var building: String? = null
    var buildingArea: String? = null
    var buildingType: String? = null
    var buildingUnit: String? = null
    var changeStatusAt: String? = null
    var checkRemark: String? = null
    var checkedAt: String? = null
    var checkedBy: String? = null
    var collectionNumber: String? = null
    var content: String? = null
    var countF: Int? = null
    var countT: Int? = null
    var countW: Int? = null
    var countY: Int? = null
    var createBy: String? = null
    var createDateTime: String? = null
    var currentUrl: String? = null
    var decorationSituation: String? = null
    var district: String? = null
    var estate: String? = null
    var estateKeyId: String? = null
    var estateName: String? = null
    var firstFloor: String? = null
    var floors: Int? = null
    var gardenArea: String? = null
    var googleLat: Double? = null
    var googleLong: Double? = null
    var grossArea: Double? = null
    var houseDirection: String? = null
    var id: Int? = null
    var imgCount: Int? = null
    var imgs: List<InformationPlatFormImg?>? = null
    var isCheck: Int? = null
    var isHot: Boolean? = null
    var managementFee: String? = null
    var moPrice: Double? = null
    var moRent: Double? = null
    var monthlyPrice: Double? = null
    var otherHighlights: String? = null
    var pItemType: String? = null
    var parking: String? = null
    var peoples: String? = null
    var posX: String? = null
    var posY: String? = null
    var price: Double? = null
    var priceAdvantage: String? = null
    var propertyAttribute: String? = null
    var propertyNo: String? = null
    var propertyRightNature: String? = null
    var propertySituation: String? = null
    var propertyTag: String? = null
    var propertyType: String? = null
    var propertyType2: String? = null
    var propertyUsage: String? = null
    var propertyWithVideo: String? = null
    var remark: String? = null
    var rent: Double? = null
    var rentalReason: String? = null
    var roomNumber: String? = null
    var sEODescription: String? = null
    var sEOKeywords: String? = null
    var sEOTitle: String? = null
    var salableArea: String? = null
    var salesMan: String? = null
    var sellType: String? = null
    var sort: String? = null
    var sourceKeyId: String? = null
    var staff: String? = null
    var staircaseType: String? = null
    var totalFloor: Int? = null
    var trustType: Int? = null
    var unit: String? = null
    // Throws if the next token is not an object start, including a JSON null. Callers that need to
    // accept null input should wrap this adapter with nullSafe().
    reader.beginObject()
    // hasNext turns false at the closing brace, so each pass consumes exactly one name-value pair
    // until the object ends.
    while (reader.hasNext()) {
      // selectName consumes the name and returns its index in options when it matches. Otherwise
      // it returns -1 without consuming anything, which is why the -1 branch has to call skipName
      // before skipping the value.
      when (reader.selectName(options)) {
        // Each branch reads exactly one value, leaving the reader positioned at the next name.
        // Reading too little or too much here would desynchronise the whole loop.
        0 -> activityImg = nullableStringAdapter.fromJson(reader)
        1 -> addressInfo = nullableStringAdapter.fromJson(reader)
        2 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
        3 -> avgRent = nullableDoubleAdapter.fromJson(reader)
        4 -> bigDistNam = nullableStringAdapter.fromJson(reader)
        5 -> building = nullableStringAdapter.fromJson(reader)
        6 -> buildingArea = nullableStringAdapter.fromJson(reader)
        7 -> buildingType = nullableStringAdapter.fromJson(reader)
        8 -> buildingUnit = nullableStringAdapter.fromJson(reader)
        9 -> changeStatusAt = nullableStringAdapter.fromJson(reader)
        10 -> checkRemark = nullableStringAdapter.fromJson(reader)
        11 -> checkedAt = nullableStringAdapter.fromJson(reader)
        12 -> checkedBy = nullableStringAdapter.fromJson(reader)
        13 -> collectionNumber = nullableStringAdapter.fromJson(reader)
        14 -> content = nullableStringAdapter.fromJson(reader)
        // The four Count keys are decoded as Int, unlike most keys here, which are strings even
        // when they hold measurements such as BuildingArea or SalableArea.
        15 -> countF = nullableIntAdapter.fromJson(reader)
        16 -> countT = nullableIntAdapter.fromJson(reader)
        17 -> countW = nullableIntAdapter.fromJson(reader)
        18 -> countY = nullableIntAdapter.fromJson(reader)
        19 -> createBy = nullableStringAdapter.fromJson(reader)
        20 -> createDateTime = nullableStringAdapter.fromJson(reader)
        21 -> currentUrl = nullableStringAdapter.fromJson(reader)
        22 -> decorationSituation = nullableStringAdapter.fromJson(reader)
        23 -> district = nullableStringAdapter.fromJson(reader)
        24 -> estate = nullableStringAdapter.fromJson(reader)
        25 -> estateKeyId = nullableStringAdapter.fromJson(reader)
        26 -> estateName = nullableStringAdapter.fromJson(reader)
        27 -> firstFloor = nullableStringAdapter.fromJson(reader)
        28 -> floors = nullableIntAdapter.fromJson(reader)
        29 -> gardenArea = nullableStringAdapter.fromJson(reader)
        30 -> googleLat = nullableDoubleAdapter.fromJson(reader)
        31 -> googleLong = nullableDoubleAdapter.fromJson(reader)
        32 -> grossArea = nullableDoubleAdapter.fromJson(reader)
        33 -> houseDirection = nullableStringAdapter.fromJson(reader)
        34 -> id = nullableIntAdapter.fromJson(reader)
        35 -> imgCount = nullableIntAdapter.fromJson(reader)
        // The list adapter consumes the whole array, nested image objects included, in this one
        // call.
        36 -> imgs = nullableListOfNullableInformationPlatFormImgAdapter.fromJson(reader)
        37 -> isCheck = nullableIntAdapter.fromJson(reader)
        38 -> isHot = nullableBooleanAdapter.fromJson(reader)
        39 -> managementFee = nullableStringAdapter.fromJson(reader)
        40 -> moPrice = nullableDoubleAdapter.fromJson(reader)
        41 -> moRent = nullableDoubleAdapter.fromJson(reader)
        42 -> monthlyPrice = nullableDoubleAdapter.fromJson(reader)
        43 -> otherHighlights = nullableStringAdapter.fromJson(reader)
        44 -> pItemType = nullableStringAdapter.fromJson(reader)
        45 -> parking = nullableStringAdapter.fromJson(reader)
        46 -> peoples = nullableStringAdapter.fromJson(reader)
        47 -> posX = nullableStringAdapter.fromJson(reader)
        48 -> posY = nullableStringAdapter.fromJson(reader)
        49 -> price = nullableDoubleAdapter.fromJson(reader)
        50 -> priceAdvantage = nullableStringAdapter.fromJson(reader)
        51 -> propertyAttribute = nullableStringAdapter.fromJson(reader)
        52 -> propertyNo = nullableStringAdapter.fromJson(reader)
        53 -> propertyRightNature = nullableStringAdapter.fromJson(reader)
        54 -> propertySituation = nullableStringAdapter.fromJson(reader)
        55 -> propertyTag = nullableStringAdapter.fromJson(reader)
        56 -> propertyType = nullableStringAdapter.fromJson(reader)
        57 -> propertyType2 = nullableStringAdapter.fromJson(reader)
        58 -> propertyUsage = nullableStringAdapter.fromJson(reader)
        59 -> propertyWithVideo = nullableStringAdapter.fromJson(reader)
        60 -> remark = nullableStringAdapter.fromJson(reader)
        61 -> rent = nullableDoubleAdapter.fromJson(reader)
        62 -> rentalReason = nullableStringAdapter.fromJson(reader)
        63 -> roomNumber = nullableStringAdapter.fromJson(reader)
        64 -> sEODescription = nullableStringAdapter.fromJson(reader)
        65 -> sEOKeywords = nullableStringAdapter.fromJson(reader)
        66 -> sEOTitle = nullableStringAdapter.fromJson(reader)
        67 -> salableArea = nullableStringAdapter.fromJson(reader)
        68 -> salesMan = nullableStringAdapter.fromJson(reader)
        69 -> sellType = nullableStringAdapter.fromJson(reader)
        70 -> sort = nullableStringAdapter.fromJson(reader)
        71 -> sourceKeyId = nullableStringAdapter.fromJson(reader)
        72 -> staff = nullableStringAdapter.fromJson(reader)
        73 -> staircaseType = nullableStringAdapter.fromJson(reader)
        74 -> totalFloor = nullableIntAdapter.fromJson(reader)
        75 -> trustType = nullableIntAdapter.fromJson(reader)
        76 -> unit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, including nested objects and arrays. An
          // unexpected key such as "Extra": {...} is therefore ignored rather than failing, unless
          // the reader was set to fail on unknown names.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace and leaves the reader at whatever follows the object.
    reader.endObject()
    // Named arguments make the mapping independent of the constructor's parameter order. All 77
    // properties are passed explicitly, so none relies on a default.
    return InformationPlatFormBuilding(
        activityImg = activityImg,
        addressInfo = addressInfo,
        avgPrice = avgPrice,
        avgRent = avgRent,
        bigDistNam = bigDistNam,
        building = building,
        buildingArea = buildingArea,
        buildingType = buildingType,
        buildingUnit = buildingUnit,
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
        estate = estate,
        estateKeyId = estateKeyId,
        estateName = estateName,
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
        isHot = isHot,
        managementFee = managementFee,
        moPrice = moPrice,
        moRent = moRent,
        monthlyPrice = monthlyPrice,
        otherHighlights = otherHighlights,
        pItemType = pItemType,
        parking = parking,
        peoples = peoples,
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
        propertyWithVideo = propertyWithVideo,
        remark = remark,
        rent = rent,
        rentalReason = rentalReason,
        roomNumber = roomNumber,
        sEODescription = sEODescription,
        sEOKeywords = sEOKeywords,
        sEOTitle = sEOTitle,
        salableArea = salableArea,
        salesMan = salesMan,
        sellType = sellType,
        sort = sort,
        sourceKeyId = sourceKeyId,
        staff = staff,
        staircaseType = staircaseType,
        totalFloor = totalFloor,
        trustType = trustType,
        unit = unit
    )
  }

  /**
   * Writes all 77 keys in the same order as options. Reading the output back with fromJson
   * therefore walks the indices 0 to 76 in sequence.
   */
  public override fun toJson(writer: JsonWriter, value: InformationPlatFormBuilding?) {
    // A null object is refused instead of being written as JSON null. The nullSafe() wrapper named
    // in the message handles that case before this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call is followed by exactly one value write. A null property writes null, which
    // the writer drops together with its name unless serializeNulls is on.
    writer.beginObject()
    writer.name("ActivityImg")
    nullableStringAdapter.toJson(writer, value.activityImg)
    writer.name("AddressInfo")
    nullableStringAdapter.toJson(writer, value.addressInfo)
    writer.name("AvgPrice")
    nullableDoubleAdapter.toJson(writer, value.avgPrice)
    writer.name("AvgRent")
    nullableDoubleAdapter.toJson(writer, value.avgRent)
    // The key is spelled "Bigdistnam" both here and in options, so a rename must change both
    // places.
    writer.name("Bigdistnam")
    nullableStringAdapter.toJson(writer, value.bigDistNam)
    writer.name("Building")
    nullableStringAdapter.toJson(writer, value.building)
    writer.name("BuildingArea")
    nullableStringAdapter.toJson(writer, value.buildingArea)
    writer.name("BuildingType")
    nullableStringAdapter.toJson(writer, value.buildingType)
    writer.name("BuildingUnit")
    nullableStringAdapter.toJson(writer, value.buildingUnit)
    writer.name("ChangeStatusAt")
    nullableStringAdapter.toJson(writer, value.changeStatusAt)
    writer.name("CheckRemark")
    nullableStringAdapter.toJson(writer, value.checkRemark)
    writer.name("CheckedAt")
    nullableStringAdapter.toJson(writer, value.checkedAt)
    writer.name("CheckedBy")
    nullableStringAdapter.toJson(writer, value.checkedBy)
    writer.name("CollectionNumber")
    nullableStringAdapter.toJson(writer, value.collectionNumber)
    writer.name("Content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("CountF")
    nullableIntAdapter.toJson(writer, value.countF)
    writer.name("CountT")
    nullableIntAdapter.toJson(writer, value.countT)
    writer.name("CountW")
    nullableIntAdapter.toJson(writer, value.countW)
    writer.name("CountY")
    nullableIntAdapter.toJson(writer, value.countY)
    writer.name("CreateBy")
    nullableStringAdapter.toJson(writer, value.createBy)
    writer.name("CreateDateTime")
    nullableStringAdapter.toJson(writer, value.createDateTime)
    writer.name("CurrentUrl")
    nullableStringAdapter.toJson(writer, value.currentUrl)
    writer.name("DecorationSituation")
    nullableStringAdapter.toJson(writer, value.decorationSituation)
    writer.name("District")
    nullableStringAdapter.toJson(writer, value.district)
    writer.name("Estate")
    nullableStringAdapter.toJson(writer, value.estate)
    writer.name("EstateKeyId")
    nullableStringAdapter.toJson(writer, value.estateKeyId)
    writer.name("EstateName")
    nullableStringAdapter.toJson(writer, value.estateName)
    writer.name("FirstFloor")
    nullableStringAdapter.toJson(writer, value.firstFloor)
    writer.name("Floors")
    nullableIntAdapter.toJson(writer, value.floors)
    writer.name("GardenArea")
    nullableStringAdapter.toJson(writer, value.gardenArea)
    writer.name("GoogleLat")
    nullableDoubleAdapter.toJson(writer, value.googleLat)
    writer.name("GoogleLong")
    nullableDoubleAdapter.toJson(writer, value.googleLong)
    writer.name("GrossArea")
    nullableDoubleAdapter.toJson(writer, value.grossArea)
    writer.name("HouseDirection")
    nullableStringAdapter.toJson(writer, value.houseDirection)
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("ImgCount")
    nullableIntAdapter.toJson(writer, value.imgCount)
    writer.name("Imgs")
    // An empty imgs list is written as an empty array, while a null list follows the null rule
    // applied to every other property.
    nullableListOfNullableInformationPlatFormImgAdapter.toJson(writer, value.imgs)
    writer.name("IsCheck")
    nullableIntAdapter.toJson(writer, value.isCheck)
    writer.name("IsHot")
    nullableBooleanAdapter.toJson(writer, value.isHot)
    writer.name("ManagementFee")
    nullableStringAdapter.toJson(writer, value.managementFee)
    writer.name("MoPrice")
    nullableDoubleAdapter.toJson(writer, value.moPrice)
    writer.name("MoRent")
    nullableDoubleAdapter.toJson(writer, value.moRent)
    writer.name("MonthlyPrice")
    nullableDoubleAdapter.toJson(writer, value.monthlyPrice)
    writer.name("OtherHighlights")
    nullableStringAdapter.toJson(writer, value.otherHighlights)
    // "pItemType" is the only key that starts with a lower-case letter. Matching is exact, so its
    // casing has to stay the same as in options.
    writer.name("pItemType")
    nullableStringAdapter.toJson(writer, value.pItemType)
    writer.name("Parking")
    nullableStringAdapter.toJson(writer, value.parking)
    writer.name("Peoples")
    nullableStringAdapter.toJson(writer, value.peoples)
    writer.name("PosX")
    nullableStringAdapter.toJson(writer, value.posX)
    writer.name("PosY")
    nullableStringAdapter.toJson(writer, value.posY)
    writer.name("Price")
    nullableDoubleAdapter.toJson(writer, value.price)
    writer.name("PriceAdvantage")
    nullableStringAdapter.toJson(writer, value.priceAdvantage)
    writer.name("PropertyAttribute")
    nullableStringAdapter.toJson(writer, value.propertyAttribute)
    writer.name("PropertyNo")
    nullableStringAdapter.toJson(writer, value.propertyNo)
    writer.name("PropertyRightNature")
    nullableStringAdapter.toJson(writer, value.propertyRightNature)
    writer.name("PropertySituation")
    nullableStringAdapter.toJson(writer, value.propertySituation)
    writer.name("PropertyTag")
    nullableStringAdapter.toJson(writer, value.propertyTag)
    writer.name("PropertyType")
    nullableStringAdapter.toJson(writer, value.propertyType)
    writer.name("PropertyType2")
    nullableStringAdapter.toJson(writer, value.propertyType2)
    writer.name("PropertyUsage")
    nullableStringAdapter.toJson(writer, value.propertyUsage)
    writer.name("PropertyWithVideo")
    nullableStringAdapter.toJson(writer, value.propertyWithVideo)
    writer.name("Remark")
    nullableStringAdapter.toJson(writer, value.remark)
    writer.name("Rent")
    nullableDoubleAdapter.toJson(writer, value.rent)
    writer.name("RentalReason")
    nullableStringAdapter.toJson(writer, value.rentalReason)
    writer.name("RoomNumber")
    nullableStringAdapter.toJson(writer, value.roomNumber)
    // The three SEO keys carry an underscore in JSON that the property names sEODescription,
    // sEOKeywords and sEOTitle lack.
    writer.name("SEO_Description")
    nullableStringAdapter.toJson(writer, value.sEODescription)
    writer.name("SEO_Keywords")
    nullableStringAdapter.toJson(writer, value.sEOKeywords)
    writer.name("SEO_Title")
    nullableStringAdapter.toJson(writer, value.sEOTitle)
    writer.name("SalableArea")
    nullableStringAdapter.toJson(writer, value.salableArea)
    writer.name("SalesMan")
    nullableStringAdapter.toJson(writer, value.salesMan)
    writer.name("SellType")
    nullableStringAdapter.toJson(writer, value.sellType)
    writer.name("Sort")
    nullableStringAdapter.toJson(writer, value.sort)
    writer.name("SourceKeyId")
    nullableStringAdapter.toJson(writer, value.sourceKeyId)
    writer.name("Staff")
    nullableStringAdapter.toJson(writer, value.staff)
    writer.name("StaircaseType")
    nullableStringAdapter.toJson(writer, value.staircaseType)
    writer.name("TotalFloor")
    nullableIntAdapter.toJson(writer, value.totalFloor)
    // Trust_Type is written from trustType as an integer, matching the Int adapter used when
    // reading it.
    writer.name("Trust_Type")
    nullableIntAdapter.toJson(writer, value.trustType)
    writer.name("Unit")
    nullableStringAdapter.toJson(writer, value.unit)
    // Closes the object opened above. The writer's nesting must balance, so nothing between
    // beginObject and here may return early.
    writer.endObject()
  }
}
