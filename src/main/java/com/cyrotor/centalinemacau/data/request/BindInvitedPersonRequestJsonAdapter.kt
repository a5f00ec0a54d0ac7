/*
 * Converts BindInvitedPersonRequest to and from a JSON object with the keys Code and KeyId.
 * Because neither property has a default, fromJson needs no mask. It collects values in nullable
 * locals and throws if either key is absent or holds null. toJson always writes both keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindInvitedPersonRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BindInvitedPersonRequest>() {

    private val options = JsonReader.Options.of("Code", "KeyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    override fun fromJson(reader: JsonReader): BindInvitedPersonRequest? {
        // Here null means "not seen yet". Unknown keys are skipped, and a repeated key keeps the
        // last value.
        var code: String? = null
        var keyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null raises unexpectedNull, which is separate from the missingProperty
                // error raised for an absent key.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
                1 -> keyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyId", "KeyId", reader)
            }
        }
        reader.endObject()
        // Example: {"Code":"a"} ends with keyId still null, so missingProperty is thrown naming
        // keyId and KeyId.
        return BindInvitedPersonRequest(
           code ?: throw Util.missingProperty("code", "Code", reader),
            keyId ?: throw Util.missingProperty("keyId", "KeyId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BindInvitedPersonRequest?) {
        // Throws instead of writing JSON null, so callers that need null support must wrap the
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("KeyId")
        stringAdapter.toJson(writer, value_.keyId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 46 matches the label's 21 + 24 + 1 characters.
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("BindInvitedPersonRequest")
            .append(')').toString()
    }
}
