/*
 * Converts BuildingPropertyResponse to and from JSON with the keys IsTransaction and Building. It
 * uses a Boolean adapter and a BuildingListResponse adapter, both looked up from the Moshi
 * instance at construction. Both keys are required when reading: an explicit null or an absent key
 * throws, while unknown keys are skipped.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuildingPropertyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BuildingPropertyResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("IsTransaction", "Building")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isTransaction"
    )
    private val buildingListResponseAdapter: JsonAdapter<BuildingListResponse> = moshi.adapter(
        BuildingListResponse::class.java,
        emptySet(), "building"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BuildingPropertyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BuildingPropertyResponse {
        reader.beginObject()
        // Nullable locals let the code tell after the loop whether a key was seen; Boolean? is
        // needed because false is itself a valid value.
        var isTransaction: Boolean? = null
        var building: BuildingListResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for IsTransaction fails here and reports the reader's
                // position, rather than defaulting to false.
                0 ->
                    isTransaction = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isTransaction", "IsTransaction", reader)
                1 ->
                    building = buildingListResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("building", "Building", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, so {"IsTransaction":true} on its own throws a
        // missing-property error for building.
        return BuildingPropertyResponse(
            isTransaction = isTransaction ?: throw Util.missingProperty(
                "isTransaction", "IsTransaction", reader
            ),
            building = building ?: throw Util.missingProperty("building", "Building", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: BuildingPropertyResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("IsTransaction")
        booleanAdapter.toJson(writer, response.isTransaction)
        writer.name("Building")
        buildingListResponseAdapter.toJson(writer, response.building)
        writer.endObject()
    }
}
