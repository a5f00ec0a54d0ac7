/*
 * Converts BindAgencyListRequest to and from a JSON object with the keys PageIndex and PageSize.
 * fromJson reads the keys in any order and clears one mask bit per key found. When a key is
 * absent, it builds the object through a reflected constructor that applies the class's defaults
 * of 1 and 20. toJson always writes both keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BindAgencyListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BindAgencyListRequest>() {

    private val options = JsonReader.Options.of("PageIndex", "PageSize")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageIndex")
    @Volatile
    private var constructorRef = null as Constructor<BindAgencyListRequest>?
    override fun fromJson(reader: JsonReader): BindAgencyListRequest? {
        var pageIndex = 0
        // Bit 0 stands for pageIndex and bit 1 for pageSize. A bit that is still set after the
        // loop means that value takes its default.
        var mask0 = -1
        var pageSize = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws, and the error names both the property and the JSON key.
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex", "PageIndex", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "PageSize", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present: use the primary constructor directly
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // Reached only when both bits were cleared (mask 0xFFFFFFFC), so no default is needed.
            return BindAgencyListRequest(pageIndex, pageSize)
        }
        // Example: {"PageSize":50} leaves bit 0 set (mask 0xFFFFFFFE), so the constructor below
        // supplies pageIndex 1 and returns (1, 50). An empty object gives (1, 20).
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            // Parameters are the two ints, the mask and a marker passed as null. The result is
            // cached in constructorRef, so later partial reads skip reflection.
            val constructor = BindAgencyListRequest::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
            constructor.newInstance(pageIndex, pageSize, mask0, null)
        } else {
            localConstructor.newInstance(pageIndex, pageSize, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BindAgencyListRequest?) {
        // Throws instead of writing JSON null, so callers that need null support must wrap the
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PageIndex")
        intAdapter.toJson(writer, value_.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 matches the label's 21 + 21 + 1 characters.
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("BindAgencyListRequest")
            .append(')').toString()
    }
}
