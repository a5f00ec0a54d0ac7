/*
 * Reads and writes the PropertyDorleNiaHeader JSON object: its LookDate key maps to lookDate, and
 * its data key holds an array of property records. fromJson fills two nullable locals while
 * walking the object and passes them to the constructor after endObject. toJson emits LookDate and
 * then data. Each array element goes through the list adapter Moshi builds, which in turn uses
 * Moshi's adapter for PropertyDorleNiaResponse.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PropertyDorleNiaHeaderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PropertyDorleNiaHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("LookDate", "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lookDate")

    /**
     * The element type is built at runtime because List erases its parameter; elements are read by
     * whatever adapter Moshi supplies for PropertyDorleNiaResponse.
     */
    private val nullableListOfPropertyDorleNiaResponseAdapter:
            JsonAdapter<List<PropertyDorleNiaResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PropertyDorleNiaResponse::class.java), emptySet(), "data")

    public override fun toString(): String = "GeneratedJsonAdapter(PropertyDorleNiaHeader)"

    public override fun fromJson(reader: JsonReader): PropertyDorleNiaHeader {
        var lookDate: String? = null
        var data: List<PropertyDorleNiaResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for LookDate, 1 for data and -1 for any other key. A missing key
            // leaves its local null, so {"data":[]} yields a null lookDate and an empty list.
            when (reader.selectName(options)) {
                0 -> lookDate = nullableStringAdapter.fromJson(reader)
                1 -> data = nullableListOfPropertyDorleNiaResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyDorleNiaHeader(
            lookDate = lookDate,
            data = data,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PropertyDorleNiaHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LookDate")
        nullableStringAdapter.toJson(writer, value_.lookDate)
        writer.name("data")
        nullableListOfPropertyDorleNiaResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
