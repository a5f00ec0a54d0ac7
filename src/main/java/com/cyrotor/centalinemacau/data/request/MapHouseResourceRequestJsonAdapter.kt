/*
 * Reads and writes MapHouseResourceRequest as a JSON object with KeyIds, a string array, and
 * SellType, a string. Both properties are required. fromJson collects them in one pass and only
 * then constructs the object, throwing if either is absent or null. toJson writes both in a fixed
 * order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MapHouseResourceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapHouseResourceRequest>() {

    val options: JsonReader.Options = JsonReader.Options.of("KeyIds", "SellType")

    /**
     * Built for the parameterized List<String> type, so each array element is read through a
     * String adapter.
     */
    val keyIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "keyIds")

    val sellTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sellType")

    override fun fromJson(reader: JsonReader): MapHouseResourceRequest? {
        var keyIds: List<String>? = null
        var sellType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; an explicit null throws at once
                // rather than reaching the missing-property check.
                0 -> keyIds = keyIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyIds", "KeyIds", reader)
                1 -> sellType = sellTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellType", "SellType",
                        reader)
            }
        }
        reader.endObject()
        // Reached only after the whole object is read, so a key absent from the JSON is reported
        // here with both its Kotlin and JSON names.
        return MapHouseResourceRequest(keyIds ?: throw Util.missingProperty("keyIds", "KeyIds", reader),
                sellType ?: throw Util.missingProperty("sellType", "SellType", reader))
    }

    override fun toJson(writer: JsonWriter, value: MapHouseResourceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("KeyIds")
        keyIdsAdapter.toJson(writer, value.keyIds)
        writer.name("SellType")
        sellTypeAdapter.toJson(writer, value.sellType)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("MapHouseResourceRequest")
            append(')')
        }
    }
}
