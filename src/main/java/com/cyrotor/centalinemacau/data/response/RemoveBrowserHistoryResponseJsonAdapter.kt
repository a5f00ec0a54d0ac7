/*
 * Converts a one-field object, whose lower-case key "value" holds a required string, into
 * RemoveBrowserHistoryResponse and back. fromJson skips unknown keys and throws if value is null
 * or absent. toJson writes the single key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RemoveBrowserHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoveBrowserHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * 50 = 21 for the prefix, 28 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RemoveBrowserHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): RemoveBrowserHistoryResponse {
    reader.beginObject()
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error helpers receive "value__" as the property name, while the JSON key is
          // "value". A JSON null fails here, before the object ends.
          value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoveBrowserHistoryResponse(
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoveBrowserHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
