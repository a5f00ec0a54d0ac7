/*
 * Converts SchoolResponse to and from JSON by hand with Moshi's streaming reader and writer, using
 * the wire names TopImg, TopCke, ParameterJson, Memo and AppMenuList. The constructor resolves the
 * delegate adapters once from the given Moshi. fromJson then walks one object, filling locals, and
 * builds the data class at the end, while toJson writes all five names in a fixed order. A missing
 * key leaves its field null.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SchoolResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SchoolResponse>() {
    /**
     * selectName returns indexes 0 to 4 in this name order, and the when in fromJson depends on
     * it, so reordering here changes which field each value lands in.
     */
    private val options: Options = Options.of("TopImg", "TopCke", "ParameterJson", "Memo", "AppMenuList")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "topImg")
    /**
     * Delegates to whatever adapter Moshi provides for an array of the menu type, which decodes
     * the elements.
     */
    private val appMenuListAdapter: JsonAdapter<Array<SchoolMenuListResponse>?> =
        moshi.adapter(Types.arrayOf(SchoolMenuListResponse::class.java), emptySet(), "appMenuList")
    override fun toString(): String {
        // 36 is the exact length of "GeneratedJsonAdapter(SchoolResponse)": 21 + 14 + 1.
        val capacity = 36
        return buildString(capacity) {
            append("GeneratedJsonAdapter(").append("SchoolResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SchoolResponse {
        reader.beginObject()
        var topImg: String? = null
        var topCke: String? = null
        var parameterJson: String? = null
        var memo: String? = null
        var appMenuList: Array<SchoolMenuListResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> topImg = stringAdapter.fromJson(reader)
                1 -> topCke = stringAdapter.fromJson(reader)
                2 -> parameterJson = stringAdapter.fromJson(reader)
                3 -> memo = stringAdapter.fromJson(reader)
                4 -> appMenuList = appMenuListAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key (selectName gives -1) is skipped together with its whole
                    // value, nested or not, so extra fields from the server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SchoolResponse(
                topImg = topImg,
                topCke = topCke,
                parameterJson = parameterJson,
                memo = memo,
                appMenuList = appMenuList,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SchoolResponse?) {
        // A null top-level value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TopImg")
        stringAdapter.toJson(writer, value_.topImg)
        writer.name("TopCke")
        stringAdapter.toJson(writer, value_.topCke)
        writer.name("ParameterJson")
        stringAdapter.toJson(writer, value_.parameterJson)
        writer.name("Memo")
        stringAdapter.toJson(writer, value_.memo)
        writer.name("AppMenuList")
        appMenuListAdapter.toJson(writer, value_.appMenuList)
        writer.endObject()
    }
}
