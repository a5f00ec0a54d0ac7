/*
 * Reads and writes SystemFeedbackRequest as a JSON object with the single required key Reason.
 * Unknown keys are skipped, a null reason is rejected, and so is a missing one.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemFeedbackRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SystemFeedbackRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Reason")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): SystemFeedbackRequest {
        reader.beginObject()

        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws unexpectedNull; a repeated key keeps its last
                // value.
                0 -> reason = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reason", "Reason", reader)
            }
        }
        reader.endObject()
        // Reached with a null reason only when the key never appeared, which throws
        // missingProperty.
        return SystemFeedbackRequest(
            reason = reason ?: throw Util.missingProperty("reason", "Reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: SystemFeedbackRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Reason")
        stringAdapter.toJson(writer, request.reason)
        writer.endObject()
    }

    /**
     * Capacity 43 is 21 characters for the prefix, 21 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SystemFeedbackRequest").append(')')
    }
}
