/*
 * Converts BuildingPropertyBrowseResponse to and from a JSON object whose keys are UserName,
 * Building and CreatedTime. fromJson matches each incoming name against options by position and
 * skips unknown keys. It then builds the object from whatever values were found. toJson writes the
 * same three keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuildingPropertyBrowseResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingPropertyBrowseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("UserName",
      "Building", "CreatedTime")

  /**
   * One nullable string adapter is shared by all three fields, since each of them is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BuildingPropertyBrowseResponse").append(')') }

  override fun fromJson(reader: JsonReader): BuildingPropertyBrowseResponse {
    var userName: String? = null
    var building: String? = null
    var createdTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0, 1 or 2 follows the order of options. Any name that is not in options returns -1,
      // and its value is skipped.
      when (reader.selectName(options)) {
        0 -> userName = nullableStringAdapter.fromJson(reader)
        1 -> building = nullableStringAdapter.fromJson(reader)
        2 -> createdTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty JSON object gives a response with every field null.
    return BuildingPropertyBrowseResponse(
        userName = userName,
        building = building,
        createdTime = createdTime
    )
  }

  override fun toJson(writer: JsonWriter, response: BuildingPropertyBrowseResponse?) {
    // Null input is rejected rather than written as JSON null; wrap the adapter with nullSafe() to
    // allow it.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UserName")
    nullableStringAdapter.toJson(writer, response.userName)
    writer.name("Building")
    nullableStringAdapter.toJson(writer, response.building)
    writer.name("CreatedTime")
    nullableStringAdapter.toJson(writer, response.createdTime)
    writer.endObject()
  }
}
