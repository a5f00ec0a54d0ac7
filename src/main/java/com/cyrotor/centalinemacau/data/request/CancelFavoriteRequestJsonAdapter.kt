/*
 * Reads and writes CancelFavoriteRequest as a JSON object with two required string keys,
 * BuildingType and PropertyId, both handled by one String adapter. Reading accepts the keys in any
 * order and ignores unknown ones. It throws if either key is null or absent. Writing always emits
 * both keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelFavoriteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CancelFavoriteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("BuildingType", "PropertyId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "buildingType")

    override fun fromJson(reader: JsonReader): CancelFavoriteRequest {
        var buildingType: String? = null
        var propertyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read, and a null value throws at once,
                // naming both the property and the JSON key.
                0 -> buildingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingType", "BuildingType", reader)
                1 -> propertyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyId", "PropertyId", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // These checks run after endObject so the whole object is consumed first; neither property
        // declares a default, so absence is an error.
        if (buildingType == null) throw Util.missingProperty("buildingType", "BuildingType", reader)
        if (propertyId == null) throw Util.missingProperty("propertyId", "PropertyId", reader)
        return CancelFavoriteRequest(buildingType, propertyId)
    }

    override fun toJson(writer: JsonWriter, request: CancelFavoriteRequest?) {
        // A null request is rejected, so callers that may pass null need the nullSafe wrapper.
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("BuildingType"); stringAdapter.toJson(writer, request.buildingType)
        writer.name("PropertyId"); stringAdapter.toJson(writer, request.propertyId)
        writer.endObject()
    }

    /**
     * 43 is the exact finished length: 21 for the prefix, 21 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CancelFavoriteRequest").append(')')
    }
}
