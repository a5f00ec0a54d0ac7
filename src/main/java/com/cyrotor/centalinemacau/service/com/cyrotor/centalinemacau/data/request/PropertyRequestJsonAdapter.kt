/*
 * Converts PropertyRequest to and from a JSON object with Moshi. fromJson reads known keys in any
 * order, skips unknown ones and records in a bit mask which of the four defaulted parameters
 * appeared. When all four appeared it calls the constructor directly. Otherwise it calls the
 * defaults constructor through reflection, cached in constructorRef, so missing keys get the class
 * defaults. toJson always writes all four keys.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

import java.lang.reflect.Constructor

class PropertyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyRequest>() {
  /**
   * selectName returns the index in this list, so the when branches below must follow the same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PageIndex", "PageSize",
      "OrderBy", "OrderField")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "pageIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderBy")

  /**
   * Volatile so that a constructor found on one thread is seen by the others. Two threads racing
   * may each look it up, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<PropertyRequest>? = null

  override fun fromJson(reader: JsonReader): PropertyRequest {
    var pageIndex: Int? = 0
    var pageSize: Int? = 0
    var orderBy: String? = null
    var orderField: String? = null
    // Starts with every bit set. Clearing bit n marks parameter n as present, and each bit still
    // set tells the defaults constructor to use that parameter's default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default of 1.
          pageIndex = intAdapter.fromJson(reader) ?: throw _Util.unexpectedNull("pageIndex",
              "PageIndex", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw _Util.unexpectedNull("pageSize",
              "PageSize", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          orderBy = stringAdapter.fromJson(reader) ?: throw _Util.unexpectedNull("orderBy",
              "OrderBy", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          orderField = stringAdapter.fromJson(reader) ?: throw _Util.unexpectedNull("orderField",
              "OrderField", reader)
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
    // Matches only when bits 0 to 3 are all cleared. Example: {"PageSize":50} leaves mask
    // 0xfffffffd, so the reflective path runs, pageIndex becomes 1, orderBy and orderField become
    // empty strings, and the placeholder zero is ignored.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PropertyRequest(
          pageIndex = pageIndex as Int,
          pageSize = pageSize as Int,
          orderBy = orderBy as String,
          orderField = orderField as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PropertyRequest> =
        this.constructorRef ?: PropertyRequest::class.java.getDeclaredConstructor(
            Int::class.java, Int::class.java, String::class.java, String::class.java,
            Int::class.java, _Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask fills the Int slot, and the trailing null fills the DefaultConstructorMarker parameter.
    return localConstructor.newInstance(
        pageIndex,
        pageSize,
        orderBy,
        orderField,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PropertyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value equals the default.
    writer.beginObject()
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

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PropertyRequest").append(')')
  }
}
