/*
 * Reads and writes ProprietarySchoolFilterResponse as a JSON object with keys "Type" and
 * "Subtype", through one string adapter from the supplied Moshi. Neither key is required: fromJson
 * leaves a missing key as null and skips unknown keys, and toJson writes both names in the same
 * order.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProprietarySchoolFilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProprietarySchoolFilterResponse>() {
    /**
     * selectName returns 0 for "Type" and 1 for "Subtype", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Type", "Subtype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun fromJson(reader: JsonReader): ProprietarySchoolFilterResponse {
        reader.beginObject()
        var type: String? = null
        var subtype: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> subtype = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check is made, so an empty object {} yields type = null and subtype
        // = null.
        return ProprietarySchoolFilterResponse(
            type = type,
            subtype = subtype
        )
    }

    override fun toJson(writer: JsonWriter, proprietarySchoolFilterResponse:
    ProprietarySchoolFilterResponse?) {
        if (proprietarySchoolFilterResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Type")
        stringAdapter.toJson(writer, proprietarySchoolFilterResponse.type)

        writer.name("Subtype")
        stringAdapter.toJson(writer, proprietarySchoolFilterResponse.subtype)

        writer.endObject()
    }

    /**
     * 53 is the exact result length: 21 for the prefix, 31 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(53)
        .append("GeneratedJsonAdapter(")
        .append("ProprietarySchoolFilterResponse")
        .append(')')
        .toString()
}
