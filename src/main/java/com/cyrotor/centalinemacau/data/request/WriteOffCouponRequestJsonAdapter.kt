/*
 * Converts WriteOffCouponRequest to and from JSON. Id, Imei and StaffKey are required;
 * StaffkeyName may be null or absent; Equipment may be absent and then takes its declared default.
 * fromJson gathers the values into locals and records in a bit mask whether Equipment was seen. It
 * then picks either the ordinary constructor or a reflective defaults constructor cached in
 * constructorRef. toJson always writes all five keys.
 */
package com.cyrotor.centalinemacau.data.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WriteOffCouponRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WriteOffCouponRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Equipment", "Id", "Imei",
      "StaffKey", "StaffkeyName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "equipment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "staffKeyName")

  /**
   * Cached after the first lookup and marked volatile, so a value set on one thread is seen by
   * other threads. A race between threads only means the lookup runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<WriteOffCouponRequest>? = null

  override fun fromJson(reader: JsonReader): WriteOffCouponRequest {
    var equipment: String? = null
    var id: String? = null
    var imei: String? = null
    var staffKey: String? = null
    var staffKeyName: String? = null
    // Bit 0 stays set while "Equipment" is absent, so its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          equipment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("equipment",
              "Equipment", reader)
          // Clears bit 0 once Equipment has been read: -1 combined with the inverse of 1 gives -2.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        2 -> imei = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imei", "Imei",
            reader)
        3 -> staffKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staffKey",
            "StaffKey", reader)
        // Unlike the other fields, StaffkeyName accepts a JSON null, and an absent key simply
        // leaves it null.
        4 -> staffKeyName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means Equipment was present, so every parameter has a value and the ordinary
    // constructor is used. Equipment cannot be null here, because its branch throws on a null
    // value.
    if (mask0 == -2) {
      return WriteOffCouponRequest(
          equipment = equipment as String,
          id = id ?: throw Util.missingProperty("id", "Id", reader),
          imei = imei ?: throw Util.missingProperty("imei", "Imei", reader),
          staffKey = staffKey ?: throw Util.missingProperty("staffKey", "StaffKey", reader),
          staffKeyName = staffKeyName
      )
    }
    // Use the synthetic defaults constructor so the missing "Equipment" gets its default value.
    val localConstructor: Constructor<WriteOffCouponRequest> = this.constructorRef
        ?: WriteOffCouponRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup asks for the five String parameters, then an Int mask, then the marker
          // type. This matches the synthetic constructor Kotlin emits for a class that has default
          // arguments.
          this.constructorRef = it
        }
    // With mask0 still -1, bit 0 tells the constructor to ignore the null equipment and use
    // Android instead. Only bit 0 matters, because equipment is the only parameter with a default.
    // The trailing null fills the marker slot. A missing required key still throws before this
    // call.
    return localConstructor.newInstance(
        equipment,
        id ?: throw Util.missingProperty("id", "Id", reader),
        imei ?: throw Util.missingProperty("imei", "Imei", reader),
        staffKey ?: throw Util.missingProperty("staffKey", "StaffKey", reader),
        staffKeyName,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, request: WriteOffCouponRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Equipment")
    stringAdapter.toJson(writer, request.equipment)
    writer.name("Id")
    stringAdapter.toJson(writer, request.id)
    writer.name("Imei")
    stringAdapter.toJson(writer, request.imei)
    writer.name("StaffKey")
    stringAdapter.toJson(writer, request.staffKey)
    writer.name("StaffkeyName")
    nullableStringAdapter.toJson(writer, request.staffKeyName)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("WriteOffCouponRequest").append(')')
  }
}
