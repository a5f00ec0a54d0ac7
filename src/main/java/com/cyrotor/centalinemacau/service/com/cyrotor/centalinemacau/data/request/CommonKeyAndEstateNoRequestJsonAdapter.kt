/*
 * Moshi adapter for CommonKeyAndEstateNoRequest. fromJson collects KeyId and EstatesNo in any
 * order and skips other names. toJson writes both keys back in declaration order.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommonKeyAndEstateNoRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommonKeyAndEstateNoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("KeyId", "EstatesNo")

  /**
   * One nullable adapter serves both fields, so a JSON null is accepted and stored as null rather
   * than throwing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyId")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CommonKeyAndEstateNoRequest").append(')') }

  override fun fromJson(reader: JsonReader): CommonKeyAndEstateNoRequest {
    var keyId: String? = null
    var estatesNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> keyId = stringAdapter.fromJson(reader)
        1 -> estatesNo = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave their fields null and no defaults apply, so the constructor is always
    // called directly, without a mask.
    return CommonKeyAndEstateNoRequest(
        keyId = keyId,
        estatesNo = estatesNo,
    )
  }

  override fun toJson(writer: JsonWriter, value: CommonKeyAndEstateNoRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("KeyId")
    stringAdapter.toJson(writer, value.keyId)
    writer.name("EstatesNo")
    stringAdapter.toJson(writer, value.estatesNo)
    writer.endObject()
  }
}
