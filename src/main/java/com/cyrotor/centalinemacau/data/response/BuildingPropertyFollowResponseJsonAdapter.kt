/*
 * Converts BuildingPropertyFollowResponse to and from a JSON object with five string keys.
 * fromJson reads the names in any order, maps each one to a local variable through its index in
 * options, and skips any other key. After endObject it builds the response from the values it
 * found. toJson writes every key in a fixed order, and null values are passed to the string
 * adapter.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuildingPropertyFollowResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingPropertyFollowResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ItemName",
      "FollowContent", "FollowDate", "EmployeeName", "SalePrice")

  /**
   * A single String? adapter decodes and encodes all five fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ItemName")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BuildingPropertyFollowResponse").append(')') }

  override fun fromJson(reader: JsonReader): BuildingPropertyFollowResponse {
    var ItemName: String? = null
    var FollowContent: String? = null
    var FollowDate: String? = null
    var EmployeeName: String? = null
    var SalePrice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes 0 to 4 follow the order of options, for example 4 for SalePrice. If options is
      // reordered, these branches must be reordered to match.
      when (reader.selectName(options)) {
        0 -> ItemName = nullableStringAdapter.fromJson(reader)
        1 -> FollowContent = nullableStringAdapter.fromJson(reader)
        2 -> FollowDate = nullableStringAdapter.fromJson(reader)
        3 -> EmployeeName = nullableStringAdapter.fromJson(reader)
        4 -> SalePrice = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fields are optional: a missing key leaves its field null, and a repeated key keeps the
    // last value read.
    return BuildingPropertyFollowResponse(
        ItemName = ItemName,
        FollowContent = FollowContent,
        FollowDate = FollowDate,
        EmployeeName = EmployeeName,
        SalePrice = SalePrice
    )
  }

  override fun toJson(writer: JsonWriter, response: BuildingPropertyFollowResponse?) {
    // A null response throws instead of producing JSON null; callers who need null output must use
    // nullSafe().
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key names written here match those in options, so output from toJson can be read back by
    // fromJson.
    writer.beginObject()
    writer.name("ItemName")
    nullableStringAdapter.toJson(writer, response.ItemName)
    writer.name("FollowContent")
    nullableStringAdapter.toJson(writer, response.FollowContent)
    writer.name("FollowDate")
    nullableStringAdapter.toJson(writer, response.FollowDate)
    writer.name("EmployeeName")
    nullableStringAdapter.toJson(writer, response.EmployeeName)
    writer.name("SalePrice")
    nullableStringAdapter.toJson(writer, response.SalePrice)
    writer.endObject()
  }
}
