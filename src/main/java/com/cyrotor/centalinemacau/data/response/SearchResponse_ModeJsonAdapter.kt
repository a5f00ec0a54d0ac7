/*
 * Reads and writes a SearchResponse.Mode as a JSON object with "Code" and "Title" keys, both
 * optional strings. fromJson walks the object's keys, matching each by its index in the options
 * table, and builds the Mode only after the object ends. toJson writes the same two keys in fixed
 * order, including nulls as they stand.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchResponse_ModeJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse.Mode>() {
  /**
   * Index order must match the branches in fromJson: 0 reads Code, 1 reads Title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "Title")

  private val nullableStringAdapter: JsonAdapter<String?>

  init {
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "code")
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SearchResponse.Mode").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchResponse.Mode {
    reader.beginObject()
    var code: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Keys outside the table are skipped with their values, so extra fields do not fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, e.g. {"Code":"A"} yields Mode("A", null).
    return SearchResponse.Mode(code, title)
  }

  override fun toJson(writer: JsonWriter, value: SearchResponse.Mode?) {
    // A null Mode throws here instead of writing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
