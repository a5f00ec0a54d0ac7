/*
 * Reads and writes a JSON object whose only required key is "value", a string, mapping it to
 * Take360Response. Unknown keys are skipped, a null value fails at once and a missing key fails
 * after the object closes.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Take360ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Take360Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  /**
   * Capacity 37 is 21 for "GeneratedJsonAdapter(", plus 15 for "Take360Response", plus 1.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("Take360Response").append(')') }

  override fun fromJson(reader: JsonReader): Take360Response {
    reader.beginObject()

    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here, before the object has been fully read.
        0 -> value = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // Reached when no "value" key appeared at all, so the property is still null.
    return Take360Response(
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: Take360Response?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, response.value)
    writer.endObject()
  }
}
