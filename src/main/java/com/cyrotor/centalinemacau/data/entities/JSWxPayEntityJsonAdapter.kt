/*
 * Converts JSWxPayEntity to and from JSON with Moshi. fromJson walks the object key by key,
 * matches each name against a fixed options table by index, and stores the value in a nullable
 * local before building the entity. toJson writes all ten keys in the same fixed order. Both
 * directions use one shared String adapter, because every property is a nullable string.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JSWxPayEntityJsonAdapter(moshi: Moshi) : JsonAdapter<JSWxPayEntity>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order. Matching is exact, so a key such as "orderNumber" would not
     * match "Ordernumber" and would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appid", "noncestr", "package",
            "partnerid", "payType", "prepayid", "sign", "timestamp", "Ordernumber", "AppUrl")
    /**
     * One String? adapter serves all ten fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "appId")

    override fun fromJson(reader: JsonReader): JSWxPayEntity {
        var appId: String? = null
        var nonceStr: String? = null
        var packages: String? = null
        var partnerId: String? = null
        var payType: String? = null
        var prepayId: String? = null
        var sign: String? = null
        var timeStamp: String? = null
        var orderNumber: String? = null
        var appUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of a matching key, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> appId = stringAdapter.fromJson(reader)
                1 -> nonceStr = stringAdapter.fromJson(reader)
                2 -> packages = stringAdapter.fromJson(reader)
                3 -> partnerId = stringAdapter.fromJson(reader)
                4 -> payType = stringAdapter.fromJson(reader)
                5 -> prepayId = stringAdapter.fromJson(reader)
                6 -> sign = stringAdapter.fromJson(reader)
                7 -> timeStamp = stringAdapter.fromJson(reader)
                8 -> orderNumber = stringAdapter.fromJson(reader)
                9 -> appUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so the next hasNext call starts at the
                    // following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the input stay null. For a repeated key, the last value read wins.
        return JSWxPayEntity(
                appId,
                nonceStr,
                packages,
                partnerId,
                payType,
                prepayId,
                sign,
                timeStamp,
                orderNumber,
                appUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: JSWxPayEntity?) {
        // Writing a null entity throws here, so nullable values need the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("appid")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("noncestr")
        stringAdapter.toJson(writer, value_.nonceStr)
        writer.name("package")
        stringAdapter.toJson(writer, value_.packages)
        writer.name("partnerid")
        stringAdapter.toJson(writer, value_.partnerId)
        writer.name("payType")
        stringAdapter.toJson(writer, value_.payType)
        writer.name("prepayid")
        stringAdapter.toJson(writer, value_.prepayId)
        writer.name("sign")
        stringAdapter.toJson(writer, value_.sign)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timeStamp)
        writer.name("Ordernumber")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("AppUrl")
        stringAdapter.toJson(writer, value_.appUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 matches the result exactly: 21 characters for
        // "GeneratedJsonAdapter(", 13 for the class name and 1 for ")".
        return StringBuilder(35)
                .append("GeneratedJsonAdapter(")
                .append("JSWxPayEntity")
                .append(')')
                .toString()
    }
}
