/*
 * Parses and emits ShareResponse JSON with Moshi's streaming reader and writer. Two delegate
 * adapters are built once from the supplied Moshi: one shared by all four string fields, and one
 * for the list of ShareUrlListData, which reaches the element adapter through Moshi. fromJson
 * gathers values into locals while scanning keys in any order and then builds the object. toJson
 * writes the five keys in a fixed order.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShareResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShareResponse>() {
    /**
     * selectName returns indexes in this order, 0 for ShareUrl through 4 for ShareUrlList, and the
     * when below depends on it.
     */
    private val options: Options = Options.of("ShareUrl", "ShareImage", "ShareName", "ShareDescr", "ShareUrlList")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shareUrl")
    /**
     * The type is parameterized as List<ShareUrlListData>, so each array entry is decoded by that
     * class's own adapter.
     */
    private val listOfShareUrlListDataAdapter: JsonAdapter<List<ShareUrlListData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShareUrlListData::class.java), emptySet(), "shareUrlList")
    override fun toString(): String {
        val capacity = 35
        return buildString(capacity) {
            append("GeneratedJsonAdapter(").append("ShareResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ShareResponse {
        reader.beginObject()
        var shareUrl: String? = null
        var shareImage: String? = null
        var shareName: String? = null
        var shareDescr: String? = null
        var shareUrlList: List<ShareUrlListData>? = null
        // If a key appears twice, the later value overwrites the earlier local. Keys that never
        // appear leave their locals null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shareUrl = stringAdapter.fromJson(reader)
                1 -> shareImage = stringAdapter.fromJson(reader)
                2 -> shareName = stringAdapter.fromJson(reader)
                3 -> shareDescr = stringAdapter.fromJson(reader)
                4 -> shareUrlList = listOfShareUrlListDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShareResponse(
                shareUrl = shareUrl,
                shareImage = shareImage,
                shareName = shareName,
                shareDescr = shareDescr,
                shareUrlList = shareUrlList,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShareResponse?) {
        // A null top-level value fails fast here. Nullable fields inside a non-null object are
        // still handed to their delegate adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ShareUrl")
        stringAdapter.toJson(writer, value_.shareUrl)
        writer.name("ShareImage")
        stringAdapter.toJson(writer, value_.shareImage)
        writer.name("ShareName")
        stringAdapter.toJson(writer, value_.shareName)
        writer.name("ShareDescr")
        stringAdapter.toJson(writer, value_.shareDescr)
        writer.name("ShareUrlList")
        listOfShareUrlListDataAdapter.toJson(writer, value_.shareUrlList)
        writer.endObject()
    }
}
