/*
 * Converts a CreateGroupChatRequest to and from a JSON object with the keys "StaffNo" and
 * "UserAccid", using one String adapter for both fields. fromJson accepts the keys in any order
 * and skips keys it does not know. It throws when either value is JSON null or when either key is
 * absent, so both fields are required. toJson always writes both keys in a fixed order and refuses
 * a null request.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateGroupChatRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateGroupChatRequest>() {
    /**
     * The order of these names sets the index that selectName returns: 0 for "StaffNo" and 1 for
     * "UserAccid". The when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("StaffNo", "UserAccid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "staffNo")

    override fun toString(): String = "GeneratedJsonAdapter(CreateGroupChatRequest)"

    override fun fromJson(reader: JsonReader): CreateGroupChatRequest {
        var staffNo: String? = null
        var userAccId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, naming both the Kotlin property and the JSON key.
                0 -> staffNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staffNo",
                        "StaffNo", reader)
                1 -> userAccId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAccId",
                        "UserAccid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object has been read, so a key that is missing is
        // reported at the end rather than where it would have been.
        var result = CreateGroupChatRequest(
                staffNo = staffNo ?: throw Util.missingProperty("staffNo", "StaffNo", reader),
                userAccId = userAccId ?: throw Util.missingProperty("userAccId", "UserAccid", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CreateGroupChatRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("StaffNo")
        stringAdapter.toJson(writer, value_.staffNo)
        writer.name("UserAccid")
        stringAdapter.toJson(writer, value_.userAccId)
        writer.endObject()
    }
}
