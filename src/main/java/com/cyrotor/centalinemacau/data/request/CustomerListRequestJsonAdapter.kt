/*
 * Reads and writes CustomerListRequest as JSON. Because all three constructor parameters have
 * defaults, any key may be left out. fromJson clears one mask bit for each key it reads. When all
 * three keys were present, it calls the normal constructor. Otherwise it invokes the Kotlin
 * defaults constructor by reflection, caches it in constructorRef, and passes the mask so that the
 * missing values are filled from their defaults. toJson always writes all three keys.
 */
package com.cyrotor.centalinemacau.data.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomerListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerListRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PageIndex", "PageSize",
            "UserKeyId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "pageIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "userKeyId")

    /**
     * The constructor is looked up lazily the first time a read lacks a key and is reused on later
     * reads.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerListRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CustomerListRequest)"

    override fun fromJson(reader: JsonReader): CustomerListRequest {
        // These zeros are placeholders. The defaults constructor replaces every value whose mask
        // bit is still set.
        var pageIndex: Int? = 0
        var pageSize: Int? = 0
        var userKeyId: String? = null
        // Bits 1, 2 and 4 stand for pageIndex, pageSize and userKeyId, and each is cleared when
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
                            "PageIndex", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "PageSize", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId",
                            "UserKeyId", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits were cleared, so every value was supplied. For example, "{}"
        // leaves the mask at -1, and the reflective call then yields page 1, size 20 and the
        // KvStore user key id.
        if (mask0 == -8) {
            // The casts succeed here because each bit was cleared only after its variable was
            // assigned a non-null value.
            val result = CustomerListRequest(
                    pageIndex = pageIndex!!,
                    pageSize = pageSize!!,
                    userKeyId = userKeyId as String
                )

            return result
        } else {
            // The parameter types are three properties, then the int mask, then the marker type
            // that tells this constructor apart from the primary one.
            val localConstructor = constructorRef ?:
                    CustomerListRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // A null userKeyId can reach this call only when its bit is still set, and in that
            // case the default replaces it.
            return localConstructor.newInstance(
                pageIndex,
                pageSize,
                userKeyId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerListRequest?) {
        // A null request is rejected here, so callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PageIndex")
        intAdapter.toJson(writer, value_.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("UserKeyId")
        stringAdapter.toJson(writer, value_.userKeyId)
        writer.endObject()
    }
}
