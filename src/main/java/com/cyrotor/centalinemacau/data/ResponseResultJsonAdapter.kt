/*
 * Converts ResponseResult to and from JSON, where the data value is read with an adapter for the
 * type argument E itself rather than a list of it. The constructor requires exactly one type
 * argument and resolves the adapters for success, error_msg and data. fromJson scans the keys
 * once, keeps the last value of a repeated key, skips unknown names and then requires success.
 * toJson always writes success, error_msg and data in that order.
 */
package com.cyrotor.centalinemacau.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ResponseResultJsonAdapter<E>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<ResponseResult<E>>() {
  /**
   * selectName yields 0, 1 or 2 by position in this list, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success",
      "error_msg",
      "data")

  private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val errorMsgAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorMsg")

  private val dataAdapter: JsonAdapter<E>

  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [E], but received ${types.size}"
    }

    val type1 = types[0]
    // With ResponseResult<Foo>, type1 is Foo and data is decoded straight through Foo's adapter.
    dataAdapter = moshi.adapter(type1, emptySet(), "data")
  }

  override fun fromJson(reader: JsonReader): ResponseResult<E> {
    var _reader = reader;
    _reader.beginObject()
    var success: Boolean? = null
    var errorMsg: String? = null
    var data: E? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null for success throws at once; an absent success key is caught after the loop.
        0 -> success = successAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("success",
            "success", _reader)
        1 -> errorMsg = errorMsgAdapter.fromJson(_reader)
        2 -> data = dataAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // If data is absent, it stays null, and the cast to the erased E lets that null through
    // unchecked.
    return ResponseResult<E>(
        success = success ?: throw Util.missingProperty("success", "success", _reader),
        errorMsg = errorMsg,
        data = data as E
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseResult<E>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    successAdapter.toJson(writer, value_.success)
    writer.name("error_msg")
    errorMsgAdapter.toJson(writer, value_.errorMsg)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * A capacity of 36 covers the 21-character prefix, the 14-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResponseResult").append(')')
  }
}
