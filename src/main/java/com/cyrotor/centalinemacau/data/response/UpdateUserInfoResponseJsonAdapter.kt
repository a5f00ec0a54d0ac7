/*
 * Converts between JSON objects and UpdateUserInfoResponse through Moshi's streaming reader and
 * writer. fromJson scans the object's keys, keeps only "value" through the shared string adapter
 * and builds the response once the object closes, while toJson writes that one field back.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserInfoResponse>() {
    /**
     * selectName gives index 0 for "value" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")
    /**
     * Capacity 44 is the exact length: 21 characters of prefix, 22 of type name and 1 closing
     * bracket.
     */
    override fun toString(): String =
            StringBuilder(44).append("GeneratedJsonAdapter(").append("UpdateUserInfoResponse").append(')').toString()
    override fun fromJson(reader: JsonReader): UpdateUserInfoResponse {
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit null throws instead
                // of being stored.
                0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateUserInfoResponse(
                value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
