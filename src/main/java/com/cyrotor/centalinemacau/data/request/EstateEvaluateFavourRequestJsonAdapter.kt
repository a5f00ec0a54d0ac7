/*
 * Converts EstateEvaluateFavourRequest to and from a JSON object with keys EvaluateKeyId and
 * FavourType. fromJson collects each known key into a nullable local and skips unknown keys. It
 * constructs the request only once the object is closed, so both keys are required and neither may
 * be null. toJson writes both keys in a fixed order through the same string and int adapters.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class EstateEvaluateFavourRequest(
 *     val evaluateKeyId: String,
 *     val favourType: Int
 * )
 * ```
 */
class EstateEvaluateFavourRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateEvaluateFavourRequest>() {

    /**
     * The order of these names sets the indexes: 0 for EvaluateKeyId and 1 for FavourType,
     * matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("EvaluateKeyId", "FavourType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "evaluateKeyId")

    /**
     * This adapter reads through JsonReader.nextInt, so a value like 1.5, or one beyond the Int
     * range, fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "favourType")


    override fun fromJson(reader: JsonReader): EstateEvaluateFavourRequest {
        var evaluateKeyId: String? = null
        // The local is nullable so that an absent FavourType can be told apart from a value of 0
        // and reported by missingProperty.
        var favourType: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    evaluateKeyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "evaluateKeyId",
                            "EvaluateKeyId",
                            reader
                        )
                }
                1 -> {
                    favourType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "favourType",
                            "FavourType",
                            reader
                        )
                }
                -1 -> {
                    // Keys not in options are consumed and ignored, name and value both.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The missing-key checks run in argument order, so an object lacking both keys reports
        // EvaluateKeyId.
        return EstateEvaluateFavourRequest(
            evaluateKeyId = evaluateKeyId
                ?: throw Util.missingProperty("evaluateKeyId", "EvaluateKeyId", reader),
            favourType = favourType
                ?: throw Util.missingProperty("favourType", "FavourType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EstateEvaluateFavourRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("EvaluateKeyId")
        stringAdapter.toJson(writer, value.evaluateKeyId)

        writer.name("FavourType")
        intAdapter.toJson(writer, value.favourType)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EstateEvaluateFavourRequest)"
    }
}
