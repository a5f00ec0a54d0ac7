/*
 * Parses and writes AddVoteResponse, whose three nullable strings sit under capitalised JSON keys.
 * One nullable String adapter serves all three fields. fromJson assigns each value by option index
 * and builds the object after the loop, so absent keys just leave nulls. toJson emits all three
 * names in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddVoteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddVoteResponse>() {

    /**
     * Indices follow this order: 0 is Decreasing, 1 is Increasing, 2 is Stable. Matching is exact,
     * so a key spelled "decreasing" returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Decreasing", "Increasing", "Stable")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(kotlin.String::class.java, kotlin.collections.emptySet(), "decreasing")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("AddVoteResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AddVoteResponse = reader.run {
        var decreasingState: String? = null
        var increasingState: String? = null
        var stableState: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> decreasingState = nullableStringAdapter.fromJson(this)
                1 -> increasingState = nullableStringAdapter.fromJson(this)
                2 -> stableState = nullableStringAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // There are no presence checks. {} gives AddVoteResponse(null, null, null), and an
        // explicit JSON null is kept as null.
        return AddVoteResponse(decreasingState, increasingState, stableState)
    }

    override fun toJson(writer: JsonWriter, response: AddVoteResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("Decreasing")
            nullableStringAdapter.toJson(writer, response.decreasing)
            name("Increasing")
            nullableStringAdapter.toJson(writer, response.increasing)
            name("Stable")
            nullableStringAdapter.toJson(writer, response.stable)
            endObject()
        }
    }
}
