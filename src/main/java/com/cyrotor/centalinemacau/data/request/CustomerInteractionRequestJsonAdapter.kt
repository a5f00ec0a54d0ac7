/*
 * Reads and writes CustomerInteractionRequest as JSON while keeping the constructor defaults for
 * any of AgencyKeyId, PageIndex or PageSize that the input leaves out. fromJson records which
 * defaulted keys were seen in a bit mask. When all were seen, it calls the normal constructor.
 * Otherwise it calls the Kotlin defaults constructor through reflection and passes the mask so
 * that the missing values are filled in. userKeyId is required in both paths, and toJson writes
 * all four keys.
 */
package com.cyrotor.centalinemacau.data.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomerInteractionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerInteractionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AgencyKeyId", "PageIndex",
            "PageSize", "UserKeyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "agencyKeyId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "pageIndex")

    /**
     * Filled on the first read that lacks a defaulted key and reused after that. Two threads may
     * both look it up, but either result gives the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerInteractionRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CustomerInteractionRequest)"

    override fun fromJson(reader: JsonReader): CustomerInteractionRequest {
        var agencyKeyId: String? = null
        // The zeros only fill the slots. The defaults constructor ignores the value of any slot
        // whose mask bit is still set.
        var pageIndex: Int? = 0
        var pageSize: Int? = 0
        var userKeyId: String? = null
        // All bits start set. Bits 1, 2 and 4 are cleared when agencyKeyId, pageIndex and pageSize
        // are read. userKeyId has no default, so it has no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agencyKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agencyKeyId",
                            "AgencyKeyId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
                            "PageIndex", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "PageSize", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    userKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId",
                            "UserKeyId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is the value of -1 with bits 1, 2 and 4 cleared, meaning all three defaulted keys
        // were present. For example, input holding only PageIndex and UserKeyId gives -1 & ~2 = -3
        // and takes the reflective path.
        if (mask0 == -8) {
            // The cast and the !! cannot fail here, because each bit was cleared only after a
            // non-null value was assigned.
            return CustomerInteractionRequest(
                    agencyKeyId = agencyKeyId as String,
                    pageIndex = pageIndex!!,
                    pageSize = pageSize!!,
                    userKeyId = userKeyId ?: throw Util.missingProperty("userKeyId", "UserKeyId",
                            reader)
            )
        } else {
            // The signature is the four properties, then the int mask, then the marker parameter
            // that tells this constructor apart from the normal one.
            val localConstructor = constructorRef ?:
                    CustomerInteractionRequest::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The marker argument is passed as null. With mask -1, all three defaults apply,
            // including the KvStore lookup for agencyKeyId.
            return localConstructor.newInstance(
                    agencyKeyId,
                    pageIndex,
                    pageSize,
                    userKeyId ?: throw Util.missingProperty("userKeyId", "UserKeyId", reader),
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerInteractionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AgencyKeyId")
        stringAdapter.toJson(writer, value_.agencyKeyId)
        writer.name("PageIndex")
        intAdapter.toJson(writer, value_.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("UserKeyId")
        stringAdapter.toJson(writer, value_.userKeyId)
        writer.endObject()
    }
}
