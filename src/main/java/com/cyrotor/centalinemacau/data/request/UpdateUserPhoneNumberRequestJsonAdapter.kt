/*
 * Converts UpdateUserPhoneNumberRequest to and from a JSON object whose keys are AreaCode, Code
 * and Phone. fromJson walks the object key by key, matches each name against the options table and
 * sends each value through one shared String adapter. toJson writes the three keys in a fixed
 * order through that same adapter. No state is kept between calls beyond the two lookup fields
 * built in the constructor.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateUserPhoneNumberRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserPhoneNumberRequest>() {
    /**
     * Each index here must match a when branch in fromJson: 0 is AreaCode, 1 is Code and 2 is
     * Phone. Reordering this list without changing the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AreaCode", "Code", "Phone")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "areaCode")

    override fun fromJson(reader: JsonReader): UpdateUserPhoneNumberRequest {
        var areaCode: String? = null
        var code: String? = null
        var phone: String? = null
        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and any key
        // that is left out stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    areaCode = this.stringAdapter.fromJson(reader)
                }
                1 -> {
                    code = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    phone = this.stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for a name that is not in options. The unknown name
                    // and its whole value, even a nested object or array, are then skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateUserPhoneNumberRequest(
            areaCode,
            code,
            phone,
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserPhoneNumberRequest?) {
        // Writing a null request throws rather than emitting JSON null; callers who need that must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three names are written even for null fields; whether a null then appears or is
        // dropped depends on the writer's serializeNulls setting.
        writer.name("AreaCode")
        this.stringAdapter.toJson(writer, value.areaCode)
        writer.name("Code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("Phone")
        this.stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    /**
     * Returns a fixed label for debugging; the builder capacity only presizes the buffer.
     */
    override fun toString(): String {
        val localBuilder = StringBuilder(50).apply {
            append("GeneratedJsonAdapter").append("(UpdateUserPhoneNumberRequest")
            append(')')
        }
        return localBuilder.toString()
    }
}
