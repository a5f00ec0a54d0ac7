/*
 * Converts WxAccessToken to and from JSON without reflection. fromJson holds each of the seven
 * known keys in a local, matched by its index in options, and skips unknown keys. After closing
 * the object, it requires access_token and openid to be present. toJson writes all seven keys in a
 * fixed order. Three shared delegate adapters cover non-null strings, nullable ints and nullable
 * strings.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
"access_token": "ACCESS_TOKEN",
"expires_in": 7200,
"refresh_token": "REFRESH_TOKEN",
"openid": "OPENID",
"scope": "snsapi_base"
}
 *  ```
 */
class WxAccessTokenJsonAdapter(moshi: Moshi) : JsonAdapter<WxAccessToken>(){
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WxAccessToken").append(')')
    }

    override fun fromJson(reader: JsonReader): WxAccessToken? {
        reader.beginObject()
        return options.run {
            // The locals start as null so a missing key can be detected later, and all are
            // nullable, even those for required fields.
            var accessToken : String? = null
            var expiresIn : Int ?= null
            var openid : String? = null
            var refreshToken : String?= null
            var scope : String?= null
            var errCode : Int ?= null
            var errMsg : String ?= null
            while (reader.hasNext()) {
                // The indexes follow the order in options, from 0 for access_token to 6 for
                // errmsg; reordering that list without changing the branches swaps fields.
                when (reader.selectName(this)) {
                    // A present but null access_token or openid fails at once with unexpectedNull,
                    // unlike a missing key, which fails after endObject.
                    0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)//not null
                    1 -> expiresIn = nullableIntAdapter.fromJson(reader)//nullable
                    2 -> openid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openid","openid",reader)//not null
                    3 -> refreshToken = nullableStringAdapter.fromJson(reader)
                    4 -> scope = nullableStringAdapter.fromJson(reader)
                    5 -> errCode = nullableIntAdapter.fromJson(reader)//nullable
                    6 -> errMsg = nullableStringAdapter.fromJson(reader)//nullable
                    else -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Only the two required fields are checked; a reply carrying just errcode and errmsg,
            // with no access_token, throws missingProperty here.
            WxAccessToken(
                accessToken = accessToken?: throw Util.missingProperty("accessToken","access_token",reader),
                expiresIn = expiresIn,
                openid = openid?: throw Util.missingProperty("openid","openid",reader),
                refreshToken = refreshToken,
                scope = scope,
                errCode = errCode,
                errMsg = errMsg
            )
        }

    }

    /**
     * Non-null fields reuse stringAdapter; a null WxAccessToken throws, so wrap the adapter with
     * nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: WxAccessToken?) {
        value?.let {
            writer.beginObject()
            writer.name("access_token")
            stringAdapter.toJson(writer, it.accessToken)
            writer.name("expires_in")
            nullableIntAdapter.toJson(writer, it.expiresIn)
            writer.name("openid")
            stringAdapter.toJson(writer, it.openid)
            writer.name("refresh_token")
            nullableStringAdapter.toJson(writer, it.refreshToken)
            writer.name("scope")
            nullableStringAdapter.toJson(writer, it.scope)
            writer.name("errcode")
            nullableIntAdapter.toJson(writer, it.errCode)
            writer.name("errmsg")
            nullableStringAdapter.toJson(writer,it.errMsg)
            writer.endObject()
        }?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    private val options : JsonReader.Options = JsonReader.Options.of("access_token","expires_in","openid","refresh_token","scope","errcode","errmsg")
    /**
     * Shared by accessToken and openid, even though only accessToken is named in the lookup.
     */
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    private val nullableIntAdapter : JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "expiresIn")
    private val nullableStringAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

}
