/*
 * Converts between PayResultResponse and a JSON object whose single required key is "value",
 * holding a string. fromJson checks each key against options and throws if "value" is JSON null or
 * never appears. toJson writes that one key back.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * moshi 自动生成的
 */
class PayResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayResultResponse>() {
    /**
     * [JsonReader.Options]，JSON键值对的选项。
     */
    private val options: Options = 
            Options.of(
                "value")
    /**
     * [JsonAdapter]，构造的JsonAdapter。
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "value")
    /**
     * The capacity 39 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 17 for the class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PayResultResponse").append(')') 
    }

    override fun fromJson(reader: JsonReader): PayResultResponse {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "value". A JSON null here throws at once instead of leaving value_
                // null, and a repeated key overwrites the earlier string.
                0 -> value_ = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with value_ still null means the key never appeared, so a
        // missing-property error is thrown.
        return PayResultResponse(
                value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: PayResultResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, response.value)
        writer.endObject()
    }
}
