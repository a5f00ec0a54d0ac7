/*
 * Converts AddBrowserHistoryResponse to and from a JSON object whose only key is "value", which it
 * treats as a required non-null string. fromJson rejects both an explicit null and a missing key,
 * so every instance it returns carries a string.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddBrowserHistoryResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<AddBrowserHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "value")

    /**
     * The capacity of 47 is the length of "GeneratedJsonAdapter(AddBrowserHistoryResponse)", which
     * is 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AddBrowserHistoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AddBrowserHistoryResponse {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"value":null} fails here at once. {} gets past the loop and fails at the
                // missingProperty check when the object closes.
                0 -> value = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddBrowserHistoryResponse(
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * A null argument throws. Any non-null instance holds a string, so "value" is always written.
     */
    override fun toJson(writer: JsonWriter, value: AddBrowserHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
