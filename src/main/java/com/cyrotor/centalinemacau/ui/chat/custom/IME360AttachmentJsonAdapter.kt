/*
 * Converts between JSON objects and IME360Attachment instances with Moshi. fromJson reads the
 * object once and matches each key to its position in options. It keeps each value in a local, and
 * for each of the first six keys it clears one bit in mask. After the object closes, it either
 * calls the constructor with every argument or calls the Kotlin defaults constructor through
 * reflection, so that absent defaulted parameters take their declared defaults. toJson writes all
 * eighteen keys in a fixed order. Both directions share the String adapters, which are fetched
 * once when the adapter is built.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is used only to fetch the String adapters during construction, and no reference to it is
 * kept afterwards.
 */
class IME360AttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IME360Attachment>() {
    /**
     * Order matters: selectName returns the position of the matched key in this list, so 0 is
     * SessionType and 17 is PropertyUsage. The when branches in fromJson are keyed to these
     * positions, so inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SessionType", "AgencyKeyId",
            "PropertyNo", "SellType", "BuildingTitle", "BuildingImg", "Price", "MoPrice", "Rent", "MoRent",
            "PropertyId", "GrossArea", "Type", "CountT", "CountF", "CountY", "CountW", "PropertyUsage")

    /**
     * Shared by every key except Type; the trailing name is used only in Moshi's lookup error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "SessionType")

    /**
     * Separate adapter for Type, the one non-null value; fromJson rejects a JSON null for it
     * itself.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Type")

    /**
     * Cache for the reflective defaults constructor, filled the first time an object lacks a
     * defaulted key. It is volatile so that a reference stored by one thread is seen by other
     * threads; a race only costs a second lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<IME360Attachment>? = null

    /**
     * Each local starts as null, so for most keys an absent key and an explicit JSON null end the
     * same; only the mask bits for the first six keys record whether a key was seen.
     */
    override fun fromJson(reader: JsonReader): IME360Attachment {
        var sessionType: String? = null
        var agencyKeyId: String? = null
        var propertyNo: String? = null
        var sellType: String? = null
        var buildingTitle: String? = null
        var buildingImg: String? = null
        var price: String? = null
        var moPrice: String? = null
        var rent: String? = null
        var moRent: String? = null
        var propertyId: String? = null
        var grossArea: String? = null
        var type: String? = null
        var countT: String? = null
        var countF: String? = null
        var countY: String? = null
        var countW: String? = null
        var propertyUsage: String? = null
        // A set bit marks a defaulted parameter the JSON did not supply
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for unknown keys; the name and the value are both
                    // consumed so the reader stays aligned on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionType = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is an explicit null, so null is passed
                    // in place of the default.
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
                // Keys 6 to 11 and 13 to 17 carry no mask bit: they go straight to the constructor
                // and are null when absent.
                6 -> price = stringAdapter.fromJson(reader)
                7 -> moPrice = stringAdapter.fromJson(reader)
                8 -> rent = stringAdapter.fromJson(reader)
                9 -> moRent = stringAdapter.fromJson(reader)
                10 -> propertyId = stringAdapter.fromJson(reader)
                11 -> grossArea = stringAdapter.fromJson(reader)
                12 -> {
                    type = typeAdapter.fromJson(reader)
                    // An explicit JSON null for Type fails here with the key name and reader path;
                    // an absent Type fails later through missingProperty.
                    if (type == null) {
                        throw Util.unexpectedNull("Type", "Type",
                                reader)
                    }
                }
                13 -> countT = stringAdapter.fromJson(reader)
                14 -> countF = stringAdapter.fromJson(reader)
                15 -> countY = stringAdapter.fromJson(reader)
                16 -> countW = stringAdapter.fromJson(reader)
                17 -> propertyUsage = stringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing structure continues from
        // the next value.
        reader.endObject()
        // All defaulted parameters present: call the constructor directly
        return if (mask == 0xffffffc0.toInt()) {
            // Reached only when bits 0 to 5 are all cleared. -1 with those six bits cleared is
            // 0xffffffc0, which is -64, so all six defaulted keys appeared in the JSON.
            IME360Attachment(
                    sessionType = sessionType,
                    agencyKeyId = agencyKeyId,
                    propertyNo = propertyNo,
                    sellType = sellType,
                    buildingTitle = buildingTitle,
                    buildingImg = buildingImg,
                    price = price,
                    moPrice = moPrice,
                    rent = rent,
                    moRent = moRent,
                    propertyId = propertyId,
                    grossArea = grossArea,
                    type = type ?: throw Util.missingProperty("Type", "Type", reader),
                    countT = countT,
                    countF = countF,
                    countY = countY,
                    countW = countW,
                    propertyUsage = propertyUsage
            )
        } else {
            // Otherwise at least one bit is still set. For example, JSON without SessionType
            // leaves -63 (0xffffffc1). The defaults constructor takes eighteen Strings, then the
            // int mask, then a marker slot that is passed as null.
            val localConstructor: Constructor<IME360Attachment> =
                this.constructorRef ?:
                IME360Attachment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored after the lookup so later objects skip getDeclaredConstructor.
                    this.constructorRef = it
                }
            // A set bit makes the constructor ignore the null passed at that position and use the
            // declared default; Type is still checked for absence here.
            localConstructor.newInstance(
                    sessionType,
                    agencyKeyId,
                    propertyNo,
                    sellType,
                    buildingTitle,
                    buildingImg,
                    price,
                    moPrice,
                    rent,
                    moRent,
                    propertyId,
                    grossArea,
                    type ?: throw Util.missingProperty("Type", "Type", reader),
                    countT,
                    countF,
                    countY,
                    countW,
                    propertyUsage,
                    mask,
                    null
            )
                    }
    }

    /**
     * Writes every key in the same order as options. A null root value is rejected, and callers
     * must wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: IME360Attachment?) {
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
        writer.name("Price")
        stringAdapter.toJson(writer, value.price)
        writer.name("MoPrice")
        stringAdapter.toJson(writer, value.moPrice)
        writer.name("Rent")
        stringAdapter.toJson(writer, value.rent)
        writer.name("MoRent")
        stringAdapter.toJson(writer, value.moRent)
        writer.name("PropertyId")
        stringAdapter.toJson(writer, value.propertyId)
        writer.name("GrossArea")
        stringAdapter.toJson(writer, value.grossArea)
        writer.name("Type")
        typeAdapter.toJson(writer, value.type)
        writer.name("CountT")
        stringAdapter.toJson(writer, value.countT)
        writer.name("CountF")
        stringAdapter.toJson(writer, value.countF)
        writer.name("CountY")
        stringAdapter.toJson(writer, value.countY)
        writer.name("CountW")
        stringAdapter.toJson(writer, value.countW)
        writer.name("PropertyUsage")
        stringAdapter.toJson(writer, value.propertyUsage)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the result: a 21-character prefix, the 16-character class
     * name and the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(38)
        .append("GeneratedJsonAdapter(").append("IME360Attachment")
        .append(')')
        .toString()
}
