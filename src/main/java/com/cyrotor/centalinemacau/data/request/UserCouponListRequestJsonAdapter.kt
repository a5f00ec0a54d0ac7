/*
 * Converts UserCouponListRequest to and from JSON while keeping its Kotlin default values.
 * fromJson records in a bit mask which of the three keys were present. When all three were seen,
 * it calls the ordinary constructor; otherwise it calls a reflective constructor that takes the
 * mask and fills in defaults for the missing keys. That constructor is looked up once and cached
 * in constructorRef. toJson always writes all three keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCouponListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserCouponListRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageIndex", "pageSize", "type")
    /**
     * The primitive int adapter is shared by pageIndex and pageSize. type uses the boxed Integer
     * adapter because it is nullable.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageIndex")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    /**
     * Marked volatile so that a constructor cached by one thread is seen by others; two threads
     * racing on the first lookup each fetch the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserCouponListRequest>? = null

    override fun fromJson(reader: JsonReader): UserCouponListRequest {
        // pageIndex and pageSize start at 0 as placeholders. When a key is absent, this 0 is
        // passed positionally but its mask bit stays set, so the default 1 or 20 is used instead.
        var pageIndex: Int? = 0
        reader.beginObject()
        var pageSize: Int? = pageIndex
        var type: Int? = null
        // Each bit marks a parameter that was not present and takes its default value.
        var _mask0 = -1

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    pageIndex = intAdapter.fromJson(reader)
                    if (pageIndex == null) {
                        // A JSON null for pageIndex or pageSize is rejected, unlike an absent key,
                        // which falls back to the default.
                        throw Util.unexpectedNull("pageIndex", "pageIndex", reader)
                    }
                    // Clearing bit 0 marks pageIndex as supplied; bit 1 is pageSize and bit 2 is
                    // type.
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    }
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    // type accepts JSON null. An explicit null still clears bit 2, which gives the
                    // same null as the default.
                    type = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -8 is -1 with the low three bits cleared, meaning every key was present. For
        // example, {"pageSize":50} leaves the mask at -1 and ~2 = -3, with bits 0 and 2 still set,
        // so the reflective path builds pageIndex 1, pageSize 50 and type null.
        return if (_mask0 == -8) {
            UserCouponListRequest(
                pageIndex =  (pageIndex as Number).toInt(),
                pageSize =  (pageSize as Number).toInt(),
                type =  type,
            )
        } else {
            // These parameter types must match the constructor: the three properties, then an int
            // mask, then a marker. Changing UserCouponListRequest's parameters requires updating
            // this list.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserCouponListRequest> = this.constructorRef ?:
                    UserCouponListRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // Call the synthetic constructor with positional arguments and the constructor marker.
            localConstructor.newInstance(pageIndex, pageSize, type, _mask0, /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Throws on a null request. Defaults are not applied when writing, so pageIndex and pageSize
     * always appear with their current values.
     */
    override fun toJson(writer: JsonWriter, value: UserCouponListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageIndex")
        this.intAdapter.toJson(writer, value.pageIndex)
        writer.name("pageSize")
        this.intAdapter.toJson(writer, value.pageSize)
        writer.name("type")
        this.nullableIntAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        val localBuilder = StringBuilder(43).apply {
            append("GeneratedJsonAdapter").append("(UserCouponListRequest")
            append(')')
        }
        return localBuilder.toString()
    }
}
