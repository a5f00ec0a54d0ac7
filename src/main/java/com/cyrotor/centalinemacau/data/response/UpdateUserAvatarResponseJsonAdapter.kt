/*
 * Converts UpdateUserAvatarResponse to and from a JSON object carrying one required string,
 * "value", with Moshi. Reading consumes the whole object, discards unrelated keys, and throws
 * rather than build an instance when "value" is missing or null. Writing produces the single-key
 * object again.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserAvatarResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserAvatarResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    /**
     * 21 + 24 + 1 = 46, the exact length of the text built.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateUserAvatarResponse").append(')') }

    override fun fromJson(reader: JsonReader): UpdateUserAvatarResponse {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "value" appears twice, this runs twice and the second string replaces the
                // first.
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
        // For example, {"value":"a.png"} yields "a.png", and an empty object {} throws here.
        return UpdateUserAvatarResponse(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: UpdateUserAvatarResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, response.value)
        writer.endObject()
    }
}
