/*
 * Converts ResponseListResult to and from JSON for one element type E, using the JSON names
 * success, error_msg and data. The constructor sets up one child adapter per field and builds the
 * data adapter as List<E> from the single type argument. Reading walks the object once, keeps the
 * last value seen for each key and skips unknown keys, then requires that success was present.
 * Writing emits the three names in a fixed order.
 */
package com.cyrotor.centalinemacau.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ResponseListResultJsonAdapter<E>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<ResponseListResult<E>>() {
  /**
   * This order fixes the indices that selectName returns (0 success, 1 error_msg, 2 data), so any
   * reordering must also be made in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success",
      "error_msg",
      "data")

  private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val errorMsgAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorMsg")

  private val dataAdapter: JsonAdapter<List<E>?>

  init {
    // Exactly one type argument is accepted; for example, ResponseListResult<String> passes
    // [String] and gets a List<String> adapter for data.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [E], but received ${types.size}"
    }

    val type1 = types[0]
    dataAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, type1), emptySet(),
        "data")
  }

  override fun fromJson(reader: JsonReader): ResponseListResult<E> {
    var _reader = reader;
    _reader.beginObject()
    var success: Boolean? = null
    var errorMsg: String? = null
    var data: List<E>? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null for success throws at once, while a missing success key is only reported
        // after the loop.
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
    // error_msg and data may be absent or null and then stay null.
    return ResponseListResult<E>(
        success = success ?: throw Util.missingProperty("success", "success", _reader),
        errorMsg = errorMsg,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseListResult<E>?) {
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
   * A capacity of 40 matches the output length: 21 characters of prefix, 18 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResponseListResult").append(')')
  }
}
