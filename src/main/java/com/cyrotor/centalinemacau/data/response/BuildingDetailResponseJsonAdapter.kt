/*
 * Converts between JSON objects and BuildingDetailResponse using Moshi's streaming reader and
 * writer. The constructor fetches one delegate adapter per property type from Moshi and keeps it
 * for every call. fromJson matches each key against the options table by index and routes the
 * value to its delegate, while toJson writes all thirteen keys in a fixed order. The key spellings
 * here must match the @Json names on BuildingDetailResponse.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BuildingDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingDetailResponse>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering this list
   * requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("propertyNo", "IsTransaction",
      "Building", "Estate", "FavoriteId", "IsPhoto", "IsNote", "PeripheralFacilitiesImgs",
      "PlanImgs", "SalesBuildings", "Staff", "ManagementFee", "BuildingAge")

  /**
   * Shared by all five String properties, this adapter is resolved once at construction and reused
   * on every read and write.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "propertyNo")

  /**
   * javaObjectType requests the boxed Boolean so a JSON null can be held; isTransaction, isPhoto
   * and isNote share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isTransaction")

  private val nullableBuildingAdapter: JsonAdapter<Building?> = moshi.adapter(Building::class.java,
      emptySet(), "building")

  private val nullableBuildingEstateAdapter: JsonAdapter<BuildingEstate?> =
      moshi.adapter(BuildingEstate::class.java, emptySet(), "estateBook")

  /**
   * Types.newParameterizedType builds the runtime type List<DetailImage>, keeping the element type
   * that a bare class literal would lose. Both image lists reuse this adapter.
   */
  private val nullableListOfDetailImageAdapter: JsonAdapter<List<DetailImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DetailImage::class.java),
      emptySet(), "facilityImgList")

  private val nullableListOfStaffInfoHeaderAdapter: JsonAdapter<List<StaffInfoHeader>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StaffInfoHeader::class.java),
      emptySet(), "staff")

  /**
   * The capacity 44 equals the produced text's length: 21 characters of prefix, 22 of class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BuildingDetailResponse").append(')')
  }

  /**
   * Keys missing from the JSON leave their locals null. A key seen twice keeps the later value,
   * since each branch simply reassigns.
   */
  override fun fromJson(reader: JsonReader): BuildingDetailResponse {
      var propertyNo: String? = null
      var isTransaction: Boolean? = null
      var building: Building? = null
      var estateBook: BuildingEstate? = null
      var favoriteId: String? = null
      var isPhoto: Boolean? = null
      var isNote: Boolean? = null
      var facilityImgList: List<DetailImage>? = null
      var planImgList: List<DetailImage>? = null
      var salesBuildings: String? = null
      var staff: List<StaffInfoHeader>? = null
      var managementFee: String? = null
      var buildingAge: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName returns the key's position in options, or -1 when the key is not listed.
        when (reader.selectName(options)) {
          0 -> propertyNo = nullableStringAdapter.fromJson(reader)
          1 -> isTransaction = nullableBooleanAdapter.fromJson(reader)
          2 -> building = nullableBuildingAdapter.fromJson(reader)
          3 -> estateBook = nullableBuildingEstateAdapter.fromJson(reader)
          4 -> favoriteId = nullableStringAdapter.fromJson(reader)
          5 -> isPhoto = nullableBooleanAdapter.fromJson(reader)
          6 -> isNote = nullableBooleanAdapter.fromJson(reader)
          7 -> facilityImgList = nullableListOfDetailImageAdapter.fromJson(reader)
          8 -> planImgList = nullableListOfDetailImageAdapter.fromJson(reader)
          9 -> salesBuildings = nullableStringAdapter.fromJson(reader)
          10 -> staff = nullableListOfStaffInfoHeaderAdapter.fromJson(reader)
          11 -> managementFee = nullableStringAdapter.fromJson(reader)
          12 -> buildingAge = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // An unmatched name is left unread by selectName, so skipName must run first, then
            // skipValue discards the whole value, nested objects or arrays included.
            reader.skipValue()
          }
        }
      }
      // After the object is closed, the constructor receives every property, with null for any key
      // that was absent.
      reader.endObject()
      return BuildingDetailResponse(
          propertyNo = propertyNo,
          isTransaction = isTransaction,
          building = building,
          estateBook = estateBook,
          favoriteId = favoriteId,
          isPhoto = isPhoto,
          isNote = isNote,
          facilityImgList = facilityImgList,
          planImgList = planImgList,
          salesBuildings = salesBuildings,
          staff = staff,
          managementFee = managementFee,
          buildingAge = buildingAge
      )
  }

  /**
   * A null top-level value throws here instead of writing JSON null; nullSafe intercepts null
   * before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value: BuildingDetailResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Every key is written whatever its value, in the same order as the options list, with nulls
      // passed to the nullable delegates.
      writer.name("propertyNo")
      nullableStringAdapter.toJson(writer, value.propertyNo)
      writer.name("IsTransaction")
      nullableBooleanAdapter.toJson(writer, value.isTransaction)
      writer.name("Building")
      nullableBuildingAdapter.toJson(writer, value.building)
      writer.name("Estate")
      nullableBuildingEstateAdapter.toJson(writer, value.estateBook)
      writer.name("FavoriteId")
      nullableStringAdapter.toJson(writer, value.favoriteId)
      writer.name("IsPhoto")
      nullableBooleanAdapter.toJson(writer, value.isPhoto)
      writer.name("IsNote")
      nullableBooleanAdapter.toJson(writer, value.isNote)
      writer.name("PeripheralFacilitiesImgs")
      nullableListOfDetailImageAdapter.toJson(writer, value.facilityImgList)
      writer.name("PlanImgs")
      nullableListOfDetailImageAdapter.toJson(writer, value.planImgList)
      writer.name("SalesBuildings")
      nullableStringAdapter.toJson(writer, value.salesBuildings)
      writer.name("Staff")
      nullableListOfStaffInfoHeaderAdapter.toJson(writer, value.staff)
      writer.name("ManagementFee")
      nullableStringAdapter.toJson(writer, value.managementFee)
      writer.name("BuildingAge")
      nullableStringAdapter.toJson(writer, value.buildingAge)
      writer.endObject()
  }
}
