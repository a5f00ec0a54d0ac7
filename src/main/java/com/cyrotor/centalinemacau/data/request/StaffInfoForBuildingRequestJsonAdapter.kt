/*
 * Reads and writes StaffInfoForBuildingRequest as JSON with the keys PropertyId and PropertyType.
 * fromJson collects both values while walking the object and skips keys it does not know. It
 * throws if either value is null or missing. toJson emits both keys in the same order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StaffInfoForBuildingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StaffInfoForBuildingRequest>() {
    /**
     * Index 0 is PropertyId and index 1 is PropertyType, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PropertyId", "PropertyType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "propertyId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "propertyType")

    override fun fromJson(reader: JsonReader): StaffInfoForBuildingRequest {
        var propertyId: String? = null
        var propertyType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    propertyId = stringAdapter.fromJson(reader)
                    // A JSON null fails at once through unexpectedNull, which names both the
                    // Kotlin property and the JSON key.
                    if (propertyId == null) {
                        throw Util.unexpectedNull("propertyId", "PropertyId", reader)
                    }
                }
                1 -> {
                    propertyType = intAdapter.fromJson(reader)
                    if (propertyType == null) {
                        throw Util.unexpectedNull("propertyType", "PropertyType", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so {"PropertyId":"A1"} passes the loop but then throws
        // missingProperty for propertyType here.
        if (propertyId == null) {
            throw Util.missingProperty("propertyId", "PropertyId", reader)
        }
        if (propertyType == null) {
            throw Util.missingProperty("propertyType", "PropertyType", reader)
        }
        return StaffInfoForBuildingRequest(propertyId, propertyType)
    }

    override fun toJson(writer: JsonWriter, value_: StaffInfoForBuildingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("PropertyId")
        stringAdapter.toJson(writer, value_.propertyId)
        writer.name("PropertyType")
        intAdapter.toJson(writer, value_.propertyType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 49 comes from 21 characters for "GeneratedJsonAdapter(", 27 for the class
        // name and 1 for ")".
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("StaffInfoForBuildingRequest")
            append(')')
        }
    }
}
