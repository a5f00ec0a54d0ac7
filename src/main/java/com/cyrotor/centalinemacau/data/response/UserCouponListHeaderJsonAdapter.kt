/*
 * Converts UserCouponListHeader to and from JSON with the keys "result" and "total". Two delegate
 * adapters are built once from Moshi, one for the nullable coupon list and one for the Int count.
 * fromJson gathers both into locals while it scans the keys and then requires only "total". toJson
 * writes both keys in that order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserCouponListHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCouponListHeader>() {
    /**
     * selectName returns 0 for "result", 1 for "total" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "total")
    /**
     * Types.newParameterizedType keeps the element type, so each list item is read with
     * UserCouponListResponse's own adapter from Moshi.
     */
    private val nullableListOfUserCouponListResponseAdapter:
            JsonAdapter<List<UserCouponListResponse>?> =
            moshi.adapter<List<UserCouponListResponse>?>(Types.newParameterizedType(List::class.java,
                    UserCouponListResponse::class.java), emptySet(), "result")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "total")
    override fun toString(): String =
            StringBuilder(42).append("GeneratedJsonAdapter(").append("UserCouponListHeader").append(')').toString()
    override fun fromJson(reader: JsonReader): UserCouponListHeader {
        var result: List<UserCouponListResponse>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit null and an absent key both leave
                // result null.
                0 -> result = nullableListOfUserCouponListResponseAdapter.fromJson(reader)
                // A JSON null for total throws rather than defaulting to 0.
                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserCouponListHeader(
                result = result,
                total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCouponListHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableListOfUserCouponListResponseAdapter.toJson(writer, value_.result)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
