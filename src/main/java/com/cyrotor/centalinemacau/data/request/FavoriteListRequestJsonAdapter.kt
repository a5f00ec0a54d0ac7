/*
 * Converts FavoriteListRequest to and from JSON while keeping the Kotlin defaults for any key the
 * input lacks. fromJson records each key it saw by clearing a bit in a mask. If all three keys
 * were seen, it calls the normal constructor. Otherwise it calls the defaults constructor by
 * reflection and passes the mask, so Kotlin fills in the absent values. toJson always writes all
 * three keys.
 */
package com.cyrotor.centalinemacau.data.request

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class FavoriteListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteListRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PageIndex", "PageSize",
            "UserKeyId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "pageIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userKeyId")

    /**
     * Caches the reflective constructor lookup. Two threads racing here may each do the lookup,
     * and both store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FavoriteListRequest>? = null

    override fun fromJson(reader: JsonReader): FavoriteListRequest {
        // The int slots start at 0 rather than null because newInstance cannot unbox null into an
        // int parameter. The value is ignored when the mask marks that field as defaulted.
        var pageIndex: Int? = 0
        var pageSize: Int? = 0
        var userKeyId: String? = null
        // Bit 0 is PageIndex, bit 1 is PageSize and bit 2 is UserKeyId. A bit still set means the
        // constructor should use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageIndex = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pageIndex", "PageIndex", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pageSize", "PageSize", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    userKeyId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userKeyId", "UserKeyId", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with its low three bits cleared, which happens only when every key
        // appeared.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are present.
            return FavoriteListRequest(
                    pageIndex = pageIndex!!,
                    pageSize = pageSize!!,
                    userKeyId = userKeyId!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<FavoriteListRequest> =
                this.constructorRef ?: FavoriteListRequest::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: the input {"PageIndex":3} leaves the mask at 0xFFFFFFFE. The result has
            // pageIndex 3, pageSize 20 and a userKeyId read from KvStore. The final null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    pageIndex,
                    pageSize,
                    userKeyId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FavoriteListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("UserKeyId")
        stringAdapter.toJson(writer, value.userKeyId)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FavoriteListRequest").append(')') }
}
