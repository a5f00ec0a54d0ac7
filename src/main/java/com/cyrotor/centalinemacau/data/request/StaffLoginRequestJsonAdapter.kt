/*
 * Converts StaffLoginRequest to and from JSON with the keys Account and Password, sharing a single
 * string adapter between both fields. fromJson reads the keys in any order and skips keys it does
 * not know. A null value fails at once, and a missing key fails after the object closes. toJson
 * always writes Account first, then Password.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StaffLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StaffLoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Account", "Password")

    /**
     * Holds non-null String, and both fields are required, so one instance serves account and
     * password.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "account")

    override fun fromJson(reader: JsonReader): StaffLoginRequest {
        var account: String? = null
        var password: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is Account and index 1 is Password, following the order given in options.
            when (reader.selectName(options)) {
                0 -> {
                    account = stringAdapter.fromJson(reader)
                    if (account == null) {
                        throw Util.unexpectedNull("account", "Account", reader)
                    }
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "Password", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {"Account":"x"} gets through the loop but throws missingProperty for
        // password here.
        if (account == null) {
            throw Util.missingProperty("account", "Account", reader)
        }
        if (password == null) {
            throw Util.missingProperty("password", "Password", reader)
        }
        return StaffLoginRequest(account, password)
    }

    override fun toJson(writer: JsonWriter, value_: StaffLoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Account")
        stringAdapter.toJson(writer, value_.account)
        writer.name("Password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 39 is 21 characters for "GeneratedJsonAdapter(", 17 for "StaffLoginRequest"
        // and 1 for ")".
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("StaffLoginRequest")
            append(')')
        }
    }
}
