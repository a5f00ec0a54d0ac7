/*
 * Reads and writes LiveBroadcastResponse as a JSON object with the integer keys "Id" and "Status".
 * fromJson skips unknown keys and fails on a null value or on a key missing once the object
 * closes. This way the constructor only ever receives two non-null ints. toJson writes both keys
 * in that same order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LiveBroadcastResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBroadcastResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Status")

    /**
     * A single int adapter serves both fields and is built on the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String {
        // The capacity of 43 is the 21-character prefix, 21 characters of class name and the
        // closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("LiveBroadcastResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LiveBroadcastResponse {
        reader.beginObject()
        var id: Int? = null
        var status: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "Status", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys leave the locals null. They are checked in declaration order, so an object
        // missing both keys reports Id first.
        if (id == null) {
            throw Util.missingProperty("id", "Id", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "Status", reader)
        }
        return LiveBroadcastResponse(id, status)
    }

    override fun toJson(writer: JsonWriter, response: LiveBroadcastResponse?) {
        // A null response is rejected; nullSafe() must wrap this adapter for nullable values.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, response.id)
        writer.name("Status")
        intAdapter.toJson(writer, response.status)
        writer.endObject()
    }
}
