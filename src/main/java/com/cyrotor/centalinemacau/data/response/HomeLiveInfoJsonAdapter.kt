/*
 * Converts HomeLiveInfo to and from a JSON object whose five keys are matched by index against
 * options. fromJson fills locals through the nullable String and Boolean adapters and ignores
 * unknown keys. It then always calls the constructor with all five values, so no default-parameter
 * mask is needed. toJson writes the keys back in the same order, and it throws on a null value
 * instead of writing JSON null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HomeLiveInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeLiveInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ImgUrl", "LiveStreamingId", "AppJumpUrl", "KeyId",
            "IsLogin")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "imgUrl")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isLogin")
    /**
     * The capacity 34 matches the result length: 21 characters of prefix, 12 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HomeLiveInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeLiveInfo {
        reader.beginObject()
        var imgUrl: String? = null
        // Starts as an empty string to mirror the property default, so an absent LiveStreamingId
        // yields "" while an explicit JSON null yields null.
        var liveStreamingId: String? = ""
        var appJumpUrl: String? = null
        var keyId: String? = null
        var isLogin: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imgUrl = nullableStringAdapter.fromJson(reader)
                1 -> liveStreamingId = nullableStringAdapter.fromJson(reader)
                2 -> appJumpUrl = nullableStringAdapter.fromJson(reader)
                3 -> keyId = nullableStringAdapter.fromJson(reader)
                // The boxed Boolean adapter accepts a JSON null, so a null or missing IsLogin
                // leaves isLogin as null instead of failing.
                4 -> isLogin = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HomeLiveInfo(
                imgUrl = imgUrl,
                liveStreamingId = liveStreamingId,
                appJumpUrl = appJumpUrl,
                keyId = keyId,
                isLogin = isLogin
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeLiveInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ImgUrl")
        nullableStringAdapter.toJson(writer, value.imgUrl)
        writer.name("LiveStreamingId")
        nullableStringAdapter.toJson(writer, value.liveStreamingId)
        writer.name("AppJumpUrl")
        nullableStringAdapter.toJson(writer, value.appJumpUrl)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value.keyId)
        writer.name("IsLogin")
        nullableBooleanAdapter.toJson(writer, value.isLogin)
        writer.endObject()
    }
}
