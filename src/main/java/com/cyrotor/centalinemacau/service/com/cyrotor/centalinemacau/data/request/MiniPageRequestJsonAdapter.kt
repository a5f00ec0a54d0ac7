/*
 * Converts MiniPageRequest to and from a JSON object keyed scene, page and is_hyaline. fromJson
 * calls the primary constructor when is_hyaline appeared. Otherwise it calls the reflectively
 * found defaults constructor, cached in constructorRef, so that the flag falls back to false.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@kotlin.Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName")
public class MiniPageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MiniPageRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scene", "page",
      "is_hyaline")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scene")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHyaline")

  @Volatile
  private var constructorRef: Constructor<MiniPageRequest>? = null

  /**
   * 37 is 21 prefix characters, 15 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MiniPageRequest").append(')') }

  override fun fromJson(reader: JsonReader): MiniPageRequest {
    var scene: String? = null
    var page: String? = null
    var isHyaline: Boolean? = null

    // Only bit 2, for isHyaline, is ever cleared; bits 0 and 1 stay set because scene and page
    // have no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for scene or page throws unexpectedNull, while an absent key throws
          // missingProperty below.
          scene = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scene", "scene",
              reader)
        }
        1 -> {
          page = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        }
        2 -> {
          // A JSON null is kept as null and the bit is still cleared, so an explicit null does not
          // become false.
          isHyaline = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body with only scene and page leaves mask at -1, which is not 0xfffffffb, so the
    // reflective branch passes bit 2 set and isHyaline gets false.
    if (mask == 0b11111111111111111111111111111011.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return MiniPageRequest(
          scene = scene ?: throw Util.missingProperty("scene", "scene", reader),
          page = page ?: throw Util.missingProperty("page", "page", reader),
          isHyaline = isHyaline
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-primitive and
      // null-default parameters)
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
          MiniPageRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order mirrors the lookup types: two strings, the boxed flag, the mask, then
      // the marker.
      return constructor.newInstance(
          scene ?: throw Util.missingProperty("scene", "scene", reader),
          page ?: throw Util.missingProperty("page", "page", reader),
          isHyaline,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MiniPageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scene")
    stringAdapter.toJson(writer, value_.scene)
    writer.name("page")
    stringAdapter.toJson(writer, value_.page)
    writer.name("is_hyaline")
    // With a writer that does not serialize nulls, a null flag drops the is_hyaline name as well.
    nullableBooleanAdapter.toJson(writer, value_.isHyaline)
    writer.endObject()
  }
}
