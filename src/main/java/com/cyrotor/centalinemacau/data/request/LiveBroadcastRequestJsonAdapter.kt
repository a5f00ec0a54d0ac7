/*
 * Converts LiveBroadcastRequest to and from a JSON object keyed PageIndex and PageSize, using one
 * shared Int adapter for both. Reading records in a bit mask which keys appeared. It then builds
 * through the plain constructor, or, if any key was missing, through a reflected constructor that
 * applies the Kotlin defaults of 1 and 20. Writing always emits both keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveBroadcastRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveBroadcastRequest>() {

    /**
     * selectName yields the key's index in this list, or -1 for unknown keys.
     */
    val options: JsonReader.Options = JsonReader.Options.of("PageIndex", "PageSize")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageIndex")

    @Volatile
    var constructorRef: Constructor<LiveBroadcastRequest>? = null

    override fun fromJson(reader: JsonReader): LiveBroadcastRequest? {
        var pageIndex: Int = 0
        var pageSize: Int = 0
        // Each bit still set marks a property that was absent and takes its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to the default, since the
                    // property is a non-null Int.
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageIndex",
                        "PageIndex",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageSize",
                        "PageSize",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            LiveBroadcastRequest(
                pageIndex = pageIndex,
                pageSize = pageSize
            )
        } else {
            // Example: with only PageSize present, mask0 ends as 0xfffffffd. Bit 0 is still set,
            // so the Kotlin defaults constructor uses pageIndex 1 and ignores the 0 passed in.
            val localConstructor = this.constructorRef ?: LiveBroadcastRequest::class.java.getDeclaredConstructor(kotlin.Int::class.java,kotlin.Int::class.java,kotlin.Int::class.java,Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(pageIndex,
                pageSize,
                mask0,
                /* DefaultConstructorMarker */null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveBroadcastRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("PageIndex")
        intAdapter.toJson(writer, value.pageIndex)

        writer.name("PageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("LiveBroadcastRequest")
        append(')')
    }
}
