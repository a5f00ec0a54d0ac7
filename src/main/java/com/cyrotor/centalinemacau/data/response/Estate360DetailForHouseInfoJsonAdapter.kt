/*
 * Decodes and encodes Estate360DetailForHouseInfo by handing each of its three nested objects to
 * the adapter Moshi supplies for BookDetail, Building or ShopDetailResponse, so parsing those
 * types stays in their own adapters. fromJson fills three locals while walking the keys and builds
 * the result after endObject. toJson writes "Estate", "Building" and "Shops" in that order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Estate360DetailForHouseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Estate360DetailForHouseInfo>() {

    /**
     * Positions 0 to 2 must line up with the when branches in fromJson; reordering one without the
     * other would put a nested object into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Estate", "Building", "Shops"
    )

    /**
     * The nested adapters are looked up once, when this adapter is constructed, and reused on
     * every call.
     */
    private val nullableBookDetailAdapter: JsonAdapter<BookDetail?> =
        moshi.adapter(BookDetail::class.java, emptySet(), "estate")

    private val nullableBuildingAdapter: JsonAdapter<Building?> =
        moshi.adapter(Building::class.java, emptySet(), "building")

    private val nullableShopDetailResponseAdapter: JsonAdapter<ShopDetailResponse?> =
        moshi.adapter(ShopDetailResponse::class.java, emptySet(), "shops")


    /**
     * 49 is 21 for "GeneratedJsonAdapter(" plus 27 for "Estate360DetailForHouseInfo" plus 1 for
     * ")".
     */
    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(").append("Estate360DetailForHouseInfo").append(')') }

    override fun fromJson(reader: JsonReader): Estate360DetailForHouseInfo {
        reader.beginObject()
        var estate: BookDetail? = null
        var building: Building? = null
        var shops: ShopDetailResponse? = null
        // A missing section stays null, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> estate = nullableBookDetailAdapter.fromJson(reader)
                1 -> building = nullableBuildingAdapter.fromJson(reader)
                2 -> shops = nullableShopDetailResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Estate360DetailForHouseInfo(
                estate = estate,
                building = building,
                shops = shops
        )
    }

    override fun toJson(writer: JsonWriter, value_: Estate360DetailForHouseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Estate")
        nullableBookDetailAdapter.toJson(writer, value_.estate)
        writer.name("Building")
        nullableBuildingAdapter.toJson(writer, value_.building)
        writer.name("Shops")
        nullableShopDetailResponseAdapter.toJson(writer, value_.shops)
        writer.endObject()
    }
}
