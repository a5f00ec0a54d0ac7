package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AreaJsonAdapter(moshi: Moshi) : JsonAdapter<Area>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Area)"

    override fun fromJson(reader: JsonReader): Area {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent value takes the constructor's default; a required one that is absent fails.
        return Area(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: Area?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        idAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
