/*
 * Reads and writes LiveBroadcastRoomsResponse as JSON with the keys "Id" and "Status", both
 * strings with empty defaults. fromJson records which keys appeared in a bitmask. When both
 * appeared, it calls the ordinary constructor. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, found by reflection once and cached in constructorRef, so absent
 * keys take their defaults. A key that is present with a JSON null is an error, not a default.
 */
package com.cyrotor.centalinemacau.data.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LiveBroadcastRoomsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBroadcastRoomsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Status")

    /**
     * Shared by both properties; neither accepts null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<LiveBroadcastRoomsResponse>? = null

    override fun toString(): String {
        // The capacity of 48 is the 21-character prefix, 26 characters of class name and the
        // closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("LiveBroadcastRoomsResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LiveBroadcastRoomsResponse {
        reader.beginObject()
        var id: String? = null
        var status: String? = null
        // Bits are cleared for defaulted parameters that were present in the JSON
        var mask =
            -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                    // Bit 0 is cleared when Id appears; bit 1 is cleared below when Status
                    // appears.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "Status", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were seen, so neither cast
        // can fail.
        if (mask == 0xfffffffc.toInt()) {
            return LiveBroadcastRoomsResponse(id as String, status as String)
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameters are the two declared Strings, then the int bitmask, then Kotlin's
                // marker parameter.
                constructor = LiveBroadcastRoomsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // For example, {"Id":"5"} leaves mask at 0xfffffffe. Bit 1 is still set, so the
            // constructor ignores the null status and uses "" instead.
            return constructor.newInstance(id, status, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: LiveBroadcastRoomsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, response.id)
        writer.name("Status")
        stringAdapter.toJson(writer, response.status)
        writer.endObject()
    }
}
