/*
 * Reads and writes CouponBackgroundImageResponse as a JSON object whose only handled key is
 * "value". The string goes through a nullable String adapter, and other keys are skipped and never
 * kept.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CouponBackgroundImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponBackgroundImageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "value")
    override fun fromJson(reader: JsonReader): CouponBackgroundImageResponse {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "value", the only option. A missing key leaves value null, and so does an
            // explicit null.
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever parses
        // next.
        reader.endObject()
        return CouponBackgroundImageResponse(value
        )
    }

    /**
     * The output always has exactly the one "value" key, whatever extra keys the input carried.
     */
    override fun toJson(writer: JsonWriter, value_: CouponBackgroundImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CouponBackgroundImageResponse)"
}
