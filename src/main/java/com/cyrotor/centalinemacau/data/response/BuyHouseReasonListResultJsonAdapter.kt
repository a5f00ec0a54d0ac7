/*
 * Converts BuyHouseReasonListResult<E> to and from JSON, with E chosen at runtime. The caller
 * passes the element type in types, and the constructor uses it to build a List<E> adapter. After
 * that, reading and writing work like the other adapters: keys are matched to indices, and unknown
 * keys are skipped. The success and error_msg fields use Moshi's nullable Boolean and String
 * adapters, while data is handed to the list adapter.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class BuyHouseReasonListResultJsonAdapter<E>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BuyHouseReasonListResult<E>>() {
    /**
     * The indices 0, 1 and 2 here correspond to the branches in fromJson, and error_msg is the key
     * for errorMsg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success",
            "error_msg",
            "data")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorMsg")

    /**
     * This field is assigned only in init, once the type argument has been checked.
     */
    private val nullableListOfENullableAnyAdapter: JsonAdapter<List<E>?>

    init {
        // Exactly one type argument is needed, one for each type parameter. For example, passing
        // two types fails with "Expecting 1 type ... but received 2".
        if (types.size != 1) {
            throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [E], but received ${types.size}")
        }

        // The element type is wrapped as List<types[0]>, so Moshi reads data as a JSON array whose
        // elements are decoded by E's own adapter.
        nullableListOfENullableAnyAdapter =
                moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
                        "data")
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "BuyHouseReasonListResult" + ")"

    override fun fromJson(reader: JsonReader): BuyHouseReasonListResult<E> {
        var success: Boolean? = null
        var errorMsg: String? = null
        var data: List<E>? = null

        reader.beginObject()
        // A missing key leaves its property null. A key that is repeated keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = nullableBooleanAdapter.fromJson(reader)
                1 -> errorMsg = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableListOfENullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuyHouseReasonListResult(
                success = success,
                errorMsg = errorMsg,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, result: BuyHouseReasonListResult<E>?) {
        // A null result causes an exception, so a nullable value needs the adapter wrapped with
        // nullSafe().
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, result.success)
        writer.name("error_msg")
        nullableStringAdapter.toJson(writer, result.errorMsg)
        writer.name("data")
        nullableListOfENullableAnyAdapter.toJson(writer, result.data)
        writer.endObject()
    }
}
