/*
 * Parses and writes the single-field WriteOffCouponResponse JSON object. fromJson loops over the
 * keys, keeps only value and skips the rest, then builds the model; toJson emits just the value
 * key. Both directions reject nulls, so a parsed value is always a non-null string.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WriteOffCouponResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WriteOffCouponResponse>() {
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WriteOffCouponResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WriteOffCouponResponse? {
        reader.beginObject()
        return options.run {
            var value__ : String? = null
            while(reader.hasNext()){
                when (reader.selectName(this)) {
                    // An explicit JSON null for value fails here, before the loop ends.
                    0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                    else -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // A missing key fails after the object is closed; if value repeats, the last
            // occurrence wins.
            return WriteOffCouponResponse(value = value__ ?: throw Util.missingProperty("value__","value",reader))
        }
    }

    /**
     * A null input throws instead of writing null.
     */
    override fun toJson(writer: JsonWriter, value: WriteOffCouponResponse?) {
        value?.let {
            writer.beginObject()
            writer.name("value")
            stringAdapter.toJson(writer, it.value)
            writer.endObject()
        }?:throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    }

    private val options : JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")
}
