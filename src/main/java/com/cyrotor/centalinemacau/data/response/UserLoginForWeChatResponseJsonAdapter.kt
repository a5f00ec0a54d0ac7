/*
 * Converts UserLoginForWeChatResponse to and from a JSON object with one required key, value,
 * skipping any other keys when reading.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserLoginForWeChatResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserLoginForWeChatResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UserLoginForWeChatResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): UserLoginForWeChatResponse {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value is rejected here, and a missing key is caught after the loop, so both cases
        // throw instead of building an object.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If value appears more than once, the last occurrence wins, since each read overwrites
    // value_.
    return UserLoginForWeChatResponse(
      value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserLoginForWeChatResponse?) {
    // Null input is refused rather than written as JSON null; wrapping the adapter with nullSafe
    // handles nulls before this is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
