/*
 * Reads and writes EstateDynamicAndUnitRequest as a JSON object keyed EstatesKeyId, IsEnable,
 * PageIndex, PageSize, OrderBy and OrderField. fromJson reads each key into a local and clears one
 * mask bit for each parameter that has a default. If every defaulted key was present, it calls the
 * primary constructor. Otherwise it calls the synthetic defaults constructor, which it finds by
 * reflection once and caches in constructorRef. toJson writes all six keys in a fixed order
 * through the same three delegate adapters.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@kotlin.Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public class EstateDynamicAndUnitRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EstateDynamicAndUnitRequest>() {
  /**
   * Indices 0 to 5 follow this order and are the branch numbers in fromJson, so a key that is
   * added or moved here must have its branch moved too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EstatesKeyId", "IsEnable",
      "PageIndex", "PageSize", "OrderBy", "OrderField")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "estatesKeyId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnable")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pageIndex")

  @Volatile
  private var constructorRef: Constructor<EstateDynamicAndUnitRequest>? = null

  /**
   * Capacity 49 is the exact length: 21 characters for the prefix, 27 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EstateDynamicAndUnitRequest").append(')') }

  override fun fromJson(reader: JsonReader): EstateDynamicAndUnitRequest {
    var estatesKeyId: String? = null
    // The primitive slots start at false or 0 only so that they can be boxed into the reflective
    // call; while their mask bit stays set, the defaults constructor ignores them.
    var isEnable: Boolean? = false
    var pageIndex: Int? = 0
    var pageSize: Int? = 0
    var orderBy: String? = null
    var orderField: String? = null

    // All bits start set, and bit n is cleared when the parameter at position n is read; only the
    // defaulted positions 1 to 5 ever clear their bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its value instead of failing the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here, while an absent key is caught later by
          // missingProperty.
          estatesKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estatesKeyId",
              "EstatesKeyId", reader)
        }
        1 -> {
          isEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnable",
              "IsEnable", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
              "PageIndex", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "PageSize", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          orderBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderBy",
              "OrderBy", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          orderField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderField",
              "OrderField", reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with only EstatesKeyId and PageSize present, mask is -1 and 0xfffffff7 =
    // 0xfffffff7, which is not 0xffffffc1, so the reflective branch runs with bits 1, 2, 4 and 5
    // set; the casts in the direct branch hold because all five values were read.
    if (mask == 0b11111111111111111111111111000001.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return EstateDynamicAndUnitRequest(
          estatesKeyId = estatesKeyId ?: throw Util.missingProperty("estatesKeyId", "EstatesKeyId",
              reader),
          isEnable = isEnable as Boolean,
          pageIndex = pageIndex as Int,
          pageSize = pageSize as Int,
          orderBy = orderBy as String,
          orderField = orderField as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-primitive and
      // null-default parameters)
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
          EstateDynamicAndUnitRequest::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup types are the six properties in order, then the Int mask and the marker, so
        // any change to the data class's parameters must be mirrored there.
        this.constructorRef = it
      }
      // Set bits in mask tell the synthetic constructor which arguments to replace with their
      // declared defaults, and the trailing null fills the marker slot.
      return constructor.newInstance(
          estatesKeyId ?: throw Util.missingProperty("estatesKeyId", "EstatesKeyId", reader),
          isEnable,
          pageIndex,
          pageSize,
          orderBy,
          orderField,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EstateDynamicAndUnitRequest?) {
    // Null is refused; wrapping with nullSafe() lets a nullable value be written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EstatesKeyId")
    stringAdapter.toJson(writer, value_.estatesKeyId)
    writer.name("IsEnable")
    booleanAdapter.toJson(writer, value_.isEnable)
    writer.name("PageIndex")
    intAdapter.toJson(writer, value_.pageIndex)
    writer.name("PageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("OrderBy")
    stringAdapter.toJson(writer, value_.orderBy)
    writer.name("OrderField")
    stringAdapter.toJson(writer, value_.orderField)
    writer.endObject()
  }
}
