/*
 * Maps JSON objects with the optional string keys "Name" and "Remark" to PayWaysResponse and back.
 * fromJson matches each key to its index in options and leaves a field null when its key is absent
 * or JSON null. It skips any other key together with its value. toJson writes both keys in the
 * same order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 支付方式响应的JsonAdapter
 */
class PayWaysResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayWaysResponse>() {

    /**
     * [JsonReader.Options]，JSON键值对的选项。
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Remark")

    /**
     * [JsonAdapter]，构造的JsonAdapter。
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * 37 is the exact length of the result: 21 characters of prefix, 15 of class name and the
     * closing bracket.
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("PayWaysResponse").append(')')
        }
    }

    /**
     * 将JSON转换为对应的对象。
     * 这个方法是通过Moshi生成器生成的，用于在JSON解析过程中将JSON转换为对应的对象。
     * @param reader [JsonReader]，JSON的读取器。
     * @return [PayWaysResponse]，对应的对象。
     */
    override fun fromJson(reader: JsonReader): PayWaysResponse {
        //逐一进行参数初始化
        var name: String? = null
        var remark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the order given to Options.of, so 0 is "Name" and 1 is "Remark".
            // Reordering that list without changing these branches would swap the two fields.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> remark = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        return PayWaysResponse(name = name,remark = remark);
    }

    override fun toJson(writer: JsonWriter, response: PayWaysResponse?) {
        // A null response throws here. Wrapping this adapter with nullSafe() makes Moshi write a
        // JSON null instead.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nullableStringAdapter.toJson(writer, response.name)
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, response.remark)
        writer.endObject()
    }
}
