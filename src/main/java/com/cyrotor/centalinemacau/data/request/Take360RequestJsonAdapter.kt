/*
 * Converts Take360Request to and from a JSON object whose keys are the six capitalized names.
 * fromJson matches each key against the options table and reads its value with one shared string
 * adapter into a nullable local. It builds the request only once the object closes, so key order
 * does not matter. toJson writes every field, in a fixed order, through the same string adapter.
 * Both directions reject nulls rather than store or emit them.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Take360RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Take360Request>() {

    /**
     * The position of each name here is the index selectName returns, so this list must stay
     * aligned with the when branches in fromJson: "BookTime" is 5, and any other key gives -1.
     */
    private val options = JsonReader.Options.of(
        "ContractType",
        "UserName",
        "MobileArea",
        "MobileNumber",
        "PropertyName",
        "BookTime",
    )

    /**
     * One adapter serves all six fields because each is a non-null String.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "contractType"
    )

    override fun fromJson(reader: JsonReader): Take360Request {
        var contractType: String? = null
        var userName: String? = null
        var mobileArea: String? = null
        var mobileNumber: String? = null
        var propertyName: String? = null
        var bookTime: String? = null

        reader.beginObject()
        // A key seen twice keeps its last value, and an explicit JSON null throws at once instead
        // of counting as absent.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contractType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contractType", "ContractType", reader
                )
                1 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userName", "UserName", reader
                )
                2 -> mobileArea = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mobileArea", "MobileArea", reader
                )
                3 -> mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mobileNumber", "MobileNumber", reader
                )
                4 -> propertyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "propertyName", "PropertyName", reader
                )
                5 -> bookTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookTime", "BookTime", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A local that is still null here means its key never appeared; for example,
        // {"UserName":"a"} fails on contractType first, since the arguments are checked in order.
        return Take360Request(
            contractType ?: throw Util.missingProperty(
                "contractType", "ContractType", reader
            ),
            userName ?: throw Util.missingProperty("userName", "UserName", reader),
            mobileArea ?: throw Util.missingProperty("mobileArea", "MobileArea", reader),
            mobileNumber ?: throw Util.missingProperty(
                "mobileNumber", "MobileNumber", reader
            ),
            propertyName ?: throw Util.missingProperty(
                "propertyName", "PropertyName", reader
            ),
            bookTime ?: throw Util.missingProperty(
                "bookTime", "BookTime", reader
            )
        )

    }

    override fun toJson(writer: JsonWriter, value_: Take360Request?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("ContractType")
        stringAdapter.toJson(writer, value_.contractType)
        writer.name("UserName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("MobileArea")
        stringAdapter.toJson(writer, value_.mobileArea)
        writer.name("MobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("PropertyName")
        stringAdapter.toJson(writer, value_.propertyName)
        writer.name("BookTime")
        stringAdapter.toJson(writer, value_.bookTime)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 14 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Take360Request").append(')') }

}
