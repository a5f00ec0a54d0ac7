/*
 * Converts PersonalMenuRequest to and from JSON under the key WebType. With no defaults, it needs
 * no bitmask or reflection. fromJson reads keys until the object ends, keeping the last value seen
 * for WebType, and then builds the object.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for PersonalMenuRequest.
 */
class PersonalMenuRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalMenuRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("WebType")

    private val webTypeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "webType"
    )

    override fun fromJson(reader: JsonReader): PersonalMenuRequest {
        var webType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than WebType are skipped along with their value, whatever its
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull here; an absent key fails below with
                    // missingProperty instead.
                    webType = webTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webType", "WebType", reader)
                }
            }
        }
        reader.endObject()
        return PersonalMenuRequest(
            webType = webType ?: throw Util.missingProperty("webType", "WebType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalMenuRequest?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Always writes exactly one key.
        writer.beginObject()
        writer.name("WebType")
        webTypeAdapter.toJson(writer, value.webType)
        writer.endObject()
    }

    /**
     * 41 is the length of "GeneratedJsonAdapter(PersonalMenuRequest)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PersonalMenuRequest").append(')')
    }
}
