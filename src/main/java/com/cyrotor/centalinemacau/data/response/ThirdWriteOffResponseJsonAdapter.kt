/*
 * Converts a JSON object holding a required string "value" into ThirdWriteOffResponse and back.
 * Other keys are skipped, and both a null and an absent value end decoding with an exception.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThirdWriteOffResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdWriteOffResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  /**
   * Capacity 43 is 21 for "GeneratedJsonAdapter(", plus 21 for "ThirdWriteOffResponse", plus 1.
   */
  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("ThirdWriteOffResponse").append(')') }

  override fun fromJson(reader: JsonReader): ThirdWriteOffResponse {
    reader.beginObject()

    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for "value" throws right away rather than being stored.
        0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // If "value" never appeared, decoding fails here with a missing-property error.
    return ThirdWriteOffResponse(
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Writing a null response throws; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, response: ThirdWriteOffResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, response.value)
    writer.endObject()
  }
}
