/*
 * Converts between a JSON object with the keys Staff, Branch, Prize and buildingList and a
 * StaffInfoHeader whose four fields are all nullable. Each key has its own nested adapter, fetched
 * once from the Moshi instance at construction and reused on every call. fromJson gathers values
 * into locals in whatever key order they arrive, then builds the header once the object closes.
 * toJson emits the four keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StaffInfoHeaderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StaffInfoHeader>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson. Matching is exact, so a key spelled "staff" falls to the unknown
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Staff", "Branch", "Prize",
        "buildingList")

    private val nullableStaffInfoResponseAdapter: JsonAdapter<StaffInfoResponse?> =
            moshi.adapter(StaffInfoResponse::class.java, emptySet(), "staff")

    private val nullableBranchAdapter: JsonAdapter<Branch?> = moshi.adapter(Branch::class.java,
            emptySet(), "branch")

    private val nullableListOfPrizeAdapter: JsonAdapter<List<Prize>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Prize::class.java),
            emptySet(), "prize")

    /**
     * This list holds PropertyDorleNiaResponse, while StaffInfoResponse reads its own
     * "buildingList" as Estate360Response; the same key has a different element type per adapter.
     */
    private val nullableListOfPropertyDorleNiaResponseAdapter:
            JsonAdapter<List<PropertyDorleNiaResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PropertyDorleNiaResponse::class.java), emptySet(), "buildingList")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StaffInfoHeader").append(')')
    }

    override fun fromJson(reader: JsonReader): StaffInfoHeader {
        var staff: StaffInfoResponse? = null
        var branch: Branch? = null
        var prize: List<Prize>? = null
        var buildingList: List<PropertyDorleNiaResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its local null, and a repeated key overwrites the earlier
            // value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> staff = nullableStaffInfoResponseAdapter.fromJson(reader)
                1 -> branch = nullableBranchAdapter.fromJson(reader)
                2 -> prize = nullableListOfPrizeAdapter.fromJson(reader)
                3 -> buildingList = nullableListOfPropertyDorleNiaResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array, so
                    // the next hasNext call sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StaffInfoHeader(
                staff = staff,
                branch = branch,
                prize = prize,
                buildingList = buildingList
        )
    }

    override fun toJson(writer: JsonWriter, value_: StaffInfoHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Staff")
        nullableStaffInfoResponseAdapter.toJson(writer, value_.staff)
        writer.name("Branch")
        nullableBranchAdapter.toJson(writer, value_.branch)
        writer.name("Prize")
        nullableListOfPrizeAdapter.toJson(writer, value_.prize)
        writer.name("buildingList")
        nullableListOfPropertyDorleNiaResponseAdapter.toJson(writer, value_.buildingList)
        writer.endObject()
    }
}
