/*
 * Reads and writes BindInvitedPersonResponse from an object with five optional string keys. A
 * single nullable String adapter serves every property. fromJson collects values by key position
 * and skips unrecognised keys, while toJson writes the five keys in table order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BindInvitedPersonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindInvitedPersonResponse>() {

    /**
     * The order here fixes the indices 0 to 4 matched in fromJson. The names match the class's
     * Json annotations exactly, capitals included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "HeaderImg",
        "KeyId",
        "Name",
        "CreatedTime",
        "JumpUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "headerImg"
    )


    /**
     * 47 is the result's length: the 21-character prefix, 25 characters of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString (47) {
        append("GeneratedJsonAdapter(").append("BindInvitedPersonResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BindInvitedPersonResponse {
        reader.beginObject()
        // Missing keys stay null because nothing is required, so an empty object {} yields an
        // instance with every field null.
        var headerImg: String? = null
        var keyId: String? = null
        var name: String? = null
        var createdTime: String? = null
        var jumpUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headerImg = nullableStringAdapter.fromJson(reader)
                1 -> keyId = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> createdTime = nullableStringAdapter.fromJson(reader)
                4 -> jumpUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BindInvitedPersonResponse(
            headerImg = headerImg,
            keyId = keyId,
            name = name,
            createdTime = createdTime,
            jumpUrl = jumpUrl
        )
    }

    /**
     * Throws on a null instance rather than writing JSON null. How null fields appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BindInvitedPersonResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("HeaderImg")
        nullableStringAdapter.toJson(writer, value_.headerImg)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("CreatedTime")
        nullableStringAdapter.toJson(writer, value_.createdTime)
        writer.name("JumpUrl")
        nullableStringAdapter.toJson(writer, value_.jumpUrl)
        writer.endObject()
    }
}
