/*
 * Reads and writes HtmlDesignResponse as a JSON object with the keys "TopImg", "TopCke" and
 * "ParameterJson". Each value is a nullable string handled by one shared Moshi string adapter.
 * fromJson walks the object key by key, and toJson emits the three keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HtmlDesignResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HtmlDesignResponse>() {

    /**
     * The order of keys here fixes the indexes 0, 1 and 2 that fromJson branches on, so reordering
     * the keys means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TopImg", "TopCke", "ParameterJson")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "topImg")

    override fun toString(): String = "GeneratedJsonAdapter(HtmlDesignResponse)"

    override fun fromJson(reader: JsonReader): HtmlDesignResponse {
        reader.beginObject()
        var topImg: String? = null
        var topCke: String? = null
        var parameterJson: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key outside options, and that key's name and value are
            // skipped, so extra keys are ignored.
            when (reader.selectName(options)) {
                0 -> topImg = nullableStringAdapter.fromJson(reader)
                1 -> topCke = nullableStringAdapter.fromJson(reader)
                2 -> parameterJson = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its field null.
        return HtmlDesignResponse(topImg, topCke, parameterJson)
    }

    override fun toJson(writer: JsonWriter, response: HtmlDesignResponse?) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("TopImg"); nullableStringAdapter.toJson(writer, response.topImg)
        writer.name("TopCke"); nullableStringAdapter.toJson(writer, response.topCke)
        writer.name("ParameterJson"); nullableStringAdapter.toJson(writer, response.parameterJson)
        writer.endObject()
    }
}
