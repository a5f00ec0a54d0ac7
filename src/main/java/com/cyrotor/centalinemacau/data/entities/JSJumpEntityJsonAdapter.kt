/*
 * Converts JSJumpEntity to and from a JSON object with the capitalised keys AppJumpUrl and KeyId.
 * Both values are required: fromJson throws as soon as either holds JSON null, and after the
 * object closes it throws if either key never appeared. Other keys are skipped.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JSJumpEntityJsonAdapter(moshi: Moshi):JsonAdapter<JSJumpEntity>() {

  private val options = JsonReader.Options.of("AppJumpUrl",
      "KeyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appJumpUrl")

  override fun fromJson(reader: JsonReader):JSJumpEntity {
    var AppJumpUrl: String? = null
    var KeyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull gets the Kotlin property name first and the JSON key second, so errors
        // name both appJumpUrl and AppJumpUrl.
        0 -> AppJumpUrl = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("appJumpUrl", "AppJumpUrl", reader)
        1 -> KeyId = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("keyId", "KeyId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JSJumpEntity(
        appJumpUrl = AppJumpUrl ?: throw Util.missingProperty("appJumpUrl", "AppJumpUrl", reader),
        keyId = KeyId ?: throw Util.missingProperty("keyId", "KeyId", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: JSJumpEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AppJumpUrl")
    stringAdapter?.toJson(writer, value_.appJumpUrl)
    writer.name("KeyId")
    stringAdapter?.toJson(writer, value_.keyId)
    writer.endObject()
  }

  /**
   * 34 is the built text's length: 21 for the prefix, 12 for JSJumpEntity, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("JSJumpEntity").append(')')
  }
}
