/*
 * Moshi adapter for SchoolFilterResponse. fromJson reads one object, keeps the values of TopCke
 * and ParameterJson and skips every other member, and toJson writes both names back. Either field
 * may be missing or null; its property then stays null, so absent fields never cause an error.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class SchoolFilterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SchoolFilterResponse>() {
    /**
     * Index 0 is TopCke and 1 is ParameterJson, matching the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TopCke", "ParameterJson")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "topCke")


    /**
     * Capacity 42 is 21 characters of prefix, 20 of class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SchoolFilterResponse").append(')')
    }


    override fun fromJson(reader: JsonReader): SchoolFilterResponse {
        reader.beginObject()
        var topCke: String? = null
        var parameterJson: String? = null
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    topCke = stringAdapter.fromJson(reader)
                }

                1 -> {
                    parameterJson = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SchoolFilterResponse(
            topCke = topCke,
            parameterJson = parameterJson
        )
    }

    @Suppress("IfThenToSafeAccess")
    override fun toJson(writer: JsonWriter, value_: SchoolFilterResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("TopCke")
        stringAdapter.toJson(writer, value_.topCke)
        writer.name("ParameterJson")
        stringAdapter.toJson(writer, value_.parameterJson)
        writer.endObject()
    }
}
