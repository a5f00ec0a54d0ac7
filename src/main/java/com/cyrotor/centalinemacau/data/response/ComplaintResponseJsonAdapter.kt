/*
 * Converts ComplaintResponse to and from a JSON object with one "value" key through Moshi's
 * streaming API. It reads and writes that key with a nullable String adapter and ignores any other
 * key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ComplaintResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "value")
    override fun fromJson(reader: JsonReader): ComplaintResponse {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is accepted here, so {"value":null} and {} both end as
                // ComplaintResponse(null).
                0 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value have to be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComplaintResponse(value
        )
    }

    /**
     * A null value_ is rejected with NullPointerException; a caller that needs null support must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ComplaintResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComplaintResponse)"
}
