/*
 * Converts StaffCallUserPhoneRequest to and from JSON with Moshi, using the keys isAddZero,
 * StaffNo and TelPhone. fromJson matches each key by its index in options, skips any key it does
 * not know, and then builds the request. isAddZero must be present and must not be null. StaffNo
 * and TelPhone may be missing or null. toJson writes the same three keys in the same order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StaffCallUserPhoneRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StaffCallUserPhoneRequest>() {
    /**
     * The branch numbers in fromJson are indexes into this list, so 0 is isAddZero, 1 is StaffNo
     * and 2 is TelPhone; reordering the list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAddZero", "StaffNo", "TelPhone")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAddZero")

    /**
     * Declared as String? so both optional string fields can share it and accept a JSON null
     * without throwing.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "staffNo")

    override fun fromJson(reader: JsonReader): StaffCallUserPhoneRequest {
        var isAddZero: Boolean? = null
        var staffNo: String? = null
        var telPhone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and the -1 branch drops both its
            // name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    isAddZero = booleanAdapter.fromJson(reader)
                    // A JSON null under isAddZero fails here, while a key that never appears is
                    // caught after the loop.
                    if (isAddZero == null) {
                        throw Util.unexpectedNull("isAddZero", "isAddZero", reader)
                    }
                }
                1 -> {
                    staffNo = stringAdapter.fromJson(reader)
                }
                2 -> {
                    telPhone = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only isAddZero is required; staffNo and telPhone stay null when their keys are absent.
        if (isAddZero == null) {
            throw Util.missingProperty("isAddZero", "isAddZero", reader)
        }
        return StaffCallUserPhoneRequest(isAddZero!!, staffNo, telPhone)
    }

    override fun toJson(writer: JsonWriter, value_: StaffCallUserPhoneRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isAddZero")
        // The property isAddZero is written under the key isAddZero so it matches what
        // fromJson reads.
        booleanAdapter.toJson(writer, value_.isAddZero)
        writer.name("StaffNo")
        stringAdapter.toJson(writer, value_.staffNo)
        writer.name("TelPhone")
        stringAdapter.toJson(writer, value_.telPhone)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 47 is the exact output length: 21 characters for "GeneratedJsonAdapter(",
        // 25 for the class name and 1 for ")".
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("StaffCallUserPhoneRequest")
            append(')')
        }
    }
}
