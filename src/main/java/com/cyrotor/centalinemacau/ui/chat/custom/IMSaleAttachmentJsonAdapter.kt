/*
 * Reads and writes IMSaleAttachment objects as JSON for Moshi, mapping each capitalized key such
 * as AgencyKeyId or MoRent to one property. fromJson walks the object once and keeps each
 * recognized value in a local. A bit mask records which of the six leading defaulted constructor
 * parameters appeared. After the object closes, fromJson calls either the plain constructor or a
 * cached reflective default-arguments constructor that fills the absent ones, then assigns MoRent
 * and Rent. toJson writes all eighteen keys back with the same spelling.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IMSaleAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IMSaleAttachment>() {
    /**
     * selectName returns the index of the matching name, so the numbers in the when branches of
     * fromJson depend on this exact order. Reordering this list without the branches would store
     * values in the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SessionType", "AgencyKeyId",
        "PropertyNo", "SellType", "BuildingTitle", "BuildingImg", "Type", "Price", "MoPrice",
        "PropertyId", "GrossArea", "CountT", "CountF", "CountY", "CountW", "PropertyUsage", "MoRent",
        "Rent")

    /**
     * Nullable adapter shared by every optional key, so a JSON null simply yields null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionType")

    /**
     * Used only for AgencyKeyId and Type. It is looked up the same way as stringAdapter, so the
     * explicit null checks in fromJson are what turn a JSON null for either key into an error
     * naming it.
     */
    private val agencyKeyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "AgencyKeyId")

    @Volatile
    private var constructorRef: Constructor<IMSaleAttachment>? = null

    /**
     * Throws on a missing or null Type and on a null AgencyKeyId, and skips any unknown key with
     * its value. A repeated key overwrites the earlier value, because each branch just reassigns
     * its local.
     */
    override fun fromJson(reader: JsonReader): IMSaleAttachment {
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
        var countT: String? = null
        var countF: String? = null
        var countY: String? = null
        var countW: String? = null
        var propertyUsage: String? = null
        var moRent: String? = null
        var moRentSet = false
        var rent: String? = null
        var rentSet = false
        // Starts with every bit set, and bits 0 to 5 are cleared as SessionType, AgencyKeyId,
        // PropertyNo, SellType, BuildingTitle and BuildingImg are read. A bit still set tells the
        // default-arguments constructor to use that parameter's default. A key read as JSON null
        // still clears its bit, so an explicit null is passed on as null rather than replaced by
        // the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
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
                // Type has no mask bit because it is required. A null value fails here, and a
                // missing key fails after the loop.
                6 -> {
                    type = agencyKeyIdAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("Type", "Type", reader)
                    }
                }
                // Keys 7 to 15 carry no mask bit, and their locals stay null when the key is
                // absent.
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
                    countT = stringAdapter.fromJson(reader)
                }
                12 -> {
                    countF = stringAdapter.fromJson(reader)
                }
                13 -> {
                    countY = stringAdapter.fromJson(reader)
                }
                14 -> {
                    countW = stringAdapter.fromJson(reader)
                }
                15 -> {
                    propertyUsage = stringAdapter.fromJson(reader)
                }
                16 -> {
                    // MoRent and Rent are not constructor arguments. The flag records that the key
                    // appeared, so an explicit null still overwrites the value after construction,
                    // while an absent key leaves whatever construction gave.
                    moRent = stringAdapter.fromJson(reader)
                    moRentSet = true
                }
                17 -> {
                    rent = stringAdapter.fromJson(reader)
                    rentSet = true
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever reads
        // next.
        reader.endObject()

        val _result: IMSaleAttachment
        // -64 has every bit set except the low six, meaning every defaulted key was present.
        // Example: a body with only AgencyKeyId and Type gives -1 and not 2 = -3, so the
        // reflective path runs, and bits 0, 2, 3, 4 and 5 select defaults.
        if (mask0 == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            val tmpType = type ?: throw Util.missingProperty("Type", "Type", reader)
            // The cast holds because bit 1 is cleared only after the null check on AgencyKeyId has
            // passed.
            _result = IMSaleAttachment(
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
                countT = countT,
                countF = countF,
                countY = countY,
                countW = countW,
                propertyUsage = propertyUsage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IMSaleAttachment> = this.constructorRef ?:
            IMSaleAttachment::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Runs after the constructor lookup, so a missing Type throws missingProperty here
            // too, possibly after the constructor has already been cached.
            val tmpType = type ?: throw Util.missingProperty("Type", "Type", reader)
            // Takes the sixteen declared parameters in order, then the mask, then null for the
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
                countT,
                countF,
                countY,
                countW,
                propertyUsage,
                mask0,
                null
            )
        }
        // Runs only after construction and only for keys that appeared in the input.
        if (moRentSet) {
            _result.moRent = moRent
        }
        if (rentSet) {
            _result.rent = rent
        }
        return _result
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("IMSaleAttachment").append(')')
    }

    /**
     * Throws on a null value; wrapping the adapter with nullSafe handles null instead. Keys are
     * written in options order and spelling, so fromJson reads this output back onto the same
     * properties.
     */
    override fun toJson(writer: JsonWriter, value_: IMSaleAttachment?) {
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
        // Type goes through the same adapter it is read with.
        agencyKeyIdAdapter.toJson(writer, value_.type)
        writer.name("Price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("MoPrice")
        stringAdapter.toJson(writer, value_.moPrice)
        writer.name("PropertyId")
        stringAdapter.toJson(writer, value_.propertyId)
        writer.name("GrossArea")
        stringAdapter.toJson(writer, value_.grossArea)
        writer.name("CountT")
        stringAdapter.toJson(writer, value_.countT)
        writer.name("CountF")
        stringAdapter.toJson(writer, value_.countF)
        writer.name("CountY")
        stringAdapter.toJson(writer, value_.countY)
        writer.name("CountW")
        stringAdapter.toJson(writer, value_.countW)
        writer.name("PropertyUsage")
        stringAdapter.toJson(writer, value_.propertyUsage)
        writer.name("MoRent")
        stringAdapter.toJson(writer, value_.moRent)
        writer.name("Rent")
        stringAdapter.toJson(writer, value_.rent)
        writer.endObject()
    }
}
