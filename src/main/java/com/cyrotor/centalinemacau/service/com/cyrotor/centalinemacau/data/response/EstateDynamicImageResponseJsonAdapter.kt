/*
 * Reads and writes EstateDynamicImageResponse as a JSON object with Path and ID keys through
 * Moshi, using one nullable string adapter for both fields. fromJson leaves absent keys null and
 * skips unknown ones; toJson rejects a null value and otherwise writes both keys in a fixed order.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class EstateDynamicImageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EstateDynamicImageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Path", "ID")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "path")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EstateDynamicImageResponse").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): EstateDynamicImageResponse {
    // Both start as null, so the input {"Path":"a.jpg"} gives path "a.jpg" and id null, and a
    // repeated key keeps its last value.
    var path: String? = null
    var id: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> path = stringAdapter.fromJson(reader)
        // Index 1 matches "ID" because it is the second entry in options.
        1 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EstateDynamicImageResponse(
        path = path,
        id = id
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: EstateDynamicImageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Path")
    stringAdapter.toJson(writer, value.path)
    writer.name("ID")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
