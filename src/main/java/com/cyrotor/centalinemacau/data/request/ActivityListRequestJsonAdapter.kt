package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityListRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PageIndex", "PageSize")

    private val pageIndexAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pageIndex")
    private val pageSizeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pageSize")

    override fun toString(): String = "GeneratedJsonAdapter(ActivityListRequest)"

    override fun fromJson(reader: JsonReader): ActivityListRequest {
        var pageIndex: Int? = null
        var pageSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pageIndex = pageIndexAdapter.fromJson(reader)
                1 -> pageSize = pageSizeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent value takes the constructor's default; a required one that is absent fails.
        return ActivityListRequest(
            pageIndex = pageIndex ?: throw Util.missingProperty("pageIndex", "PageIndex", reader),
            pageSize = pageSize ?: 20
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivityListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PageIndex")
        pageIndexAdapter.toJson(writer, value_.pageIndex)
        writer.name("PageSize")
        pageSizeAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }
}
