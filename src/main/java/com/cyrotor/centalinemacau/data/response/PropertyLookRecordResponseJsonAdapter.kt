/*
 * Converts PropertyLookRecordResponse to and from a JSON object with a single key, value. fromJson
 * walks the object's names, passes the value to Moshi's String adapter and skips every other key,
 * then builds the result after the object closes. toJson writes that one key back.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PropertyLookRecordResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyLookRecordResponse>() {
  /**
   * Position 0 in this list is the 0 case in fromJson's when, and a name not in the list yields
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * The capacity of 48 is the exact length of the text: 21 + 26 + 1 characters.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PropertyLookRecordResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PropertyLookRecordResponse {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for value throws here at once, before the check for a missing key is
        // reached.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PropertyLookRecordResponse(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, response: PropertyLookRecordResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, response.value)
    writer.endObject()
  }
}
