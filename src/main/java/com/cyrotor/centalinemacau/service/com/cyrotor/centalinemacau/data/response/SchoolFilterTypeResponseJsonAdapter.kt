/*
 * Moshi adapter for SchoolFilterTypeResponse. fromJson takes the SchoolType member of an object
 * and skips every other one, and toJson writes it back under the same name. A missing or null
 * SchoolType gives a null schoolType rather than an error, so an empty object yields
 * SchoolFilterTypeResponse(null).
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class SchoolFilterTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SchoolFilterTypeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("SchoolType")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "schoolType")


    /**
     * 46 is the exact length: 21 prefix characters, 24 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SchoolFilterTypeResponse").append(')')
    }


    override fun fromJson(reader: JsonReader): SchoolFilterTypeResponse {
        reader.beginObject()
        var schoolType: String? = null
        loop@ while (reader.hasNext()) {
            // Only index 0 exists; any other name returns -1, and both its name and value are
            // skipped so the reader stays on the next member.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    schoolType = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SchoolFilterTypeResponse(
            schoolType = schoolType
        )
    }

    @Suppress("IfThenToSafeAccess")
    override fun toJson(writer: JsonWriter, value_: SchoolFilterTypeResponse?) {
        // Null input throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("SchoolType")
        stringAdapter.toJson(writer, value_.schoolType)
        writer.endObject()
    }
}
