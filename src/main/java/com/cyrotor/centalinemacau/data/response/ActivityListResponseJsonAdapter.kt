/*
 * Converts ActivityListResponse to and from JSON by matching each wire key to one property. The
 * constructor resolves one delegate adapter per distinct property type from the given Moshi
 * instance, and both directions route every field through those four delegates. fromJson streams a
 * single object, collects values into locals and builds the response in one constructor call,
 * while toJson writes every key in a fixed order. The key table and the when branches in fromJson
 * share indices, so they must change together.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [ActivityListResponse]; missing fields are left null.
 */
class ActivityListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityListResponse>() {
    /**
     * Each position here is the index selectName returns: ActivityAddress is 0 and Title is 13,
     * matching the when branches below. Inserting a key means renumbering every later branch.
     */
    private val options =
        JsonReader.Options.of(
            "ActivityAddress",
            "ActivityId",
            "ActivityImg",
            "ActivityTimeKey",
            "ActivityTimeList",
            "Content",
            "Digest",
            "Hotline",
            "Id",
            "IsSignup",
            "PastTime",
            "PublicTime",
            "StaffId",
            "Title"
        )

    /**
     * Although it is looked up under the name activityAddress, this one String adapter serves all
     * eleven String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activityAddress")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi resolves an element-aware
     * list adapter rather than one for a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "activityImg")

    /**
     * Each list element is decoded by whatever adapter Moshi holds for ActivityTime.
     */
    private val nullableListOfActivityTimeAdapter: JsonAdapter<List<ActivityTime>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActivityTime::class.java), emptySet(), "activityTimeList")

    /**
     * javaObjectType requests the boxed Integer type, which matches the Int? property instead of a
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isSignup")

    override fun toString(): String = "GeneratedJsonAdapter(ActivityListResponse)"

    override fun fromJson(reader: JsonReader): ActivityListResponse {
        reader.beginObject()
        // Each local stays null when its key is missing from the JSON. A key that appears twice is
        // simply reassigned, so its last occurrence wins.
        var activityAddress: String? = null
        var activityId: String? = null
        var activityImg: List<String>? = null
        var activityTimeKey: String? = null
        var activityTimeList: List<ActivityTime>? = null
        var content: String? = null
        var digest: String? = null
        var hotline: String? = null
        var id: String? = null
        var isSignup: Int? = null
        var pastTime: String? = null
        var publicTime: String? = null
        var staffId: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            // For {"Title":"A","Extra":1}, selectName returns 13 for Title, which sets title to
            // "A", and -1 for Extra, which is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key must be consumed. Otherwise
                    // the reader would stop on that value and the next selectName call would fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> activityAddress = nullableStringAdapter.fromJson(reader)
                1 -> activityId = nullableStringAdapter.fromJson(reader)
                2 -> activityImg = nullableListOfStringAdapter.fromJson(reader)
                3 -> activityTimeKey = nullableStringAdapter.fromJson(reader)
                4 -> activityTimeList = nullableListOfActivityTimeAdapter.fromJson(reader)
                5 -> content = nullableStringAdapter.fromJson(reader)
                6 -> digest = nullableStringAdapter.fromJson(reader)
                7 -> hotline = nullableStringAdapter.fromJson(reader)
                8 -> id = nullableStringAdapter.fromJson(reader)
                // IsSignup is the only key read as a number, so a value Moshi cannot read as an
                // int makes the adapter throw and aborts the whole parse.
                9 -> isSignup = nullableIntAdapter.fromJson(reader)
                10 -> pastTime = nullableStringAdapter.fromJson(reader)
                11 -> publicTime = nullableStringAdapter.fromJson(reader)
                12 -> staffId = nullableStringAdapter.fromJson(reader)
                13 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        // endObject closes the object after the loop has consumed every member, which leaves the
        // reader positioned for any enclosing parse.
        reader.endObject()
        // Named arguments keep each value on its intended property even if the data class reorders
        // its constructor parameters.
        return ActivityListResponse(
            activityAddress = activityAddress,
            activityId = activityId,
            activityImg = activityImg,
            activityTimeKey = activityTimeKey,
            activityTimeList = activityTimeList,
            content = content,
            digest = digest,
            hotline = hotline,
            id = id,
            isSignup = isSignup,
            pastTime = pastTime,
            publicTime = publicTime,
            staffId = staffId,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value: ActivityListResponse?) {
        if (value == null) {
            // A null top-level value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys follow the order of the options table. Each name is followed by exactly one value
        // write, which JsonWriter requires before the next name.
        writer.name("ActivityAddress")
        nullableStringAdapter.toJson(writer, value.activityAddress)
        writer.name("ActivityId")
        nullableStringAdapter.toJson(writer, value.activityId)
        writer.name("ActivityImg")
        nullableListOfStringAdapter.toJson(writer, value.activityImg)
        writer.name("ActivityTimeKey")
        nullableStringAdapter.toJson(writer, value.activityTimeKey)
        writer.name("ActivityTimeList")
        nullableListOfActivityTimeAdapter.toJson(writer, value.activityTimeList)
        writer.name("Content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("Digest")
        nullableStringAdapter.toJson(writer, value.digest)
        writer.name("Hotline")
        nullableStringAdapter.toJson(writer, value.hotline)
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("IsSignup")
        nullableIntAdapter.toJson(writer, value.isSignup)
        writer.name("PastTime")
        nullableStringAdapter.toJson(writer, value.pastTime)
        writer.name("PublicTime")
        nullableStringAdapter.toJson(writer, value.publicTime)
        writer.name("StaffId")
        nullableStringAdapter.toJson(writer, value.staffId)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
