/*
 * Parses and writes UpdateRemarkNameResponse as a JSON object whose only meaningful key is
 * "value", a non-null string, using Moshi. Unknown keys are skipped in pairs of name and value. An
 * absent or null "value" ends parsing with an exception instead of producing an object. Output
 * holds that single key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateRemarkNameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateRemarkNameResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    /**
     * The 46 characters are a 21-character prefix, the 24-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateRemarkNameResponse").append(')') }

    override fun fromJson(reader: JsonReader): UpdateRemarkNameResponse {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null here is an error, unlike the nullable fields elsewhere, because the
                // constructor needs a non-null string.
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
        // The elvis throw covers the case where the loop never matched "value", so value is still
        // null.
        return UpdateRemarkNameResponse(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: UpdateRemarkNameResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, response.value)
        writer.endObject()
    }
}
