package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util.KvStore

class AddNotesReqeustJsonAdapter(moshi: Moshi) : JsonAdapter<AddNotesReqeust>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Content", "PropertyId", "UserKeyId")

    private val contentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")
    private val propertyIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "propertyId")
    private val userKeyIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userKeyId")

    override fun toString(): String = "GeneratedJsonAdapter(AddNotesReqeust)"

    override fun fromJson(reader: JsonReader): AddNotesReqeust {
        var content: String? = null
        var propertyId: String? = null
        var userKeyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = contentAdapter.fromJson(reader)
                1 -> propertyId = propertyIdAdapter.fromJson(reader)
                2 -> userKeyId = userKeyIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent value takes the constructor's default; a required one that is absent fails.
        return AddNotesReqeust(
            content = content ?: throw Util.missingProperty("content", "Content", reader),
            propertyId = propertyId ?: throw Util.missingProperty("propertyId", "PropertyId", reader),
            userKeyId = userKeyId ?: KvStore.getString("USER_KEY_ID")
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddNotesReqeust?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("PropertyId")
        propertyIdAdapter.toJson(writer, value_.propertyId)
        writer.name("UserKeyId")
        userKeyIdAdapter.toJson(writer, value_.userKeyId)
        writer.endObject()
    }
}
