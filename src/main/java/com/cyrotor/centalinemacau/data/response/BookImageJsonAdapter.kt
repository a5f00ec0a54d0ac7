/*
 * Converts BookImage to and from a JSON object with one key, "Path", whose value is read and
 * written through Moshi's String adapter.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookImage>() {
  /**
   * The key must match "Path" exactly, case included; selectName returns 0 for it and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Path")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "path")

  /**
   * 31 is the exact length of "GeneratedJsonAdapter(BookImage)": 21 characters, plus 9 for
   * "BookImage", plus 1 for ")".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BookImage").append(')') }

  override fun fromJson(reader: JsonReader): BookImage? {
    var path: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> path = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the "Path" key is absent, path stays null; if it appears twice, the later value
    // overwrites the earlier one.
    return BookImage(
        path = path
    )
  }

  override fun toJson(writer: JsonWriter, value: BookImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Path")
    nullableStringAdapter.toJson(writer, value.path)
    writer.endObject()
  }
}
