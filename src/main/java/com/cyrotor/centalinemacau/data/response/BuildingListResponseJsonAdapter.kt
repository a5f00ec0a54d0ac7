/*
 * Converts between JSON objects and BuildingListResponse using Moshi. fromJson walks the object's
 * names, matches each against a fixed table of 94 JSON keys, stores the value in a local, and then
 * builds the response. toJson writes the same keys back in the table's order. Delegate adapters
 * are resolved once per value type in the constructor and shared by every property of that type.
 * Building the result takes one of two routes, depending on whether "PropertyNo" appeared: the
 * public constructor, or a synthetic constructor found by reflection and cached in a volatile
 * field after its first lookup.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * fromJson and toJson keep all their working values in locals. The only mutable field is the
 * cached constructor, and the Moshi argument is used only while the delegate fields below are
 * initialised.
 */
class BuildingListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingListResponse>() {
  /**
   * The position of each name is the index that selectName returns, and the when branches in
   * fromJson are keyed by those positions. Inserting, removing or reordering a name here therefore
   * shifts every later branch. For example, "PropertyNo" sits at index 59, and that index is the
   * branch that clears the mask bit. Matching is exact and case-sensitive, so "pItemType" must
   * arrive with a lowercase first letter while the other keys are capitalised.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ActivityImg",
      "AddressInfo", "AvgPrice", "AvgRent", "Bigdistnam", "Building", "BuildingArea",
      "BuildingStatus", "BuildingType", "BuildingUnit", "ChangeRate", "ChangeStatusAt",
      "CheckRemark", "CheckedAt", "CheckedBy", "CollectionNumber", "Content", "CountF",
      "CountT", "CountW", "CountY", "CreateBy", "CreateDateTime", "CurrentUrl",
      "DecorationSituation", "District", "EstateKeyId", "EstateName", "FinalValue",
      "FirstFloor", "Floors", "GardenArea", "GoogleLat", "GoogleLong", "GrossArea",
      "HouseDirection", "Id", "ImgCount", "Imgs", "IsCheck", "IsDelete", "IsFavorite",
      "IsHot", "ManagementFee", "MoAvgPrice", "MoAvgRent", "MoPrice", "MoRent", "MonthlyPrice",
      "OriginalValue", "OtherHighlights", "pItemType", "Parking", "Peoples", "PosX", "PosY", "Price",
      "PriceAdvantage", "PropertyAttribute", "PropertyNo", "PropertyRightNature", "PropertySituation",
      "PropertyTag", "PropertyType", "PropertyType2", "PropertyUsage", "PropertyWithVideo", "SchoolList",
      "HospitalList", "BuildingLabelList", "Remark", "Rent", "RentChangeRate", "RentFinalValue", "RentOriginalValue",
      "RentalReason", "RoomNumber", "SEO_Description", "SEO_Keywords", "SEO_Title", "SalableArea", "SalesMan", "SellType",
      "ShareUrl", "Sort", "SourceKeyId", "Staff", "StaircaseType", "TotalFloor", "Trust_Type", "Unit", "CheckType",  "SeoBuilding", "KeyId")

  /**
   * One instance serves every String property in both directions. The trailing name only labels
   * this lookup; it does not tie the adapter to the ActivityImg field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activityImg")

  /**
   * The boxed java.lang.Double type is requested rather than the primitive double, so a JSON null
   * comes back as a Kotlin null instead of failing the read. The Int and Boolean delegates below
   * use javaObjectType for the same reason.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "avgPrice")

  /**
   * Shared by every Int property, including IsCheck and IsDelete, which are read as numbers rather
   * than booleans.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "buildingStatus")

  /**
   * The List<BuildingImage> type is assembled at runtime with Types.newParameterizedType because a
   * generic list cannot be named by a single Class. Moshi then reads the JSON array element by
   * element through whatever adapter it has for BuildingImage.
   */
  private val nullableListOfNullableBuildingImageAdapter:
      JsonAdapter<List<BuildingImage?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BuildingImage::class.java), emptySet(), "imgs")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFavorite")

  /**
   * Used for both "Peoples" and "BuildingLabelList", which share the List<String> shape.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "peoples")

  private val nullableListOfNullableEstate360ResponseAdapter:
      JsonAdapter<List<Estate360Response?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Estate360Response::class.java), emptySet(), "propertyWithVideo")

  /**
   * Serves both "SchoolList" and "HospitalList". The two keys differ only in which local receives
   * the parsed list.
   */
  private val nullableListOfNullableSchoolOrHospitalResponseAdapter:
      JsonAdapter<List<SchoolOrHospitalResponse?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SchoolOrHospitalResponse::class.java), emptySet(), "schoolList")

  /**
   * The nested staff object is decoded through whatever adapter Moshi resolves for
   * StaffInfoHeader.
   */
  private val nullableStaffInfoHeaderAdapter: JsonAdapter<StaffInfoHeader?> =
      moshi.adapter(StaffInfoHeader::class.java, emptySet(), "staff")

  /**
   * Holds the synthetic constructor after its first reflective lookup in fromJson. Volatile makes
   * a reference stored by one thread visible to the others. Two threads racing on an empty cache
   * may both perform the lookup, and the later write simply replaces an equivalent Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BuildingListResponse>? = null

  /**
   * The capacity of 42 equals the output length: 21 characters for "GeneratedJsonAdapter(", 20 for
   * "BuildingListResponse" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("BuildingListResponse").append(')') }

  /**
   * Expects the reader to be positioned at a JSON object. beginObject throws on anything else,
   * including a JSON null, so nullable uses must wrap this adapter with nullSafe(). A key given
   * twice keeps its last value, and an exception from any delegate propagates out of this method,
   * leaving the reader partway through the object.
   */
  override fun fromJson(reader: JsonReader): BuildingListResponse {
    // Bit 27 is cleared once "PropertyNo" has been read; otherwise its default value is used
    var mask1 = -1
    // Every property starts as null, so an absent key and an explicit JSON null give the same
    // local value. The exception is PropertyNo, whose presence is also recorded in mask1.
    var activityImg: String? = null
    var addressInfo: String? = null
    var avgPrice: Double? = null
    var avgRent: Double? = null
    var bigdistnam: String? = null
    var building: String? = null
    var buildingArea: String? = null
    var buildingStatus: Int? = null
    var buildingType: String? = null
    var buildingUnit: String? = null
    var changeRate: String? = null
    var changeStatusAt: String? = null
    var checkRemark: String? = null
    var checkedAt: String? = null
    var checkedBy: String? = null
    var collectionNumber: Int? = null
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
    var estateKeyId: String? = null
    var estateName: String? = null
    var finalValue: String? = null
    var firstFloor: String? = null
    var floors: Int? = null
    var gardenArea: String? = null
    var googleLat: String? = null
    var googleLong: String? = null
    var grossArea: Double? = null
    var houseDirection: String? = null
    var id: Int? = null
    var imgCount: Int? = null
    var imgs: List<BuildingImage?>? = null
    var isCheck: Int? = null
    var isDelete: Int? = null
    var isFavorite: Boolean? = null
    var isHot: Boolean? = null
    var managementFee: String? = null
    var moAvgPrice: Double? = null
    var moAvgRent: Double? = null
    var moPrice: Double? = null
    var moRent: Double? = null
    var monthlyPrice: Double? = null
    var originalValue: String? = null
    var otherHighlights: String? = null
    var pItemType: String? = null
    var parking: String? = null
    var peoples: List<String?>? = null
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
    var propertyWithVideo: List<Estate360Response?>? = null
    var schoolList: List<SchoolOrHospitalResponse?>? = null
    var hospitalList: List<SchoolOrHospitalResponse?>? = null
    var buildingLabelList: List<String?>? = null
    var remark: String? = null
    var rent: Double? = null
    var rentChangeRate: String? = null
    var rentFinalValue: String? = null
    var rentOriginalValue: String? = null
    var rentalReason: String? = null
    var roomNumber: String? = null
    var sEO_Description: String? = null
    var sEO_Keywords: String? = null
    var sEO_Title: String? = null
    var salableArea: String? = null
    var salesMan: String? = null
    var sellType: String? = null
    var shareUrl: String? = null
    var sort: Int? = null
    var sourceKeyId: String? = null
    var staff: StaffInfoHeader? = null
    var staircaseType: String? = null
    var totalFloor: Int? = null
    var trust_Type: Int? = null
    var unit: String? = null
    var checkType: String? = null
    var seoBuilding: String? = null
    var keyId: String? = null
    // Consumes the opening brace. Every name and value read in the loop below belongs to this
    // object only.
    reader.beginObject()
    // Each pass consumes exactly one name and one value, which keeps the reader aligned on the
    // next name until the closing brace is reached.
    while (reader.hasNext()) {
      // selectName compares the next name with the prepared options table and returns its index.
      // It returns -1 without consuming the name when there is no match, which is why the
      // unknown-name branch must skip the name itself.
      when (reader.selectName(options)) {
        // The String delegate also accepts a JSON number and returns its text. For example, 113.54
        // for a key like GoogleLat or PosX is read as the string "113.54" rather than rejected.
        0 -> activityImg = nullableStringAdapter.fromJson(reader)
        1 -> addressInfo = nullableStringAdapter.fromJson(reader)
        // A quoted numeric string such as "12.5" is also accepted, because the reader's nextDouble
        // parses quoted numbers. A non-numeric string or an object throws instead.
        2 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
        3 -> avgRent = nullableDoubleAdapter.fromJson(reader)
        4 -> bigdistnam = nullableStringAdapter.fromJson(reader)
        5 -> building = nullableStringAdapter.fromJson(reader)
        6 -> buildingArea = nullableStringAdapter.fromJson(reader)
        // The Int delegate rejects a fractional number such as 2.5 rather than truncating it, and
        // it also rejects values outside the Int range.
        7 -> buildingStatus = nullableIntAdapter.fromJson(reader)
        8 -> buildingType = nullableStringAdapter.fromJson(reader)
        9 -> buildingUnit = nullableStringAdapter.fromJson(reader)
        10 -> changeRate = nullableStringAdapter.fromJson(reader)
        11 -> changeStatusAt = nullableStringAdapter.fromJson(reader)
        12 -> checkRemark = nullableStringAdapter.fromJson(reader)
        13 -> checkedAt = nullableStringAdapter.fromJson(reader)
        14 -> checkedBy = nullableStringAdapter.fromJson(reader)
        15 -> collectionNumber = nullableIntAdapter.fromJson(reader)
        16 -> content = nullableStringAdapter.fromJson(reader)
        17 -> countF = nullableIntAdapter.fromJson(reader)
        18 -> countT = nullableIntAdapter.fromJson(reader)
        19 -> countW = nullableIntAdapter.fromJson(reader)
        20 -> countY = nullableIntAdapter.fromJson(reader)
        21 -> createBy = nullableStringAdapter.fromJson(reader)
        22 -> createDateTime = nullableStringAdapter.fromJson(reader)
        23 -> currentUrl = nullableStringAdapter.fromJson(reader)
        24 -> decorationSituation = nullableStringAdapter.fromJson(reader)
        25 -> district = nullableStringAdapter.fromJson(reader)
        26 -> estateKeyId = nullableStringAdapter.fromJson(reader)
        27 -> estateName = nullableStringAdapter.fromJson(reader)
        28 -> finalValue = nullableStringAdapter.fromJson(reader)
        29 -> firstFloor = nullableStringAdapter.fromJson(reader)
        30 -> floors = nullableIntAdapter.fromJson(reader)
        31 -> gardenArea = nullableStringAdapter.fromJson(reader)
        32 -> googleLat = nullableStringAdapter.fromJson(reader)
        33 -> googleLong = nullableStringAdapter.fromJson(reader)
        34 -> grossArea = nullableDoubleAdapter.fromJson(reader)
        35 -> houseDirection = nullableStringAdapter.fromJson(reader)
        36 -> id = nullableIntAdapter.fromJson(reader)
        37 -> imgCount = nullableIntAdapter.fromJson(reader)
        // The whole JSON array is decoded here, so a failure in any one element aborts the entire
        // parse.
        38 -> imgs = nullableListOfNullableBuildingImageAdapter.fromJson(reader)
        39 -> isCheck = nullableIntAdapter.fromJson(reader)
        40 -> isDelete = nullableIntAdapter.fromJson(reader)
        // Only JSON true and false are read here. A 0 or 1 for IsFavorite or IsHot throws, unlike
        // IsCheck and IsDelete just above, which are typed as Int.
        41 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
        42 -> isHot = nullableBooleanAdapter.fromJson(reader)
        43 -> managementFee = nullableStringAdapter.fromJson(reader)
        44 -> moAvgPrice = nullableDoubleAdapter.fromJson(reader)
        45 -> moAvgRent = nullableDoubleAdapter.fromJson(reader)
        46 -> moPrice = nullableDoubleAdapter.fromJson(reader)
        47 -> moRent = nullableDoubleAdapter.fromJson(reader)
        48 -> monthlyPrice = nullableDoubleAdapter.fromJson(reader)
        49 -> originalValue = nullableStringAdapter.fromJson(reader)
        50 -> otherHighlights = nullableStringAdapter.fromJson(reader)
        51 -> pItemType = nullableStringAdapter.fromJson(reader)
        52 -> parking = nullableStringAdapter.fromJson(reader)
        53 -> peoples = nullableListOfNullableStringAdapter.fromJson(reader)
        54 -> posX = nullableStringAdapter.fromJson(reader)
        55 -> posY = nullableStringAdapter.fromJson(reader)
        56 -> price = nullableDoubleAdapter.fromJson(reader)
        57 -> priceAdvantage = nullableStringAdapter.fromJson(reader)
        58 -> propertyAttribute = nullableStringAdapter.fromJson(reader)
        // PropertyNo is the only key whose branch also updates the mask. It is therefore the only
        // property whose absence can be told apart from an explicit null.
        59 -> {
          propertyNo = nullableStringAdapter.fromJson(reader)
          // 0xf7ffffff has every bit set except bit 27 (0x08000000). In the second default mask,
          // bit 27 stands for constructor parameter 32 + 27 = 59, which is propertyNo. Clearing
          // the bit is idempotent, so a repeated key yields the same mask.
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> propertyRightNature = nullableStringAdapter.fromJson(reader)
        61 -> propertySituation = nullableStringAdapter.fromJson(reader)
        62 -> propertyTag = nullableStringAdapter.fromJson(reader)
        63 -> propertyType = nullableStringAdapter.fromJson(reader)
        64 -> propertyType2 = nullableStringAdapter.fromJson(reader)
        65 -> propertyUsage = nullableStringAdapter.fromJson(reader)
        66 -> propertyWithVideo = nullableListOfNullableEstate360ResponseAdapter.fromJson(reader)
        // HospitalList at index 68 reuses this same delegate, so both lists are parsed
        // identically.
        67 -> schoolList =
            nullableListOfNullableSchoolOrHospitalResponseAdapter.fromJson(reader)
        68 -> hospitalList =
            nullableListOfNullableSchoolOrHospitalResponseAdapter.fromJson(reader)
        69 -> buildingLabelList = nullableListOfNullableStringAdapter.fromJson(reader)
        70 -> remark = nullableStringAdapter.fromJson(reader)
        71 -> rent = nullableDoubleAdapter.fromJson(reader)
        72 -> rentChangeRate = nullableStringAdapter.fromJson(reader)
        73 -> rentFinalValue = nullableStringAdapter.fromJson(reader)
        74 -> rentOriginalValue = nullableStringAdapter.fromJson(reader)
        75 -> rentalReason = nullableStringAdapter.fromJson(reader)
        76 -> roomNumber = nullableStringAdapter.fromJson(reader)
        // The JSON key "SEO_Description" lands in the local sEO_Description, which is passed to
        // the constructor parameter sEODescription and read back from that property in toJson.
        // SEO_Keywords, SEO_Title and Trust_Type follow the same renaming.
        77 -> sEO_Description = nullableStringAdapter.fromJson(reader)
        78 -> sEO_Keywords = nullableStringAdapter.fromJson(reader)
        79 -> sEO_Title = nullableStringAdapter.fromJson(reader)
        80 -> salableArea = nullableStringAdapter.fromJson(reader)
        81 -> salesMan = nullableStringAdapter.fromJson(reader)
        82 -> sellType = nullableStringAdapter.fromJson(reader)
        83 -> shareUrl = nullableStringAdapter.fromJson(reader)
        84 -> sort = nullableIntAdapter.fromJson(reader)
        85 -> sourceKeyId = nullableStringAdapter.fromJson(reader)
        // The staff object is decoded in full by its own adapter before the loop moves on to the
        // next name.
        86 -> staff = nullableStaffInfoHeaderAdapter.fromJson(reader)
        87 -> staircaseType = nullableStringAdapter.fromJson(reader)
        88 -> totalFloor = nullableIntAdapter.fromJson(reader)
        89 -> trust_Type = nullableIntAdapter.fromJson(reader)
        90 -> unit = nullableStringAdapter.fromJson(reader)
        91 -> checkType = nullableStringAdapter.fromJson(reader)
        92 -> seoBuilding = nullableStringAdapter.fromJson(reader)
        93 -> keyId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so unknown
          // keys of any shape are tolerated. The exception is a reader configured with
          // failOnUnknown, where skipValue throws instead.
          reader.skipValue()
        }
      }
    }
    // Checks that the closing brace has been reached and steps past it, leaving the reader
    // positioned after this object for any enclosing adapter.
    reader.endObject()
    // mask1 starts at -1, and the only bit the loop can change is bit 27, so this test is true
    // exactly when PropertyNo appeared at least once, even with a null value. For example, input
    // {"PropertyNo": null} passes null explicitly as propertyNo, while input {} falls through to
    // the else branch.
    if (mask1 == 0xf7ffffff.toInt()) {
      // Every parameter with a default value was read, so the constructor can be called directly
      return BuildingListResponse(
          activityImg = activityImg,
          addressInfo = addressInfo,
          avgPrice = avgPrice,
          avgRent = avgRent,
          bigdistnam = bigdistnam,
          building = building,
          buildingArea = buildingArea,
          buildingStatus = buildingStatus,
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
          isDelete = isDelete,
          isFavorite = isFavorite,
          isHot = isHot,
          managementFee = managementFee,
          moAvgPrice = moAvgPrice,
          moAvgRent = moAvgRent,
          moPrice = moPrice,
          moRent = moRent,
          monthlyPrice = monthlyPrice,
          originalValue = originalValue,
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
          schoolList = schoolList,
          hospitalList = hospitalList,
          buildingLabelList = buildingLabelList,
          remark = remark,
          rent = rent,
          rentChangeRate = rentChangeRate,
          rentFinalValue = rentFinalValue,
          rentOriginalValue = rentOriginalValue,
          rentalReason = rentalReason,
          roomNumber = roomNumber,
          sEODescription = sEO_Description,
          sEOKeywords = sEO_Keywords,
          sEOTitle = sEO_Title,
          salableArea = salableArea,
              salesMan = salesMan,

          sellType = sellType,
          shareUrl = shareUrl,
          sort = sort,
          sourceKeyId = sourceKeyId,
          staff = staff,
          staircaseType = staircaseType,
          totalFloor = totalFloor,
          trustType = trust_Type,
          unit = unit,
          checkType = checkType,
          seoBuilding = seoBuilding,
          keyId = keyId
      )
    } else {
      // Otherwise go through the synthetic constructor that fills in default values
      val localConstructor: Constructor<BuildingListResponse> = this.constructorRef
          ?: BuildingListResponse::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Double::class.javaObjectType,
              Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, Double::class.javaObjectType, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, String::class.java, Double::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
              Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java, String::class.java, String::class.java,
              Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, List::class.java,
              List::class.java, List::class.java, String::class.java, Double::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, StaffInfoHeader::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then three Int masks covering parameters
      // 0–31, 32–63 and 64–93, then null for the DefaultConstructorMarker slot. mask1 is the
      // middle mask because parameter 59 falls in that range. The lookup above must list the types
      // exactly as declared, with boxed types for the nullable parameters and primitive int for
      // the masks. Otherwise the first call that reaches this branch throws NoSuchMethodException.
      // newInstance wraps any exception thrown by the constructor in InvocationTargetException.
      return localConstructor.newInstance(
          activityImg, addressInfo, avgPrice, avgRent, bigdistnam, building, buildingArea,
          buildingStatus, buildingType, buildingUnit, changeRate, changeStatusAt, checkRemark,
          checkedAt, checkedBy, collectionNumber, content, countF, countT, countW, countY, createBy,
          createDateTime, currentUrl, decorationSituation, district, estateKeyId, estateName,
          finalValue, firstFloor, floors, gardenArea, googleLat, googleLong, grossArea,
          houseDirection, id, imgCount, imgs, isCheck, isDelete, isFavorite, isHot, managementFee,
          moAvgPrice, moAvgRent, moPrice, moRent, monthlyPrice, originalValue, otherHighlights,
          pItemType, parking, peoples, posX, posY, price, priceAdvantage, propertyAttribute,
          propertyNo, propertyRightNature, propertySituation, propertyTag, propertyType,
          propertyType2, propertyUsage, propertyWithVideo, schoolList, hospitalList,
          buildingLabelList, remark, rent, rentChangeRate, rentFinalValue, rentOriginalValue,
          rentalReason, roomNumber, sEO_Description, sEO_Keywords, sEO_Title, salableArea, salesMan,
          sellType, shareUrl, sort, sourceKeyId, staff, staircaseType, totalFloor, trust_Type, unit,
          checkType, seoBuilding, keyId, -1, mask1, -1, null)
    }
  }

  /**
   * Writes one object containing every key, in the same order as the options table. Null
   * properties still go through their delegates, and Moshi's writer then drops the name together
   * with the null unless serializeNulls is enabled on the writer.
   */
  override fun toJson(writer: JsonWriter, value_: BuildingListResponse?) {
    // A null response is refused outright. Wrapping the adapter with nullSafe() writes a JSON null
    // instead of reaching this check.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name must be written immediately before its value. Moshi's writer holds the name until
    // the value call decides whether the pair is emitted.
    writer.name("ActivityImg")
    nullableStringAdapter.toJson(writer, value_.activityImg)
    writer.name("AddressInfo")
    nullableStringAdapter.toJson(writer, value_.addressInfo)
    writer.name("AvgPrice")
    nullableDoubleAdapter.toJson(writer, value_.avgPrice)
    writer.name("AvgRent")
    nullableDoubleAdapter.toJson(writer, value_.avgRent)
    writer.name("Bigdistnam")
    nullableStringAdapter.toJson(writer, value_.bigdistnam)
    writer.name("Building")
    nullableStringAdapter.toJson(writer, value_.building)
    writer.name("BuildingArea")
    nullableStringAdapter.toJson(writer, value_.buildingArea)
    writer.name("BuildingStatus")
    nullableIntAdapter.toJson(writer, value_.buildingStatus)
    writer.name("BuildingType")
    nullableStringAdapter.toJson(writer, value_.buildingType)
    writer.name("BuildingUnit")
    nullableStringAdapter.toJson(writer, value_.buildingUnit)
    writer.name("ChangeRate")
    nullableStringAdapter.toJson(writer, value_.changeRate)
    writer.name("ChangeStatusAt")
    nullableStringAdapter.toJson(writer, value_.changeStatusAt)
    writer.name("CheckRemark")
    nullableStringAdapter.toJson(writer, value_.checkRemark)
    writer.name("CheckedAt")
    nullableStringAdapter.toJson(writer, value_.checkedAt)
    writer.name("CheckedBy")
    nullableStringAdapter.toJson(writer, value_.checkedBy)
    writer.name("CollectionNumber")
    nullableIntAdapter.toJson(writer, value_.collectionNumber)
    writer.name("Content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("CountF")
    nullableIntAdapter.toJson(writer, value_.countF)
    writer.name("CountT")
    nullableIntAdapter.toJson(writer, value_.countT)
    writer.name("CountW")
    nullableIntAdapter.toJson(writer, value_.countW)
    writer.name("CountY")
    nullableIntAdapter.toJson(writer, value_.countY)
    writer.name("CreateBy")
    nullableStringAdapter.toJson(writer, value_.createBy)
    writer.name("CreateDateTime")
    nullableStringAdapter.toJson(writer, value_.createDateTime)
    writer.name("CurrentUrl")
    nullableStringAdapter.toJson(writer, value_.currentUrl)
    writer.name("DecorationSituation")
    nullableStringAdapter.toJson(writer, value_.decorationSituation)
    writer.name("District")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("EstateKeyId")
    nullableStringAdapter.toJson(writer, value_.estateKeyId)
    writer.name("EstateName")
    nullableStringAdapter.toJson(writer, value_.estateName)
    writer.name("FinalValue")
    nullableStringAdapter.toJson(writer, value_.finalValue)
    writer.name("FirstFloor")
    nullableStringAdapter.toJson(writer, value_.firstFloor)
    writer.name("Floors")
    nullableIntAdapter.toJson(writer, value_.floors)
    writer.name("GardenArea")
    nullableStringAdapter.toJson(writer, value_.gardenArea)
    writer.name("GoogleLat")
    nullableStringAdapter.toJson(writer, value_.googleLat)
    writer.name("GoogleLong")
    nullableStringAdapter.toJson(writer, value_.googleLong)
    writer.name("GrossArea")
    nullableDoubleAdapter.toJson(writer, value_.grossArea)
    writer.name("HouseDirection")
    nullableStringAdapter.toJson(writer, value_.houseDirection)
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("ImgCount")
    nullableIntAdapter.toJson(writer, value_.imgCount)
    writer.name("Imgs")
    // The list delegate writes a JSON array, and each element goes through the adapter for that
    // element type.
    nullableListOfNullableBuildingImageAdapter.toJson(writer, value_.imgs)
    writer.name("IsCheck")
    nullableIntAdapter.toJson(writer, value_.isCheck)
    writer.name("IsDelete")
    nullableIntAdapter.toJson(writer, value_.isDelete)
    writer.name("IsFavorite")
    nullableBooleanAdapter.toJson(writer, value_.isFavorite)
    writer.name("IsHot")
    nullableBooleanAdapter.toJson(writer, value_.isHot)
    writer.name("ManagementFee")
    nullableStringAdapter.toJson(writer, value_.managementFee)
    writer.name("MoAvgPrice")
    nullableDoubleAdapter.toJson(writer, value_.moAvgPrice)
    writer.name("MoAvgRent")
    nullableDoubleAdapter.toJson(writer, value_.moAvgRent)
    writer.name("MoPrice")
    nullableDoubleAdapter.toJson(writer, value_.moPrice)
    writer.name("MoRent")
    nullableDoubleAdapter.toJson(writer, value_.moRent)
    writer.name("MonthlyPrice")
    nullableDoubleAdapter.toJson(writer, value_.monthlyPrice)
    writer.name("OriginalValue")
    nullableStringAdapter.toJson(writer, value_.originalValue)
    writer.name("OtherHighlights")
    nullableStringAdapter.toJson(writer, value_.otherHighlights)
    // The lowercase key matches the "pItemType" entry in the options table, so output from this
    // method reads back into the same property.
    writer.name("pItemType")
    nullableStringAdapter.toJson(writer, value_.pItemType)
    writer.name("Parking")
    nullableStringAdapter.toJson(writer, value_.parking)
    writer.name("Peoples")
    nullableListOfNullableStringAdapter.toJson(writer, value_.peoples)
    writer.name("PosX")
    nullableStringAdapter.toJson(writer, value_.posX)
    writer.name("PosY")
    nullableStringAdapter.toJson(writer, value_.posY)
    writer.name("Price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("PriceAdvantage")
    nullableStringAdapter.toJson(writer, value_.priceAdvantage)
    writer.name("PropertyAttribute")
    nullableStringAdapter.toJson(writer, value_.propertyAttribute)
    // Writes whatever value the property holds. The read-side mask plays no part here, so a
    // response built with PropertyNo's default still emits the key with that value.
    writer.name("PropertyNo")
    nullableStringAdapter.toJson(writer, value_.propertyNo)
    writer.name("PropertyRightNature")
    nullableStringAdapter.toJson(writer, value_.propertyRightNature)
    writer.name("PropertySituation")
    nullableStringAdapter.toJson(writer, value_.propertySituation)
    writer.name("PropertyTag")
    nullableStringAdapter.toJson(writer, value_.propertyTag)
    writer.name("PropertyType")
    nullableStringAdapter.toJson(writer, value_.propertyType)
    writer.name("PropertyType2")
    nullableStringAdapter.toJson(writer, value_.propertyType2)
    writer.name("PropertyUsage")
    nullableStringAdapter.toJson(writer, value_.propertyUsage)
    writer.name("PropertyWithVideo")
    nullableListOfNullableEstate360ResponseAdapter.toJson(writer, value_.propertyWithVideo)
    writer.name("SchoolList")
    nullableListOfNullableSchoolOrHospitalResponseAdapter.toJson(writer, value_.schoolList)
    writer.name("HospitalList")
    nullableListOfNullableSchoolOrHospitalResponseAdapter.toJson(writer, value_.hospitalList)
    writer.name("BuildingLabelList")
    nullableListOfNullableStringAdapter.toJson(writer, value_.buildingLabelList)
    writer.name("Remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.name("Rent")
    nullableDoubleAdapter.toJson(writer, value_.rent)
    writer.name("RentChangeRate")
    nullableStringAdapter.toJson(writer, value_.rentChangeRate)
    writer.name("RentFinalValue")
    nullableStringAdapter.toJson(writer, value_.rentFinalValue)
    writer.name("RentOriginalValue")
    nullableStringAdapter.toJson(writer, value_.rentOriginalValue)
    writer.name("RentalReason")
    nullableStringAdapter.toJson(writer, value_.rentalReason)
    writer.name("RoomNumber")
    nullableStringAdapter.toJson(writer, value_.roomNumber)
    writer.name("SEO_Description")
    // Written under "SEO_Description" from the property sEODescription, mirroring the renaming
    // applied when reading.
    nullableStringAdapter.toJson(writer, value_.sEODescription)
    writer.name("SEO_Keywords")
    nullableStringAdapter.toJson(writer, value_.sEOKeywords)
    writer.name("SEO_Title")
    nullableStringAdapter.toJson(writer, value_.sEOTitle)
    writer.name("SalableArea")
    nullableStringAdapter.toJson(writer, value_.salableArea)
    writer.name("SalesMan")
    nullableStringAdapter.toJson(writer, value_.salesMan)
    writer.name("SellType")
    nullableStringAdapter.toJson(writer, value_.sellType)
    writer.name("ShareUrl")
    nullableStringAdapter.toJson(writer, value_.shareUrl)
    writer.name("Sort")
    nullableIntAdapter.toJson(writer, value_.sort)
    writer.name("SourceKeyId")
    nullableStringAdapter.toJson(writer, value_.sourceKeyId)
    writer.name("Staff")
    // The nested object is written in full by the StaffInfoHeader delegate before the next name is
    // emitted.
    nullableStaffInfoHeaderAdapter.toJson(writer, value_.staff)
    writer.name("StaircaseType")
    nullableStringAdapter.toJson(writer, value_.staircaseType)
    writer.name("TotalFloor")
    nullableIntAdapter.toJson(writer, value_.totalFloor)
    writer.name("Trust_Type")
    // Written back under "Trust_Type", so a round trip through fromJson maps the value to the
    // trustType parameter again.
    nullableIntAdapter.toJson(writer, value_.trustType)
    writer.name("Unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("CheckType")
      // The last three keys come in the same order as the tail of the options table, which keeps
      // the output order aligned with the read indices.
      nullableStringAdapter.toJson(writer, value_.checkType)
      writer.name("SeoBuilding")
      nullableStringAdapter.toJson(writer, value_.seoBuilding)
      writer.name("KeyId")
      nullableStringAdapter.toJson(writer, value_.keyId)
    // Closes the object opened by beginObject. Without this call the writer's nesting would stay
    // open and the output would be incomplete.
    writer.endObject()
  }
}
