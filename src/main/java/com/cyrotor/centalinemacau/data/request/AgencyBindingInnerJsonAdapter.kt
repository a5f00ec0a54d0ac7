/*
 * Converts AgencyBindingInner to and from a JSON object with FollowId and PropertyId keys, both
 * strings and both required. Neither property has a default, so fromJson needs no mask or
 * reflected constructor. It collects the two values, skipping unknown keys, and calls the
 * constructor, throwing if either key is missing or holds null. toJson writes both keys in that
 * order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgencyBindingInnerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgencyBindingInner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("FollowId", "PropertyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "followId")

  /**
   * Capacity 40 matches the 40-character result.
   */
  override fun toString(): String = StringBuilder(40)
      .append("GeneratedJsonAdapter(").append("AgencyBindingInner").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): AgencyBindingInner {
    var followId: String? = null
    var propertyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          followId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followId",
              "FollowId", reader)
        }
        1 -> {
          propertyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyId",
              "PropertyId", reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only after endObject has consumed the whole object.
    return AgencyBindingInner(
        followId = followId ?: throw Util.missingProperty("followId", "FollowId", reader), 
        propertyId = propertyId ?: throw Util.missingProperty("propertyId", "PropertyId",
            reader))
  }

  override fun toJson(writer: JsonWriter, value_: AgencyBindingInner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FollowId")
    stringAdapter.toJson(writer, value_.followId)
    writer.name("PropertyId")
    stringAdapter.toJson(writer, value_.propertyId)
    writer.endObject()
  }
}
