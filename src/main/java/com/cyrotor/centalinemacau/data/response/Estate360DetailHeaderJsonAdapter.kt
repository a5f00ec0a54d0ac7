/*
 * Converts a JSON object with the keys "RecommendList" and "Detail" into an Estate360DetailHeader,
 * and back, using Moshi. Both values are decoded and encoded by adapters taken from the Moshi
 * instance when this adapter is built, so the nested Estate360Response work happens in that type's
 * own adapter. When reading, a key that is missing stays null, and a repeated key keeps its last
 * value. When writing, both names are always emitted in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "DEPRECATION")
class Estate360DetailHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Estate360DetailHeader>() {
    
    /**
     * Positions in this list are the indices that selectName returns, so 0 is RecommendList and 1
     * is Detail. Reordering the list without changing the when branches would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RecommendList", "Detail")
    
    private val recommendListAdapter: JsonAdapter<List<Estate360Response>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Estate360Response::class.java),
        emptySet(), "recommendList"
    )
    private val detailAdapter: JsonAdapter<Estate360Response?> = moshi.adapter(
        Estate360Response::class.java, emptySet(), "detail"
    )
    
    override fun toString(): String = "GeneratedJsonAdapter(${"Estate360DetailHeader"})"
    
    override fun fromJson(reader: JsonReader): Estate360DetailHeader {
        reader.beginObject()
        
        var recommendList: List<Estate360Response>? = null
        var detail: Estate360Response? = null
        
        while (reader.hasNext()) {
            // Matching is exact, so a lower-case "detail" key returns -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                
                0x00 -> {
                    recommendList = recommendListAdapter.fromJson(reader)
                }
                
                0x01 -> {
                    detail = detailAdapter.fromJson(reader)
                }
                
                else -> {
                    // do nothing
                }
            }
        }
        
        reader.endObject()
        
        return Estate360DetailHeader(
            recommendList = recommendList,
            detail = detail
        )
    }
    
    override fun toJson(writer: JsonWriter, header: Estate360DetailHeader?) {
        if (header == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        
        writer.name("RecommendList")
        recommendListAdapter.toJson(writer, header.recommendList)
        
        writer.name("Detail")
        detailAdapter.toJson(writer, header.detail)
        
        writer.endObject()
    }
}
