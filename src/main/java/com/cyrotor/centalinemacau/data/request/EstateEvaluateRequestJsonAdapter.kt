/*
 * Converts EstateEvaluateRequest to and from a JSON object with the two string keys EstatesKeyId
 * and Content. fromJson reads the keys in any order into nullable locals and discards unknown
 * keys. It builds the request after endObject, so a missing or null value for either key raises
 * JsonDataException. toJson writes both keys, EstatesKeyId first.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class EstateEvaluateRequest(
 *     val estatesKeyId: String,
 *     val content: String
 * )
 * ```
 */
class EstateEvaluateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateEvaluateRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("EstatesKeyId", "Content")

    /**
     * Both properties are strings, so this one adapter reads and writes both of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "estatesKeyId")


    override fun fromJson(reader: JsonReader): EstateEvaluateRequest {
        var estatesKeyId: String? = null
        var content: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here, naming the property and the JSON path, before
                    // the rest of the object is read.
                    estatesKeyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "estatesKeyId",
                            "EstatesKeyId",
                            reader
                        )
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "content",
                            "Content",
                            reader
                        )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The checks run in argument order, so when both keys are absent the error names
        // EstatesKeyId.
        return EstateEvaluateRequest(
            estatesKeyId = estatesKeyId
                ?: throw Util.missingProperty("estatesKeyId", "EstatesKeyId", reader),
            content = content
                ?: throw Util.missingProperty("content", "Content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EstateEvaluateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("EstatesKeyId")
        stringAdapter.toJson(writer, value.estatesKeyId)

        writer.name("Content")
        stringAdapter.toJson(writer, value.content)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EstateEvaluateRequest)"
    }
}
