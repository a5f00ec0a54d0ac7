/*
 * Reads and writes LoginForPhoneResponse as a JSON object with one optional key, "value". fromJson
 * ignores any other keys. It yields a null value when the key is absent or holds null. toJson
 * always writes the key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginForPhoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginForPhoneResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String {
        // The capacity of 43 is the 21-character prefix, 21 characters of class name and the
        // closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("LoginForPhoneResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LoginForPhoneResponse {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No mask or reflection is needed because the property has no default; an absent key
        // simply stays null.
        return LoginForPhoneResponse(value)
    }

    override fun toJson(writer: JsonWriter, response: LoginForPhoneResponse?) {
        // A null response is rejected; nullSafe() must wrap this adapter for nullable values.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, response.value)
        writer.endObject()
    }
}
