/*
 * Reads and writes UploadPhotoOrVideoInner as a JSON object with a single Path key. fromJson scans
 * every key, keeps the value of Path through a String adapter and skips all other keys. toJson
 * always writes an object that contains the Path name.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UploadPhotoOrVideoInnerJsonAdapter(moshi: Moshi) : JsonAdapter<UploadPhotoOrVideoInner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Path")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "path")

    override fun fromJson(reader: JsonReader): UploadPhotoOrVideoInner {
        // Stays null when Path is absent, so an empty object {} yields
        // UploadPhotoOrVideoInner(path = null).
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    // If Path appears more than once, the last value read wins.
                    path = this.stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadPhotoOrVideoInner(
            path,
        )
    }

    override fun toJson(writer: JsonWriter, value: UploadPhotoOrVideoInner?) {
        // A null object throws here; wrap the adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Path")
        this.stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    override fun toString(): String {
        val localBuilder = StringBuilder(45).apply {
            append("GeneratedJsonAdapter").append("(UploadPhotoOrVideoInner")
            append(')')
        }
        return localBuilder.toString()
    }
}
