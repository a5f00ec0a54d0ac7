/*
 * Reads and writes SystemNotificationDetailRequest as a JSON object with the keys ModuleType,
 * PageIndex and PageSize. ModuleType is required. The paging fields start at the same defaults as
 * the data class, 1 and 20, so an absent key keeps its default without a bit mask or a reflective
 * constructor. Explicit nulls are rejected for all three keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemNotificationDetailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SystemNotificationDetailRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("ModuleType", "PageIndex", "PageSize")

    /**
     * One Int adapter serves all three fields; a JSON null comes back as null and is checked by
     * each branch.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "moduleType")

    override fun fromJson(reader: JsonReader): SystemNotificationDetailRequest {
        reader.beginObject()

        var moduleType: Int? = null
        // Starting from the data class defaults means input with only ModuleType, such as
        // {"ModuleType":3}, yields page 1 with size 20.
        var pageIndex: Int? = 1
        var pageSize: Int? = 20
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null value throws unexpectedNull; a repeated key keeps its last value.
                0 -> moduleType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("moduleType", "ModuleType", reader)

                1 -> pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex", "PageIndex", reader)
                2 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "PageSize", reader)
            }
        }
        reader.endObject()
        // Only moduleType can still be null at this point, and then only when its key never
        // appeared.
        return SystemNotificationDetailRequest(
            moduleType = moduleType ?: throw Util.missingProperty("moduleType", "ModuleType", reader),
            pageIndex = pageIndex ?: 1,
            pageSize = pageSize ?: 20
        )
    }

    override fun toJson(writer: JsonWriter, request: SystemNotificationDetailRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ModuleType")
        intAdapter.toJson(writer, request.moduleType)
        writer.name("PageIndex")
        intAdapter.toJson(writer, request.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, request.pageSize)
        writer.endObject()
    }

    /**
     * Capacity 53 is 21 characters for the prefix, 31 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SystemNotificationDetailRequest").append(')')
    }
}
