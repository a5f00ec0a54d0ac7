/*
 * Converts between JSON objects with the keys "ActivityTimeId" through "EndTime" and ActivityTime
 * values, where all six fields are nullable strings. fromJson makes one pass over the object,
 * matches each key to its index in options, and reads every value through one shared string
 * adapter. toJson writes the same six keys back in the same order. A renamed key must change in
 * options, in toJson and in the @Json names together.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivityTimeJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityTime>() {
    /**
     * Each name's position here is the index that selectName returns: "ActivityTimeId" is 0 and
     * "EndTime" is 5. Reordering this list without renumbering the when branches in fromJson would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ActivityTimeId",
            "ActivityTimeKey",
            "ActBeginDate",
            "BeginTime",
            "ActEndDate",
            "EndTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "activityTimeId")

    /**
     * The capacity of 34 is the exact length of "GeneratedJsonAdapter(ActivityTime)", which is 21
     * + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ActivityTime").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivityTime {
        // A key that is absent from the input leaves its local at null. A key that appears twice
        // keeps its last value.
        var activityTimeId: String? = null
        var activityTimeKey: String? = null
        var actBeginDate: String? = null
        var beginTime: String? = null
        var actEndDate: String? = null
        var endTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> activityTimeId = nullableStringAdapter.fromJson(reader)
                1 -> activityTimeKey = nullableStringAdapter.fromJson(reader)
                2 -> actBeginDate = nullableStringAdapter.fromJson(reader)
                3 -> beginTime = nullableStringAdapter.fromJson(reader)
                4 -> actEndDate = nullableStringAdapter.fromJson(reader)
                5 -> endTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActivityTime(
            activityTimeId = activityTimeId,
            activityTimeKey = activityTimeKey,
            actBeginDate = actBeginDate,
            beginTime = beginTime,
            actEndDate = actEndDate,
            endTime = endTime
        )
    }

    /**
     * A null argument throws instead of writing JSON null. For null fields, the writer's
     * serializeNulls setting decides whether the name and a null are written.
     */
    override fun toJson(writer: JsonWriter, value: ActivityTime?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ActivityTimeId")
        nullableStringAdapter.toJson(writer, value.activityTimeId)
        writer.name("ActivityTimeKey")
        nullableStringAdapter.toJson(writer, value.activityTimeKey)
        writer.name("ActBeginDate")
        nullableStringAdapter.toJson(writer, value.actBeginDate)
        writer.name("BeginTime")
        nullableStringAdapter.toJson(writer, value.beginTime)
        writer.name("ActEndDate")
        nullableStringAdapter.toJson(writer, value.actEndDate)
        writer.name("EndTime")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }
}
