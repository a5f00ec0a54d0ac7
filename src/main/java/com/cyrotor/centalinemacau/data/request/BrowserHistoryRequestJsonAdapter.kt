/*
 * Converts BrowserHistoryRequest to and from a JSON object keyed PageIndex, PageSize and
 * UserKeyId. fromJson accepts the keys in any order and records in a bit mask which ones arrived.
 * It then builds the object directly, or through the Kotlin default-argument constructor when some
 * keys were absent. toJson always writes all three keys. The reflected constructor, cached on
 * first need, is the only field that changes after construction.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrowserHistoryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BrowserHistoryRequest>() {
    /**
     * The order here fixes the indexes selectName returns: 0 PageIndex, 1 PageSize, 2 UserKeyId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PageIndex", "PageSize", "UserKeyId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "pageIndex")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "userKeyId")

    @Volatile private var constructorRef: Constructor<BrowserHistoryRequest>? = null
    
    override fun fromJson(reader: JsonReader): BrowserHistoryRequest {
        var pageIndex = 0
        var pageSize = 0
        var userKeyId: String? = null
        // Starts with every bit set, and each key read clears its own bit (1, 2 or 4), so any bit
        // still set marks a property absent from the JSON.
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options, so that name and its value are skipped
            // and unknown keys are ignored; a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> { pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex", "PageIndex", reader); mask = mask and 1.inv() }
                1 -> { pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "PageSize", reader); mask = mask and 2.inv() }
                2 -> { userKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId", "UserKeyId", reader); mask = mask and 4.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        
        // Clearing bits 1, 2 and 4 from -1 gives -8, so equality means all three keys were
        // present. Example: only PageIndex and UserKeyId present gives -1 & ~1 & ~4 = -6, leaving
        // bit 2 set so that pageSize takes its declared default.
        if (mask == -8) {
            // No defaults to apply, direct instantiation
            return BrowserHistoryRequest(pageIndex, pageSize, userKeyId as String)
        }
        
        // Some properties were absent: the synthetic constructor applies their defaults
        var ctor = constructorRef
        if (ctor == null) {
            // The parameter types match the default-argument constructor: the three fields, the
            // mask int and the marker.
            ctor = BrowserHistoryRequest::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        // Absent slots pass their placeholders (0 or null), and the constructor replaces each one
        // whose mask bit is set with its default.
        return ctor.newInstance(pageIndex, pageSize, userKeyId, mask, null)
    }
    
    override fun toJson(writer: JsonWriter, request: BrowserHistoryRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PageIndex"); intAdapter.toJson(writer, request.pageIndex)
        writer.name("PageSize"); intAdapter.toJson(writer, request.pageSize)
        writer.name("UserKeyId"); stringAdapter.toJson(writer, request.userKeyId)
        writer.endObject()
    }
    
    /**
     * 43 is the exact finished length: 21 for the prefix, 21 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BrowserHistoryRequest").append(')')
    }
}
