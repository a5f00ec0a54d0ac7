/*
 * Reads and writes a StaffLoginResponse as a JSON object with a single value key holding a
 * nullable string. fromJson loops over every key, keeping value and skipping the rest, and toJson
 * writes that one key back.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StaffLoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StaffLoginResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "value")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StaffLoginResponse").append(')')
    }

    /**
     * A missing value key and an explicit JSON null both produce value = null. If the key repeats,
     * its last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): StaffLoginResponse {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StaffLoginResponse(
                value = value_
        )
    }

    /**
     * A null value is written through the nullable adapter, so it appears only if the writer
     * serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: StaffLoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
