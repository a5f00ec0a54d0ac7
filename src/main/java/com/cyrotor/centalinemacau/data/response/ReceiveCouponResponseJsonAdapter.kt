/*
 * Maps ReceiveCouponResponse to and from a JSON object whose only recognised key is value. Reading
 * loops over the names, hands value to the String adapter, discards everything else and builds the
 * object once the object closes. Writing emits that one key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiveCouponResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceiveCouponResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * The capacity of 43 is the exact length of the text: 21 + 21 + 1 characters.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReceiveCouponResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ReceiveCouponResponse {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips a nested object or array in full, so extra fields of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReceiveCouponResponse(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * A null response throws, so only a non-null instance is ever written.
   */
  public override fun toJson(writer: JsonWriter, response: ReceiveCouponResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, response.value)
    writer.endObject()
  }
}
