/*
 * Maps UnregisterUserAccountResponse to and from a one-key JSON object, {"value": string}, through
 * Moshi. Parsing keeps the last "value" seen, ignores other keys, and throws if the key is missing
 * or holds null. Serializing emits just that key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnregisterUserAccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnregisterUserAccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    /**
     * 21 prefix characters plus 29 for the type name plus one parenthesis gives the capacity of
     * 51.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UnregisterUserAccountResponse").append(')') }

    override fun fromJson(reader: JsonReader): UnregisterUserAccountResponse {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"value":null} stops here with an exception, whereas a missing key is reported
                // only after the loop.
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with value still null only when no "value" key appeared, for example
        // {"other":1}, and that case throws.
        return UnregisterUserAccountResponse(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: UnregisterUserAccountResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, response.value)
        writer.endObject()
    }
}
