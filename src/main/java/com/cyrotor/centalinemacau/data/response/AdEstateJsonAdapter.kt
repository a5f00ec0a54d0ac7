/*
 * Reads and writes AdEstate as a flat JSON object of fourteen keys. Twelve are nullable strings,
 * and AvgPrice and AvgPriceTo are nullable doubles. fromJson matches each incoming key against
 * options, stores the decoded value in a local, and builds the AdEstate once the object closes.
 * toJson writes every property in the order of options. Both adapters are created once per adapter
 * instance and reused on every call. No property is required, so any subset of keys, including an
 * empty object, yields an AdEstate with nulls for the missing ones.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdEstateJsonAdapter(moshi: Moshi) : JsonAdapter<AdEstate>() {
    /**
     * The position in this list is the index that selectName returns, so "AvgPrice" is 7 and
     * "SaleStage" is 13. The when in fromJson depends on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EstatesNo",
            "EstateName",
            "KeyId",
            "Address",
            "District",
            "Region",
            "PropertyUsage",
            "AvgPrice",
            "AvgPriceTo",
            "PropertyNumber",
            "CountU",
            "CountZ",
            "PropertyRightNature",
            "SaleStage")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "estatesNo")

    /**
     * Only AvgPrice and AvgPriceTo use this adapter. PropertyNumber, CountU and CountZ go through
     * the string adapter, so a JSON number under those keys is returned in its string form.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.java, emptySet(), "avgPrice")

    /**
     * The capacity of 30 equals the length of "GeneratedJsonAdapter(AdEstate)", which is 21 + 8 +
     * 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AdEstate").append(')')
    }

    override fun fromJson(reader: JsonReader): AdEstate {
        var estatesNo: String? = null
        var estateName: String? = null
        var keyId: String? = null
        var address: String? = null
        var district: String? = null
        var region: String? = null
        var propertyUsage: String? = null
        // Both prices stay null when their keys are missing or null in the input. Nothing checks
        // that avgPrice is at most avgPriceTo.
        var avgPrice: Double? = null
        var avgPriceTo: Double? = null
        var propertyNumber: String? = null
        var countU: String? = null
        var countZ: String? = null
        var propertyRightNature: String? = null
        var saleStage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"KeyId":"a","KeyId":"b"} yields
            // keyId "b".
            when (reader.selectName(options)) {
                0 -> estatesNo = nullableStringAdapter.fromJson(reader)
                1 -> estateName = nullableStringAdapter.fromJson(reader)
                2 -> keyId = nullableStringAdapter.fromJson(reader)
                3 -> address = nullableStringAdapter.fromJson(reader)
                4 -> district = nullableStringAdapter.fromJson(reader)
                5 -> region = nullableStringAdapter.fromJson(reader)
                6 -> propertyUsage = nullableStringAdapter.fromJson(reader)
                7 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
                8 -> avgPriceTo = nullableDoubleAdapter.fromJson(reader)
                9 -> propertyNumber = nullableStringAdapter.fromJson(reader)
                10 -> countU = nullableStringAdapter.fromJson(reader)
                11 -> countZ = nullableStringAdapter.fromJson(reader)
                12 -> propertyRightNature = nullableStringAdapter.fromJson(reader)
                13 -> saleStage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdEstate(
            estatesNo = estatesNo,
            estateName = estateName,
            keyId = keyId,
            address = address,
            district = district,
            region = region,
            propertyUsage = propertyUsage,
            avgPrice = avgPrice,
            avgPriceTo = avgPriceTo,
            propertyNumber = propertyNumber,
            countU = countU,
            countZ = countZ,
            propertyRightNature = propertyRightNature,
            saleStage = saleStage
        )
    }

    /**
     * A null AdEstate is rejected, so callers that need null output must wrap the adapter with
     * nullSafe(). Keys are written in the order of options, whatever order they had when read.
     */
    override fun toJson(writer: JsonWriter, value: AdEstate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EstatesNo")
        nullableStringAdapter.toJson(writer, value.estatesNo)
        writer.name("EstateName")
        nullableStringAdapter.toJson(writer, value.estateName)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value.keyId)
        writer.name("Address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("District")
        nullableStringAdapter.toJson(writer, value.district)
        writer.name("Region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.name("PropertyUsage")
        nullableStringAdapter.toJson(writer, value.propertyUsage)
        writer.name("AvgPrice")
        nullableDoubleAdapter.toJson(writer, value.avgPrice)
        writer.name("AvgPriceTo")
        nullableDoubleAdapter.toJson(writer, value.avgPriceTo)
        writer.name("PropertyNumber")
        nullableStringAdapter.toJson(writer, value.propertyNumber)
        writer.name("CountU")
        nullableStringAdapter.toJson(writer, value.countU)
        writer.name("CountZ")
        nullableStringAdapter.toJson(writer, value.countZ)
        writer.name("PropertyRightNature")
        nullableStringAdapter.toJson(writer, value.propertyRightNature)
        writer.name("SaleStage")
        nullableStringAdapter.toJson(writer, value.saleStage)
        writer.endObject()
    }
}
