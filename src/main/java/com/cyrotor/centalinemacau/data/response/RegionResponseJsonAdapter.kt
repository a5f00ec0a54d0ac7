/*
 * Converts a region object holding one required Name string between JSON and RegionResponse.
 * Unlike the chat adapters, a null or missing Name makes fromJson throw instead of returning an
 * object.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RegionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RegionResponse").append(')') }

  override fun fromJson(reader: JsonReader): RegionResponse {
    reader.beginObject()
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for Name fails right here through unexpectedNull, which reports
          // both the property name and the JSON key.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "Name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A Name key that never appeared is detected only after the object closes, and is reported as
    // a missing property.
    return RegionResponse(
        name = name ?: throw Util.missingProperty("name", "Name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
