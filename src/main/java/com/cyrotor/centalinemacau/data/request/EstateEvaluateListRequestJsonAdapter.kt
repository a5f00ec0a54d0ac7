/*
 * Converts EstateEvaluateListRequest to and from a JSON object with five keys, of which only
 * EstatesKeyId is required. fromJson reads the known keys into locals and uses a bit mask to
 * record which defaulted parameters were supplied. When all four are present it calls the primary
 * constructor. Otherwise it calls Kotlin's default-argument constructor through reflection, so
 * absent keys take the defaults declared on the data class. That constructor is looked up once and
 * kept in constructorRef. toJson always writes all five keys, so defaulted values appear
 * explicitly in the output.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class EstateEvaluateListRequest(
 *     val estatesKeyId: String,
 *     val pageIndex: Int = 1,
 *     val pageSize: Int = 20,
 *     val orderBy: String = "",
 *     val orderField: String = "",
 * )
 * ```
 */
class EstateEvaluateListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateEvaluateListRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("EstatesKeyId", "PageIndex", "PageSize", "OrderBy", "OrderField")

    /**
     * One String adapter serves EstatesKeyId, OrderBy and OrderField alike.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "estatesKeyId")

    /**
     * PageIndex and PageSize share this Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pageIndex")


    override fun fromJson(reader: JsonReader): EstateEvaluateListRequest {
        var estatesKeyId: String? = null
        var pageIndex = 0
        var pageSize = 0
        var orderBy: String? = null
        var orderField: String? = null

        // Each bit marks a parameter that was not read and takes its default value
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    estatesKeyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "estatesKeyId",
                            "EstatesKeyId",
                            reader
                        )
                }
                1 -> {
                    pageIndex = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pageIndex",
                            "PageIndex",
                            reader
                        )
                    // Clearing bit 1 (value 2) marks pageIndex as supplied. Bits 2, 3 and 4 do the
                    // same below for pageSize, orderBy and orderField. Bit 0, for estatesKeyId, is
                    // never cleared because that parameter has no default.
                    mask = mask and -3
                }
                2 -> {
                    pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pageSize",
                            "PageSize",
                            reader
                        )
                    mask = mask and -5
                }
                3 -> {
                    orderBy = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "orderBy",
                            "OrderBy",
                            reader
                        )
                    mask = mask and -9
                }
                4 -> {
                    orderField = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "orderField",
                            "OrderField",
                            reader
                        )
                    mask = mask and -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -31 is -1 with bits 1 to 4 cleared, which happens only when all four defaulted keys were
        // read, so the casts of orderBy and orderField never meet null. For example, JSON with
        // just EstatesKeyId and PageSize leaves the mask at -5 and takes the reflective branch.
        return if (mask == -31) {
            EstateEvaluateListRequest(
                estatesKeyId = estatesKeyId
                    ?: throw Util.missingProperty("estatesKeyId", "EstatesKeyId", reader),
                pageIndex = pageIndex,
                pageSize = pageSize,
                orderBy = orderBy as String,
                orderField = orderField as String
            )
        } else {
            // Kotlin's default-argument constructor takes the five values, then the mask, then a
            // marker. The lookup runs on first use and its result is stored. The @Volatile field
            // lets other threads see the stored reference; at worst, two threads each perform the
            // lookup.
            val constructor: Constructor<EstateEvaluateListRequest> =
                this.constructorRef ?: EstateEvaluateListRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }

            // With mask -5, bits 1, 3 and 4 stay set, so pageIndex becomes 1 and orderBy and
            // orderField become "" from the defaults. pageSize comes from the JSON, and the 0 and
            // nulls passed for the defaulted slots are not used.
            val result: EstateEvaluateListRequest = constructor.newInstance(
                estatesKeyId
                    ?: throw Util.missingProperty("estatesKeyId", "EstatesKeyId", reader),
                pageIndex, pageSize, orderBy, orderField,
                mask,
                null
            )

            result
        }
    }

    override fun toJson(writer: JsonWriter, value: EstateEvaluateListRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("EstatesKeyId")
        stringAdapter.toJson(writer, value.estatesKeyId)
        writer.name("PageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("OrderBy")
        stringAdapter.toJson(writer, value.orderBy)
        writer.name("OrderField")
        stringAdapter.toJson(writer, value.orderField)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EstateEvaluateListRequest)"
    }

    @Volatile
    private var constructorRef: Constructor<EstateEvaluateListRequest>? = null
}
