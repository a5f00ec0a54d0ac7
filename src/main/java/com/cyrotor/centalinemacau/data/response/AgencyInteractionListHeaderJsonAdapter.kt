package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AgencyInteractionListHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<AgencyInteractionListHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Agency", "data")

    private val agencyAdapter: JsonAdapter<StaffInfoHeader?> = moshi.adapter(StaffInfoHeader::class.java, emptySet(), "agency")
    private val dataAdapter: JsonAdapter<List<PropertyDorleNiaResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PropertyDorleNiaResponse::class.java), emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(AgencyInteractionListHeader)"

    override fun fromJson(reader: JsonReader): AgencyInteractionListHeader {
        var agency: StaffInfoHeader? = null
        var data: List<PropertyDorleNiaResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> agency = agencyAdapter.fromJson(reader)
                1 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent value takes the constructor's default; a required one that is absent fails.
        return AgencyInteractionListHeader(
            agency = agency,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgencyInteractionListHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Agency")
        agencyAdapter.toJson(writer, value_.agency)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
