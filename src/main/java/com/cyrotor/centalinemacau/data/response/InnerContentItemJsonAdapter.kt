/*
 * Reads and writes InnerContentItem as a JSON object with the keys name and a, using one shared
 * String adapter for both. fromJson requires both keys with non-null values and ignores any other
 * keys; toJson writes the two keys in the same order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InnerContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InnerContentItem>() {
  /**
   * selectName returns 0 for name and 1 for a; any other key gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "a")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InnerContentItem").append(')')
  }

  override fun fromJson(reader: JsonReader): InnerContentItem {
    var name: String? = null
    var a: String? = null
    reader.beginObject()
    // If a key repeats, the last value read wins, because each branch overwrites its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, while a key that never appears throws later from
        // missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> a = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("a", "a", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InnerContentItem(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        a = a ?: throw Util.missingProperty("a", "a", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InnerContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("a")
    stringAdapter.toJson(writer, value_.a)
    writer.endObject()
  }
}
