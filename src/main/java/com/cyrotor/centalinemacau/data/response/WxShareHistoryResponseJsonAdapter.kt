/*
 * Converts WxShareHistoryResponse to and from a JSON object holding a single required string
 * field, "value", and hands the string itself to Moshi's String adapter. fromJson fails when that
 * field is absent or null and skips any other field; toJson refuses a null response.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WxShareHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WxShareHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "value"
    )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WxShareHistoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WxShareHistoryResponse {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, so a null value and a missing field
                    // both end in an exception.
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__", "value", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // land on the stray value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "value" occurs more than once, the later occurrence wins, since each match overwrites
        // value_.
        return WxShareHistoryResponse(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WxShareHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
