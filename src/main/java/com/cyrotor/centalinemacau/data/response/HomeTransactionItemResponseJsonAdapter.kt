/*
 * Decodes and encodes HomeTransactionItemResponse with Moshi, mapping AvgPrice, EstatesName and
 * Percent to typed properties. Unlike the other response adapters here, every field is mandatory.
 * fromJson therefore checks each field for null at its key, and checks again for absence before
 * construction.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeTransactionItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeTransactionItemResponse>() {
    /**
     * selectName returns the position in this list, from 0 for AvgPrice to 2 for Percent, or -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AvgPrice", "EstatesName", "Percent"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "avgPrice"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "estatesName"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(),
        "percent"
    )

    /**
     * The capacity 49 is 21 for the prefix, plus 27 for the type name, plus 1 for the parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(49)
            .append("GeneratedJsonAdapter(").append("HomeTransactionItemResponse").append(')')
            .toString()
    }

    /**
     * Example: {"AvgPrice":5000,"EstatesName":"A","Percent":1.5,"Extra":0} yields avgPrice 5000
     * and percent 1.5, with Extra skipped. Leaving Percent out instead throws missingProperty
     * after endObject.
     */
    override fun fromJson(reader: JsonReader): HomeTransactionItemResponse {
        var avgPrice: Int? = null
        var estatesName: String? = null
        var percent: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avgPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avgPrice", "AvgPrice", reader)
                }
                1 -> {
                    estatesName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("estatesName", "EstatesName", reader)
                }
                2 -> {
                    percent = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("percent", "Percent", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each local is null only if its key never appeared, because a null value would already
        // have thrown inside the loop.
        return HomeTransactionItemResponse(
            avgPrice = avgPrice
                ?: throw Util.missingProperty("avgPrice", "AvgPrice", reader),
            estatesName = estatesName
                ?: throw Util.missingProperty("estatesName", "EstatesName", reader),
            percent = percent
                ?: throw Util.missingProperty("percent", "Percent", reader)
        )
    }

    /**
     * Keys are written in the same order as the options table, and a null response throws instead
     * of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, response: HomeTransactionItemResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AvgPrice")
        intAdapter.toJson(writer, response.avgPrice)
        writer.name("EstatesName")
        stringAdapter.toJson(writer, response.estatesName)
        writer.name("Percent")
        doubleAdapter.toJson(writer, response.percent)
        writer.endObject()
    }
}
