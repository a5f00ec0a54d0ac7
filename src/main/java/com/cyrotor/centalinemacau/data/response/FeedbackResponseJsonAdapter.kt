/*
 * Reads and writes FeedbackResponse as a JSON object with the keys CreatedTime, FeedBack and
 * LookKeyId, all through one nullable String adapter. fromJson matches each key by its index in
 * options, leaves missing or null keys as null and skips unknown ones; toJson writes the three
 * keys in that same order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedbackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackResponse>() {
    /**
     * Indexes 0, 1 and 2 here must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CreatedTime", "FeedBack",
        "LookKeyId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "createdTime"
    )

    override fun toString(): String {
        // The capacity 38 equals the 21-character prefix, the 16-character type name and the
        // closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("FeedbackResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FeedbackResponse {
        var createdTime: String? = null
        var feedBack: String? = null
        var lookKeyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdTime = nullableStringAdapter.fromJson(reader)
                1 -> feedBack = nullableStringAdapter.fromJson(reader)
                2 -> lookKeyId = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // Skipping the value as well keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so an empty object {} gives a response with all three fields null.
        return FeedbackResponse(
            createdTime = createdTime, feedBack = feedBack,
            lookKeyId = lookKeyId
        )
    }

    override fun toJson(writer: JsonWriter, response: FeedbackResponse?) {
        // Null input is refused; wrapping the adapter with nullSafe() allows it.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CreatedTime")
        nullableStringAdapter.toJson(writer, response.createdTime)
        writer.name("FeedBack")
        nullableStringAdapter.toJson(writer, response.feedBack)
        writer.name("LookKeyId")
        nullableStringAdapter.toJson(writer, response.lookKeyId)
        writer.endObject()
    }
}
