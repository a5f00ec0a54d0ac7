/*
 * Reads and writes IMShopAttachment objects as JSON for Moshi. fromJson matches each key against a
 * fixed name list and keeps the value in a local. A bit mask marks which of the six defaulted
 * constructor parameters were present. After the object closes, fromJson builds the attachment
 * directly or through a cached reflective default-arguments constructor, then assigns the four
 * counts that appeared. toJson writes the nineteen keys in the order and spelling fromJson reads,
 * so its output maps back onto the same properties.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IMShopAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IMShopAttachment>() {
    /**
     * This order fixes the branch numbers in fromJson, so the two must change together.
     * transactionType is spelled in lower camel case, unlike every other key, and any other
     * spelling in the input is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SessionType", "AgencyKeyId",
        "PropertyNo", "SellType", "BuildingTitle", "BuildingImg", "Type", "Price", "MoPrice",
        "PropertyId", "GrossArea", "transactionType", "Rent", "MoRent", "PropertyUsage", "CountF",
        "CountT", "CountW", "CountY")

    /**
     * Nullable adapter used for every optional key, so a JSON null yields null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionType")

    /**
     * Used only for AgencyKeyId and Type. The null checks that follow each read in fromJson turn a
     * JSON null for either key into an error naming it.
     */
    private val agencyKeyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "AgencyKeyId")

    @Volatile
    private var constructorRef: Constructor<IMShopAttachment>? = null

    /**
     * Throws on a missing or null Type and on a null AgencyKeyId, and skips unknown keys with
     * their values. A repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): IMShopAttachment {
        var sessionType: String? = null
        var agencyKeyId: String? = null
        var propertyNo: String? = null
        var sellType: String? = null
        var buildingTitle: String? = null
        var buildingImg: String? = null
        var type: String? = null
        var price: String? = null
        var moPrice: String? = null
        var propertyId: String? = null
        var grossArea: String? = null
        var transactionType: String? = null
        var rent: String? = null
        var moRent: String? = null
        var propertyUsage: String? = null
        var countF: String? = null
        var countFSet = false
        var countT: String? = null
        var countTSet = false
        var countW: String? = null
        var countWSet = false
        var countY: String? = null
        var countYSet = false
        // Bits 0 to 5 stand for SessionType, AgencyKeyId, PropertyNo, SellType, BuildingTitle and
        // BuildingImg, and each is cleared when its key is read. Example: every key present except
        // SessionType leaves -1 and not 0x3E = -63, so sessionType takes its default empty string.
        // By contrast, "SessionType": null clears bit 0 and the attachment gets null.
        var mask0 = -1
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionType = stringAdapter.fromJson(reader)
                    // $mask = $mask and (1.inv())
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    agencyKeyId = agencyKeyIdAdapter.fromJson(reader)
                    if (agencyKeyId == null) {
                        throw Util.unexpectedNull("AgencyKeyId", "AgencyKeyId", reader)
                    }
                    // $mask = $mask and (2.inv())
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // $mask = $mask and (4.inv())
                    propertyNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // $mask = $mask and (8.inv())
                    sellType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // $mask = $mask and (0x10.inv())
                    buildingTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // $mask = $mask and (0x20.inv())
                    buildingImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                // Type has no default in IMShopAttachment and so no mask bit. A null value fails
                // here, and an absent key fails after the loop.
                6 -> {
                    type = agencyKeyIdAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("Type", "Type", reader)
                    }
                }
                // Keys 7 to 14 have no default and no mask bit, so an absent one reaches the
                // constructor as null.
                7 -> {
                    price = stringAdapter.fromJson(reader)
                }
                8 -> {
                    moPrice = stringAdapter.fromJson(reader)
                }
                9 -> {
                    propertyId = stringAdapter.fromJson(reader)
                }
                10 -> {
                    grossArea = stringAdapter.fromJson(reader)
                }
                11 -> {
                    transactionType = stringAdapter.fromJson(reader)
                }
                12 -> {
                    rent = stringAdapter.fromJson(reader)
                }
                13 -> {
                    moRent = stringAdapter.fromJson(reader)
                }
                14 -> {
                    propertyUsage = stringAdapter.fromJson(reader)
                }
                // The four counts are not constructor arguments. Each flag records that its key
                // appeared, so an explicit null is still assigned after construction, while an
                // absent key leaves the count as construction set it.
                15 -> {
                    countF = stringAdapter.fromJson(reader)
                    countFSet = true
                }
                16 -> {
                    countT = stringAdapter.fromJson(reader)
                    countTSet = true
                }
                17 -> {
                    countW = stringAdapter.fromJson(reader)
                    countWSet = true
                }
                18 -> {
                    countY = stringAdapter.fromJson(reader)
                    countYSet = true
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                    // Nothing follows the when, so this only jumps to the next hasNext check.
                    continue@loop
                }
            }
        }
        // Consumes the closing brace, so the reader ends just past this object.
        reader.endObject()

        val _result: IMShopAttachment
        // -64 is every bit set except the low six, so all six defaulted keys were read and no
        // default is needed.
        if (mask0 == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            val tmpType = type ?: throw Util.missingProperty("Type", "Type", reader)
            _result = IMShopAttachment(
                sessionType = sessionType,
                agencyKeyId = agencyKeyId as String,
                propertyNo = propertyNo,
                sellType = sellType,
                buildingTitle = buildingTitle,
                buildingImg = buildingImg,
                type = tmpType,
                price = price,
                moPrice = moPrice,
                propertyId = propertyId,
                grossArea = grossArea,
                transactionType = transactionType,
                rent = rent,
                moRent = moRent,
                propertyUsage = propertyUsage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IMShopAttachment> = this.constructorRef ?:
            IMShopAttachment::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Checked after the lookup, so a missing Type throws here even when the reflective
            // constructor was just cached.
            val tmpType = type ?: throw Util.missingProperty("Type", "Type", reader)
            // Passes the fifteen parameters in declaration order, then the mask, then null for the
            // marker parameter.
            _result = localConstructor.newInstance(
                sessionType,
                agencyKeyId,
                propertyNo,
                sellType,
                buildingTitle,
                buildingImg,
                tmpType,
                price,
                moPrice,
                propertyId,
                grossArea,
                transactionType,
                rent,
                moRent,
                propertyUsage,
                mask0,
                null
            )
        }
        // Assigned only after construction and only for count keys present in the input.
        if (countFSet) {
            _result.countF = countF
        }
        if (countTSet) {
            _result.countT = countT
        }
        if (countWSet) {
            _result.countW = countW
        }
        if (countYSet) {
            _result.countY = countY
        }
        return _result
    }

    /**
     * Fixed label for debugging output; 38 is just the builder's starting capacity.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("IMShopAttachment").append(')') }

    /**
     * A null value throws, as the message says; nullSafe is the way to accept null. Keys follow
     * the options list, so this output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: IMShopAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SessionType")
        stringAdapter.toJson(writer, value_.sessionType)
        writer.name("AgencyKeyId")
        agencyKeyIdAdapter.toJson(writer, value_.agencyKeyId)
        writer.name("PropertyNo")
        stringAdapter.toJson(writer, value_.propertyNo)
        writer.name("SellType")
        stringAdapter.toJson(writer, value_.sellType)
        writer.name("BuildingTitle")
        stringAdapter.toJson(writer, value_.buildingTitle)
        writer.name("BuildingImg")
        stringAdapter.toJson(writer, value_.buildingImg)
        writer.name("Type")
        agencyKeyIdAdapter.toJson(writer, value_.type)
        writer.name("Price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("MoPrice")
        stringAdapter.toJson(writer, value_.moPrice)
        writer.name("PropertyId")
        stringAdapter.toJson(writer, value_.propertyId)
        writer.name("GrossArea")
        stringAdapter.toJson(writer, value_.grossArea)
        // Must match the lower-case transactionType entry in options, or fromJson would skip this
        // value when reading it back.
        writer.name("transactionType")
        stringAdapter.toJson(writer, value_.transactionType)
        writer.name("Rent")
        stringAdapter.toJson(writer, value_.rent)
        writer.name("MoRent")
        stringAdapter.toJson(writer, value_.moRent)
        writer.name("PropertyUsage")
        stringAdapter.toJson(writer, value_.propertyUsage)
        writer.name("CountF")
        stringAdapter.toJson(writer, value_.countF)
        writer.name("CountT")
        stringAdapter.toJson(writer, value_.countT)
        writer.name("CountW")
        stringAdapter.toJson(writer, value_.countW)
        writer.name("CountY")
        stringAdapter.toJson(writer, value_.countY)
        writer.endObject()
    }
}
