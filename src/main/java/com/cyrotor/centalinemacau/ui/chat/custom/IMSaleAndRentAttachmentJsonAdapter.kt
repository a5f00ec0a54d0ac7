/*
 * Converts IMSaleAndRentAttachment to and from a JSON object whose keys are the capitalized
 * property names. fromJson accepts the keys in any order and maps each one through options to an
 * index from 0 to 17 that follows the constructor's parameter order. It records in mask0 which of
 * the six defaulted properties it saw. When all six appeared, it calls the constructor directly;
 * otherwise it looks up Kotlin's synthetic defaults constructor once, caches it in constructorRef
 * and passes mask0 so the missing defaults are filled in. toJson writes all eighteen keys in that
 * same order.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMSaleAndRentAttachmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<IMSaleAndRentAttachment>() {
    /**
     * The position of a name in this list is the value selectName returns, so the list order has
     * to match the branches in fromJson.
     */
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String?>

    /**
     * Both adapters are built by the same moshi.adapter call for String with no qualifiers. The
     * choice of adapter for a property only marks which reads fromJson follows with a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<IMSaleAndRentAttachment>? = null

    init {

        this.options = JsonReader.Options.of(
            "SessionType",
            "AgencyKeyId",
            "PropertyNo",
            "SellType",
            "BuildingTitle",
            "BuildingImg",
            "Price",
            "MoPrice",
            "Rent",
            "MoRent",
            "PropertyId",
            "GrossArea",
            "Type",
            "CountT",
            "CountF",
            "CountY",
            "CountW",
            "PropertyUsage"
        )
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "SessionType")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "AgencyKeyId")
    }


    /**
     * 45 is only the StringBuilder's starting capacity; the result reads
     * GeneratedJsonAdapter(IMSaleAndRentAttachment).
     */
    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("IMSaleAndRentAttachment").append(')')
        }
    }
    /**
     * For the twelve properties without defaults, an absent key and an explicit null both leave
     * the local as null. The six defaulted properties also clear a bit in mask0 when their key
     * appears, so an absent key can be told apart from a null one.
     */
    override fun fromJson(reader: JsonReader): IMSaleAndRentAttachment {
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
        // -1 has all 32 bits set. Each defaulted key clears its own bit, from 0x1 for SessionType
        // up to 0x20 for BuildingImg.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    agencyKeyId = nullableStringAdapter.fromJson(reader)
                    // A present but null AgencyKeyId is rejected here. An absent AgencyKeyId keeps
                    // bit 0x2 set and later falls back to the constructor default.
                    if (agencyKeyId == null) {
                        throw Util.unexpectedNull("AgencyKeyId", "AgencyKeyId", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    propertyNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sellType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    buildingTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    buildingImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                // Keys from Price onward have no constructor default, so they clear no bit in
                // mask0.
                6 -> {
                    price = stringAdapter.fromJson(reader)
                }
                7 -> {
                    moPrice = stringAdapter.fromJson(reader)
                }
                8 -> {
                    rent = stringAdapter.fromJson(reader)
                }
                9 -> {
                    moRent = stringAdapter.fromJson(reader)
                }
                10 -> {
                    propertyId = stringAdapter.fromJson(reader)
                }
                11 -> {
                    grossArea = stringAdapter.fromJson(reader)
                }
                12 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Type has no default: a null value fails here, and an absent key fails before
                    // construction.
                    if (type == null) {
                        throw Util.unexpectedNull("Type", "Type", reader)
                    }
                }
                13 -> {
                    countT = stringAdapter.fromJson(reader)
                }
                14 -> {
                    countF = stringAdapter.fromJson(reader)
                }
                15 -> {
                    countY = stringAdapter.fromJson(reader)
                }
                16 -> {
                    countW = stringAdapter.fromJson(reader)
                }
                17 -> {
                    propertyUsage = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six defaulted properties were present, so the primary constructor can be used.
        if (mask0 == -0x40) {
            // Clearing bits 0x1 through 0x20 from -1 leaves 0xFFFFFFC0, which is -0x40. The cast
            // on agencyKeyId holds because the null check ran whenever its bit was cleared.
            return IMSaleAndRentAttachment(
                sessionType,
                agencyKeyId as String,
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
                propertyUsage
            )
        } else {
            // For example, JSON without BuildingImg leaves bit 0x20 set, so mask0 ends as -0x20.
            // The synthetic constructor takes the eighteen values, the mask as an int and a
            // DefaultConstructorMarker, and uses buildingImg's default in place of the null passed
            // for it.
            val localConstructor: Constructor<IMSaleAndRentAttachment> =
                this.constructorRef ?: IMSaleAndRentAttachment::class.java.getDeclaredConstructor(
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
                ).also { constructorRef = it }

            // This check comes before newInstance because the defaults constructor would otherwise
            // receive null for a non-null parameter.
            if (type == null) {
                throw Util.missingProperty("Type", "Type", reader)
            }
            // agencyKeyId can be null here only while its bit is still set, and the constructor
            // then replaces it with the default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                sessionType,
                agencyKeyId ,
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
                type,
                countT,
                countF,
                countY,
                countW,
                propertyUsage,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eighteen names in options order, so output read back by fromJson lands in the
     * same properties. A null value_ is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: IMSaleAndRentAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SessionType")
        stringAdapter.toJson(writer, value_.sessionType)
        writer.name("AgencyKeyId")
        nullableStringAdapter.toJson(writer, value_.agencyKeyId)
        writer.name("PropertyNo")
        stringAdapter.toJson(writer, value_.propertyNo)
        writer.name("SellType")
        stringAdapter.toJson(writer, value_.sellType)
        writer.name("BuildingTitle")
        stringAdapter.toJson(writer, value_.buildingTitle)
        writer.name("BuildingImg")
        stringAdapter.toJson(writer, value_.buildingImg)
        writer.name("Price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("MoPrice")
        stringAdapter.toJson(writer, value_.moPrice)
        writer.name("Rent")
        stringAdapter.toJson(writer, value_.rent)
        writer.name("MoRent")
        stringAdapter.toJson(writer, value_.moRent)
        writer.name("PropertyId")
        stringAdapter.toJson(writer, value_.propertyId)
        writer.name("GrossArea")
        stringAdapter.toJson(writer, value_.grossArea)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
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
        writer.endObject()
    }
}
