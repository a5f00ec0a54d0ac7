/*
 * Converts a FeedBackRequest to and from a JSON object with the keys UserKeyId and PropertyId,
 * both going through one shared String adapter. fromJson gathers each known key into a nullable
 * local and skips unknown keys. It builds the request only after the object is closed. toJson
 * writes both keys in that fixed order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FeedBackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedBackRequest>() {
    /**
     * selectName returns 0 for UserKeyId and 1 for PropertyId, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UserKeyId", "PropertyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userKeyId")

    /**
     * Capacity 37 is the exact length built: 21 prefix characters, 15 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("FeedBackRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FeedBackRequest {
        var userKeyId: String? = null
        var propertyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null for a known key fails at
            // once with unexpectedNull, while an absent key fails only after endObject with
            // missingProperty.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId", "UserKeyId", reader)
                1 -> propertyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyId", "PropertyId", reader)
            }
        }
        reader.endObject()
        return FeedBackRequest(
            userKeyId = userKeyId ?: throw Util.missingProperty("userKeyId", "UserKeyId", reader),
            propertyId = propertyId ?: throw Util.missingProperty("propertyId", "PropertyId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: FeedBackRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserKeyId")
        stringAdapter.toJson(writer, request.userKeyId)
        writer.name("PropertyId")
        stringAdapter.toJson(writer, request.propertyId)
        writer.endObject()
    }
}
