/*
 * Reads and writes JSMPayEntity as a JSON object keyed payType, AppUrl, Ordernumber and
 * PayOrderReturn. All four values are nullable, so a key that is absent or null leaves its field
 * null, and unknown keys are skipped. toJson emits the four keys in the same order as options.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JSMPayEntityJsonAdapter(moshi: Moshi) : JsonAdapter<JSMPayEntity>(){

  /**
   * selectName returns the index in this list, so AppUrl is 1 and Ordernumber is 2 here, the
   * reverse of the Alipay adapter's order.
   */
  private val options = JsonReader.Options.of("payType",
      "AppUrl",
      "Ordernumber",
      "PayOrderReturn")

  /**
   * One nullable adapter serves all four fields, which is why no branch checks for null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "payType")

  override fun fromJson(reader: JsonReader):JSMPayEntity {
    var payType: String? = null
    var AppUrl: String? = null
    var Ordernumber: String? = null
    var PayOrderReturn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payType = stringAdapter.fromJson(reader)
        1 -> AppUrl = stringAdapter.fromJson(reader)
        2 -> Ordernumber = stringAdapter.fromJson(reader)
        3 -> PayOrderReturn = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JSMPayEntity(
        payType = payType,
        appUrl = AppUrl,
        orderNumber = Ordernumber,
        payOrderReturn = PayOrderReturn
    )
  }


  override fun toJson(writer: JsonWriter, value_: JSMPayEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payType")
    stringAdapter.toJson(writer, value_.payType)
    writer.name("AppUrl")
    stringAdapter.toJson(writer, value_.appUrl)
    writer.name("Ordernumber")
    stringAdapter.toJson(writer, value_.orderNumber)
    writer.name("PayOrderReturn")
    stringAdapter.toJson(writer, value_.payOrderReturn)
    writer.endObject()
  }

  /**
   * 34 is the built text's length: 21 for the prefix, 12 for JSMPayEntity, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("JSMPayEntity").append(')')
  }
}
