/*
 * Converts BuildingPropertyLookResponse to and from JSON objects keyed EmployeeName, TakeSeeTime
 * and CreateTime. All three values go through one nullable String adapter, obtained from the Moshi
 * instance at construction. Reading accepts missing, null and unknown keys, while writing emits
 * all three keys every time.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuildingPropertyLookResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BuildingPropertyLookResponse>() {
    /**
     * The order of names here fixes the branch numbers in fromJson: 0 is EmployeeName, 1 is
     * TakeSeeTime and 2 is CreateTime.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("EmployeeName", "TakeSeeTime", "CreateTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "employeeName"
    )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BuildingPropertyLookResponse").append(')')
    }

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): BuildingPropertyLookResponse {
        reader.beginObject()
        var employeeName: String? = null
        var takeSeeTime: String? = null
        var createdTime: String? = null

        // A key that never appears leaves its local null, so an empty object yields a response
        // with all fields null; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    employeeName = nullableStringAdapter.fromJson(reader)
                1 ->
                    takeSeeTime = nullableStringAdapter.fromJson(reader)
                2 ->
                    createdTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for an unrecognised key, so both the key and its
                    // value are consumed to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuildingPropertyLookResponse(employeeName, takeSeeTime, createdTime)
    }

    override fun toJson(writer: JsonWriter, response: BuildingPropertyLookResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("EmployeeName")
        nullableStringAdapter.toJson(writer, response.employeeName)
        writer.name("TakeSeeTime")
        nullableStringAdapter.toJson(writer, response.takeSeeTime)
        writer.name("CreateTime")
        nullableStringAdapter.toJson(writer, response.createdTime)
        writer.endObject()
    }
}
