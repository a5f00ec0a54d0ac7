/*
 * Converts ResponseResultHeader to and from JSON for one element type E, using the keys total and
 * result. The result adapter is built as List<E> from the single type argument passed to the
 * constructor. fromJson reads the object in one pass, skips unknown keys and keeps the last value
 * of a repeated key. It fails if total is null or missing, and toJson writes both names in a fixed
 * order.
 */
package com.cyrotor.centalinemacau.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ResponseResultHeaderJsonAdapter<E>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<ResponseResultHeader<E>>() {
  /**
   * Index 0 is total and index 1 is result, and the branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total",
      "result")

  private val totalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  private val resultAdapter: JsonAdapter<List<E>?>

  init {
    // For example, ResponseResultHeader<Int> passes [Int], so result is read as List<Int>.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [E], but received ${types.size}"
    }

    val type1 = types[0]
    resultAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, type1), emptySet(),
        "result")
  }

  override fun fromJson(reader: JsonReader): ResponseResultHeader<E> {
    var _reader = reader;
    _reader.beginObject()
    var total: Int? = null
    var result: List<E>? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null for total throws here, and a missing total throws when the object is built.
        0 -> total = totalAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("total", "total",
            _reader)
        1 -> result = resultAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ResponseResultHeader<E>(
        total = total ?: throw Util.missingProperty("total", "total", _reader),
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseResultHeader<E>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    totalAdapter.toJson(writer, value_.total)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * A capacity of 42 is 21 characters of prefix, 20 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResponseResultHeader").append(')')
  }
}
