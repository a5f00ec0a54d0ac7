/*
 * Maps a JSON object keyed Agency, Customer, result and total to a CustomerInteractionListHeader
 * and back. The last two keys are lower case because the data class gives them no Json name.
 * Nested values go through adapters Moshi supplies at construction, and the result list is read
 * element by element as PropertyDorleNiaResponse. Only total is required: Agency, Customer and
 * result may be absent or null, while total must be present with a non-null number.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class CustomerInteractionListHeaderJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerInteractionListHeader>() {
    /**
     * selectName returns the index of a key in this list, which must match the branch numbers in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Agency", "Customer", "result", "total"
    )

    private val nullableStaffInfoResponseAdapter: JsonAdapter<StaffInfoResponse?> =
        moshi.adapter(StaffInfoResponse::class.java, emptySet(), "agency")

    private val nullableCustomerResponseAdapter: JsonAdapter<CustomerResponse?> =
        moshi.adapter(CustomerResponse::class.java, emptySet(), "customer")

    /**
     * The parameterized type keeps the element type, so each entry is parsed as
     * PropertyDorleNiaResponse rather than a raw map.
     */
    private val nullableListOfPropertyDorleNiaResponseAdapter: JsonAdapter<List<PropertyDorleNiaResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, PropertyDorleNiaResponse::class.java
            ), emptySet(), "result"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    override fun toString(): String {
        val size = "CustomerInteractionListHeader".length + "GeneratedJsonAdapter(".length + ")".length
        return StringBuilder(size).append("GeneratedJsonAdapter(").append("CustomerInteractionListHeader").append(')')
            .toString()
    }

    /**
     * total starts as a nullable Int so an absent key can be told apart from a real 0. With
     * {"total":0} the header has total 0 and agency, customer and result null.
     */
    override fun fromJson(reader: JsonReader): CustomerInteractionListHeader {
        var agency: StaffInfoResponse? = null
        var customer: CustomerResponse? = null
        var result: List<PropertyDorleNiaResponse>? = null
        var total: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agency = nullableStaffInfoResponseAdapter.fromJson(reader)
                }

                1 -> {
                    customer = nullableCustomerResponseAdapter.fromJson(reader)
                }

                2 -> {
                    result = nullableListOfPropertyDorleNiaResponseAdapter.fromJson(reader)
                }

                // The elvis throws when the int adapter yields null for this key, so a JSON null
                // for total fails here instead of being stored.
                3 ->
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total", "total", reader
                    )

                -1 -> {
                    // Unrecognised keys are skipped along with their values, which keeps the
                    // reader aligned for the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Catches a total key that never appeared; a repeated total keeps its last value.
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        }

        return CustomerInteractionListHeader(
            agency = agency,
            customer = customer,
            result = result,
            total = total
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customerInteractionListHeader: CustomerInteractionListHeader?) {
        // This adapter never writes a null header; wrap it with nullSafe for that.
        if (customerInteractionListHeader == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in this fixed order under the same names fromJson reads, so this adapter can
        // read its own output back.
        writer.beginObject()
        writer.name("Agency")
        nullableStaffInfoResponseAdapter.toJson(
            writer, customerInteractionListHeader.agency
        )
        writer.name("Customer")
        nullableCustomerResponseAdapter.toJson(
            writer, customerInteractionListHeader.customer
        )
        writer.name("result")
        nullableListOfPropertyDorleNiaResponseAdapter.toJson(
            writer, customerInteractionListHeader.result
        )
        writer.name("total")
        intAdapter.toJson(writer, customerInteractionListHeader.total)
        writer.endObject()
    }


}
