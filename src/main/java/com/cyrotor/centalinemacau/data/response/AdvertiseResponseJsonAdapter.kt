/*
 * Converts AdvertiseResponse to and from JSON by delegating each of its four nested objects to an
 * adapter that the given Moshi supplies for that type. fromJson reads the keys in any order, skips
 * unknown ones, and builds the response after endObject. toJson writes the four keys in a fixed
 * order. Nothing is required here, so any failure comes from the nested adapters.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertiseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertiseResponse>() {

    /**
     * Positions in this list are the branch numbers in fromJson, so reordering one requires
     * reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Advertise",
            "Building", "Image", "Estate")

    private val nullableAdvertiseInfoAdapter: JsonAdapter<AdvertiseInfo?> =
            moshi.adapter(AdvertiseInfo::class.java, emptySet(), "advertise")

    private val nullableBuildingAdapter: JsonAdapter<Building?> = moshi.adapter(Building::class.java, emptySet(), "building")

    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> = moshi.adapter(ImageInfo::class.java, emptySet(), "imageInfo")

    private val nullableAdEstateAdapter: JsonAdapter<AdEstate?> = moshi.adapter(AdEstate::class.java, emptySet(), "adEstate")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AdvertiseResponse").append(')')
    }

    /**
     * All four fields start null and none is checked afterwards, so an empty object "{}" yields a
     * response with every field null.
     */
    override fun fromJson(reader: JsonReader): AdvertiseResponse {
        reader.beginObject()
        var advertise: AdvertiseInfo? = null
        var building: Building? = null
        var imageInfo: ImageInfo? = null
        var adEstate: AdEstate? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If Moshi supplies AdvertiseInfoJsonAdapter here, an Advertise object without
                // AdvertiseType throws and stops parsing of the whole response.
                0 -> advertise = nullableAdvertiseInfoAdapter.fromJson(reader)
                1 -> building = nullableBuildingAdapter.fromJson(reader)
                2 -> imageInfo = nullableImageInfoAdapter.fromJson(reader)
                3 -> adEstate = nullableAdEstateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertiseResponse(advertise = advertise, building = building, imageInfo = imageInfo,
                adEstate = adEstate)
    }

    override fun toJson(writer: JsonWriter, value_: AdvertiseResponse?): Unit {
        // Null input is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("Advertise")
        nullableAdvertiseInfoAdapter.toJson(writer, value_.advertise)
        writer.name("Building")
        nullableBuildingAdapter.toJson(writer, value_.building)
        writer.name("Image")
        nullableImageInfoAdapter.toJson(writer, value_.imageInfo)
        writer.name("Estate")
        nullableAdEstateAdapter.toJson(writer, value_.adEstate)
        writer.endObject()
    }
}
