/*
 * Reads and writes CommonSchoolRequest with Moshi, treating KeyId as required and CoordinateKeyId
 * as defaulted. fromJson records in mask0 whether CoordinateKeyId appeared. It checks for KeyId
 * only after the whole object is consumed. It then calls the constructor directly or through a
 * cached reflective defaults constructor, and toJson writes both keys.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonSchoolRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommonSchoolRequest>() {
  /**
   * Index 0 maps to keyId and index 1 to schoolId in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("KeyId", "CoordinateKeyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "keyId")

  @Volatile
  private var constructorRef: Constructor<CommonSchoolRequest>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CommonSchoolRequest").append(')') }

  override fun fromJson(reader: JsonReader): CommonSchoolRequest {
    var keyId: String? = null
    var schoolId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for KeyId throws immediately, while a missing KeyId is reported only
        // after endObject.
        0 -> keyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyId", "KeyId",
            reader)
        1 -> {
          schoolId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schoolId",
              "CoordinateKeyId", reader)
          // CoordinateKeyId is parameter 1, so bit 1 is cleared: -1 becomes 0xfffffffd (-3).
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"KeyId":"a"} leaves the mask at -1, so the defaults constructor fills schoolId
    // with the empty string. Without KeyId, either branch throws missingProperty.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CommonSchoolRequest(
        keyId = keyId ?: throw Util.missingProperty("keyId", "KeyId", reader),
        schoolId = schoolId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CommonSchoolRequest> = this.constructorRef ?:
          CommonSchoolRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the lookup's parameter order: the fields, then the mask, then null for
      // the marker.
      localConstructor.newInstance(
          keyId ?: throw Util.missingProperty("keyId", "KeyId", reader),
          schoolId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CommonSchoolRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("KeyId")
    stringAdapter.toJson(writer, value.keyId)
    writer.name("CoordinateKeyId")
    stringAdapter.toJson(writer, value.schoolId)
    writer.endObject()
  }
}
