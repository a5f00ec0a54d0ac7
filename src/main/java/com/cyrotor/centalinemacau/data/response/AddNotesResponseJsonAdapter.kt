/*
 * Maps AddNotesResponse to and from JSON of the form {"value":"..."}. fromJson loops over the
 * reader's names and matches each against the single-entry options table. It stores a found string
 * in a local and builds the object once the reader leaves the object. toJson opens an object,
 * writes the key and hands the string to the borrowed String adapter.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddNotesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddNotesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java, kotlin.collections.emptySet(), "value")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("AddNotesResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AddNotesResponse = reader.run {
        var valueState: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A JSON null value fails at once, because the data class property is
                // non-nullable.
                0 -> valueState = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("value__", "value", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // If the key never appeared, as with input {}, construction fails instead of returning
        // some default string.
        return AddNotesResponse(
            valueState ?: throw Util.missingProperty("value__", "value", this)
        )
    }

    override fun toJson(writer: JsonWriter, response: AddNotesResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("value")
            stringAdapter.toJson(writer, response.value)
            endObject()
        }
    }
}
