/*
 * Converts a WxToAppEntity to and from a JSON object keyed "AppUrl" and "KeyId". Both fields are
 * optional and share one String adapter.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WxToAppEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WxToAppEntity>() {
    /**
     * The JSON keys are capitalized and differ from the property names. Index 0 is AppUrl and 1 is
     * KeyId, matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "AppUrl", "KeyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "appUrl")

    override fun fromJson(reader: JsonReader): WxToAppEntity {
        var appUrl: String? = null
        var keyId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a JSON null is stored as is. If a key repeats, the
                // last value wins.
                0 -> appUrl = stringAdapter.fromJson(reader)
                1 -> keyId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No field is required: an empty object {} gives an entity with both fields null.
        return WxToAppEntity(
            appUrl = appUrl,
            keyId = keyId
        )
    }

    /**
     * A null entity throws; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: WxToAppEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AppUrl")
        stringAdapter.toJson(writer, value_.appUrl)
        writer.name("KeyId")
        stringAdapter.toJson(writer, value_.keyId)
        writer.endObject()
    }

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(WxToAppEntity)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WxToAppEntity").append(')')
    }
}
