/*
 * Reads and writes BuildingComparisonRequest as a JSON object with one required KeyIds array of
 * strings, handing the array to a list adapter obtained from Moshi.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuildingComparisonRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BuildingComparisonRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("KeyIds")
    /**
     * The parameterized List<String> type makes Moshi supply an adapter that reads and writes each
     * element as a string.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "keyIds"
    )

    override fun fromJson(reader: JsonReader): BuildingComparisonRequest {
        var keyIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null KeyIds throws at once, and a repeated key keeps the last value
                // read.
                0 -> keyIds = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyIds", "KeyIds", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Absence throws instead of defaulting because keyIds declares no default; the check runs
        // after endObject, so the whole object is consumed first.
        if (keyIds == null) throw Util.missingProperty("keyIds", "KeyIds", reader)
        return BuildingComparisonRequest(keyIds)
    }

    override fun toJson(writer: JsonWriter, request: BuildingComparisonRequest?) {
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("KeyIds")
        listAdapter.toJson(writer, request.keyIds)
        writer.endObject()
    }

    /**
     * 47 is the exact finished length: 21 for the prefix, 25 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BuildingComparisonRequest").append(')')
    }
}
