/*
 * Converts between a JSON object and EstateEvaluateResponse, whose one key "value" must be present
 * and non-null. fromJson throws as soon as it reads an explicit null, and again after the loop if
 * the key never appeared. Unknown keys are skipped, and toJson throws on a null argument.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EstateEvaluateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateEvaluateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EstateEvaluateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EstateEvaluateResponse {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"value": null} fails here with a JsonDataException that names the
                // property, the key and the reader's path.
                0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If value_ is still null here, no "value" key was read, because a read null has already
        // thrown above.
        return EstateEvaluateResponse(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EstateEvaluateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
