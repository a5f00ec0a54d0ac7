/*
 * Converts EstateBookListRequest to and from JSON with Moshi. fromJson requires District and
 * treats EstateName, pageIndex and pageSize as optional. It tracks which optional keys appeared in
 * a bitmask, so that absent ones take the data class defaults. Every property is non-null, so an
 * explicit JSON null for any key fails instead of falling back to a default.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EstateBookListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateBookListRequest>() {
    /**
     * selectName returns indexes in this order, and the when branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("District", "EstateName",
            "pageIndex", "pageSize")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "district")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "pageIndex")

    @Volatile
    private var constructorRef: Constructor<EstateBookListRequest>? = null

    override fun fromJson(reader: JsonReader): EstateBookListRequest {
        var district: String? = null
        var estateName: String? = null
        // These zeros are placeholders. Whenever the key is absent, its mask bit stays set and the
        // constructor replaces the value with the default.
        var pageIndex: Int? = 0
        var pageSize: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "district", "District", reader)
                1 -> {
                    estateName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "estateName", "EstateName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pageIndex", "pageIndex", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "pageSize", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 has bits 1 to 3 clear, so the direct call and its non-null assertions run
        // only when all three optional keys were read.
        if (mask0 == 0xfffffff1.toInt()) {
            return EstateBookListRequest(
                    district = district ?: throw Util.missingProperty("district", "District",
                            reader),
                    estateName = estateName!!,
                    pageIndex = pageIndex!!,
                    pageSize = pageSize!!
            )
        } else {
            // Example: {"District":"X","pageIndex":2} leaves the mask at 0xfffffffb. The synthetic
            // constructor, whose last int parameter is the mask, then sets estateName to "" and
            // pageSize to 20.
            val localConstructor: Constructor<EstateBookListRequest> = this.constructorRef ?:
                    EstateBookListRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    district ?: throw Util.missingProperty("district", "District", reader),
                    estateName,
                    pageIndex,
                    pageSize,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all four keys in a fixed order, including values that came from defaults, so a round
     * trip keeps the same values.
     */
    override fun toJson(writer: JsonWriter, value_: EstateBookListRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("District")
        stringAdapter.toJson(writer, value_.district)
        writer.name("EstateName")
        stringAdapter.toJson(writer, value_.estateName)
        writer.name("pageIndex")
        intAdapter.toJson(writer, value_.pageIndex)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result: 21 for the prefix, 21 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EstateBookListRequest").append(')')
    }
}
