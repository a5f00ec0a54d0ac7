/*
 * Converts ShareRequest to and from a JSON object with Moshi. ShareEnum is required: a JSON null
 * throws unexpectedNull, and an absent key throws missingProperty. KeyId, ImgUrl and Title may be
 * null or absent. Absent ones are marked in a bit mask so that the defaults constructor, found by
 * reflection and cached in constructorRef, supplies their defaults. toJson writes all four keys.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

import java.lang.reflect.Constructor

class ShareRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShareRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ShareEnum", "KeyId", "ImgUrl",
      "Title")

  /**
   * Both adapters come from the same lookup. This one is typed non-null for the required
   * ShareEnum, and the other accepts null for the optional strings.
   */
  private val shareEnumAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ShareEnum")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyId")

  @Volatile
  private var constructorRef: Constructor<ShareRequest>? = null

  override fun fromJson(reader: JsonReader): ShareRequest {
    var shareEnum: String? = null
    var keyId: String? = null
    var imgUrl: String? = null
    var title: String? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // ShareEnum clears no mask bit. Its presence is checked after the loop instead.
        0 ->
          shareEnum = shareEnumAdapter.fromJson(reader) ?: throw _Util.unexpectedNull("ShareEnum",
              "ShareEnum", reader)
        1 -> {
          keyId = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          imgUrl = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 stays set for ShareEnum, so 0xfffffff1 means KeyId, ImgUrl and Title were all present.
    // Example: {"ShareEnum":"x","KeyId":"7"} leaves mask 0xfffffffd. That sends construction down
    // the reflective path with bits 2 and 3 set, so imgUrl and title take the constructor's
    // defaults.
    if (mask == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShareRequest(
          ShareEnum = shareEnum ?: throw _Util.missingProperty("ShareEnum", "ShareEnum", reader),
          keyId = keyId,
          imgUrl = imgUrl,
          title = title
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ShareRequest> =
        this.constructorRef ?: ShareRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.java,
            _Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The missing-property check is repeated because this path also needs a non-null ShareEnum.
    return localConstructor.newInstance(
        shareEnum ?: throw _Util.missingProperty("ShareEnum", "ShareEnum", reader),
        keyId,
        imgUrl,
        title,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShareRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is written even when its value is null or a default.
    writer.beginObject()
    writer.name("ShareEnum")
    shareEnumAdapter.toJson(writer, value_.ShareEnum)
    writer.name("KeyId")
    stringAdapter.toJson(writer, value_.keyId)
    writer.name("ImgUrl")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShareRequest").append(')')
  }
}
