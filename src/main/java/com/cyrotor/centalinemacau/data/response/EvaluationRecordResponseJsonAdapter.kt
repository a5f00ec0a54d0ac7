/*
 * Maps JSON objects with capitalized keys such as "KeyId" to EvaluationRecordResponse values and
 * back, using one Moshi adapter per value type. fromJson reads the keys in any order into local
 * variables, matching each key to its position in options, and builds the response only once the
 * object closes. toJson writes all twelve keys back in a fixed order. KeyId and UserKeyId are
 * required and must be non-null, while the other ten fields may be absent or null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EvaluationRecordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EvaluationRecordResponse>() {
    /**
     * The position of each name here is the number matched in fromJson's when branches, so
     * inserting or reordering names shifts every later branch; for example "IsEva" is index 10 and
     * is stored in isEva.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "KeyId",
        "UserKeyId",
        "ContractType",
        "UserName",
        "MobileArea",
        "MobileNumber",
        "PropertyName",
        "EvaMoney",
        "CreateAt",
        "EvaDate",
        "IsEva",
        "EvaReason"
    )
    /**
     * Used only for the two required keys; the last argument only labels errors raised while
     * looking up the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "keyId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "contractType"
    )
    /**
     * The boxed Boolean type lets IsEva carry null as well as true or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isEva"
        )

    override fun toString(): String {
        // The capacity 46 equals the 21-character prefix, the 24-character type name and the
        // closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("EvaluationRecordResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EvaluationRecordResponse {
        // All locals start null, so after the loop a null means the key never appeared or held
        // JSON null; a key repeated in the input simply overwrites the earlier value.
        var keyId: String? = null
        var userKeyId: String? = null
        var contractType: String? = null
        var userName: String? = null
        var mobileArea: String? = null
        var mobileNumber: String? = null
        var propertyName: String? = null
        var evaMoney: String? = null
        var createAt: String? = null
        var evaDate: String? = null
        var isEva: Boolean? = null
        var evaReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keyId = stringAdapter.fromJson(reader)
                    // A JSON null for KeyId is rejected here at once, naming both the property and
                    // the JSON key in the error, instead of waiting for the missing-key check
                    // after the loop.
                    if (keyId == null) {
                        throw Util.unexpectedNull("keyId", "KeyId", reader)
                    }
                }
                1 -> {
                    userKeyId = stringAdapter.fromJson(reader)
                    if (userKeyId == null) {
                        throw Util.unexpectedNull("userKeyId", "UserKeyId", reader)
                    }
                }
                2 -> contractType = nullableStringAdapter.fromJson(reader)
                3 -> userName = nullableStringAdapter.fromJson(reader)
                4 -> mobileArea = nullableStringAdapter.fromJson(reader)
                5 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                6 -> propertyName = nullableStringAdapter.fromJson(reader)
                7 -> evaMoney = nullableStringAdapter.fromJson(reader)
                8 -> createAt = nullableStringAdapter.fromJson(reader)
                9 -> evaDate = nullableStringAdapter.fromJson(reader)
                10 -> isEva = nullableBooleanAdapter.fromJson(reader)
                11 -> evaReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader lands on the next
                    // key; any key not listed in options is thus ignored without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only keyId and userKeyId can fail here, through missingProperty, when their keys never
        // appeared; for example {"KeyId":"a"} alone throws for UserKeyId, while absent optional
        // keys just leave their fields null.
        return EvaluationRecordResponse(
            keyId = keyId ?: throw Util.missingProperty("keyId", "KeyId", reader),
            userKeyId = userKeyId ?: throw Util.missingProperty("userKeyId", "UserKeyId", reader),
            contractType = contractType,
            userName = userName,
            mobileArea = mobileArea,
            mobileNumber = mobileNumber,
            propertyName = propertyName,
            evaMoney = evaMoney,
            createAt = createAt,
            evaDate = evaDate,
            isEva = isEva,
            evaReason = evaReason
        )
    }

    override fun toJson(writer: JsonWriter, response: EvaluationRecordResponse?) {
        // This adapter cannot write a null response; callers that need to write null must wrap it
        // with nullSafe(), as the message says.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and every key is written even when its
        // value is null.
        writer.beginObject()
        writer.name("KeyId")
        stringAdapter.toJson(writer, response.keyId)
        writer.name("UserKeyId")
        stringAdapter.toJson(writer, response.userKeyId)
        writer.name("ContractType")
        nullableStringAdapter.toJson(writer, response.contractType)
        writer.name("UserName")
        nullableStringAdapter.toJson(writer, response.userName)
        writer.name("MobileArea")
        nullableStringAdapter.toJson(
            writer,
            response.mobileArea
        )
        writer.name("MobileNumber")
        nullableStringAdapter.toJson(
            writer,
            response.mobileNumber
        )
        writer.name("PropertyName")
        nullableStringAdapter.toJson(
            writer,
            response.propertyName
        )
        writer.name("EvaMoney")
        nullableStringAdapter.toJson(writer, response.evaMoney)
        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, response.createAt)
        writer.name("EvaDate")
        nullableStringAdapter.toJson(writer, response.evaDate)
        writer.name("IsEva")
        nullableBooleanAdapter.toJson(writer, response.isEva)
        writer.name("EvaReason")
        nullableStringAdapter.toJson(writer, response.evaReason)
        writer.endObject()
    }
}
