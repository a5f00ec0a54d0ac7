/*
 * Maps SaleActivityListRequest to and from a JSON object with nine capitalized keys. fromJson
 * reads each known key through one of three delegate adapters, skips unknown keys and records in a
 * bitmask which of the nine parameters appeared. When all nine appeared it calls the constructor
 * directly. Otherwise it uses a reflectively found constructor that takes the mask and applies the
 * data class defaults to the missing ones, and it caches that constructor in a volatile field.
 * toJson writes all nine keys in declaration order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaleActivityListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaleActivityListRequest>() {

    /**
     * Each name's position here is the index selectName returns, so the branch numbers in fromJson
     * and the mask bits both depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Title", "Description", "StrExpireTime", "EndExpireTime", "Status", "OrderBy", "OrderField", "PageIndex", "PageSize")

    /**
     * One adapter serves all five nullable String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "title")

    /**
     * A boxed Int adapter for the nullable status, so a JSON null is kept as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "status")

    /**
     * A primitive Int adapter for pageIndex and pageSize; a JSON null from it makes fromJson throw
     * unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "pageIndex")

    @Volatile
    private var constructorRef: Constructor<SaleActivityListRequest?>? = null

    override fun fromJson(reader: JsonReader): SaleActivityListRequest? {
        var titleValue: String? = null
        var descriptionValue: String? = null
        var strExpireTimeValue: String? = null
        var endExpireTimeValue: String? = null
        var statusValue: Int? = null
        var orderByValue: String? = null
        var orderFieldValue: String? = null
        // Zero is only a placeholder. If the key is absent its mask bit stays set, and the
        // constructor's default (1 or 20) replaces it.
        var pageIndexValue = 0
        var pageSizeValue = 0
        // Bit i stands for the parameter at index i, and reading its key clears the bit. An
        // explicit JSON null on a string key or on Status still clears the bit, so that property
        // becomes null rather than taking its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    titleValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    descriptionValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    strExpireTimeValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    endExpireTimeValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    statusValue = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    orderByValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    orderFieldValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    pageIndexValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageIndex",
                        "PageIndex",
                        reader
                    )
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    pageSizeValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageSize",
                        "PageSize",
                        reader
                    )
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, which means every key was present. For
        // example, JSON with only PageIndex leaves -1 and ~128 = -129, which takes the reflective
        // path.
        return if (mask0 == -512) {
            SaleActivityListRequest(
                title = titleValue,
                description = descriptionValue,
                strExpireTime = strExpireTimeValue,
                endExpireTime = endExpireTimeValue,
                status = statusValue,
                orderBy = orderByValue,
                orderField = orderFieldValue,
                pageIndex = pageIndexValue,
                pageSize = pageSizeValue
            )
        } else {
            // The parameter types mirror the nine properties in order, followed by the mask as a
            // primitive int and the constructor marker, which is passed as null.
            val localConstructor = this.constructorRef
                ?: SaleActivityListRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                titleValue,
                descriptionValue,
                strExpireTimeValue,
                endExpireTimeValue,
                statusValue,
                orderByValue,
                orderFieldValue,
                pageIndexValue,
                pageSizeValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SaleActivityListRequest?) {
        // Null objects are refused; callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Title")
        // Null property values are handed to the delegate adapters as null.
        stringAdapter.toJson(writer, value_.title)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("StrExpireTime")
        stringAdapter.toJson(writer, value_.strExpireTime)
        writer.name("EndExpireTime")
        stringAdapter.toJson(writer, value_.endExpireTime)
        writer.name("Status")
        integerAdapter.toJson(writer, value_.status)
        writer.name("OrderBy")
        stringAdapter.toJson(writer, value_.orderBy)
        writer.name("OrderField")
        stringAdapter.toJson(writer, value_.orderField)
        writer.name("PageIndex")
        intAdapter.toJson(writer, value_.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("SaleActivityListRequest")
        append(')')
    }
}
