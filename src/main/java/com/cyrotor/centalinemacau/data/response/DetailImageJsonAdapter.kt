/*
 * Reads and writes DetailImage JSON through one shared String adapter. fromJson matches "Name" and
 * "Path" by option index and skips any other key. toJson emits both keys in that order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailImageJsonAdapter(moshi: Moshi) : JsonAdapter<DetailImage>() {

  /**
   * Index 0 is "Name" and index 1 is "Path", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Path")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  /**
   * 33 is 21 for "GeneratedJsonAdapter(" plus 11 for "DetailImage" plus 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DetailImage").append(')') }

  override fun fromJson(reader: JsonReader): DetailImage {
    reader.beginObject()
    var name: String? = null
    var path: String? = null
    // A missing key leaves its value null, and a repeated key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> path = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DetailImage(
        name = name,
        path = path
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.endObject()
  }
}
