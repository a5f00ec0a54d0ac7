/*
 * Converts CouponAdvertiseRequest to and from a JSON object whose keys State, IsPush, PageIndex
 * and PageSize all hold integers. While reading, each key that appears clears its own bit in a
 * mask. If all four keys appear, the primary constructor is called directly. Otherwise Kotlin's
 * default-argument constructor is called by reflection with the mask, so each absent field takes
 * its declared default. That constructor is looked up once and kept in constructorRef.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponAdvertiseRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<CouponAdvertiseRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("State", "IsPush", "PageIndex",
            "PageSize")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "state")

    /**
     * Volatile, so a constructor stored by one thread is seen by other threads; two threads that
     * race here may each look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CouponAdvertiseRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CouponAdvertiseRequest" + ")"
    }

    override fun fromJson(reader: JsonReader): CouponAdvertiseRequest {
        // Through this chain all four locals start at 0; a placeholder 0 that was never read goes
        // only to the mask constructor, which replaces it with the default.
        var state: Int? = 0
        reader.beginObject()
        var isPush: Int? = state
        var pageIndex: Int? = isPush
        var pageSize: Int? = pageIndex
        // -1 has every bit set, meaning no field has been read yet; bit 0 is State, bit 1 IsPush,
        // bit 2 PageIndex and bit 3 PageSize.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "State", reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe; once all four keys are read, the
                    // mask is 0xfffffff0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isPush = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPush",
                            "IsPush", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
                            "PageIndex", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "PageSize", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"State":2,"PageSize":10} clears bits 0 and 3 and leaves 0xfffffff6, so the
        // else branch runs and IsPush and PageIndex become 1.
        if (mask0 == 0xfffffff0.toInt()) {
            return CouponAdvertiseRequest(
                    state = state!!,
                    isPush = isPush!!,
                    pageIndex = pageIndex!!,
                    pageSize = pageSize!!
            )
        } else {
            // The parameter list is the four ints, then the mask int, then the marker type; the
            // reflective lookup runs only when constructorRef is still empty.
            val localConstructor: Constructor<CouponAdvertiseRequest> =
                    this.constructorRef ?:
                    CouponAdvertiseRequest::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which of the four values to replace with defaults.
            return localConstructor.newInstance(
                    state,
                    isPush,
                    pageIndex,
                    pageSize,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponAdvertiseRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including fields that equal their defaults, so the output always
        // has four keys.
        writer.beginObject()
        writer.name("State")
        intAdapter.toJson(writer, value.state)
        writer.name("IsPush")
        intAdapter.toJson(writer, value.isPush)
        writer.name("PageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.endObject()
    }
}
