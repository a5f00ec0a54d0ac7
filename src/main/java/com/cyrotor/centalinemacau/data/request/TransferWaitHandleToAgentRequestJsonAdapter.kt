/*
 * Converts TransferWaitHandleToAgentRequest to and from a two-key JSON object, with both keys
 * required and non-null. fromJson skips unknown keys, keeps the last value of a repeated key, and
 * checks for missing keys only after the object closes. toJson writes KeyId, then StaffKeyId.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferWaitHandleToAgentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferWaitHandleToAgentRequest>() {
    /**
     * KeyId maps to index 0 and StaffKeyId to 1, matching the when branches below.
     */
    private val options = JsonReader.Options.of("KeyId", "StaffKeyId")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "keyId"
    )

    override fun fromJson(reader: JsonReader): TransferWaitHandleToAgentRequest {
        var keyId: String? = null
        var staffKeyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> keyId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("keyId", "KeyId", reader)
                1 -> staffKeyId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("staffKeyId", "StaffKeyId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep each value on its own property even though both are Strings;
        // swapping the locals would still compile.
        return TransferWaitHandleToAgentRequest(
            keyId = keyId ?: throw Util.missingProperty("keyId", "KeyId", reader),
            staffKeyId = staffKeyId ?: throw Util.missingProperty(
                "staffKeyId",
                "StaffKeyId",
                reader
            ),
        )
    }

    /**
     * Throws on a null request instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TransferWaitHandleToAgentRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("KeyId")
        stringAdapter.toJson(writer, value_.keyId)
        writer.name("StaffKeyId")
        stringAdapter.toJson(writer, value_.staffKeyId)
        writer.endObject()
    }

    /**
     * 54 is the exact result length: 21 for the prefix, 32 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(54) { append("GeneratedJsonAdapter(").append("TransferWaitHandleToAgentRequest")
            .append(')') }
}
