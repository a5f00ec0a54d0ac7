/*
 * Reads and writes NearByShopRequest as a JSON object with the string keys PosY and PosX, sharing
 * one non-null String adapter for both. Parsing skips unknown keys and lets a repeated key
 * overwrite the earlier one. It builds the object only after the whole JSON object is read.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NearByShopRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearByShopRequest>() {

    val options: JsonReader.Options = JsonReader.Options.of("PosY", "PosX")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "posY")

    override fun fromJson(reader: JsonReader): NearByShopRequest? {
        var posY: String? = null
        var posX: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws immediately; a key that never appears is caught after
                // the loop by missingProperty.
                0 -> posY = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posY", "PosY", reader)
                1 -> posX = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posX", "PosX", reader)
            }
        }
        reader.endObject()
        return NearByShopRequest(posY ?: throw Util.missingProperty("posY", "PosY", reader),
                posX ?: throw Util.missingProperty("posX", "PosX", reader))
    }

    override fun toJson(writer: JsonWriter, value: NearByShopRequest?) {
        // Rejects a null value; the adapter must be wrapped with nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("PosY")
        stringAdapter.toJson(writer, value.posY)
        writer.name("PosX")
        stringAdapter.toJson(writer, value.posX)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("NearByShopRequest")
            append(')')
        }
    }
}
