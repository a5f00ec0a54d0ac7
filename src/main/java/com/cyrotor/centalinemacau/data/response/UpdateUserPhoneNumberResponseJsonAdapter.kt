/*
 * Reads and writes UpdateUserPhoneNumberResponse as a JSON object with one required string key.
 * fromJson keeps the field in a local while it walks the keys and checks it after endObject, and
 * toJson rejects null input before writing the key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserPhoneNumberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserPhoneNumberResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")
    /**
     * 51 = 21 characters of prefix + 29 of type name + 1 closing bracket.
     */
    override fun toString(): String =
            StringBuilder(51).append("GeneratedJsonAdapter(").append("UpdateUserPhoneNumberResponse").append(')').toString()
    override fun fromJson(reader: JsonReader): UpdateUserPhoneNumberResponse {
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once through unexpectedNull, which names both the
                // property and the key.
                0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the local is still null, so missingProperty throws.
        return UpdateUserPhoneNumberResponse(
                value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Accepts only non-null input; wrap the adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateUserPhoneNumberResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
