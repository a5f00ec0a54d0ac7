/*
 * Converts AdvertiseInfo to and from a JSON object with Moshi. fromJson walks the object key by
 * key, hands each value to a per-type adapter built once from the given Moshi, and builds the data
 * class after endObject. toJson writes all seven keys in a fixed order, and one string adapter
 * serves all five string properties.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertiseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertiseInfo>() {

    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson. Keys match exactly, so the picture URL is read only from "PictrueUrl".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("KeyId",
            "PropertyNo", "AdvertiseType", "JumpWay", "PictrueUrl", "AppJumpUrl",
            "IsLogin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "keyId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "advertiseType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLogin")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AdvertiseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AdvertiseInfo {
        reader.beginObject()
        var keyId: String? = null
        var propertyNo: String? = null
        var advertiseType: Int? = null
        var jumpWay: String? = null
        var pictureUrl: String? = null
        var appJumpUrl: String? = null
        // Starts at false rather than null, so a missing IsLogin key gives false, while an
        // explicit "IsLogin": null stores null.
        var isLogin: Boolean? = false
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and any key not in options returns -1
            // and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> keyId = nullableStringAdapter.fromJson(reader)
                1 -> propertyNo = nullableStringAdapter.fromJson(reader)
                2 -> {
                    advertiseType = intAdapter.fromJson(reader)
                    // advertiseType is a non-null Int, so a JSON null fails at once and names the
                    // key, instead of being stored.
                    if (advertiseType == null) {
                        throw Util.unexpectedNull("advertiseType", "AdvertiseType", reader)
                    }
                }
                3 -> jumpWay = nullableStringAdapter.fromJson(reader)
                4 -> pictureUrl = nullableStringAdapter.fromJson(reader)
                5 -> appJumpUrl = nullableStringAdapter.fromJson(reader)
                6 -> isLogin = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If AdvertiseType never appeared, advertiseType is still null here and missingProperty
        // throws, while every other field may stay null.
        return AdvertiseInfo(
                keyId = keyId,
                propertyNo = propertyNo,
                advertiseType = advertiseType ?: throw Util.missingProperty("advertiseType",
                        "AdvertiseType", reader),
                jumpWay = jumpWay,
                pictureUrl = pictureUrl,
                appJumpUrl = appJumpUrl,
                isLogin = isLogin
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvertiseInfo?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in the same order as options; whether a null field shows up depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.name("PropertyNo")
        nullableStringAdapter.toJson(writer, value_.propertyNo)
        writer.name("AdvertiseType")
        intAdapter.toJson(writer, value_.advertiseType)
        writer.name("JumpWay")
        nullableStringAdapter.toJson(writer, value_.jumpWay)
        writer.name("PictrueUrl")
        nullableStringAdapter.toJson(writer, value_.pictureUrl)
        writer.name("AppJumpUrl")
        nullableStringAdapter.toJson(writer, value_.appJumpUrl)
        writer.name("IsLogin")
        nullableBooleanAdapter.toJson(writer, value_.isLogin)
        writer.endObject()
    }
}
