/*
 * Reads and writes TransferWaitHandleToAgentResponse as a JSON object holding one required string
 * under "value", using Moshi. fromJson skips any extra keys but rejects the object when "value" is
 * absent or null, so every instance it builds holds a string. toJson writes back only that one
 * key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferWaitHandleToAgentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferWaitHandleToAgentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    /**
     * Capacity 55 is 21 prefix characters plus the 33-character type name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("TransferWaitHandleToAgentResponse").append(')') }

    override fun fromJson(reader: JsonReader): TransferWaitHandleToAgentResponse {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, without waiting for the end of the object.
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"value":"ok","code":1} gives "ok", while {} arrives here with value still
        // null and throws.
        return TransferWaitHandleToAgentResponse(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: TransferWaitHandleToAgentResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, response.value)
        writer.endObject()
    }
}
