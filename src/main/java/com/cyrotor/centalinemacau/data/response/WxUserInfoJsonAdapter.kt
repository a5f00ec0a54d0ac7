/*
 * Reads and writes WxUserInfo as a JSON object of seven fields, matching names through an options
 * table whose positions are the indices handled in fromJson. String fields go through a nullable
 * String adapter, so an absent or null field becomes null; sex uses the Int adapter and must be
 * present and non-null. Unknown fields are skipped, and toJson writes every field name in a fixed
 * order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WxUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WxUserInfo>() {
    /**
     * Position here is what selectName returns, 0 for nickname through 6 for unionid; changing the
     * order without changing the when branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nickname", "sex", "province",
        "city", "country", "headimgurl", "unionid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "nickname"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "sex"
    )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WxUserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): WxUserInfo {
        var nickname: String? = null
        // Nullable so that an absent sex stays null and can be reported, rather than silently
        // defaulting to 0.
        var sex: Int? = null
        var province: String? = null
        var city: String? = null
        var country: String? = null
        var headImgUrl: String? = null
        var unionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nickname = nullableStringAdapter.fromJson(reader)
                // A JSON null for sex throws right away; a field that never appears is caught
                // after the loop by missingProperty.
                1 -> sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex",
                        reader)
                2 -> province = nullableStringAdapter.fromJson(reader)
                3 -> city = nullableStringAdapter.fromJson(reader)
                4 -> country = nullableStringAdapter.fromJson(reader)
                5 -> headImgUrl = nullableStringAdapter.fromJson(reader)
                6 -> unionId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate names resolve to the last value read, since each branch overwrites its local.
        return WxUserInfo(
            nickname = nickname,
            sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
            province = province,
            city = city,
            country = country,
            headImgUrl = headImgUrl,
            unionId = unionId
        )
    }

    override fun toJson(writer: JsonWriter, value_: WxUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("sex")
        intAdapter.toJson(writer, value_.sex)
        writer.name("province")
        nullableStringAdapter.toJson(writer, value_.province)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("headimgurl")
        nullableStringAdapter.toJson(writer, value_.headImgUrl)
        writer.name("unionid")
        nullableStringAdapter.toJson(writer, value_.unionId)
        writer.endObject()
    }
}
