/*
 * Converts ChangeWaitHandleStateResponse to and from a JSON object with a single required boolean
 * key named value. Unlike the nullable adapters, it rejects both an explicit null and a missing
 * key. Other keys are skipped, and writing always emits value.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeWaitHandleStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeWaitHandleStateResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * The primitive Boolean adapter is used because value is non-null, so JSON null is not an
     * acceptable input here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ChangeWaitHandleStateResponse" + ")"

    override fun fromJson(reader: JsonReader): ChangeWaitHandleStateResponse {
        var value: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"value":null} fails right away with an unexpected-null error, instead of
                // leaving the local null.
                0 -> value = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {} never sets value, so construction fails with a missing-property error.
        return ChangeWaitHandleStateResponse(value = value ?: throw Util.missingProperty("value__",
                "value", reader))
    }

    override fun toJson(writer: JsonWriter, response: ChangeWaitHandleStateResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, response.value)
        writer.endObject()
    }
}
