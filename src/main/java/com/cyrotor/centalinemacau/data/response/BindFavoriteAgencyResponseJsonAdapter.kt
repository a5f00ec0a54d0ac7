/*
 * Reads and writes BindFavoriteAgencyResponse, whose single key value must be present and
 * non-null. fromJson throws a JsonDataException built by Util when the key holds null or never
 * appears. toJson always emits that one key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindFavoriteAgencyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindFavoriteAgencyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "value"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value"
    )

    /**
     * 48 is 21 prefix characters, plus 26 for BindFavoriteAgencyResponse, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString (48) {
        append("GeneratedJsonAdapter(").append("BindFavoriteAgencyResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BindFavoriteAgencyResponse {
        reader.beginObject()
        var value_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Fails at once on a JSON null instead of storing it, because the property type is
                // non-null String.
                0 -> value_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // value_ is still null here only when the key never appeared, e.g. for {}, which raises
        // the missing-property error.
        return BindFavoriteAgencyResponse(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BindFavoriteAgencyResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
