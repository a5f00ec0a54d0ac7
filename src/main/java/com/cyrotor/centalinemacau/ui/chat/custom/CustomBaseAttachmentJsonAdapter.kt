/*
 * Converts CustomBaseAttachment to and from a JSON object whose keys are the capitalized property
 * names, such as SessionType or GrossArea. fromJson accepts keys in any order and records each one
 * it sees in a bit mask. If every defaulted key was present it calls the primary constructor;
 * otherwise it calls a cached reflective constructor that fills the absent properties with their
 * defaults. toJson writes all eighteen keys in a fixed order. Both directions share two String
 * adapters obtained from the Moshi instance passed in.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomBaseAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<CustomBaseAttachment>() {

    /**
     * The position of each name is the index that selectName returns. This order must therefore
     * match the branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SessionType",
        "PropertyNo",
        "AgencyKeyId",
        "BuildingTitle",
        "BuildingImg",
        "SellType",
        "Price",
        "MoPrice",
        "Rent",
        "MoRent",
        "PropertyId",
        "GrossArea",
        "Type",
        "CountT",
        "CountY",
        "CountF",
        "CountW",
        "PropertyUsage"
    )

    /**
     * Shared by the seventeen nullable properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionType")

    /**
     * Used only for Type, whose property is non-null. fromJson checks for null itself, because a
     * JSON null comes back from this adapter as null.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Type")

    @Volatile
    private var constructorRef: Constructor<CustomBaseAttachment>? = null

    /**
     * Each value is held in a local until the object ends, because the instance can only be built
     * once all keys are known.
     */
    override fun fromJson(reader: JsonReader): CustomBaseAttachment {
        var sessionType: String? = null
        var propertyNo: String? = null
        var agencyKeyId: String? = null
        var buildingTitle: String? = null
        var buildingImg: String? = null
        var sellType: String? = null
        var price: String? = null
        var moPrice: String? = null
        var rent: String? = null
        var moRent: String? = null
        var propertyId: String? = null
        var grossArea: String? = null
        var type: String? = null
        var countT: String? = null
        var countY: String? = null
        var countF: String? = null
        var countW: String? = null
        var propertyUsage: String? = null

        reader.beginObject()
        // All bits start set. Reading the property at option index n clears bit n, so any bit
        // still set at the end marks a parameter whose default must be used. Bit 12 is never
        // cleared because Type has no default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionType = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    propertyNo = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    agencyKeyId = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    buildingTitle = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    buildingImg = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    sellType = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    price = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    moPrice = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    rent = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    moRent = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    propertyId = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    grossArea = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                // A Type that is present but null fails here with a JsonDataException, rather than
                // surfacing later.
                12 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("Type", "Type", reader)
                    }
                }
                13 -> {
                    countT = stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    countY = stringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    countF = stringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    countW = stringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    propertyUsage = stringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
            }
        }
        reader.endObject()
        // -258048 is -1 with bits 0-11 and 13-17 cleared (262143 - 4096 = 258047), meaning every
        // defaulted key was present, so the plain constructor can be used. An explicit JSON null
        // still counts as present and yields null, not the empty-string default.
        if (mask == -258048) {
            // Type can still be absent even when every other key was seen.
            if (type == null) {
                throw Util.missingProperty("Type", "Type", reader)
            }
            return CustomBaseAttachment(
                sessionType,
                propertyNo,
                agencyKeyId,
                buildingTitle,
                buildingImg,
                sellType,
                price,
                moPrice,
                rent,
                moRent,
                propertyId,
                grossArea,
                type,
                countT,
                countY,
                countF,
                countW,
                propertyUsage
            )
        } else {
            // Looks up, once, the constructor that takes the eighteen strings plus an int mask and
            // a marker. Kotlin provides this constructor for classes with default arguments, and
            // the result is stored in constructorRef.
            val localConstructor: Constructor<CustomBaseAttachment> =
                this.constructorRef ?: CustomBaseAttachment::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Bits still set in mask select defaults. For example, JSON lacking only Price leaves
            // bit 64 set, so mask is -257984 and price becomes an empty string. The final marker
            // argument is passed as null.
            val localInstance: CustomBaseAttachment = localConstructor.newInstance(
                sessionType,
                propertyNo,
                agencyKeyId,
                buildingTitle,
                buildingImg,
                sellType,
                price,
                moPrice,
                rent,
                moRent,
                propertyId,
                grossArea,
                type ?: throw Util.missingProperty("Type", "Type", reader),
                countT,
                countY,
                countF,
                countW,
                propertyUsage,
                mask,
                null
            )
            return localInstance
        }
    }

    /**
     * Writes every key in option order, Type included. Null property values are handed to the
     * writer, which by Moshi's rules emits or drops them according to its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CustomBaseAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SessionType")
        this.stringAdapter.toJson(writer, value_.sessionType)
        writer.name("PropertyNo")
        this.stringAdapter.toJson(writer, value_.propertyNo)
        writer.name("AgencyKeyId")
        this.stringAdapter.toJson(writer, value_.agencyKeyId)
        writer.name("BuildingTitle")
        this.stringAdapter.toJson(writer, value_.buildingTitle)
        writer.name("BuildingImg")
        this.stringAdapter.toJson(writer, value_.buildingImg)
        writer.name("SellType")
        this.stringAdapter.toJson(writer, value_.sellType)
        writer.name("Price")
        this.stringAdapter.toJson(writer, value_.price)
        writer.name("MoPrice")
        this.stringAdapter.toJson(writer, value_.moPrice)
        writer.name("Rent")
        this.stringAdapter.toJson(writer, value_.rent)
        writer.name("MoRent")
        this.stringAdapter.toJson(writer, value_.moRent)
        writer.name("PropertyId")
        this.stringAdapter.toJson(writer, value_.propertyId)
        writer.name("GrossArea")
        this.stringAdapter.toJson(writer, value_.grossArea)
        writer.name("Type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("CountT")
        this.stringAdapter.toJson(writer, value_.countT)
        writer.name("CountY")
        this.stringAdapter.toJson(writer, value_.countY)
        writer.name("CountF")
        this.stringAdapter.toJson(writer, value_.countF)
        writer.name("CountW")
        this.stringAdapter.toJson(writer, value_.countW)
        writer.name("PropertyUsage")
        this.stringAdapter.toJson(writer, value_.propertyUsage)
        writer.endObject()
    }

    /**
     * The capacity 42 equals the length of the finished text,
     * GeneratedJsonAdapter(CustomBaseAttachment): 21 + 20 + 1 characters.
     */
    override fun toString(): String {
        val result: StringBuilder =
            StringBuilder(42).append("GeneratedJsonAdapter(").append("CustomBaseAttachment").append(
                ')'
            )
        return result.toString()
    }
}
