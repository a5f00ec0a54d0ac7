/*
 * Converts between HomeModuleResponse and JSON objects keyed Module, Name, Object and Sort using
 * Moshi's streaming reader and writer. Keys are matched by their index in one shared options
 * table. Each value is decoded by a delegate adapter fetched once from the given Moshi instance.
 * Only Sort must be present and non-null, and unknown keys are skipped.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeModuleResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeModuleResponse>() {
    /**
     * Indices here are the branch numbers in fromJson, so reordering this list requires reordering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Module", "Name", "Object", "Sort")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "module")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Object carries arbitrary JSON, which is decoded into generic maps, lists, strings, doubles
     * or booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sort")

    /**
     * The capacity 40 is the exact output length: 21 for the prefix, 18 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("HomeModuleResponse").append(')')
            .toString()
    }

    /**
     * A repeated key overwrites its earlier value. A JSON null for Sort fails at once, while an
     * absent Sort fails only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): HomeModuleResponse {
        var module: Int? = null
        var name: String? = null
        var data: Any? = null
        var sort: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    module = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    data = nullableAnyAdapter.fromJson(reader)
                }
                3 -> {
                    sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "Sort", reader)
                }
                -1 -> {
                    // An unknown key is consumed together with its value, so the loop stays lined
                    // up on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeModuleResponse(
            module = module,
            name = name,
            data = data,
            sort = sort ?: throw Util.missingProperty("sort", "Sort", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: HomeModuleResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Module")
        nullableIntAdapter.toJson(writer, response.module)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, response.name)
        writer.name("Object")
        nullableAnyAdapter.toJson(writer, response.data)
        writer.name("Sort")
        intAdapter.toJson(writer, response.sort)
        writer.endObject()
    }
}
