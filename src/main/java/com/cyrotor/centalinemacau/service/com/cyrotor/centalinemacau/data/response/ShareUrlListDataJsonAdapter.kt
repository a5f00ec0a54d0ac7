/*
 * Converts ShareUrlListData to and from a two-key JSON object, ShareUrl and SharePlatform. It uses
 * Moshi's streaming API with a String adapter and a boxed Int adapter, both resolved in the
 * constructor.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShareUrlListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShareUrlListData>() {
    private val options: Options = Options.of("ShareUrl", "SharePlatform")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shareUrl")
    /**
     * javaObjectType asks Moshi for the boxed Integer adapter instead of the primitive int one, so
     * a JSON null platform decodes to null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "sharePlatform")
    override fun toString(): String {
        // 38 is the exact length of "GeneratedJsonAdapter(ShareUrlListData)": 21 + 16 + 1.
        val capacity = 38
        return buildString(capacity) {
            append("GeneratedJsonAdapter(").append("ShareUrlListData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ShareUrlListData {
        reader.beginObject()
        var shareUrl: String? = null
        var sharePlatform: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shareUrl = stringAdapter.fromJson(reader)
                // The Int adapter rejects numbers with a fractional part or outside Int range. For
                // example, 1.5 makes it throw instead of truncating to 1.
                1 -> sharePlatform = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShareUrlListData(
                shareUrl = shareUrl,
                sharePlatform = sharePlatform,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShareUrlListData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ShareUrl")
        stringAdapter.toJson(writer, value_.shareUrl)
        writer.name("SharePlatform")
        integerAdapter.toJson(writer, value_.sharePlatform)
        writer.endObject()
    }
}
