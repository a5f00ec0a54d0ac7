/*
 * Converts a SendVerificationCodeResponse to and from a JSON object holding one required string
 * key, "value". fromJson loops over the keys, reads only "value" and skips every other key. A null
 * or absent value raises an error instead of building the object. toJson writes that one key back.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendVerificationCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendVerificationCodeResponse>() {
  /**
   * Index 0 of this table is the branch in fromJson that reads "value".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SendVerificationCodeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SendVerificationCodeResponse {
    reader.beginObject()
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws at once, since the property is non-null.
          value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, value is still null and missingProperty throws; e.g. {} fails and
    // {"value":"x"} succeeds.
    return SendVerificationCodeResponse(
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: SendVerificationCodeResponse?) {
    // A null response throws; callers must wrap this adapter with nullSafe() to write nulls.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, response.value)
    writer.endObject()
  }
}
