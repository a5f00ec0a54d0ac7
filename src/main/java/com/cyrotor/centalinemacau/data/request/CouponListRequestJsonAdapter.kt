/*
 * Converts CouponListRequest to and from a JSON object keyed pageIndex, pageSize and state, which
 * match the property names exactly. Reading marks each key that appears by clearing one bit in a
 * mask. When all three keys appear, the constructor runs directly. Otherwise the cached
 * default-argument constructor takes the values that were read and fills the rest from the class
 * defaults. Writing always emits all three keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CouponListRequest>() {
    /**
     * Indices 0 to 2 follow this order and match mask bits 0 to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageIndex", "pageSize", "state")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "pageIndex")

    @Volatile
    private var constructorRef: Constructor<CouponListRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CouponListRequest" + ")"
    }

    override fun fromJson(reader: JsonReader): CouponListRequest {
        // 0 is only a placeholder, shared with the next two locals; any field left at 0 still has
        // its bit set and is replaced by its default.
        var pageIndex: Int? = 0
        reader.beginObject()
        var pageSize: Int? = pageIndex
        var state: Int? = pageSize
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
                            "pageIndex", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "pageSize", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // so the mask does not change.
                    state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, which means all three keys were read.
        // Example: {"pageSize":50} leaves 0xfffffffd, so pageIndex and state both become 1.
        if (mask0 == 0xfffffff8.toInt()) {
            return CouponListRequest(
                    pageIndex = pageIndex!!,
                    pageSize = pageSize!!,
                    state = state!!
            )
        } else {
            // The parameter list is three ints, then the mask int, then the marker type, and it is
            // cached in constructorRef the first time an input leaves out a key.
            val localConstructor: Constructor<CouponListRequest> =
                    this.constructorRef ?:
                    CouponListRequest::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    pageIndex,
                    pageSize,
                    state,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
