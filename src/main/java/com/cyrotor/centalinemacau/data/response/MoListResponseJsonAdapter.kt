/*
 * Converts JSON objects with InnerList, PageIndex and HasNextPage keys to and from
 * MoListResponse<E>, where the element type E is the single entry of types. fromJson reads keys in
 * any order into locals and records in a bit mask whether PageIndex and HasNextPage appeared. It
 * then calls either the primary constructor or a cached reflective default-argument constructor.
 * toJson writes the three keys back through the same per-field adapters.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * JsonAdapter for [MoListResponse] with type variable [E]
 */
class MoListResponseJsonAdapter<E>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<MoListResponse<E>>() {

    init {
        // Exactly one type argument is accepted because types[0] becomes the list element type;
        // any other count throws IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [E], but received ${types.size}" }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("InnerList", "PageIndex", "HasNextPage")

    private val listOfENullableAnyAdapter: JsonAdapter<List<E>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "InnerList")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "PageIndex")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "HasNextPage")

    /**
     * Looked up on first use of the reflective branch and reused; concurrent first calls may each
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MoListResponse<E>>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"MoListResponse"})"

    /**
     * fromJson
     * @return [MoListResponse]
     */
    override fun fromJson(reader: JsonReader): MoListResponse<E> {
        var InnerListValue: List<E>? = null
        // PageIndex and HasNextPage start as 0 and false because the reflective constructor takes
        // primitive parameters and cannot receive null; when a key is absent, these placeholders
        // are passed with its mask bit still set.
        var PageIndexValue: Int? = 0
        var HasNextPageValue: Boolean? = false
        // All bits start set: bit 1 is cleared when PageIndex is read and bit 2 when HasNextPage
        // is read, and InnerList has no bit because its absence throws.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while an absent key leaves the value null
                    // and is reported as a missing property after the loop.
                    InnerListValue = listOfENullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "InnerList",
                        "InnerList",
                        reader
                    )
                }

                1 -> {
                    PageIndexValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "PageIndex", "PageIndex",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    HasNextPageValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "HasNextPage", "HasNextPage",
                        reader
                    )
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this branch runs only when both keys were
        // read; {"InnerList":[],"PageIndex":3} leaves mask at 0xfffffffd and goes reflective.
        return if (mask == 0xfffffff9.toInt()) {
            // All parameters have values, call constructor
            MoListResponse(
                InnerList = InnerListValue ?: throw Util.missingProperty(
                    "InnerList",
                    "InnerList", reader
                ),
                PageIndex = PageIndexValue!!,
                HasNextPage = HasNextPageValue!!,
            )
        } else {
            // Parameter mask contains default parameter(s), call constructor reflectively
            // Note: we must have the same number of inputs as parameters for constructor
            val localConstructor = constructorRef ?: (MoListResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<MoListResponse<E>>).also { constructorRef = it }
            localConstructor.newInstance(
                // the trailing null is the DefaultConstructorMarker
                InnerListValue ?: throw Util.missingProperty("InnerList", "InnerList", reader),
                PageIndexValue,
                HasNextPageValue,
                mask,
                null
            )
        }
    }

    /**
     * A null response throws instead of writing JSON null, so callers that need nulls must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, response: MoListResponse<E>?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("InnerList")
        listOfENullableAnyAdapter.toJson(writer, response.InnerList)
        writer.name("PageIndex")
        intAdapter.toJson(writer, response.PageIndex)
        writer.name("HasNextPage")
        booleanAdapter.toJson(writer, response.HasNextPage)
        writer.endObject()
    }
}
