/*
 * Reads and writes BuildingComparisonHeader as a JSON object with Building and Estate keys. Each
 * key's value is handed to the Moshi adapter for its nested type. fromJson accepts the keys in any
 * order and builds the header only after the object ends, while toJson writes Building before
 * Estate. Neither method inspects the nested content itself.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuildingComparisonHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildingComparisonHeader>() {
    /**
     * Index order is what selectName returns: Building is 0 and Estate is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Building", "Estate")
    private val nullableBuildingComparisonResponseAdapter:
            JsonAdapter<BuildingComparisonResponse?> =
        moshi.adapter(BuildingComparisonResponse::class.java, emptySet(), "building")
    private val nullableBuildingComparisonResponseEstateAdapter:
            JsonAdapter<BuildingComparisonResponseEstate?> =
        moshi.adapter(BuildingComparisonResponseEstate::class.java, emptySet(), "estate")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BuildingComparisonHeader").append(')')
    }

    /**
     * A missing key leaves that part null, which the header's entity builders then replace with
     * defaults.
     */
    override fun fromJson(reader: JsonReader): BuildingComparisonHeader {
        var building: BuildingComparisonResponse? = null
        var estate: BuildingComparisonResponseEstate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> building = nullableBuildingComparisonResponseAdapter.fromJson(reader)
                1 -> estate = nullableBuildingComparisonResponseEstateAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the options table are dropped along with their whole value,
                    // including nested objects, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuildingComparisonHeader(building, estate)
    }

    override fun toJson(writer: JsonWriter, value_: BuildingComparisonHeader?) {
        // Only a null header is rejected. A null building or estate is still passed on to its
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Building")
        nullableBuildingComparisonResponseAdapter.toJson(writer, value_.building)
        writer.name("Estate")
        nullableBuildingComparisonResponseEstateAdapter.toJson(writer, value_.estate)
        writer.endObject()
    }
}
