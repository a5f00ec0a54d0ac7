/*
 * Reads and writes HomeTabResponse as a JSON object through Moshi's streaming API. fromJson
 * gathers each recognised key into a nullable local and builds the instance once the object
 * closes. toJson writes all five keys in a fixed order. Two string delegates split the work: one
 * rejects null for Name and Url, and the other accepts null for ImaUrl and KeyId.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeTabResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeTabResponse>() {
    /**
     * Positions 0 to 4 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Name", "Url", "ImaUrl", "KeyId", "IsLogin"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "icon")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLogin")

    /**
     * The capacity 37 equals the output length: 21 for the prefix, 15 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(37)
                .append("GeneratedJsonAdapter(").append("HomeTabResponse").append(')').toString()
    }

    /**
     * Name and Url can fail in two ways. A JSON null throws at the key, and a missing key throws
     * missingProperty when the instance is built. IsLogin may be absent, null, true or false.
     */
    override fun fromJson(reader: JsonReader): HomeTabResponse {
        var name: String? = null
        var jumpUrl: String? = null
        var icon: String? = null
        var jumpData: String? = null
        var isLogin: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "Name", reader)
                }
                1 -> {
                    jumpUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("jumpUrl", "Url", reader)
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    jumpData = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    isLogin = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping both the name and the value leaves the reader on the next key after
                    // an unrecognised field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeTabResponse(
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                jumpUrl = jumpUrl ?: throw Util.missingProperty("jumpUrl", "Url", reader),
                icon = icon,
                jumpData = jumpData,
                isLogin = isLogin
        )
    }

    /**
     * A null input is refused rather than written as JSON null, so callers that need nulls wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, response: HomeTabResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, response.name)
        writer.name("Url")
        stringAdapter.toJson(writer, response.jumpUrl)
        writer.name("ImaUrl")
        nullableStringAdapter.toJson(writer, response.icon)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, response.jumpData)
        writer.name("IsLogin")
        nullableBooleanAdapter.toJson(writer, response.isLogin)
        writer.endObject()
    }
}
