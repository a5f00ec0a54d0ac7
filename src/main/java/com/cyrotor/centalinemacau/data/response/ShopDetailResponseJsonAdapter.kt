/*
 * Converts one JSON object of shop-detail fields to and from a ShopDetailResponse with Moshi.
 * fromJson reads keys in any order, matches each against a fixed table of JSON names, and gives
 * every matched value to the adapter for its type. It builds the result only after the whole
 * object has been read. toJson writes the properties back in the same order under the same names,
 * so its output can be read again by fromJson. The shared sub-adapters are built once in the
 * constructor and reused on every call.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Takes the Moshi instance only to look up sub-adapters for String, Double, Int, Boolean and three
 * element list types. It keeps no per-call state, so one instance can be reused for any number of
 * reads and writes.
 */
class ShopDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShopDetailResponse>() {
  /**
   * The position of each name here is the number that selectName returns, and fromJson's when
   * branches rely on that number. For example, "ID" is 0 and "Responsibility" is 66. Inserting,
   * removing or reordering an entry shifts every later index, so the when branches must be
   * renumbered to match. Matching is exact and case-sensitive: "MoPrice" and "PRICE" are different
   * keys, and each name is matched exactly as spelled here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "STREET", "STREETID",
      "BUILDING", "FLOORCP", "UNIT", "ROOMTITLE", "REFERENCE", "RELEASEDATE", "DJRELEASEDATE",
      "DECORATE", "VIEWA", "DIRECTION", "PROPERTYNATURE", "GROSSAREA", "PRACTICAL", "EXPENSES",
      "TRANSACTIONTYPE", "PRICE", "MoPrice", "AVERAGEPRICE", "RENT", "MoRent", "AVGRENT", "ZONE",
      "BIGDISTNAM", "BUYINGPOINT", "SHELFDATE", "ADDDATE", "ADDSTAFF", "STATUS", "TYPE", "NATURE",
      "ADDSTAFFNAME", "IsHot", "PropertyType", "PositionStatus", "TotalArea", "Auspicious",
      "AVGAuspicious", "Characteristic", "Label", "Housetype", "Reason", "Advantage", "Highlights",
      "SEOTitle", "SEOKey", "Berth", "SEODescriptio", "STAFFID", "Imgs", "CompanyStaff", "SALESMAN",
      "IsDelete", "ShareUrl", "ExamineDate", "IsSuperior", "SuperiorCode", "PosX", "PosY",
      "MoAvgPrice", "MoAvgRent", "ShopsStatus", "PropertyWithVideo", "IsFavorite",
      "Responsibility")

  /**
   * A single String adapter serves every String property, not just id. Moshi uses the trailing
   * name only when it reports a failed adapter lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The boxed java.lang.Double type is used so that a JSON null can be read as a Kotlin null. A
   * primitive double adapter would not accept it. The adapter is shared by all eleven Double
   * properties.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "grossArea")

  /**
   * This is the boxed Int adapter shared by type, isDelete and shopsStatus, so a JSON null becomes
   * a Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

  /**
   * This is the boxed Boolean adapter shared by isHot, isSuperior and isFavorite. The JSON value
   * must be true, false or null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHot")

  /**
   * The parameterized List type lets Moshi find the element adapter for ShopImages. A null list is
   * kept as null and is not turned into an empty list.
   */
  private val nullableListOfShopImagesAdapter: JsonAdapter<List<ShopImages>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShopImages::class.java),
          emptySet(), "imgs")

  /**
   * Under the JSON key "CompanyStaff", this adapter fills the Kotlin property staff. The two names
   * differ, so the property name cannot be found in the JSON.
   */
  private val nullableListOfStaffInfoHeaderAdapter: JsonAdapter<List<StaffInfoHeader>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StaffInfoHeader::class.java),
          emptySet(), "staff")

  /**
   * This adapter reads and writes the "PropertyWithVideo" array as a list of Estate360Response
   * items.
   */
  private val nullableListOfEstate360ResponseAdapter: JsonAdapter<List<Estate360Response>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Estate360Response::class.java),
      emptySet(), "propertyWithVideo")

  /**
   * Returns a fixed label that names the target type. 40 is only the starting capacity of the
   * builder.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShopDetailResponse").append(')')
  }

  /**
   * Every local starts as null. A key missing from the JSON therefore leaves its property null in
   * the result. If a key appears twice, the later value overwrites the earlier one. Keys may
   * arrive in any order because each is matched by name.
   */
  override fun fromJson(reader: JsonReader): ShopDetailResponse {
    var id: String? = null
    var street: String? = null
    var streetId: String? = null
    var building: String? = null
    var floorcp: String? = null
    var unit: String? = null
    var roomTitle: String? = null
    var reference: String? = null
    var releaseDate: String? = null
    var djReleaseDate: String? = null
    var decorate: String? = null
    var viewA: String? = null
    var direction: String? = null
    var propertyNature: String? = null
    var grossArea: Double? = null
    var practical: Double? = null
    var expenses: String? = null
    var transactionType: String? = null
    var price: Double? = null
    var moPrice: Double? = null
    var avgPrice: Double? = null
    var rent: Double? = null
    var moRent: Double? = null
    var avgRent: Double? = null
    var zone: String? = null
    var bigDistNam: String? = null
    var buyingPoint: String? = null
    var shelfDate: String? = null
    var addDate: String? = null
    var addStaff: String? = null
    var status: String? = null
    var type: Int? = null
    var nature: String? = null
    var addStaffName: String? = null
    var isHot: Boolean? = null
    var propertyType: String? = null
    var positionStatus: String? = null
    var totalArea: Double? = null
    var auspicious: Double? = null
    var avgAuspicious: String? = null
    var characteristic: String? = null
    var label: String? = null
    var houseType: String? = null
    var reason: String? = null
    var advantage: String? = null
    var highLights: String? = null
    var seoTitle: String? = null
    var seoKey: String? = null
    var berth: String? = null
    var seoDescription: String? = null
    var staffId: String? = null
    var imgs: List<ShopImages>? = null
    var staff: List<StaffInfoHeader>? = null
    var salesMan: String? = null
    var isDelete: Int? = null
    var shareUrl: String? = null
    var examineDate: String? = null
    var isSuperior: Boolean? = null
    var superiorCode: String? = null
    var posX: String? = null
    var posY: String? = null
    var moAvgPrice: Double? = null
    var moAvgRent: Double? = null
    var shopsStatus: Int? = null
    var propertyWithVideo: List<Estate360Response>? = null
    var isFavorite: Boolean? = null
    var responsibility: String? = null
    // Fails unless the next token starts a JSON object. This adapter does not turn a top-level
    // JSON null into a null result.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 if none matches. For
      // example, "AVERAGEPRICE" returns 20 and is stored in avgPrice. A lowercase "moprice"
      // matches nothing and returns -1.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> street = nullableStringAdapter.fromJson(reader)
        2 -> streetId = nullableStringAdapter.fromJson(reader)
        3 -> building = nullableStringAdapter.fromJson(reader)
        4 -> floorcp = nullableStringAdapter.fromJson(reader)
        5 -> unit = nullableStringAdapter.fromJson(reader)
        6 -> roomTitle = nullableStringAdapter.fromJson(reader)
        7 -> reference = nullableStringAdapter.fromJson(reader)
        8 -> releaseDate = nullableStringAdapter.fromJson(reader)
        9 -> djReleaseDate = nullableStringAdapter.fromJson(reader)
        10 -> decorate = nullableStringAdapter.fromJson(reader)
        11 -> viewA = nullableStringAdapter.fromJson(reader)
        12 -> direction = nullableStringAdapter.fromJson(reader)
        13 -> propertyNature = nullableStringAdapter.fromJson(reader)
        // Area and price values go through the Double adapter, so a JSON number such as 85.5
        // becomes 85.5. A JSON null leaves the property null.
        14 -> grossArea = nullableDoubleAdapter.fromJson(reader)
        15 -> practical = nullableDoubleAdapter.fromJson(reader)
        16 -> expenses = nullableStringAdapter.fromJson(reader)
        17 -> transactionType = nullableStringAdapter.fromJson(reader)
        18 -> price = nullableDoubleAdapter.fromJson(reader)
        19 -> moPrice = nullableDoubleAdapter.fromJson(reader)
        20 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
        21 -> rent = nullableDoubleAdapter.fromJson(reader)
        22 -> moRent = nullableDoubleAdapter.fromJson(reader)
        23 -> avgRent = nullableDoubleAdapter.fromJson(reader)
        24 -> zone = nullableStringAdapter.fromJson(reader)
        25 -> bigDistNam = nullableStringAdapter.fromJson(reader)
        26 -> buyingPoint = nullableStringAdapter.fromJson(reader)
        27 -> shelfDate = nullableStringAdapter.fromJson(reader)
        28 -> addDate = nullableStringAdapter.fromJson(reader)
        29 -> addStaff = nullableStringAdapter.fromJson(reader)
        30 -> status = nullableStringAdapter.fromJson(reader)
        // type is read as an Int. A value with a fractional part that cannot be held exactly as an
        // int makes the read fail instead of being rounded.
        31 -> type = nullableIntAdapter.fromJson(reader)
        32 -> nature = nullableStringAdapter.fromJson(reader)
        33 -> addStaffName = nullableStringAdapter.fromJson(reader)
        // Reading isHot accepts only JSON true, false or null. A numeric 0 or 1 is not turned into
        // a Boolean here.
        34 -> isHot = nullableBooleanAdapter.fromJson(reader)
        35 -> propertyType = nullableStringAdapter.fromJson(reader)
        36 -> positionStatus = nullableStringAdapter.fromJson(reader)
        37 -> totalArea = nullableDoubleAdapter.fromJson(reader)
        38 -> auspicious = nullableDoubleAdapter.fromJson(reader)
        39 -> avgAuspicious = nullableStringAdapter.fromJson(reader)
        40 -> characteristic = nullableStringAdapter.fromJson(reader)
        41 -> label = nullableStringAdapter.fromJson(reader)
        42 -> houseType = nullableStringAdapter.fromJson(reader)
        43 -> reason = nullableStringAdapter.fromJson(reader)
        44 -> advantage = nullableStringAdapter.fromJson(reader)
        45 -> highLights = nullableStringAdapter.fromJson(reader)
        46 -> seoTitle = nullableStringAdapter.fromJson(reader)
        47 -> seoKey = nullableStringAdapter.fromJson(reader)
        48 -> berth = nullableStringAdapter.fromJson(reader)
        49 -> seoDescription = nullableStringAdapter.fromJson(reader)
        50 -> staffId = nullableStringAdapter.fromJson(reader)
        51 -> imgs = nullableListOfShopImagesAdapter.fromJson(reader)
        // The JSON name "CompanyStaff" at index 52 is stored in staff, the Kotlin name that the
        // constructor expects.
        52 -> staff = nullableListOfStaffInfoHeaderAdapter.fromJson(reader)
        53 -> salesMan = nullableStringAdapter.fromJson(reader)
        54 -> isDelete = nullableIntAdapter.fromJson(reader)
        55 -> shareUrl = nullableStringAdapter.fromJson(reader)
        56 -> examineDate = nullableStringAdapter.fromJson(reader)
        57 -> isSuperior = nullableBooleanAdapter.fromJson(reader)
        58 -> superiorCode = nullableStringAdapter.fromJson(reader)
        59 -> posX = nullableStringAdapter.fromJson(reader)
        60 -> posY = nullableStringAdapter.fromJson(reader)
        61 -> moAvgPrice = nullableDoubleAdapter.fromJson(reader)
        62 -> moAvgRent = nullableDoubleAdapter.fromJson(reader)
        63 -> shopsStatus = nullableIntAdapter.fromJson(reader)
        // Each element of the "PropertyWithVideo" array is decoded by the Estate360Response
        // adapter. If any element fails, the whole read fails.
        64 -> propertyWithVideo = nullableListOfEstate360ResponseAdapter.fromJson(reader)
        65 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
        66 -> responsibility = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For an unknown key, both the name and the value must be skipped. Skipping only the
          // name would leave the value as the next token, and the loop would then try to read that
          // value as a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. This must come after the loop has used up every member, or the
    // reader stays inside this object.
    reader.endObject()
    // Every property is passed by name, including those still null. If the JSON held no known keys
    // at all, the result is a ShopDetailResponse whose fields are all null.
    return ShopDetailResponse(
        id = id,
        street = street,
        streetId = streetId,
        building = building,
        floorcp = floorcp,
        unit = unit,
        roomTitle = roomTitle,
        reference = reference,
        releaseDate = releaseDate,
        djReleaseDate = djReleaseDate,
        decorate = decorate,
        viewA = viewA,
        direction = direction,
        propertyNature = propertyNature,
        grossArea = grossArea,
        practical = practical,
        expenses = expenses,
        transactionType = transactionType,
        price = price,
        moPrice = moPrice,
        avgPrice = avgPrice,
        rent = rent,
        moRent = moRent,
        avgRent = avgRent,
        zone = zone,
        bigDistNam = bigDistNam,
        buyingPoint = buyingPoint,
        shelfDate = shelfDate,
        addDate = addDate,
        addStaff = addStaff,
        status = status,
        type = type,
        nature = nature,
        addStaffName = addStaffName,
        isHot = isHot,
        propertyType = propertyType,
        positionStatus = positionStatus,
        totalArea = totalArea,
        auspicious = auspicious,
        avgAuspicious = avgAuspicious,
        characteristic = characteristic,
        label = label,
        houseType = houseType,
        reason = reason,
        advantage = advantage,
        highLights = highLights,
        seoTitle = seoTitle,
        seoKey = seoKey,
        berth = berth,
        seoDescription = seoDescription,
        staffId = staffId,
        imgs = imgs,
        staff = staff,
        salesMan = salesMan,
        isDelete = isDelete,
        shareUrl = shareUrl,
        examineDate = examineDate,
        isSuperior = isSuperior,
        superiorCode = superiorCode,
        posX = posX,
        posY = posY,
        moAvgPrice = moAvgPrice,
        moAvgRent = moAvgRent,
        shopsStatus = shopsStatus,
        propertyWithVideo = propertyWithVideo,
        isFavorite = isFavorite,
        responsibility = responsibility
    )
  }

  /**
   * Writes every property in the same order as the options table, using the same JSON names. Null
   * properties are passed to the writer like any other value. A Moshi JsonWriter leaves out a null
   * value and its name unless serializeNulls is enabled on it.
   */
  override fun toJson(writer: JsonWriter, `value`: ShopDetailResponse?) {
    // This adapter refuses a null object itself, because the outer object is never written as a
    // JSON null here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name written here must equal the matching entry in options, or fromJson would not read
    // the value back and would skip it.
    writer.name("ID")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("STREET")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("STREETID")
    nullableStringAdapter.toJson(writer, value.streetId)
    writer.name("BUILDING")
    nullableStringAdapter.toJson(writer, value.building)
    writer.name("FLOORCP")
    nullableStringAdapter.toJson(writer, value.floorcp)
    writer.name("UNIT")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.name("ROOMTITLE")
    nullableStringAdapter.toJson(writer, value.roomTitle)
    writer.name("REFERENCE")
    nullableStringAdapter.toJson(writer, value.reference)
    writer.name("RELEASEDATE")
    nullableStringAdapter.toJson(writer, value.releaseDate)
    writer.name("DJRELEASEDATE")
    nullableStringAdapter.toJson(writer, value.djReleaseDate)
    writer.name("DECORATE")
    nullableStringAdapter.toJson(writer, value.decorate)
    writer.name("VIEWA")
    nullableStringAdapter.toJson(writer, value.viewA)
    writer.name("DIRECTION")
    nullableStringAdapter.toJson(writer, value.direction)
    writer.name("PROPERTYNATURE")
    nullableStringAdapter.toJson(writer, value.propertyNature)
    writer.name("GROSSAREA")
    nullableDoubleAdapter.toJson(writer, value.grossArea)
    writer.name("PRACTICAL")
    nullableDoubleAdapter.toJson(writer, value.practical)
    writer.name("EXPENSES")
    nullableStringAdapter.toJson(writer, value.expenses)
    writer.name("TRANSACTIONTYPE")
    nullableStringAdapter.toJson(writer, value.transactionType)
    writer.name("PRICE")
    nullableDoubleAdapter.toJson(writer, value.price)
    // Written in mixed case to match options entry 19 exactly, so that a round trip fills moPrice
    // again.
    writer.name("MoPrice")
    nullableDoubleAdapter.toJson(writer, value.moPrice)
    writer.name("AVERAGEPRICE")
    nullableDoubleAdapter.toJson(writer, value.avgPrice)
    writer.name("RENT")
    nullableDoubleAdapter.toJson(writer, value.rent)
    writer.name("MoRent")
    nullableDoubleAdapter.toJson(writer, value.moRent)
    writer.name("AVGRENT")
    nullableDoubleAdapter.toJson(writer, value.avgRent)
    writer.name("ZONE")
    nullableStringAdapter.toJson(writer, value.zone)
    writer.name("BIGDISTNAM")
    nullableStringAdapter.toJson(writer, value.bigDistNam)
    writer.name("BUYINGPOINT")
    nullableStringAdapter.toJson(writer, value.buyingPoint)
    writer.name("SHELFDATE")
    nullableStringAdapter.toJson(writer, value.shelfDate)
    writer.name("ADDDATE")
    nullableStringAdapter.toJson(writer, value.addDate)
    writer.name("ADDSTAFF")
    nullableStringAdapter.toJson(writer, value.addStaff)
    writer.name("STATUS")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("TYPE")
    // type is written through the Int adapter, so it comes out as a JSON integer with no
    // fractional part.
    nullableIntAdapter.toJson(writer, value.type)
    writer.name("NATURE")
    nullableStringAdapter.toJson(writer, value.nature)
    writer.name("ADDSTAFFNAME")
    nullableStringAdapter.toJson(writer, value.addStaffName)
    writer.name("IsHot")
    nullableBooleanAdapter.toJson(writer, value.isHot)
    writer.name("PropertyType")
    nullableStringAdapter.toJson(writer, value.propertyType)
    writer.name("PositionStatus")
    nullableStringAdapter.toJson(writer, value.positionStatus)
    writer.name("TotalArea")
    nullableDoubleAdapter.toJson(writer, value.totalArea)
    writer.name("Auspicious")
    nullableDoubleAdapter.toJson(writer, value.auspicious)
    writer.name("AVGAuspicious")
    nullableStringAdapter.toJson(writer, value.avgAuspicious)
    writer.name("Characteristic")
    nullableStringAdapter.toJson(writer, value.characteristic)
    writer.name("Label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("Housetype")
    nullableStringAdapter.toJson(writer, value.houseType)
    writer.name("Reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.name("Advantage")
    nullableStringAdapter.toJson(writer, value.advantage)
    writer.name("Highlights")
    nullableStringAdapter.toJson(writer, value.highLights)
    writer.name("SEOTitle")
    nullableStringAdapter.toJson(writer, value.seoTitle)
    writer.name("SEOKey")
    nullableStringAdapter.toJson(writer, value.seoKey)
    writer.name("Berth")
    nullableStringAdapter.toJson(writer, value.berth)
    // This key must be spelled exactly like options entry 49 for seoDescription to survive a round
    // trip.
    writer.name("SEODescriptio")
    nullableStringAdapter.toJson(writer, value.seoDescription)
    writer.name("STAFFID")
    nullableStringAdapter.toJson(writer, value.staffId)
    writer.name("Imgs")
    nullableListOfShopImagesAdapter.toJson(writer, value.imgs)
    // The staff property is written back under the JSON name "CompanyStaff", not under its Kotlin
    // name.
    writer.name("CompanyStaff")
    nullableListOfStaffInfoHeaderAdapter.toJson(writer, value.staff)
    writer.name("SALESMAN")
    nullableStringAdapter.toJson(writer, value.salesMan)
    writer.name("IsDelete")
    nullableIntAdapter.toJson(writer, value.isDelete)
    writer.name("ShareUrl")
    nullableStringAdapter.toJson(writer, value.shareUrl)
    writer.name("ExamineDate")
    nullableStringAdapter.toJson(writer, value.examineDate)
    writer.name("IsSuperior")
    nullableBooleanAdapter.toJson(writer, value.isSuperior)
    writer.name("SuperiorCode")
    nullableStringAdapter.toJson(writer, value.superiorCode)
    writer.name("PosX")
    nullableStringAdapter.toJson(writer, value.posX)
    writer.name("PosY")
    nullableStringAdapter.toJson(writer, value.posY)
    writer.name("MoAvgPrice")
    nullableDoubleAdapter.toJson(writer, value.moAvgPrice)
    writer.name("MoAvgRent")
    nullableDoubleAdapter.toJson(writer, value.moAvgRent)
    writer.name("ShopsStatus")
    nullableIntAdapter.toJson(writer, value.shopsStatus)
    writer.name("PropertyWithVideo")
    // The list is written as a JSON array, one element at a time through the Estate360Response
    // adapter. A null list is written as null, not as an empty array.
    nullableListOfEstate360ResponseAdapter.toJson(writer, value.propertyWithVideo)
    writer.name("IsFavorite")
    nullableBooleanAdapter.toJson(writer, value.isFavorite)
    writer.name("Responsibility")
    nullableStringAdapter.toJson(writer, value.responsibility)
    // Closes the object that beginObject opened. The writer expects this call after the last name
    // and value pair.
    writer.endObject()
  }
}
