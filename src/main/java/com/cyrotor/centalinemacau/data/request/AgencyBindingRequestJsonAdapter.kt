/*
 * Reads and writes AgencyBindingRequest as a JSON object with the keys StaffKeyId and data. The
 * string goes through a Moshi String adapter and the array through a List<AgencyBindingInner>
 * adapter. fromJson accepts the two keys in any order, skips unknown keys, and builds the object
 * only after the closing brace, so both keys are required. toJson writes them back in a fixed
 * order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AgencyBindingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AgencyBindingRequest>() {
    /**
     * selectName returns the position of a name in this list, so 0 means StaffKeyId and 1 means
     * data; reordering these names requires reordering the when branches below to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("StaffKeyId", "data")
    private val staffKeyIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "staffKeyId")
    private val dataAdapter: JsonAdapter<List<AgencyBindingInner>> = moshi.adapter<List<AgencyBindingInner>>(
            Types.newParameterizedType(MutableList::class.java, AgencyBindingInner::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): AgencyBindingRequest {
        var staffKeyId: String? = null
        var data_: List<AgencyBindingInner>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the later value wins. An explicit JSON null throws
            // unexpectedNull, while an absent key is caught after the loop by missingProperty.
            when (reader.selectName(this.options)) {
                0 -> staffKeyId = this.staffKeyIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("staffKeyId",
                        "StaffKeyId", reader)
                1 -> data_ = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AgencyBindingRequest(
                staffKeyId ?: throw Util.missingProperty("staffKeyId", "StaffKeyId", reader),
                data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgencyBindingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("StaffKeyId")
        this.staffKeyIdAdapter.toJson(writer, value_.staffKeyId)
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "AgencyBindingRequest" + ')' // ktlint-disable max-line-length
}
