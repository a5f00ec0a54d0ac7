/*
 * Converts SyncAAddRequest to and from JSON with Moshi, mapping the capitalized wire keys to the
 * Kotlin properties. fromJson matches each key against a fixed list of options and rejects
 * explicit nulls for the required fields and for the customer. It also tracks in a bit mask which
 * of the four optional price fields appeared. When all four appeared it calls the primary
 * constructor; otherwise it calls the Kotlin default-arguments constructor through cached
 * reflection, so absent prices take their declared defaults. toJson writes all nine keys in a
 * fixed order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncAAddRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SyncAAddRequest>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("AppUserKeyID", "StaffKeyId", "BuyReasonKeyId", "InquiryTradeTypeCode", "SalePriceFrom", "SalePriceTo", "RentPriceFrom", "RentPriceTo", "customer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appUserKeyID")

    /**
     * Same String type as stringAdapter, but the nullable result lets a JSON null for a price be
     * kept as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "salePriceFrom")

    private val customerRequestAdapter: JsonAdapter<CustomerRequest> = moshi.adapter(CustomerRequest::class.java, emptySet(), "customer")

    /**
     * Looked up on first use and then reused; volatile so other threads see the cached value, and
     * a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SyncAAddRequest>? = null

    override fun fromJson(reader: JsonReader): SyncAAddRequest {
        reader.beginObject()

        // A cleared bit marks an optional price field that was read; the others take the constructor defaults.
        var mask0 = -1
        var appUserKeyID: String? = null
        var staffKeyId: String? = null
        var buyReasonKeyId: String? = null
        var inquiryTradeTypeCode: String? = null
        var salePriceFrom: String? = null
        var salePriceTo: String? = null
        var rentPriceFrom: String? = null
        var rentPriceTo: String? = null
        var customerRequest: CustomerRequest? = null
        while (reader.hasNext()) {
            // Returns the option index for a known key, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields in the input are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull here, while a missing key is reported
                // later by missingProperty; a repeated key keeps its last value.
                0 -> appUserKeyID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appUserKeyID", "AppUserKeyID", reader)
                1 -> staffKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staffKeyId", "StaffKeyId", reader)
                2 -> buyReasonKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyReasonKeyId", "BuyReasonKeyId", reader)
                3 -> inquiryTradeTypeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inquiryTradeTypeCode", "InquiryTradeTypeCode", reader)
                4 -> {
                    salePriceFrom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    salePriceTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    rentPriceFrom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    rentPriceTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> customerRequest = customerRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer", "customer", reader)
            }
        }
        reader.endObject()
        // Clearing bits 0x10 to 0x80 (240 in total) from -1 gives -241, so this path runs only
        // when all four price keys were read.
        if (mask0 == -241) {
            return SyncAAddRequest(
                appUserKeyID = appUserKeyID ?: throw Util.missingProperty("appUserKeyID", "AppUserKeyID", reader),
                staffKeyId = staffKeyId ?: throw Util.missingProperty("staffKeyId", "StaffKeyId", reader),
                buyReasonKeyId = buyReasonKeyId ?: throw Util.missingProperty("buyReasonKeyId", "BuyReasonKeyId", reader),
                inquiryTradeTypeCode = inquiryTradeTypeCode
                    ?: throw Util.missingProperty("inquiryTradeTypeCode", "InquiryTradeTypeCode", reader),
                salePriceFrom = salePriceFrom,
                salePriceTo = salePriceTo,
                rentPriceFrom = rentPriceFrom,
                rentPriceTo = rentPriceTo,
                customer = customerRequest
                    ?: throw Util.missingProperty("customer", "customer", reader)
            )
        }
        // The synthetic constructor takes the nine properties, then the Int mask and a marker
        // parameter.
        val localConstructor: Constructor<SyncAAddRequest> = this.constructorRef
            ?: SyncAAddRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, CustomerRequest::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set bit tells Kotlin to use that parameter's default; if only the sale prices were
        // read, the mask is -1 and not 0x30, which is -49, so both rent prices take their
        // defaults.
        return localConstructor.newInstance(
            appUserKeyID ?: throw Util.missingProperty("appUserKeyID", "AppUserKeyID", reader),
            staffKeyId ?: throw Util.missingProperty("staffKeyId", "StaffKeyId", reader),
            buyReasonKeyId ?: throw Util.missingProperty("buyReasonKeyId", "BuyReasonKeyId", reader),
            inquiryTradeTypeCode ?: throw Util.missingProperty("inquiryTradeTypeCode", "InquiryTradeTypeCode", reader),
            salePriceFrom,
            salePriceTo,
            rentPriceFrom,
            rentPriceTo,
            customerRequest ?: throw Util.missingProperty("customer", "customer", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, request: SyncAAddRequest?) {
        // Null is refused rather than written; callers that need nulls wrap this adapter with
        // nullSafe.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AppUserKeyID")
        stringAdapter.toJson(writer, request.appUserKeyID)
        writer.name("StaffKeyId")
        stringAdapter.toJson(writer, request.staffKeyId)
        writer.name("BuyReasonKeyId")
        stringAdapter.toJson(writer, request.buyReasonKeyId)
        writer.name("InquiryTradeTypeCode")
        stringAdapter.toJson(writer, request.inquiryTradeTypeCode)
        writer.name("SalePriceFrom")
        nullableStringAdapter.toJson(writer, request.salePriceFrom)
        writer.name("SalePriceTo")
        nullableStringAdapter.toJson(writer, request.salePriceTo)
        writer.name("RentPriceFrom")
        nullableStringAdapter.toJson(writer, request.rentPriceFrom)
        writer.name("RentPriceTo")
        nullableStringAdapter.toJson(writer, request.rentPriceTo)
        writer.name("customer")
        customerRequestAdapter.toJson(writer, request.customer)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 characters for "GeneratedJsonAdapter(", 15 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SyncAAddRequest").append(')')
    }
}
