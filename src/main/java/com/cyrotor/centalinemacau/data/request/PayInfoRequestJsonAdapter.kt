/*
 * Converts PayInfoRequest to and from a JSON object with the keys PayType, UserKeyId and
 * ThirdPartyId. Unknown keys are skipped, explicit nulls throw, and a missing UserKeyId or
 * ThirdPartyId throws. If PayType was read, the plain constructor is used. Otherwise a cached
 * reflective default-argument constructor receives a mask telling it to apply the class default of
 * 2.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayInfoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PayType", "UserKeyId",
      "ThirdPartyId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "payType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userKeyId")

  /**
   * Caches the reflectively found constructor; volatile so threads see a published value, and a
   * race merely repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PayInfoRequest>? = null

  override fun fromJson(reader: JsonReader): PayInfoRequest {
    // Starts at 0 rather than null, so the primitive int slot of the reflective constructor always
    // receives a value; that value is ignored when PayType is absent.
    var payType: Int? = 0
    var userKeyId: String? = null
    var thirdPartyId: String? = null
    // Bit 0 (value 1) tracks payType, the only parameter with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payType", "PayType",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> userKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId",
            "UserKeyId", reader)
        2 -> thirdPartyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdPartyId",
            "ThirdPartyId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if PayType was read, -1 and 0xfffffffe gives 0xfffffffe and the direct call runs.
    // If PayType is missing, the mask stays -1 and the defaults path is taken.
    if (mask0 == 0xfffffffe.toInt()) {
      return PayInfoRequest(
          payType = payType as Int,
          userKeyId = userKeyId ?: throw Util.missingProperty("userKeyId", "UserKeyId", reader),
          thirdPartyId = thirdPartyId ?: throw Util.missingProperty("thirdPartyId", "ThirdPartyId",
              reader)
      )
    } else {
      val localConstructor: Constructor<PayInfoRequest> = constructorRef
          ?: PayInfoRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // With bit 0 set, the placeholder 0 is discarded and payType becomes 2; required strings are
      // still checked before the call.
      return localConstructor.newInstance(
          payType,
          userKeyId ?: throw Util.missingProperty("userKeyId", "UserKeyId", reader),
          thirdPartyId ?: throw Util.missingProperty("thirdPartyId", "ThirdPartyId", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PayInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PayType")
    intAdapter.toJson(writer, value_.payType)
    writer.name("UserKeyId")
    stringAdapter.toJson(writer, value_.userKeyId)
    writer.name("ThirdPartyId")
    stringAdapter.toJson(writer, value_.thirdPartyId)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PayInfoRequest").append(')') }
}
