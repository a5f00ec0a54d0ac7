/*
 * Converts ShareWebPageEntity to and from JSON with Moshi. It reads the four keys by index from an
 * options table into nullable locals and writes them back in a fixed order, skipping any unknown
 * keys.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShareWebPageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ShareWebPageEntity>() {
    /**
     * The order here fixes the index numbers that the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "description",
            "imagePath")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun fromJson(reader: JsonReader): ShareWebPageEntity {
        var url: String? = null
        var title: String? = null
        var description: String? = null
        var imagePath: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 to 3 for a known key and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> imagePath = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is skipped after its name, so the reader stays on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys that is absent stays null.
        return ShareWebPageEntity(
                url,
                title,
                description,
                imagePath
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShareWebPageEntity?) {
        // Null input is rejected. Callers that must write null should use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("imagePath")
        stringAdapter.toJson(writer, value_.imagePath)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 = 21 for "GeneratedJsonAdapter(" + 18 for "ShareWebPageEntity" + 1 for ")".
        return StringBuilder(40)
                .append("GeneratedJsonAdapter(")
                .append("ShareWebPageEntity")
                .append(')')
                .toString()
    }
}
