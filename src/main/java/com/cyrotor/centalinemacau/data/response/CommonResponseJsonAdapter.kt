/*
 * Converts CommonResponse to and from a JSON object holding one "value" key, using Moshi's
 * streaming reader and writer. fromJson scans the object's names, reads a matched entry through
 * the delegate String adapter and skips every other key. toJson writes that one key back.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommonResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "value")
    override fun fromJson(reader: JsonReader): CommonResponse {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName leaves an unmatched name unread, so the -1 case must skip both the name
            // and its value. A repeated "value" key overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, while an explicit null has already thrown inside the loop, so
        // the result never holds a null value.
        return CommonResponse(value
                ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommonResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommonResponse)"
}
