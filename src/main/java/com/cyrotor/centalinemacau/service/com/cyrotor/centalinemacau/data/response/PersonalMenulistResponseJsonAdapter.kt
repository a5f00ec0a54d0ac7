/*
 * Converts between JSON objects with capitalized keys such as "ID" and "PID" and
 * PersonalMenulistResponse values, for use by a Moshi instance. fromJson walks the object once,
 * matching each key against a fixed option table and filling local variables, then builds the
 * value at the end. toJson writes the same nine keys back in a fixed order. Three delegate
 * adapters taken from the Moshi passed to the constructor do the per-value work, and fields of the
 * same type share one adapter.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalMenulistResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalMenulistResponse>() {
    /**
     * Index order matters: selectName returns the position in this list, and the when branches in
     * fromJson map positions 0 to 8 to fields. Reordering this list without changing those
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name",
        "Url", "AuthorityCode", "PID", "Memo", "ImaUrl", "KeyId", "Sort")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "pid")

    override fun fromJson(reader: JsonReader): PersonalMenulistResponse? {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var url: String? = null
        var authorityCode: String? = null
        var pid: Int? = null
        var memo: String? = null
        var imaUrl: String? = null
        var keyId: String? = null
        var sort: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // ID is the one required field. An explicit JSON null fails here with
                // unexpectedNull, while an absent key is caught after the loop with
                // missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
                // A key repeated in the input overwrites the earlier value, so the last occurrence
                // wins.
                1 -> name = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                3 -> authorityCode = stringAdapter.fromJson(reader)
                4 -> pid = intNullableAdapter.fromJson(reader)
                5 -> memo = stringAdapter.fromJson(reader)
                6 -> imaUrl = stringAdapter.fromJson(reader)
                7 -> keyId = stringAdapter.fromJson(reader)
                8 -> sort = intNullableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonalMenulistResponse(
            id = id ?: throw Util.missingProperty("id", "ID", reader),
            name = name,
            url = url,
            authorityCode = authorityCode,
            pid = pid,
            memo = memo,
            imaUrl = imaUrl,
            keyId = keyId,
            sort = sort
        )
    }

    override fun toJson(writer: JsonWriter, personalMenulistResponse: PersonalMenulistResponse?) {
        if (personalMenulistResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, personalMenulistResponse.id)

        writer.name("Name")
        stringAdapter.toJson(writer, personalMenulistResponse.name)

        writer.name("Url")
        stringAdapter.toJson(writer, personalMenulistResponse.url)

        writer.name("AuthorityCode")
        stringAdapter.toJson(writer, personalMenulistResponse.authorityCode)

        writer.name("PID")
        intNullableAdapter.toJson(writer, personalMenulistResponse.pid)

        writer.name("Memo")
        stringAdapter.toJson(writer, personalMenulistResponse.memo)

        writer.name("ImaUrl")
        stringAdapter.toJson(writer, personalMenulistResponse.imaUrl)

        writer.name("KeyId")
        stringAdapter.toJson(writer, personalMenulistResponse.keyId)

        writer.name("Sort")
        intNullableAdapter.toJson(writer, personalMenulistResponse.sort)

        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of the result: 21 characters of prefix, 24 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(46)
        .append("GeneratedJsonAdapter(")
        .append("PersonalMenulistResponse")
        .append(')')
        .toString()
}
