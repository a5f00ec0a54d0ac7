/*
 * Converts EstateBuildingListRequest to and from JSON with Moshi. Its single property has no
 * default, so no bitmask or reflective constructor is needed. fromJson fails if EstateKeyID is
 * absent or null and skips any other key. toJson writes only that one key.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EstateBuildingListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateBuildingListRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("EstateKeyID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "estateKeyID")

    override fun fromJson(reader: JsonReader): EstateBuildingListRequest {
        var estateKeyID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull reports an explicit JSON null. A missing key is caught after
                // endObject by missingProperty.
                0 -> estateKeyID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "estateKeyID", "EstateKeyID", reader)
            }
        }
        reader.endObject()
        return EstateBuildingListRequest(
                estateKeyID = estateKeyID ?: throw Util.missingProperty("estateKeyID", "EstateKeyID",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EstateBuildingListRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EstateKeyID")
        stringAdapter.toJson(writer, value_.estateKeyID)
        writer.endObject()
    }

    /**
     * 47 is the exact length of the result: 21 for the prefix, 25 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("EstateBuildingListRequest").append(')')
    }
}
