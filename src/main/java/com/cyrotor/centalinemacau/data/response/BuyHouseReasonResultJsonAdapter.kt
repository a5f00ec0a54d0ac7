/*
 * Converts BuyHouseReasonResult<E> to and from JSON, where E is supplied at runtime through types.
 * Unlike the list variant, data is read and written by the adapter for E itself instead of being
 * wrapped in a List. The constructor checks that there is exactly one type argument before
 * building that adapter. Both fromJson and toJson then follow the same fixed path through the
 * success, error_msg and data keys.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class BuyHouseReasonResultJsonAdapter<E>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BuyHouseReasonResult<E>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success",
            "error_msg",
            "data")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorMsg")

    /**
     * This field is assigned in init and holds the adapter Moshi resolves for types[0].
     */
    private val nullableENullableAnyAdapter: JsonAdapter<E>

    init {
        // The class has one type parameter, E, so any other number of types is rejected before any
        // adapter is built.
        if (types.size != 1) {
            throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [E], but received ${types.size}")
        }

        // Whether data can be an object, an array or a primitive depends entirely on which type
        // the caller passes.
        nullableENullableAnyAdapter = moshi.adapter(types[0], emptySet(), "data")
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "BuyHouseReasonResult" + ")"

    override fun fromJson(reader: JsonReader): BuyHouseReasonResult<E> {
        var success: Boolean? = null
        var errorMsg: String? = null
        var data: E? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = nullableBooleanAdapter.fromJson(reader)
                1 -> errorMsg = nullableStringAdapter.fromJson(reader)
                // A missing data key leaves data null, so callers should check it as well as
                // success.
                2 -> data = nullableENullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuyHouseReasonResult(
                success = success,
                errorMsg = errorMsg,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, result: BuyHouseReasonResult<E>?) {
        // A null result causes an exception, so a nullable value needs the nullSafe() wrapper.
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, result.success)
        writer.name("error_msg")
        nullableStringAdapter.toJson(writer, result.errorMsg)
        writer.name("data")
        nullableENullableAnyAdapter.toJson(writer, result.data)
        writer.endObject()
    }
}
