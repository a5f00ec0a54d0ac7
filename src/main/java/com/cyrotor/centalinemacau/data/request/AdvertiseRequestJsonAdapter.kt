/*
 * Converts AdvertiseRequest to and from a JSON object with AdvertiseType, PageIndex and PageSize
 * keys, all handled by one Int adapter. fromJson clears a mask bit for each paging key it reads.
 * When both paging keys are present it calls the constructor directly; otherwise it calls a cached
 * reflected default-argument constructor, so missing paging values get the class defaults.
 * AdvertiseType has no default and must always be present.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AdvertiseRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvertiseRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AdvertiseType", "PageIndex",
      "PageSize")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "advertiseType")

  @Volatile
  private var constructorRef: Constructor<AdvertiseRequest>? = null

  override fun toString(): String = StringBuilder(38)
      .append("GeneratedJsonAdapter(").append("AdvertiseRequest").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): AdvertiseRequest {
    var advertiseType: Int? = null
    // The 0 start values are only placeholders; when the matching mask bit stays set, the
    // constructor ignores them and uses 1 or 10.
    var pageIndex: Int? = 0
    var pageSize: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          advertiseType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advertiseType",
              "AdvertiseType", reader)
        }
        1 -> {
          pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
              "PageIndex", reader)
          // Bit 1 marks pageIndex and bit 2 (0xfffffffb) marks pageSize.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "PageSize", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: reading both keys gives -1 and 0xfffffffd and 0xfffffffb = 0xfffffff9, so every
    // value is known. With only PageIndex the mask is 0xfffffffd, and the else branch defaults
    // pageSize to 10.
    if (mask0 == 0xfffffff9.toInt()) {
      return AdvertiseRequest(
          advertiseType = advertiseType ?: throw Util.missingProperty("advertiseType",
              "AdvertiseType", reader), 
          pageIndex = pageIndex!!,
          pageSize = pageSize!!)
    } else {
      // The parameter list is the three ints, the mask int and the marker; it is looked up once
      // and kept in constructorRef.
      val localConstructor: Constructor<AdvertiseRequest> =
          this.constructorRef ?:
          AdvertiseRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
              }
      return localConstructor.newInstance(
          advertiseType ?: throw Util.missingProperty("advertiseType", "AdvertiseType",
              reader),
          pageIndex,
          pageSize,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdvertiseRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AdvertiseType")
    // Every field is written, including page values that equal their defaults.
    intAdapter.toJson(writer, value_.advertiseType)
    writer.name("PageIndex")
    intAdapter.toJson(writer, value_.pageIndex)
    writer.name("PageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
