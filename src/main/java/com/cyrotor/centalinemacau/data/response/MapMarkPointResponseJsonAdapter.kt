/*
 * Converts between a JSON map-pin object and MapMarkPointResponse, reading and writing eight keys
 * through four shared Moshi adapters. fromJson collects the fields into locals and records in a
 * bitmask whether ItemList was present. When it was, the primary constructor is called directly;
 * otherwise a cached reflective handle to the Kotlin defaults constructor fills itemList with its
 * declared default. Each ItemList element is decoded with an adapter for this same class, so
 * nested lists recurse to any depth.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapMarkPointResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MapMarkPointResponse>() {

    private val options: Options = Options.of(
        "AvgPrice",
        "AvgRent",
        "PosX",
        "PosY",
        "ItemName",
        "Count",
        "KeyId",
        "ItemList"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "avgPrice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "itemName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "count")

    /**
     * Built from a parameterized List<MapMarkPointResponse> type, so Moshi supplies a list adapter
     * whose elements go through an adapter for this class.
     */
    private val nullableListOfMapMarkPointResponseAdapter:
            JsonAdapter<List<MapMarkPointResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MapMarkPointResponse::class.java),
            emptySet(), "itemList")

    @Volatile
    private var constructorRef: Constructor<MapMarkPointResponse>? = null

    override fun toString(): String {
        // The capacity of 42 is 21 characters for the prefix, 20 for the class name and 1 for the
        // closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("MapMarkPointResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MapMarkPointResponse {
        var avgPrice: Double? = null
        var avgRent: Double? = null
        var posX: Double? = null
        var posY: Double? = null
        var itemName: String? = null
        var count: Int? = null
        var keyId: String? = null
        var itemList: List<MapMarkPointResponse>? = null
        // Each set bit marks a parameter with no supplied value. All bits start set, and only bit
        // 7 (0x80, the eighth parameter, itemList) is ever cleared, since itemList is the only
        // parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
                1 -> avgRent = nullableDoubleAdapter.fromJson(reader)
                2 -> posX = nullableDoubleAdapter.fromJson(reader)
                3 -> posY = nullableDoubleAdapter.fromJson(reader)
                4 -> itemName = nullableStringAdapter.fromJson(reader)
                5 -> count = nullableIntAdapter.fromJson(reader)
                6 -> keyId = nullableStringAdapter.fromJson(reader)
                7 -> {
                    itemList = nullableListOfMapMarkPointResponseAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit
                    // "ItemList": null counts as supplied and bypasses the default.
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with ItemList present, mask0 becomes -1 and 0x80.inv() = -129, which takes this
        // direct path. With ItemList absent, mask0 stays -1 and the reflective branch runs.
        return if (mask0 == 0x80.inv()) {
            MapMarkPointResponse(
                avgPrice = avgPrice,
                avgRent = avgRent,
                posX = posX,
                posY = posY,
                itemName = itemName,
                count = count,
                keyId = keyId,
                itemList = itemList
            )
        } else {
            // The signature is the eight property types followed by an Int mask and the marker
            // type. This matches the constructor Kotlin generates for parameters with defaults,
            // where a set bit means "use the default for this position".
            val localConstructor: Constructor<MapMarkPointResponse> = this.constructorRef ?:
                    MapMarkPointResponse::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            // Passes null for the marker parameter, whose only role is to make the signature
            // distinct.
            localConstructor.newInstance(avgPrice, avgRent, posX, posY, itemName, count, keyId, itemList,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, mapMarkPointResponse: MapMarkPointResponse?) {
        // A null object is refused rather than written as JSON null; a nullSafe() wrapper handles
        // that case.
        mapMarkPointResponse ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("AvgPrice")
        nullableDoubleAdapter.toJson(writer, mapMarkPointResponse.avgPrice)
        writer.name("AvgRent")
        nullableDoubleAdapter.toJson(writer, mapMarkPointResponse.avgRent)
        writer.name("PosX")
        nullableDoubleAdapter.toJson(writer, mapMarkPointResponse.posX)
        writer.name("PosY")
        nullableDoubleAdapter.toJson(writer, mapMarkPointResponse.posY)
        writer.name("ItemName")
        nullableStringAdapter.toJson(writer, mapMarkPointResponse.itemName)
        writer.name("Count")
        nullableIntAdapter.toJson(writer, mapMarkPointResponse.count)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, mapMarkPointResponse.keyId)
        // ItemList's elements go back through the list adapter, so nested pins are re-encoded
        // recursively with the same eight keys.
        writer.name("ItemList")
        nullableListOfMapMarkPointResponseAdapter.toJson(writer, mapMarkPointResponse.itemList)
        writer.endObject()
    }
}
