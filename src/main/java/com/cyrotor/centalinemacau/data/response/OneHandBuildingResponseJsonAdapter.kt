/*
 * Converts OneHandBuildingResponse to and from JSON objects whose keys are capitalized, such as
 * "Address" and "KeyId". Delegate adapters for each value type are looked up once from the Moshi
 * instance and then reused for every field of that type. fromJson matches each key against a fixed
 * name table, sends the value to the matching delegate, and builds the object only after the whole
 * JSON object has been read. toJson writes the same keys back in the same order as that table.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The constructor resolves every delegate adapter from the given Moshi instance, so per-call
 * parsing does no adapter lookups.
 */
class OneHandBuildingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OneHandBuildingResponse>() {
  /**
   * The position of each name here is the branch number used in fromJson, so reordering or
   * inserting names shifts every later branch. For example, "KeyId" is at index 17 and fills
   * keyId. Matching is exact, so a key spelled "keyId" would not match and would be skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Address", "AvgPrice",
      "AvgPriceTo", "BuildFinshDate", "DeliveryTime", "DevCompString", "Developers", "District",
      "EngineeringNumber", "EstateName", "EstatesNo", "EstatesPics", "EstatesVideos", "SchoolList",
      "HospitalList", "Feature", "IsFirstHand", "KeyId", "MaxArea", "MinArea", "MinTotalPrice",
      "NatrueOfEstates", "PropertyNumber", "PropertyType", "PropertyUsage", "Region", "SaleStage",
      "Sellpoint", "Staff", "StaffId", "PropertyWithVideo", "UnitPrice", "UnitPriceEnd",
      "OpenIngTime", "OpenIngTimeEnd", "IsFavorite")

  /**
   * One String adapter serves every text field; the "address" label passed here is only the name
   * Moshi uses when it reports an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * javaObjectType asks for boxed Double, so a JSON null can be returned as null; AvgPrice,
   * AvgPriceTo, MinTotalPrice, UnitPrice and UnitPriceEnd all share it.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "avgPrice")

  /**
   * The element type comes from Types.newParameterizedType, because List::class.java alone would
   * not carry the EstatesPic element type.
   */
  private val nullableListOfEstatesPicAdapter: JsonAdapter<List<EstatesPic>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EstatesPic::class.java),
          emptySet(), "estatesPics")

  private val nullableListOfEstatesVideoAdapter: JsonAdapter<List<EstatesVideo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EstatesVideo::class.java),
          emptySet(), "estatesVideos")

  /**
   * The same adapter reads and writes both SchoolList and HospitalList, whose list elements are
   * typed as nullable.
   */
  private val nullableListOfNullableSchoolOrHospitalResponseAdapter:
      JsonAdapter<List<SchoolOrHospitalResponse?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SchoolOrHospitalResponse::class.java),
          emptySet(), "schoolList")

  private val nullableFeatureAdapter: JsonAdapter<Feature?> = moshi.adapter(Feature::class.java,
      emptySet(), "feature")

  /**
   * Boxed Boolean so that a missing or null value stays null; IsFirstHand and IsFavorite both use
   * it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFirstHand")

  /**
   * Boxed Int shared by MaxArea and MinArea.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxArea")

  private val nullableListOfStaffInfoHeaderAdapter: JsonAdapter<List<StaffInfoHeader>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StaffInfoHeader::class.java),
          emptySet(), "staff")

  private val nullableListOfEstate360ResponseAdapter: JsonAdapter<List<Estate360Response>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Estate360Response::class.java),
          emptySet(), "propertyWithVideo")

  /**
   * The capacity 45 matches the built text exactly: 21 characters for "GeneratedJsonAdapter(", 23
   * for the class name, and 1 for ")".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OneHandBuildingResponse").append(')') }

  /**
   * Expects the reader to be positioned at a JSON object. Any key that is absent leaves its local
   * at null, so an empty object {} yields a response with every field null. If a key appears
   * twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): OneHandBuildingResponse {
    reader.beginObject()
    var address: String? = null
    var avgPrice: Double? = null
    var avgPriceTo: Double? = null
    var buildFinshDate: String? = null
    var deliveryTime: String? = null
    var devCompString: String? = null
    var developers: String? = null
    var district: String? = null
    var engineeringNumber: String? = null
    var estateName: String? = null
    var estatesNo: String? = null
    var estatesPics: List<EstatesPic>? = null
    var estatesVideos: List<EstatesVideo>? = null
    var schoolList: List<SchoolOrHospitalResponse?>? = null
    var hospitalList: List<SchoolOrHospitalResponse?>? = null
    var feature: Feature? = null
    var isFirstHand: Boolean? = null
    var keyId: String? = null
    var maxArea: Int? = null
    var minArea: Int? = null
    var minTotalPrice: Double? = null
    var natrueOfEstates: String? = null
    var propertyNumber: String? = null
    var propertyType: String? = null
    var propertyUsage: String? = null
    var region: String? = null
    var saleStage: String? = null
    var sellpoint: String? = null
    var staff: List<StaffInfoHeader>? = null
    var staffId: String? = null
    var propertyWithVideo: List<Estate360Response>? = null
    var unitPrice: Double? = null
    var unitPriceEnd: Double? = null
    var openIngTime: String? = null
    var openIngTimeEnd: String? = null
    var isFavorite: Boolean? = null
    // Keys are handled in whatever order they arrive; the locals only collect values until the
    // object ends.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in that table.
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
        2 -> avgPriceTo = nullableDoubleAdapter.fromJson(reader)
        3 -> buildFinshDate = nullableStringAdapter.fromJson(reader)
        4 -> deliveryTime = nullableStringAdapter.fromJson(reader)
        5 -> devCompString = nullableStringAdapter.fromJson(reader)
        6 -> developers = nullableStringAdapter.fromJson(reader)
        7 -> district = nullableStringAdapter.fromJson(reader)
        8 -> engineeringNumber = nullableStringAdapter.fromJson(reader)
        9 -> estateName = nullableStringAdapter.fromJson(reader)
        10 -> estatesNo = nullableStringAdapter.fromJson(reader)
        11 -> estatesPics = nullableListOfEstatesPicAdapter.fromJson(reader)
        12 -> estatesVideos = nullableListOfEstatesVideoAdapter.fromJson(reader)
        // SchoolList and HospitalList go through the same list adapter and differ only in which
        // local receives the result.
        13 -> schoolList = nullableListOfNullableSchoolOrHospitalResponseAdapter.fromJson(reader)
        14 -> hospitalList = nullableListOfNullableSchoolOrHospitalResponseAdapter.fromJson(reader)
        15 -> feature = nullableFeatureAdapter.fromJson(reader)
        16 -> isFirstHand = nullableBooleanAdapter.fromJson(reader)
        17 -> keyId = nullableStringAdapter.fromJson(reader)
        18 -> maxArea = nullableIntAdapter.fromJson(reader)
        19 -> minArea = nullableIntAdapter.fromJson(reader)
        20 -> minTotalPrice = nullableDoubleAdapter.fromJson(reader)
        21 -> natrueOfEstates = nullableStringAdapter.fromJson(reader)
        22 -> propertyNumber = nullableStringAdapter.fromJson(reader)
        23 -> propertyType = nullableStringAdapter.fromJson(reader)
        24 -> propertyUsage = nullableStringAdapter.fromJson(reader)
        25 -> region = nullableStringAdapter.fromJson(reader)
        26 -> saleStage = nullableStringAdapter.fromJson(reader)
        27 -> sellpoint = nullableStringAdapter.fromJson(reader)
        28 -> staff = nullableListOfStaffInfoHeaderAdapter.fromJson(reader)
        29 -> staffId = nullableStringAdapter.fromJson(reader)
        30 -> propertyWithVideo = nullableListOfEstate360ResponseAdapter.fromJson(reader)
        31 -> unitPrice = nullableDoubleAdapter.fromJson(reader)
        32 -> unitPriceEnd = nullableDoubleAdapter.fromJson(reader)
        33 -> openIngTime = nullableStringAdapter.fromJson(reader)
        34 -> openIngTimeEnd = nullableStringAdapter.fromJson(reader)
        35 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue is needed after skipName so the reader sits at the next key again; without
          // it, the next pass of the loop would start on the unknown key's value.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace after hasNext reports no more keys, leaving the reader
    // positioned after this object for whoever called fromJson.
    reader.endObject()
    // Named arguments tie each local to its constructor parameter by name, so the order of the
    // arguments here does not matter.
    return OneHandBuildingResponse(
        address = address,
        avgPrice = avgPrice,
        avgPriceTo = avgPriceTo,
        buildFinshDate = buildFinshDate,
        deliveryTime = deliveryTime,
        devCompString = devCompString,
        developers = developers,
        district = district,
        engineeringNumber = engineeringNumber,
        estateName = estateName,
        estatesNo = estatesNo,
        estatesPics = estatesPics,
        estatesVideos = estatesVideos,
        schoolList = schoolList,
        hospitalList = hospitalList,
        feature = feature,
        isFirstHand = isFirstHand,
        keyId = keyId,
        maxArea = maxArea,
        minArea = minArea,
        minTotalPrice = minTotalPrice,
        natrueOfEstates = natrueOfEstates,
        propertyNumber = propertyNumber,
        propertyType = propertyType,
        propertyUsage = propertyUsage,
        region = region,
        saleStage = saleStage,
        sellpoint = sellpoint,
        staff = staff,
        staffId = staffId,
        propertyWithVideo = propertyWithVideo,
        unitPrice = unitPrice,
        unitPriceEnd = unitPriceEnd,
        openIngTime = openIngTime,
        openIngTimeEnd = openIngTimeEnd,
        isFavorite = isFavorite
    )
  }

  /**
   * A null response is rejected here rather than written, and the message points to nullSafe() for
   * callers that need to write null.
   */
  override fun toJson(writer: JsonWriter, response: OneHandBuildingResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written on each call, whether or not it holds a value, and the keys follow
    // the same order as the options table. Null values are handed to the delegate adapters like
    // any other value.
    writer.beginObject()
    writer.name("Address")
    nullableStringAdapter.toJson(writer, response.address)
    writer.name("AvgPrice")
    nullableDoubleAdapter.toJson(writer, response.avgPrice)
    writer.name("AvgPriceTo")
    nullableDoubleAdapter.toJson(writer, response.avgPriceTo)
    writer.name("BuildFinshDate")
    nullableStringAdapter.toJson(writer, response.buildFinshDate)
    writer.name("DeliveryTime")
    nullableStringAdapter.toJson(writer, response.deliveryTime)
    writer.name("DevCompString")
    nullableStringAdapter.toJson(writer, response.devCompString)
    writer.name("Developers")
    nullableStringAdapter.toJson(writer, response.developers)
    writer.name("District")
    nullableStringAdapter.toJson(writer, response.district)
    writer.name("EngineeringNumber")
    nullableStringAdapter.toJson(writer, response.engineeringNumber)
    writer.name("EstateName")
    nullableStringAdapter.toJson(writer, response.estateName)
    writer.name("EstatesNo")
    nullableStringAdapter.toJson(writer, response.estatesNo)
    writer.name("EstatesPics")
    nullableListOfEstatesPicAdapter.toJson(writer, response.estatesPics)
    writer.name("EstatesVideos")
    nullableListOfEstatesVideoAdapter.toJson(writer, response.estatesVideos)
    writer.name("SchoolList")
    // The shared school and hospital adapter writes both lists, as it reads both in fromJson.
    nullableListOfNullableSchoolOrHospitalResponseAdapter.toJson(writer, response.schoolList)
    writer.name("HospitalList")
    nullableListOfNullableSchoolOrHospitalResponseAdapter.toJson(writer, response.hospitalList)
    writer.name("Feature")
    nullableFeatureAdapter.toJson(writer, response.feature)
    writer.name("IsFirstHand")
    nullableBooleanAdapter.toJson(writer, response.isFirstHand)
    writer.name("KeyId")
    nullableStringAdapter.toJson(writer, response.keyId)
    writer.name("MaxArea")
    nullableIntAdapter.toJson(writer, response.maxArea)
    writer.name("MinArea")
    nullableIntAdapter.toJson(writer, response.minArea)
    writer.name("MinTotalPrice")
    nullableDoubleAdapter.toJson(writer, response.minTotalPrice)
    writer.name("NatrueOfEstates")
    nullableStringAdapter.toJson(writer, response.natrueOfEstates)
    writer.name("PropertyNumber")
    nullableStringAdapter.toJson(writer, response.propertyNumber)
    writer.name("PropertyType")
    nullableStringAdapter.toJson(writer, response.propertyType)
    writer.name("PropertyUsage")
    nullableStringAdapter.toJson(writer, response.propertyUsage)
    writer.name("Region")
    nullableStringAdapter.toJson(writer, response.region)
    writer.name("SaleStage")
    nullableStringAdapter.toJson(writer, response.saleStage)
    writer.name("Sellpoint")
    nullableStringAdapter.toJson(writer, response.sellpoint)
    writer.name("Staff")
    nullableListOfStaffInfoHeaderAdapter.toJson(writer, response.staff)
    writer.name("StaffId")
    nullableStringAdapter.toJson(writer, response.staffId)
    writer.name("PropertyWithVideo")
    nullableListOfEstate360ResponseAdapter.toJson(writer, response.propertyWithVideo)
    writer.name("UnitPrice")
    nullableDoubleAdapter.toJson(writer, response.unitPrice)
    writer.name("UnitPriceEnd")
    nullableDoubleAdapter.toJson(writer, response.unitPriceEnd)
    writer.name("OpenIngTime")
    nullableStringAdapter.toJson(writer, response.openIngTime)
    writer.name("OpenIngTimeEnd")
    nullableStringAdapter.toJson(writer, response.openIngTimeEnd)
    writer.name("IsFavorite")
    nullableBooleanAdapter.toJson(writer, response.isFavorite)
    // Closes the object opened by beginObject; every name written above must already have been
    // given its value.
    writer.endObject()
  }
}
