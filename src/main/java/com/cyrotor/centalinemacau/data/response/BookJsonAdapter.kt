/*
 * Maps Book to and from a JSON object with the keys "KeyId", "EstateName" and "District". fromJson
 * reads the object's keys once each, in whatever order they arrive. It matches each key against
 * the options table and passes the value through one shared String adapter. toJson always writes
 * the three names in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Book>() {
  /**
   * The index of each name here fixes the when branches below, so "EstateName" selects 1.
   * Reordering or inserting names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("KeyId", "EstateName", "District")

  /**
   * This one String adapter serves all three properties; the "keyId" label does not tie it to that
   * field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "keyId")

  /**
   * 26 is the length of "GeneratedJsonAdapter(" (21), plus "Book" (4), plus ")" (1).
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Book").append(')') }

  override fun fromJson(reader: JsonReader): Book? {
    var keyId: String? = null
    var estateName: String? = null
    var district: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> keyId = nullableStringAdapter.fromJson(reader)
        1 -> estateName = nullableStringAdapter.fromJson(reader)
        2 -> district = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key not present in the JSON leaves its property null, so an empty object {} yields a
    // Book with three null fields.
    return Book(
        keyId = keyId,
        estateName = estateName,
        district = district
    )
  }

  override fun toJson(writer: JsonWriter, value: Book?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("KeyId")
    nullableStringAdapter.toJson(writer, value.keyId)
    writer.name("EstateName")
    nullableStringAdapter.toJson(writer, value.estateName)
    writer.name("District")
    nullableStringAdapter.toJson(writer, value.district)
    writer.endObject()
  }
}
