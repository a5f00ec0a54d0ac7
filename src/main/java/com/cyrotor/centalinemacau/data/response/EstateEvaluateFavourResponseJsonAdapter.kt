/*
 * Converts between a JSON object and EstateEvaluateFavourResponse, reading and writing one "value"
 * key whose content Moshi decodes as an untyped value. fromJson matches each name against the
 * prebuilt options table and skips unknown keys. toJson writes the single key and throws on a null
 * argument.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EstateEvaluateFavourResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateEvaluateFavourResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "value")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("EstateEvaluateFavourResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EstateEvaluateFavourResponse {
        var value_: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "value" key overwrites the earlier one, and if the key never appears
                // the result holds null.
                0 -> value_ = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EstateEvaluateFavourResponse(
            value = value_
        )
    }

    override fun toJson(writer: JsonWriter, value_: EstateEvaluateFavourResponse?) {
        if (value_ == null) {
            // Callers that may pass null must wrap this adapter with nullSafe(), which handles
            // null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableAnyAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
