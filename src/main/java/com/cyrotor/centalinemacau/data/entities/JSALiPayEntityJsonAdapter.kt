/*
 * Reads and writes JSALiPayEntity as a JSON object whose keys are payType, Ordernumber, AppUrl and
 * PayOrderReturn. Every field is nullable, so fromJson leaves absent keys as null and never raises
 * a missing-property error, while unknown keys are skipped. toJson writes all four keys in a fixed
 * order.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JSALiPayEntityJsonAdapter(moshi: Moshi): JsonAdapter<JSALiPayEntity>() {

  /**
   * Indices 0 to 3 follow this order, which differs from the order in the MPay adapter, so each
   * when block must match its own list.
   */
  private val options = JsonReader.Options.of("payType",
      "Ordernumber",
      "AppUrl",
      "PayOrderReturn")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "payType")

  override fun fromJson(reader: JsonReader):JSALiPayEntity {
    var payType: String? = null
    // Local names follow the JSON keys; the constructor call below maps them to the Kotlin
    // property names.
    var Ordernumber: String? = null
    var AppUrl: String? = null
    var PayOrderReturn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payType = stringAdapter?.fromJson(reader)
        1 -> Ordernumber = stringAdapter?.fromJson(reader)
        2 -> AppUrl = stringAdapter?.fromJson(reader)
        3 -> PayOrderReturn = stringAdapter?.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JSALiPayEntity(
        payType = payType,
        orderNumber = Ordernumber,
        appUrl = AppUrl,
        payOrderReturn = PayOrderReturn
    )
  }


  override fun toJson(writer: JsonWriter, value_: JSALiPayEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payType")
    stringAdapter?.toJson(writer, value_.payType)
    writer.name("Ordernumber")
    stringAdapter?.toJson(writer, value_.orderNumber)
    writer.name("AppUrl")
    stringAdapter?.toJson(writer, value_.appUrl)
    writer.name("PayOrderReturn")
    stringAdapter?.toJson(writer, value_.payOrderReturn)
    writer.endObject()
  }

  /**
   * 36 is the built text's length: 21 for the prefix, 14 for JSALiPayEntity, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("JSALiPayEntity").append(')')
  }
}
