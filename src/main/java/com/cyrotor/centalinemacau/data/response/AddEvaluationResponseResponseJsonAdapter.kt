/*
 * Converts AddEvaluationResponseResponse to and from a JSON object that holds one string under the
 * key "value". The adapter takes a String adapter from the Moshi instance passed in. fromJson
 * matches each name in the object against a fixed option table, and toJson writes the same key
 * back.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddEvaluationResponseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddEvaluationResponseResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java, kotlin.collections.emptySet(), "value")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("AddEvaluationResponseResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AddEvaluationResponseResponse = reader.run {
        var valueState: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // Index 0 is the only possible match. An explicit JSON null fails here. A repeated
                // key keeps the last value, so {"value":"a","value":"b"} yields "b".
                0 -> valueState = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("value__", "value", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // A missing key leaves valueState null, so this fails here, after the whole object has
        // been consumed.
        return AddEvaluationResponseResponse(
            valueState ?: throw Util.missingProperty("value__", "value", this)
        )
    }

    override fun toJson(writer: JsonWriter, response: AddEvaluationResponseResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("value")
            stringAdapter.toJson(writer, response.value)
            endObject()
        }
    }
}
