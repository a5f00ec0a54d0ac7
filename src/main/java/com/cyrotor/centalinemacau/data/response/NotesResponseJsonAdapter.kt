/*
 * Converts NotesResponse to and from a JSON object with Moshi. The options table maps each known
 * key to an index, and one shared nullable-string adapter reads and writes all four fields, so a
 * missing or null key just leaves that field null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotesResponse>() {
  /**
   * The key order here fixes the indexes matched in fromJson, so 0 is Content and 3 is UserKeyId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Content", "PropertyId", "Title",
      "UserKeyId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NotesResponse").append(')') }

  override fun fromJson(reader: JsonReader): NotesResponse {
    var content: String? = null
    var propertyId: String? = null
    var title: String? = null
    var userKeyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; for example, {"Foo":1,"Title":"x"} skips
      // Foo and yields a note with only title set.
      when (reader.selectName(options)) {
        0 -> content = nullableStringAdapter.fromJson(reader)
        1 -> propertyId = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> userKeyId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotesResponse(
        content = content,
        propertyId = propertyId,
        title = title,
        userKeyId = userKeyId
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, each through the nullable adapter.
    writer.beginObject()
    writer.name("Content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("PropertyId")
    nullableStringAdapter.toJson(writer, value_.propertyId)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("UserKeyId")
    nullableStringAdapter.toJson(writer, value_.userKeyId)
    writer.endObject()
  }
}
