/*
 * Converts between SystemFeedBackResponse and a JSON object whose value key must hold a string.
 * Unlike the adapters with nullable fields, fromJson refuses to build the object when value is
 * absent or null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemFeedBackResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SystemFeedBackResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "value")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SystemFeedBackResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SystemFeedBackResponse {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once through Util.unexpectedNull, even if an earlier
                // value key held a string.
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
        return SystemFeedBackResponse(
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SystemFeedBackResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
