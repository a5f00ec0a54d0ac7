/*
 * Maps SchoolOrHospitalResponse to and from a JSON object with PascalCase keys. One nullable
 * string adapter is shared across the five string fields, and a boxed Double adapter handles
 * Distance. fromJson stores each recognised key in a local and builds the object after endObject,
 * so the order of keys in the input does not matter. toJson writes the six keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SchoolOrHospitalResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SchoolOrHospitalResponse>() {
  /**
   * The positions here drive the when branches in fromJson: "Distance" is at index 3, so it lands
   * in the distance branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PropertyNo", "CoordinateKeyId",
      "CoordinateName", "Distance", "Type", "LkType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "propertyNo")

  /**
   * javaObjectType selects the boxed Double, so the adapter can produce null instead of requiring
   * a number.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SchoolOrHospitalResponse").append(')') }

  override fun fromJson(reader: JsonReader): SchoolOrHospitalResponse {
    var propertyNo: String? = null
    var coordinateKeyId: String? = null
    var coordinateName: String? = null
    var distance: Double? = null
    var type: String? = null
    var lkType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys that are absent stay null and no field is required, so an empty object {} yields an
      // instance whose six fields are all null.
      when (reader.selectName(options)) {
        0 -> propertyNo = nullableStringAdapter.fromJson(reader)
        1 -> coordinateKeyId = nullableStringAdapter.fromJson(reader)
        2 -> coordinateName = nullableStringAdapter.fromJson(reader)
        3 -> distance = nullableDoubleAdapter.fromJson(reader)
        4 -> type = nullableStringAdapter.fromJson(reader)
        5 -> lkType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SchoolOrHospitalResponse(
      propertyNo = propertyNo,
      coordinateKeyId = coordinateKeyId,
      coordinateName = coordinateName,
      distance = distance,
      type = type,
      lkType = lkType
    )
  }

  override fun toJson(writer: JsonWriter, value_: SchoolOrHospitalResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PropertyNo")
    nullableStringAdapter.toJson(writer, value_.propertyNo)
    writer.name("CoordinateKeyId")
    nullableStringAdapter.toJson(writer, value_.coordinateKeyId)
    writer.name("CoordinateName")
    nullableStringAdapter.toJson(writer, value_.coordinateName)
    writer.name("Distance")
    nullableDoubleAdapter.toJson(writer, value_.distance)
    writer.name("Type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("LkType")
    nullableStringAdapter.toJson(writer, value_.lkType)
    writer.endObject()
  }
}
