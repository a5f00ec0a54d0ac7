/*
 * Converts between the JSON object for one building entry and EstateBuildingListResponse using
 * Moshi. fromJson walks the object's keys once, matches them against a fixed name table and sends
 * each value to a shared String or Int adapter, then calls the constructor with named arguments.
 * toJson writes the same six keys back in table order. There is no bitmask and no reflective
 * constructor: every property is passed explicitly, and an absent key simply becomes null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EstateBuildingListResponseJsonAdapter(
        moshi: Moshi): JsonAdapter <EstateBuildingListResponse> () {
    private val options: JsonReader.Options = JsonReader.Options.of("BuildingName", "FirstFloor",
            "FloorAll", "HouseCount", "KeyID", "UpdateTime")
    /**
     * Shared by BuildingName, KeyID and UpdateTime.
     */
    private val nullableStringAdapter: JsonAdapter <String ? > = moshi.adapter(String::class.java,
            emptySet(), "buildingName")
    /**
     * Shared by FirstFloor, FloorAll and HouseCount.
     */
    private val nullableIntAdapter: JsonAdapter <Int ? > = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "firstFloor")

    /**
     * The capacity 48 is the exact length: 21 for "GeneratedJsonAdapter(", 26 for the class name
     * and 1 for ")".
     */
    override fun toString(): String  =
            StringBuilder(48).append("GeneratedJsonAdapter(").append("EstateBuildingListResponse").
                append(')').toString()

    /**
     * All locals start null, so a missing key yields a null property; a key seen twice keeps the
     * later value.
     */
    override fun fromJson(reader: JsonReader): EstateBuildingListResponse {
        var buildingname: String? = null
        var firstfloor: Int? = null
        var floorall: Int? = null
        var housecount: Int? = null
        var keyid: String? = null
        var updatetime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                - 1 -> {
                    // An unknown key returns -1, and its name and value are both skipped so
                    // reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buildingname = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    firstfloor = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    floorall = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    housecount = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    keyid = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    updatetime = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()


        // Named arguments tie each local to its parameter by name, so they do not depend on the
        // constructor's parameter order.
        return EstateBuildingListResponse(
                buildingName = buildingname,
                firstFloor = firstfloor,
                floorAll = floorall,
                houseCount = housecount,
                keyId = keyid,
                updateTime = updatetime
        )
    }

    override fun toJson(writer: JsonWriter, response: EstateBuildingListResponse?) {
        // A null response throws; callers that need to write null must wrap the adapter with
        // nullSafe.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written in the same order as the options table, with null properties
        // handed to the nullable adapters as they are.
        writer.beginObject()
        writer.name("BuildingName")
        nullableStringAdapter.toJson(writer, response.buildingName)
        writer.name("FirstFloor")
        nullableIntAdapter.toJson(writer, response.firstFloor)
        writer.name("FloorAll")
        nullableIntAdapter.toJson(writer, response.floorAll)
        writer.name("HouseCount")
        nullableIntAdapter.toJson(writer, response.houseCount)
        writer.name("KeyID")
        nullableStringAdapter.toJson(writer, response.keyId)
        writer.name("UpdateTime")
        nullableStringAdapter.toJson(writer, response.updateTime)
        writer.endObject()
    }
}
