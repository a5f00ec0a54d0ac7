/*
 * Converts PayWaysRequest to and from a JSON object with the single key Name, delegating the list
 * to an adapter for List<String>. Because the class has no default values, reading needs no mask
 * or reflection and always calls the constructor directly. Unknown keys are skipped.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayWaysRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayWaysRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): PayWaysRequest {
    var name: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for Name throws here, before the missing-key check.
        0 -> name = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "Name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object without Name throws missingProperty.
    return PayWaysRequest(
        name = name ?: throw Util.missingProperty("name", "Name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayWaysRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    listOfStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PayWaysRequest").append(')') }
}
