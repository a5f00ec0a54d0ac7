/*
 * Converts BuyHouseReasonResponse to and from a JSON object with the keys KeyId and Name. Both
 * values are nullable strings that share one String adapter. Reading ignores any other key, and
 * writing always emits both keys in the same order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuyHouseReasonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyHouseReasonResponse>() {

    /**
     * Index 0 is KeyId and index 1 is Name, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("KeyId",
            "Name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "keyId")

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "BuyHouseReasonResponse" + ")"

    override fun fromJson(reader: JsonReader): BuyHouseReasonResponse {
        var keyId: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Input such as {"Name":"x"} gives keyId null and name "x". Keys that are not known
            // are skipped.
            when (reader.selectName(options)) {
                0 -> keyId = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuyHouseReasonResponse(
                keyId = keyId,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, response: BuyHouseReasonResponse?) {
        // This adapter never writes null itself, so a null reason must go through nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, response.keyId)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, response.name)
        writer.endObject()
    }
}
