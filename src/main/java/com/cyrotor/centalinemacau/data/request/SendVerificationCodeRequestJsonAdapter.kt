/*
 * Converts SendVerificationCodeRequest to and from a JSON object with the keys "AreaCode" and
 * "Phone", using one Moshi String adapter for both. fromJson reads the keys in any order and
 * passes whatever it found to the constructor. toJson rejects a null value and writes both keys in
 * a fixed order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendVerificationCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendVerificationCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AreaCode", "Phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "areaCode"
    )

    override fun fromJson(reader: JsonReader): SendVerificationCodeRequest {
        reader.beginObject()
        var areaCode: String? = null
        var phone: String? = null
        while (reader.hasNext()) {
            // Returns 0 for "AreaCode", 1 for "Phone" and -1 for any other key, following the
            // order of options.
            when (reader.selectName(options)) { 
                0 -> {
                     // AreaCode
                     areaCode = stringAdapter.fromJson(reader)
                }
                1 -> {
                     // Phone
                     phone = stringAdapter.fromJson(reader)
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is checked for null here, so a body of {"Phone":"123"} builds a request with
        // areaCode null, and an explicit JSON null passes through the same way.
        return SendVerificationCodeRequest(
            areaCode = areaCode,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value: SendVerificationCodeRequest?) {
        when (value) {
            // Throws before writing anything, so the writer is left untouched.
            null -> throw
                    NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
            }
        }
        writer.beginObject()
        writer.name("AreaCode")
        stringAdapter.toJson(writer, value.areaCode)
        writer.name("Phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("SendVerificationCodeRequest").append(')') 
    }
}
