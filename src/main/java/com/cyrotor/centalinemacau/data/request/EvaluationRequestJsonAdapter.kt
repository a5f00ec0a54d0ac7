/*
 * Converts EvaluationRequest to and from a JSON object of five string keys. fromJson walks the
 * object once, matches each key against the options table and stores its value in a nullable
 * local. After the closing brace it builds the request, and fails if any key was absent. toJson
 * writes all five keys in the same fixed order through the shared String adapter.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EvaluationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvaluationRequest>() {
    /**
     * Indices 0 to 4 follow this key order and must match the when branches in fromJson. Matching
     * is exact, so a key spelled userName gets -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UserName",
            "ContractType", "MobileArea", "MobileNumber", "PropertyName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userName")

    override fun fromJson(reader: JsonReader): EvaluationRequest {
        var userName: String? = null
        var contractType: String? = null
        var mobileArea: String? = null
        var mobileNumber: String? = null
        var propertyName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key is an error rather than a missing value. The exception
                // names both the Kotlin property and the JSON key.
                0 -> userName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userName", "UserName", reader)
                1 -> contractType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contractType", "ContractType", reader)
                2 -> mobileArea = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mobileArea", "MobileArea", reader)
                3 -> mobileNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mobileNumber", "MobileNumber", reader)
                4 -> propertyName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("propertyName", "PropertyName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop, because it consumes the closing brace so the caller's
        // reader resumes after this object.
        reader.endObject()
        // Example: an object with UserName, ContractType, MobileArea and MobileNumber but no
        // PropertyName passes the loop, then throws here for propertyName.
        return EvaluationRequest(
                userName = userName ?: throw Util.missingProperty("userName", "UserName", reader),
                contractType = contractType ?: throw Util.missingProperty("contractType",
                        "ContractType", reader),
                mobileArea = mobileArea ?: throw Util.missingProperty("mobileArea", "MobileArea",
                        reader),
                mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber",
                        "MobileNumber", reader),
                propertyName = propertyName ?: throw Util.missingProperty("propertyName",
                        "PropertyName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EvaluationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("ContractType")
        stringAdapter.toJson(writer, value.contractType)
        writer.name("MobileArea")
        stringAdapter.toJson(writer, value.mobileArea)
        writer.name("MobileNumber")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("PropertyName")
        stringAdapter.toJson(writer, value.propertyName)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EvaluationRequest").append(')') }
}
