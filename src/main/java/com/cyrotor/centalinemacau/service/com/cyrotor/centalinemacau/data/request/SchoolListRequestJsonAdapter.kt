/*
 * Converts SchoolListRequest to and from a JSON object with Moshi. Known keys are read in any
 * order, unknown ones are skipped, and a bit mask records which defaulted parameters appeared. A
 * full mask calls the constructor directly. Otherwise the defaults constructor, found by
 * reflection and cached in constructorRef, fills in the missing values. toJson writes all eight
 * keys.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

import java.lang.reflect.Constructor

class SchoolListRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SchoolListRequest>() {
  /**
   * selectName returns the position in this list, which the when branches below follow.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Address", "Subtype",
      "Type", "PageIndex", "PageSize", "OrderBy", "OrderField")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "pageIndex")

  @Volatile
  private var constructorRef: Constructor<SchoolListRequest>? = null

  override fun fromJson(reader: JsonReader): SchoolListRequest {
    // Null and zero here are placeholders. A parameter whose mask bit stays set is replaced by its
    // default.
    var name: String? = null
    var address: String? = null
    var subtype: String? = null
    var type: String? = null
    var pageIndex: Int? = 0
    var pageSize: Int? = 0
    var orderBy: String? = null
    var orderField: String? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The string fields take a JSON null as null. Because the mask bit is still cleared,
          // that null overrides the empty-string default.
          name = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          address = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          subtype = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          // Type clears no mask bit because it has no default. If the key is absent or null, type
          // stays null.
          type = stringAdapter.fromJson(reader)
        }
        4 -> {
          // The Int fields reject a JSON null because the properties are non-null.
          pageIndex = intAdapter.fromJson(reader) ?: throw _Util.unexpectedNull("pageIndex",
              "PageIndex", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw _Util.unexpectedNull("pageSize",
              "PageSize", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          orderBy = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          orderField = stringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff08 has bits 0 to 2 and 4 to 7 cleared and bit 3 set, since bit 3 belongs to Type and
    // is never cleared. Example: a body with only Name and PageSize gives -1 and ~1 and ~0x20 =
    // 0xffffffde. The defaults constructor then sets address, subtype, orderBy and orderField to
    // empty strings and pageIndex to 1.
    if (mask == 0xffffff08.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SchoolListRequest(
          name = name,
          address = address,
          subtype = subtype,
          type = type,
          pageIndex = pageIndex as Int,
          pageSize = pageSize as Int,
          orderBy = orderBy,
          orderField = orderField
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SchoolListRequest> =
        this.constructorRef ?: SchoolListRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.java, Int::class.java,
            String::class.java, String::class.java, Int::class.java, _Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The argument types above must match the constructor parameters in declaration order,
            // followed by the mask Int and the marker.
            this.constructorRef = it }
    // mask fills the Int slot, and the trailing null fills the DefaultConstructorMarker parameter.
    return localConstructor.newInstance(
        name,
        address,
        subtype,
        type,
        pageIndex,
        pageSize,
        orderBy,
        orderField,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SchoolListRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those still at their defaults.
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("Subtype")
    stringAdapter.toJson(writer, value_.subtype)
    writer.name("Type")
    stringAdapter.toJson(writer, value_.type)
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

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SchoolListRequest").append(')')
  }
}
