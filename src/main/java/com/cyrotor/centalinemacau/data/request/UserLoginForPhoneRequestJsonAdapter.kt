/*
 * Converts UserLoginForPhoneRequest to and from a JSON object whose keys are AreaCode, Phone and
 * Code, all of them required non-null strings. fromJson reads the keys in any order into nullable
 * locals and skips unknown keys. It builds the object only after the closing brace, and fails if
 * any local is still empty. toJson writes the three keys in a fixed order through one shared
 * string adapter.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLoginForPhoneRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserLoginForPhoneRequest>() {
  /**
   * Position in this list is the number selectName returns, so it must stay in step with the when
   * branches 0 to 2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AreaCode", "Phone", "Code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "areaCode")

  override fun fromJson(reader: JsonReader): UserLoginForPhoneRequest {
    var areaCode: String? = null
    var phone: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, while an absent key is caught only after
        // endObject, when the constructor arguments are checked.
        0 -> areaCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaCode",
            "AreaCode", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "Phone",
            reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserLoginForPhoneRequest(
        areaCode = areaCode ?: throw Util.missingProperty("areaCode", "AreaCode", reader),
        phone = phone ?: throw Util.missingProperty("phone", "Phone", reader),
        code = code ?: throw Util.missingProperty("code", "Code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, request: UserLoginForPhoneRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AreaCode")
    stringAdapter.toJson(writer, request.areaCode)
    writer.name("Phone")
    stringAdapter.toJson(writer, request.phone)
    writer.name("Code")
    stringAdapter.toJson(writer, request.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("UserLoginForPhoneRequest").append(')')
  }
}
