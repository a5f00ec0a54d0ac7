/*
 * Converts the staff header to and from a JSON object with the keys Branch, buildingList, Prize
 * and Staff. At construction it asks the given Moshi for one adapter per property and keeps it.
 * fromJson hands each recognised key to its adapter and skips any other key. toJson writes the
 * four keys in a fixed order through the same adapters.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InformationPlatFormStaffHeaderJsonAdapter(moshi: Moshi) :
    JsonAdapter<InformationPlatFormStaffHeader>() {
    /**
     * selectName returns a key's position in this list, so the indices 0 to 3 in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Branch", "buildingList", "Prize",
            "Staff")

    /**
     * The adapters are looked up once here and reused for every call. The last argument passes
     * Moshi the property name.
     */
    private val nullableInformationPlatFormBranchAdapter:
            JsonAdapter<InformationPlatFormBranch?> = moshi.adapter(InformationPlatFormBranch::class.java,
            emptySet(), "branch")

    private val nullableListOfNullableInformationPlatFormBuildingAdapter:
            JsonAdapter<List<InformationPlatFormBuilding?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            InformationPlatFormBuilding::class.java), emptySet(), "buildingList")

    private val nullableListOfNullableInformationPlatFormPrizeAdapter:
            JsonAdapter<List<InformationPlatFormPrize?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InformationPlatFormPrize::class.java),
            emptySet(), "prize")

    private val nullableInformationPlatFormStaffAdapter:
            JsonAdapter<InformationPlatFormStaff?> =
            moshi.adapter(InformationPlatFormStaff::class.java, emptySet(), "staff")

    /**
     * The capacity of 52 equals 21 characters for "GeneratedJsonAdapter(", 30 for the class name
     * and 1 for ")".
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("InformationPlatFormStaffHeader").append(')')
    }

    /**
     * A key that is missing leaves its property null. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): InformationPlatFormStaffHeader {
        var branch: InformationPlatFormBranch? = null
        var buildingList: List<InformationPlatFormBuilding?>? = null
        var prize: List<InformationPlatFormPrize?>? = null
        var staff: InformationPlatFormStaff? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> branch = nullableInformationPlatFormBranchAdapter.fromJson(reader)
                1 -> buildingList = nullableListOfNullableInformationPlatFormBuildingAdapter.fromJson(reader)
                2 -> prize = nullableListOfNullableInformationPlatFormPrizeAdapter.fromJson(reader)
                3 -> staff = nullableInformationPlatFormStaffAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InformationPlatFormStaffHeader(
                branch = branch,
                buildingList = buildingList,
                prize = prize,
                staff = staff
        )
    }

    /**
     * A null header is rejected rather than written as JSON null. Otherwise all four names are
     * always written, in the order of the options list.
     */
    override fun toJson(writer: JsonWriter, header: InformationPlatFormStaffHeader?) {
        if (header == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Branch")
        nullableInformationPlatFormBranchAdapter.toJson(writer, header.branch)
        writer.name("buildingList")
        nullableListOfNullableInformationPlatFormBuildingAdapter.toJson(writer, header.buildingList)
        writer.name("Prize")
        nullableListOfNullableInformationPlatFormPrizeAdapter.toJson(writer, header.prize)
        writer.name("Staff")
        nullableInformationPlatFormStaffAdapter.toJson(writer, header.staff)
        writer.endObject()
    }
}
