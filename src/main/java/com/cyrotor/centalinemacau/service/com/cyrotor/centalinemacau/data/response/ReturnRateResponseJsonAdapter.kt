/*
 * Converts JSON objects with keys "Rent", "RulerRrice" and "Returnrate" to and from
 * ReturnRateResponse using one nullable double adapter. fromJson records in a bit mask which keys
 * actually appeared, so that absent ones take the class's 0.0 defaults rather than null. toJson
 * writes all three keys in order.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReturnRateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnRateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Rent",
        "RulerRrice", "Returnrate")

    private val doubleNullableAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "rent")

    /**
     * Caches the reflective lookup of Kotlin's default-argument constructor. The lookup happens on
     * the first object that lacks any key, and two threads racing here would both store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReturnRateResponse>? = null

    override fun fromJson(reader: JsonReader): ReturnRateResponse? {
        reader.beginObject()
        var rent: Double? = null
        var rulerRrice: Double? = null
        var returnrate: Double? = null
        // Starts with all bits set; bit 0 stands for Rent, bit 1 for RulerRrice and bit 2 for
        // Returnrate, and each key found clears its bit. An explicit JSON null still clears the
        // bit, so that field ends up null, not 0.0.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rent = doubleNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    rulerRrice = doubleNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    returnrate = doubleNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties present: use the primary constructor directly.
        return if (mask0 == 0xfffffff8.toInt()) {
            ReturnRateResponse(
                rent = rent,
                rulerPrice = rulerRrice,
                returnRate = returnrate
            )
        } else {
            // A set bit in the mask tells the default-argument constructor to use the declared
            // default. For {"Rent": 2.5} the mask is -1 with bit 0 cleared, 0xfffffffe, so rent
            // becomes 2.5 and the other two become 0.0.
            val localConstructor: Constructor<ReturnRateResponse> =
                this.constructorRef ?:
                ReturnRateResponse::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                rent,
                rulerRrice,
                returnrate,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, returnRateResponse: ReturnRateResponse?) {
        if (returnRateResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Rent")
        doubleNullableAdapter.toJson(writer, returnRateResponse.rent)

        writer.name("RulerRrice")
        doubleNullableAdapter.toJson(writer, returnRateResponse.rulerPrice)

        writer.name("Returnrate")
        doubleNullableAdapter.toJson(writer, returnRateResponse.returnRate)

        writer.endObject()
    }

    override fun toString(): String = StringBuilder(40)
        .append("GeneratedJsonAdapter(")
        .append("ReturnRateResponse")
        .append(')')
        .toString()
}
