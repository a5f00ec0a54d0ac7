/*
 * Converts BuildingFrameResponse to and from JSON for Moshi. It matches keys through a prebuilt
 * option list and hands each value to a nullable String, Int or List<Floor> adapter, each obtained
 * once from the Moshi instance in the constructor. fromJson fills local variables as keys arrive
 * in any order and builds the object at the end. toJson emits the seven keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BuildingFrameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildingFrameResponse>() {
    /**
     * selectName returns the position of a key in this list, so the branches in fromJson must
     * follow this exact sequence. Adding a key means adding a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BuildingName",
        "FirstFloor",
        "FloorAll",
        "Floors",
        "HouseCount",
        "SquareUnit",
        "UpdateTime"
    )

    /**
     * One String adapter is shared by buildingName, squareUnit and updateTime. The last argument
     * only names the property in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "buildingName")

    /**
     * javaObjectType requests the boxed Integer type, so the adapter can return null for a JSON
     * null instead of a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "firstFloor")

    /**
     * newParameterizedType builds the List<Floor> type at runtime, which lets Moshi find the Floor
     * adapter for each element.
     */
    private val nullableListOfFloorAdapter: JsonAdapter<List<BuildingFrameResponse.Floor>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BuildingFrameResponse.Floor::class.java),
            emptySet(), "floors")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BuildingFrameResponse").append(')')
    }

    /**
     * Keys that never appear stay null. A repeated key overwrites the earlier value, so FloorAll
     * given as 10 and then 12 leaves floorAll = 12.
     */
    override fun fromJson(reader: JsonReader): BuildingFrameResponse {
        reader.beginObject()
        var buildingName: String? = null
        var firstFloor: Int? = null
        var floorAll: Int? = null
        var floors: List<BuildingFrameResponse.Floor>? = null
        var houseCount: Int? = null
        var squareUnit: String? = null
        var updateTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> buildingName = nullableStringAdapter.fromJson(reader)
                1 -> firstFloor = nullableIntAdapter.fromJson(reader)
                2 -> floorAll = nullableIntAdapter.fromJson(reader)
                3 -> floors = nullableListOfFloorAdapter.fromJson(reader)
                4 -> houseCount = nullableIntAdapter.fromJson(reader)
                5 -> squareUnit = nullableStringAdapter.fromJson(reader)
                6 -> updateTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value, whatever its shape, must be skipped before the loop can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuildingFrameResponse(
            buildingName = buildingName,
            firstFloor = firstFloor,
            floorAll = floorAll,
            floors = floors,
            houseCount = houseCount,
            squareUnit = squareUnit,
            updateTime = updateTime
        )
    }

    /**
     * A null whole value is rejected and the message points to nullSafe(). Whether null field
     * values appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BuildingFrameResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BuildingName")
        nullableStringAdapter.toJson(writer, value_.buildingName)
        writer.name("FirstFloor")
        nullableIntAdapter.toJson(writer, value_.firstFloor)
        writer.name("FloorAll")
        nullableIntAdapter.toJson(writer, value_.floorAll)
        writer.name("Floors")
        nullableListOfFloorAdapter.toJson(writer, value_.floors)
        writer.name("HouseCount")
        nullableIntAdapter.toJson(writer, value_.houseCount)
        writer.name("SquareUnit")
        nullableStringAdapter.toJson(writer, value_.squareUnit)
        writer.name("UpdateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
