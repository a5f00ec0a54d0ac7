/*
 * Maps a JSON object with seventeen capitalized keys to and from CouponListResponse using Moshi.
 * fromJson walks the object key by key and matches each key against the options table. It decodes
 * each value with one of four shared type adapters, keeps it in a local, and builds the response
 * once the object closes. toJson writes the same keys back in the same order. Id and VolumeName
 * are required; every other field may be absent or null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converter b/w JSON String and Kotlin Object
 */
class CouponListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponListResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must stay in this order; inserting a name shifts every later branch. Matching is
     * exact, so a key spelled "id" is treated as unknown and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "VolumeName",
        "VolumeType", "StartDate", "EndDate", "OverdueDate", "Remarks",
        "Clause", "Picture", "Amount", "Type", "State", "AddDate", "AddUser",
        "Count", "ReceiveType", "IsThird")

    /**
     * One adapter per value type serves every field of that type; stringAdapter is used only where
     * a null result is rejected right after the call, the nullable ones let JSON null through as
     * Kotlin null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "volumeType")

    /**
     * javaObjectType requests the boxed Integer so a JSON null can decode to null instead of
     * needing a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "receiveType")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CouponListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CouponListResponse {
        reader.beginObject()
        var id: String? = null
        var volumeName: String? = null
        var volumeType: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var overdueDate: String? = null
        var remarks: String? = null
        var clause: String? = null
        var picture: String? = null
        var amount: Int? = null
        var type: Int? = null
        var state: Int? = null
        var addDate: String? = null
        var addUser: String? = null
        var count: Int? = null
        var receiveType: Boolean? = null
        var isThird: Boolean? = null
        // Keys may arrive in any order; a key seen twice keeps its last value, and a key never
        // seen leaves its local at null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra server fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present but null Id fails here with unexpectedNull, which is a different
                    // error from the missingProperty raised after the loop when Id never appears.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> {
                    volumeName = stringAdapter.fromJson(reader)
                    if (volumeName == null) {
                        throw Util.unexpectedNull("volumeName", "VolumeName", reader)
                    }
                }
                2 -> volumeType = nullableStringAdapter.fromJson(reader)
                3 -> startDate = nullableStringAdapter.fromJson(reader)
                4 -> endDate = nullableStringAdapter.fromJson(reader)
                5 -> overdueDate = nullableStringAdapter.fromJson(reader)
                6 -> remarks = nullableStringAdapter.fromJson(reader)
                7 -> clause = nullableStringAdapter.fromJson(reader)
                8 -> picture = nullableStringAdapter.fromJson(reader)
                9 -> amount = nullableIntAdapter.fromJson(reader)
                10 -> type = nullableIntAdapter.fromJson(reader)
                11 -> state = nullableIntAdapter.fromJson(reader)
                12 -> addDate = nullableStringAdapter.fromJson(reader)
                13 -> addUser = nullableStringAdapter.fromJson(reader)
                14 -> count = nullableIntAdapter.fromJson(reader)
                15 -> receiveType = nullableBooleanAdapter.fromJson(reader)
                16 -> isThird = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only the two required fields are checked; for example {"Id":"1","VolumeName":"A"} yields
        // a response whose other fifteen fields are all null.
        if (id == null) {
            throw Util.missingProperty("id", "Id", reader)
        }
        if (volumeName == null) {
            throw Util.missingProperty("volumeName", "VolumeName", reader)
        }
        // Arguments are positional, so this order must match the constructor's parameter order.
        return CouponListResponse(id, volumeName,
            volumeType, startDate, endDate,
            overdueDate, remarks, clause,
            picture, amount, type,
            state, addDate, addUser,
            count, receiveType, isThird)
    }

    override fun toJson(writer: JsonWriter, value_: CouponListResponse?) {
        // A null value is refused rather than written as JSON null; callers that need that must
        // wrap the adapter as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order; with the writer's serializeNulls off, a null
        // field loses both its name and its value in the output.
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("VolumeName")
        stringAdapter.toJson(writer, value_.volumeName)
        writer.name("VolumeType")
        nullableStringAdapter.toJson(writer, value_.volumeType)
        writer.name("StartDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("EndDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("OverdueDate")
        nullableStringAdapter.toJson(writer, value_.overdueDate)
        writer.name("Remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("Clause")
        nullableStringAdapter.toJson(writer, value_.clause)
        writer.name("Picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.name("Amount")
        nullableIntAdapter.toJson(writer, value_.amount)
        writer.name("Type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("State")
        nullableIntAdapter.toJson(writer, value_.state)
        writer.name("AddDate")
        nullableStringAdapter.toJson(writer, value_.addDate)
        writer.name("AddUser")
        nullableStringAdapter.toJson(writer, value_.addUser)
        writer.name("Count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("ReceiveType")
        nullableBooleanAdapter.toJson(writer, value_.receiveType)
        writer.name("IsThird")
        nullableBooleanAdapter.toJson(writer, value_.isThird)
        writer.endObject()
    }
}
