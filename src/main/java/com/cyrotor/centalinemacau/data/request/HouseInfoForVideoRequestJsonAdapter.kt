/*
 * Reads and writes HouseInfoForVideoRequest as a JSON object with the single key KeyId. fromJson
 * scans the whole object, keeping the last KeyId value and skipping every other key, then builds
 * the request. toJson writes only KeyId.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HouseInfoForVideoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HouseInfoForVideoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("KeyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "keyId")

    /**
     * Capacity 46 is 21 + 24 + 1, the exact length of the text built.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("HouseInfoForVideoRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): HouseInfoForVideoRequest {
        var keyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here fails immediately, whereas a missing KeyId is reported only
                // after the object ends.
                0 -> keyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyId", "KeyId", reader)
            }
        }
        reader.endObject()
        return HouseInfoForVideoRequest(
            keyId = keyId ?: throw Util.missingProperty("keyId", "KeyId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: HouseInfoForVideoRequest?) {
        // This adapter cannot write null directly; callers needing that wrap it with nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("KeyId")
        stringAdapter.toJson(writer, request.keyId)
        writer.endObject()
    }
}
