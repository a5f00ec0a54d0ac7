/*
 * Reads and writes StaffCallUserPhoneResponse JSON through a non-null String delegate. Unlike the
 * ShopImages adapter, this one enforces presence: an explicit null and a missing key both throw,
 * so a successful parse always yields a non-null value.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StaffCallUserPhoneResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<StaffCallUserPhoneResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"StaffCallUserPhoneResponse"})"
    }

    override fun fromJson(reader: JsonReader): StaffCallUserPhoneResponse {
        reader.beginObject()
        // The local is nullable only to track whether the key has been seen yet.
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, at once, instead of being stored.
                0 -> value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "value" never appeared, the local is still null and a missing-property error is
        // thrown. For example, {} fails, while {"value":"x"} builds the object.
        return StaffCallUserPhoneResponse(
                value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StaffCallUserPhoneResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
