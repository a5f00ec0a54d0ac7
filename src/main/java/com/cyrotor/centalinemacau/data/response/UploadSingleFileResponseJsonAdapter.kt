/*
 * Parses and serializes UploadSingleFileResponse through Moshi's streaming API. fromJson walks
 * every key, assigns "value" through the string adapter and skips the rest. Once the object ends
 * it constructs the response, or throws if the field was missing.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadSingleFileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadSingleFileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")
    /**
     * 46 is the exact result length: 21 for the prefix, 24 for the type name and 1 for the closing
     * bracket.
     */
    override fun toString(): String =
            StringBuilder(46).append("GeneratedJsonAdapter(").append("UploadSingleFileResponse").append(')').toString()
    override fun fromJson(reader: JsonReader): UploadSingleFileResponse {
        var value__: String? = null
        reader.beginObject()
        // Loops until the current object has no more keys, so an empty object leaves the local
        // null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadSingleFileResponse(
                value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadSingleFileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        // The property is non-null, so the string adapter always writes a JSON string here.
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
