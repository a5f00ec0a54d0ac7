/*
 * Reads and writes SchoolTypeResponse as a JSON object with the single key Type, using Moshi's
 * streaming API and a String adapter resolved once in the constructor.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SchoolTypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SchoolTypeResponse>() {
    private val options: Options = Options.of("Type")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")
    override fun toString(): String {
        val capacity = 40
        return buildString(capacity) {
            append("GeneratedJsonAdapter(").append("SchoolTypeResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SchoolTypeResponse {
        reader.beginObject()
        var type: String? = null
        while (reader.hasNext()) {
            // Only Type maps to index 0. Every other key gives -1 and is skipped along with its
            // value, so an object with no Type key yields a response whose type is null.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SchoolTypeResponse(
                type = type,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SchoolTypeResponse?) {
        // A null top-level value is rejected here rather than written as JSON null. Callers that
        // need nulls must use the nullSafe wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
