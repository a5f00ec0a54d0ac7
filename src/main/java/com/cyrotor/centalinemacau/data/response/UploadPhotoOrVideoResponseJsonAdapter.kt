/*
 * Maps UploadPhotoOrVideoResponse to and from JSON that holds a single "value" string. Both
 * directions reuse one String adapter taken from Moshi at construction. fromJson tolerates unknown
 * keys but requires "value" to be present and non-null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadPhotoOrVideoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadPhotoOrVideoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")
    /**
     * Capacity 48 matches the output: 21 + 26 + 1 characters.
     */
    override fun toString(): String =
            StringBuilder(48).append("GeneratedJsonAdapter(").append("UploadPhotoOrVideoResponse").append(')').toString()
    override fun fromJson(reader: JsonReader): UploadPhotoOrVideoResponse {
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included,
                    // which keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader leaves this object before the result
        // is built.
        reader.endObject()
        return UploadPhotoOrVideoResponse(
                value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadPhotoOrVideoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
