/*
 * Converts AddPropertyLookRecordRequest to and from a JSON object with six capitalised keys, all
 * read and written through one String adapter. fromJson walks the object and records in a bit mask
 * whether AgencyKeyId was seen. It then builds the request either through the primary constructor
 * or through a reflected default-argument constructor that is looked up once and cached. toJson
 * always writes all six keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AddPropertyLookRecordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddPropertyLookRecordRequest>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("UserKeyId",
      "AgencyKeyId", "PropertyId", "SellType", "TakeSeeDateTime", "FeedBack")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userKeyId")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; two threads racing only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AddPropertyLookRecordRequest>? = null

  /**
   * Capacity 50 is exactly the length of the result: 21 characters of prefix, 28 of class name and
   * 1 closing parenthesis.
   */
  override fun toString(): String = StringBuilder(50)
      .append("GeneratedJsonAdapter(").append("AddPropertyLookRecordRequest")
      .append(')').toString()

  override fun fromJson(reader: JsonReader): AddPropertyLookRecordRequest {
    var userKeyId: String? = null
    var agencyKeyId: String? = null
    var propertyId: String? = null
    var sellType: String? = null
    var takeSeeDateTime: String? = null
    var feedBack: String? = null
    // All bits start set; bit 1 stands for agencyKeyId and is cleared once that key is read,
    // meaning no default is needed for it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys (-1) are skipped together with their values, so extra fields do not fail
      // parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present but holds JSON null throws here rather than falling back, since
          // every property is non-null.
          userKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId",
              "UserKeyId", reader)
        }
        1 -> {
          agencyKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agencyKeyId",
              "AgencyKeyId", reader)
          // Example: -1 and 0xfffffffd leaves 0xfffffffd, the exact value the check after the loop
          // expects.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          propertyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyId",
              "PropertyId", reader)
        }
        3 -> {
          sellType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellType",
              "SellType", reader)
        }
        4 -> {
          takeSeeDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("takeSeeDateTime",
              "TakeSeeDateTime", reader)
        }
        5 -> {
          feedBack = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedBack",
              "FeedBack", reader)
        }
      }
    }
    reader.endObject()
    // Equal only when AgencyKeyId was read, so every value is known and the plain constructor is
    // enough; any other missing key still throws missingProperty.
    if (mask0 == 0xfffffffd.toInt()) {
      return AddPropertyLookRecordRequest(
          userKeyId = userKeyId ?: throw Util.missingProperty("userKeyId", "UserKeyId",
              reader), 
          agencyKeyId = agencyKeyId!!,
          propertyId = propertyId ?: throw Util.missingProperty("propertyId", "PropertyId",
              reader), 
          sellType = sellType ?: throw Util.missingProperty("sellType", "SellType", reader),
          takeSeeDateTime = takeSeeDateTime ?: throw Util.missingProperty("takeSeeDateTime",
              "TakeSeeDateTime", reader), 
          feedBack = feedBack ?: throw Util.missingProperty("feedBack", "FeedBack", reader))
    } else {
      // Without AgencyKeyId, bit 1 stays set, and this synthetic constructor (six strings, the
      // mask and a marker) applies the class's own default for that parameter and ignores the null
      // passed for it.
      val localConstructor: Constructor<AddPropertyLookRecordRequest> =
          this.constructorRef ?:
              AddPropertyLookRecordRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          userKeyId ?: throw Util.missingProperty("userKeyId", "UserKeyId", reader),
          agencyKeyId,
          propertyId ?: throw Util.missingProperty("propertyId", "PropertyId", reader),
          sellType ?: throw Util.missingProperty("sellType", "SellType", reader),
          takeSeeDateTime ?: throw Util.missingProperty("takeSeeDateTime", "TakeSeeDateTime",
              reader),
          feedBack ?: throw Util.missingProperty("feedBack", "FeedBack", reader),
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddPropertyLookRecordRequest?) {
    if (value_ == null) {
      // Null values must be handled by a nullSafe wrapper, because this adapter refuses them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UserKeyId")
    stringAdapter.toJson(writer, value_.userKeyId)
    writer.name("AgencyKeyId")
    stringAdapter.toJson(writer, value_.agencyKeyId)
    writer.name("PropertyId")
    stringAdapter.toJson(writer, value_.propertyId)
    writer.name("SellType")
    stringAdapter.toJson(writer, value_.sellType)
    writer.name("TakeSeeDateTime")
    stringAdapter.toJson(writer, value_.takeSeeDateTime)
    writer.name("FeedBack")
    stringAdapter.toJson(writer, value_.feedBack)
    writer.endObject()
  }
}
