/*
 * Converts NotesRequest to and from a JSON object with the keys PropertyId and UserKeyId. While
 * reading, a bit mask records whether UserKeyId appeared. If it did, the plain constructor runs.
 * If not, the reflective default-argument constructor runs so the class supplies its own default.
 * Writing always emits both keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PropertyId", "UserKeyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "propertyId")

  /**
   * Volatile so a constructor looked up by one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NotesRequest>? = null

  override fun fromJson(reader: JsonReader): NotesRequest {
    var propertyId: String? = null
    var userKeyId: String? = null
    // All bits set means no defaultable parameter has been read yet; bit 1 (value 2) stands for
    // userKeyId, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> propertyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyId",
            "PropertyId", reader)
        1 -> {
          userKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId",
              "UserKeyId", reader)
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
    // Example: with both keys present, -1 and 0xfffffffd gives 0xfffffffd, so the plain
    // constructor runs. With only PropertyId, the mask stays -1 and the reflective path is taken.
    if (mask0 == 0xfffffffd.toInt()) {
      return NotesRequest(
          propertyId = propertyId ?: throw Util.missingProperty("propertyId", "PropertyId", reader),
          userKeyId = userKeyId as String
      )
    } else {
      val localConstructor: Constructor<NotesRequest> = constructorRef
          ?: NotesRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Bit 1 is still set here, so the default-argument constructor ignores the null userKeyId
      // and computes it from KvStore; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          propertyId ?: throw Util.missingProperty("propertyId", "PropertyId", reader),
          userKeyId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PropertyId")
    stringAdapter.toJson(writer, value_.propertyId)
    writer.name("UserKeyId")
    stringAdapter.toJson(writer, value_.userKeyId)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("NotesRequest").append(')') }
}
