/*
 * Converts the JSON object {"value": ...} to and from RemoveFavoriteResponse with Moshi's
 * streaming reader and writer, and hands the string itself to stringAdapter in both directions.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveFavoriteResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoveFavoriteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "value")

  /**
   * Capacity 44 is the exact result length: 21 prefix characters, 22 for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RemoveFavoriteResponse").append(')') }

  override fun fromJson(reader: JsonReader): RemoveFavoriteResponse {
    var value_: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, and a repeated key keeps its last value.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)

        -1 -> {
          // -1 marks a name outside options, so both the name and its value are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If value_ is still null here, the key never appeared, and this is reported as a missing
    // property.
    return RemoveFavoriteResponse(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoveFavoriteResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
