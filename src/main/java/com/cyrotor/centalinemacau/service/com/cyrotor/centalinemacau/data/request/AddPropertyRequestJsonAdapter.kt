/*
 * Converts AddPropertyRequest to and from JSON with Moshi. fromJson reads the object one field at
 * a time and records in a bit mask whether the defaulted parameter was seen. It then builds the
 * instance either directly or through a cached reflective defaults constructor. toJson writes the
 * single PropertyNo key.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddPropertyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddPropertyRequest>() {
  /**
   * The index that selectName returns from these names picks the branch of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PropertyNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "propertyNo")

  /**
   * Caches the reflective constructor so that later reads which omit PropertyNo skip the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AddPropertyRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddPropertyRequest").append(')') }

  override fun fromJson(reader: JsonReader): AddPropertyRequest {
    var propertyNo: String? = null
    // A set bit means that parameter's default is still needed, and -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          propertyNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyNo",
              "PropertyNo", reader)
          // Clears bit 0, so reading PropertyNo gives 0xfffffffe (-2). An explicit JSON null
          // throws above rather than falling back to the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves the mask at -1, so the else branch passes a null propertyNo with mask -1
    // and the Kotlin defaults constructor substitutes the empty string.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AddPropertyRequest(
        propertyNo = propertyNo as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AddPropertyRequest> = this.constructorRef ?:
          AddPropertyRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          propertyNo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AddPropertyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PropertyNo")
    stringAdapter.toJson(writer, value.propertyNo)
    writer.endObject()
  }
}
