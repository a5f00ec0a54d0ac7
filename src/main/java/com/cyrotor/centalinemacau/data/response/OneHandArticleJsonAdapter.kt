/*
 * Converts OneHandArticle to and from a JSON object with Moshi. Code goes through a non-null
 * string adapter and the other three keys through a nullable one. While scanning keys, fromJson
 * collects values into local variables, then builds the article only after the object ends, and
 * fails if Code never appeared.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneHandArticleJsonAdapter(moshi: Moshi) : JsonAdapter<OneHandArticle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "Title", "LargePic",
      "ShareUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OneHandArticle").append(')') }

  override fun fromJson(reader: JsonReader): OneHandArticle {
    var code: String? = null
    var title: String? = null
    var largePic: String? = null
    var shareUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for Code fails here at once; for example, {"Code":null} throws
        // unexpectedNull instead of reaching the missing-property check.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
            reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> largePic = nullableStringAdapter.fromJson(reader)
        3 -> shareUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If code is still null here, the key never appeared; for example, {"Title":"x"} throws
    // missingProperty, while the other fields default to null.
    return OneHandArticle(
        code = code ?: throw Util.missingProperty("code", "Code", reader),
        title = title,
        largePic = largePic,
        shareUrl = shareUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: OneHandArticle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    // value_.code is non-null by type, so Code is always written as a string.
    stringAdapter.toJson(writer, value_.code)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("LargePic")
    nullableStringAdapter.toJson(writer, value_.largePic)
    writer.name("ShareUrl")
    nullableStringAdapter.toJson(writer, value_.shareUrl)
    writer.endObject()
  }
}
