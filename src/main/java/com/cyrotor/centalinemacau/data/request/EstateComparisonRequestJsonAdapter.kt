/*
 * Converts an EstateComparisonRequest to and from a JSON object whose single key, GuidKeyIds,
 * holds an array of strings. fromJson walks the object key by key and hands the array to a list
 * adapter obtained from Moshi. It builds the request only after endObject, so the key must be
 * present and must not be null. toJson writes that one key and passes the list back to the same
 * adapter.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class EstateComparisonRequest(
 *     val guidKeyIds: List<String>
 * )
 * ```
 */
class EstateComparisonRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateComparisonRequest>() {

    /**
     * selectName returns 0 for GuidKeyIds, which matches the when branch below, and returns -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GuidKeyIds")

    /**
     * Moshi builds this adapter once from the List<String> type, and both fromJson and toJson use
     * it.
     */
    private val guidKeyIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "guidKeyIds"
        )


    override fun fromJson(reader: JsonReader): EstateComparisonRequest {
        var guidKeyIds: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If GuidKeyIds appears twice, each match overwrites guidKeyIds, so the last value
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once. An absent key is caught only after
                    // the loop, by missingProperty.
                    guidKeyIds = guidKeyIdsAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "guidKeyIds",
                            "GuidKeyIds",
                            reader
                        )
                }
                -1 -> {
                    // Unknown keys are dropped, name first and then value, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return EstateComparisonRequest(
            guidKeyIds = guidKeyIds
                ?: throw Util.missingProperty("guidKeyIds", "GuidKeyIds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EstateComparisonRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("GuidKeyIds")

        guidKeyIdsAdapter.toJson(writer, value.guidKeyIds)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EstateComparisonRequest)"
    }
}
