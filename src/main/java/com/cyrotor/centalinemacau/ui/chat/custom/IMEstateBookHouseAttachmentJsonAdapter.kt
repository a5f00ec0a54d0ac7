/*
 * Converts between JSON objects and IMEstateBookHouseAttachment instances with Moshi. fromJson
 * reads eight keys that map to constructor parameters and ten more that are assigned as properties
 * after the object is built. A mask tracks which of the six defaulted parameters appeared, and
 * per-key flags track which of the ten extra properties appeared. When the object closes, fromJson
 * builds the instance directly or through the reflective defaults constructor, then copies in only
 * the extra values that were present. toJson writes all eighteen keys in options order.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is used only to fetch the String adapters during construction.
 */
class IMEstateBookHouseAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IMEstateBookHouseAttachment>() {
    /**
     * selectName returns a position in this list. Positions 0 to 7 are constructor parameters, and
     * 8 to 17 are properties set after construction; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SessionType", "AgencyKeyId",
            "PropertyNo", "SellType", "BuildingTitle", "BuildingImg", "PropertyId", "Type", "CountF",
            "CountT", "CountW", "CountY", "GrossArea", "MoPrice", "MoRent", "Price", "PropertyUsage", "Rent")

    /**
     * Shared by every key except Type; the trailing name appears only in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "SessionType")

    /**
     * Used only for Type; null handling for that key happens in fromJson.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Type")

    /**
     * Cache for the reflective defaults constructor, filled on first need. It is volatile so that
     * a stored reference is visible to other threads.
     */
    @Volatile
    private var constructorRef:
            Constructor<IMEstateBookHouseAttachment>? = null

    /**
     * Absent keys leave their locals null. The mask, for the six defaulted parameters, and the Set
     * flags, for the ten extra properties, are what separate an absent key from an explicit null.
     */
    override fun fromJson(reader: JsonReader): IMEstateBookHouseAttachment {
        var sessionType: String? = null
        var agencyKeyId: String? = null
        var propertyNo: String? = null
        var sellType: String? = null
        var buildingTitle: String? = null
        var buildingImg: String? = null
        var propertyId: String? = null
        var type: String? = null
        var countF: String? = null
        var countT: String? = null
        var countW: String? = null
        var countY: String? = null
        var grossArea: String? = null
        var moPrice: String? = null
        var moRent: String? = null
        var price: String? = null
        var propertyUsage: String? = null
        var rent: String? = null
        // A set bit marks a defaulted parameter the JSON did not supply
        var mask = -1
        // These flags are needed because the ten properties are not constructor parameters:
        // without them, an absent key would overwrite the new object's starting value with null.
        var countFSet = false
        var countTSet = false
        var countWSet = false
        var countYSet = false
        var grossAreaSet = false
        var moPriceSet = false
        var moRentSet = false
        var priceSet = false
        var propertyUsageSet = false
        var rentSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys (selectName gives -1) have their name and value skipped so the
                    // reader stays on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionType = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared even for an explicit null, so null is passed instead of the
                    // "" default.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    agencyKeyId = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    propertyNo = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    sellType = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    buildingTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    buildingImg = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                // PropertyId has no default and so no mask bit; it is passed as read, and is null
                // if absent.
                6 -> propertyId = stringAdapter.fromJson(reader)
                7 -> {
                    type = typeAdapter.fromJson(reader)
                    // An explicit null for Type fails here; an absent Type fails later through
                    // missingProperty.
                    if (type == null) {
                        throw Util.unexpectedNull("Type", "Type",
                                reader)
                    }
                }
                8 -> {
                    countF = stringAdapter.fromJson(reader)
                    // Records that CountF appeared, even as null, so that it is applied to the
                    // result below.
                    countFSet = true
                }
                9 -> {
                    countT = stringAdapter.fromJson(reader)
                    countTSet = true
                }
                10 -> {
                    countW = stringAdapter.fromJson(reader)
                    countWSet = true
                }
                11 -> {
                    countY = stringAdapter.fromJson(reader)
                    countYSet = true
                }
                12 -> {
                    grossArea = stringAdapter.fromJson(reader)
                    grossAreaSet = true
                }
                13 -> {
                    moPrice = stringAdapter.fromJson(reader)
                    moPriceSet = true
                }
                14 -> {
                    moRent = stringAdapter.fromJson(reader)
                    moRentSet = true
                }
                15 -> {
                    price = stringAdapter.fromJson(reader)
                    priceSet = true
                }
                16 -> {
                    propertyUsage = stringAdapter.fromJson(reader)
                    propertyUsageSet = true
                }
                17 -> {
                    rent = stringAdapter.fromJson(reader)
                    rentSet = true
                }
            }
        }
        // Closes the object before building, so the reader is positioned after it whatever happens
        // next.
        reader.endObject()
        // Assigned once on either branch, then updated by the property copies below.
        val result: IMEstateBookHouseAttachment
        // All defaulted parameters present: call the constructor directly
        if (mask == 0xffffffc0.toInt()) {
            // With bits 0 to 5 all cleared the mask is -64 (0xffffffc0), so every defaulted key
            // was in the JSON and the plain constructor suffices.
            result = IMEstateBookHouseAttachment(
                    sessionType3 = sessionType,
                    agencyKeyId3 = agencyKeyId,
                    propertyNo3 = propertyNo,
                    sellType3 = sellType,
                    buildingTitle3 = buildingTitle,
                    buildingImg3 = buildingImg,
                    propertyId3 = propertyId,
                    Type = type ?: throw Util.missingProperty("Type", "Type", reader)
            )
        } else {
            // Some bit is still set; for example, a missing BuildingImg leaves -32 (0xffffffe0).
            // The defaults constructor takes eight Strings, the int mask and a marker that is
            // passed as null.
            val localConstructor: Constructor<IMEstateBookHouseAttachment> =
                this.constructorRef ?:
                IMEstateBookHouseAttachment::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so later objects skip the lookup.
                    this.constructorRef = it
                }
            // Parameters whose bit is set receive their declared "" instead of the null passed
            // here.
            result = localConstructor.newInstance(
                    sessionType,
                    agencyKeyId,
                    propertyNo,
                    sellType,
                    buildingTitle,
                    buildingImg,
                    propertyId,
                    type ?: throw Util.missingProperty("Type", "Type", reader),
                    mask,
                    null
            )
                    }
        // Only keys seen in the JSON are copied. For example, {"Type":"a","Price":null} sets price
        // to null, while countF keeps whatever value the new object started with.
        if (countFSet) {
            result.countF = countF
        }
        if (countTSet) {
            result.countT = countT
        }
        if (countWSet) {
            result.countW = countW
        }
        if (countYSet) {
            result.countY = countY
        }
        if (grossAreaSet) {
            result.grossArea = grossArea
        }
        if (moPriceSet) {
            result.moPrice = moPrice
        }
        if (moRentSet) {
            result.moRent = moRent
        }
        if (priceSet) {
            result.price = price
        }
        if (propertyUsageSet) {
            result.propertyUsage = propertyUsage
        }
        if (rentSet) {
            result.rent = rent
        }
        return result
    }

    /**
     * Writes all eighteen keys in options order from the base properties, so the overridden
     * getters supply the values. A null root value is rejected unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: IMEstateBookHouseAttachment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SessionType")
        stringAdapter.toJson(writer, value.sessionType)
        writer.name("AgencyKeyId")
        stringAdapter.toJson(writer, value.agencyKeyId)
        writer.name("PropertyNo")
        stringAdapter.toJson(writer, value.propertyNo)
        writer.name("SellType")
        stringAdapter.toJson(writer, value.sellType)
        writer.name("BuildingTitle")
        stringAdapter.toJson(writer, value.buildingTitle)
        writer.name("BuildingImg")
        stringAdapter.toJson(writer, value.buildingImg)
        writer.name("PropertyId")
        stringAdapter.toJson(writer, value.propertyId)
        writer.name("Type")
        typeAdapter.toJson(writer, value.type)
        writer.name("CountF")
        stringAdapter.toJson(writer, value.countF)
        writer.name("CountT")
        stringAdapter.toJson(writer, value.countT)
        writer.name("CountW")
        stringAdapter.toJson(writer, value.countW)
        writer.name("CountY")
        stringAdapter.toJson(writer, value.countY)
        writer.name("GrossArea")
        stringAdapter.toJson(writer, value.grossArea)
        writer.name("MoPrice")
        stringAdapter.toJson(writer, value.moPrice)
        writer.name("MoRent")
        stringAdapter.toJson(writer, value.moRent)
        writer.name("Price")
        stringAdapter.toJson(writer, value.price)
        writer.name("PropertyUsage")
        stringAdapter.toJson(writer, value.propertyUsage)
        writer.name("Rent")
        stringAdapter.toJson(writer, value.rent)
        writer.endObject()
    }

    /**
     * Capacity 49 is exact: the 21-character prefix, the 27-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(49)
        .append("GeneratedJsonAdapter(").append("IMEstateBookHouseAttachment")
        .append(')')
        .toString()
}
