/*
 * Converts JSON objects to and from IMRentAttachment with Moshi, following the generated-adapter
 * pattern. fromJson reads each key by its table index into a local and clears a mask bit for each
 * of the six defaultable constructor values it sees. It also flags MoPrice and Price, the two
 * properties assigned after construction. It then uses the plain constructor when all six
 * defaultable keys arrived, or the reflective defaults constructor otherwise. AgencyKeyId and Type
 * reject JSON null, Type must be present, and toJson writes all eighteen keys in table order.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IMRentAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<IMRentAttachment>() {
    /**
     * Caches the reflected defaults constructor after the first parse that needs it.
     */
    @Volatile
    private var constructorCache: Constructor<IMRentAttachment>? = null
    /**
     * Indexes 0 to 5 map to mask bits 0 to 5. Indexes 6 to 15 are constructor values with no
     * default and no bit, and 16 and 17 are properties set afterwards.
     */
    private val options = JsonReader.Options.of(
        "SessionType", "AgencyKeyId", "PropertyNo", "SellType", "BuildingTitle", "BuildingImg",
        "Rent", "MoRent", "PropertyId", "GrossArea", "Type", "CountT", "CountF", "CountY", "CountW",
        "PropertyUsage", "MoPrice", "Price"
    )
    /**
     * Adapter for every nullable field; the null checks elsewhere show it can return null for a
     * JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionType")
    /**
     * Used for both AgencyKeyId and Type; a null result from it is turned into an error at the
     * call site.
     */
    private val agencyKeyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AgencyKeyId")

    /**
     * Collects every value before building anything, because the sixteen-argument constructor
     * needs them all at once.
     */
    override fun fromJson(reader: JsonReader): IMRentAttachment {
        reader.beginObject()
        var sessionType: String? = null
        var agencyKeyId: String? = null
        var propertyNo: String? = null
        var sellType: String? = null
        var buildingTitle: String? = null
        var buildingImg: String? = null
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
        var moPrice: String? = null
        var price: String? = null
        // Each cleared bit marks a defaulted constructor parameter read from JSON; any bit left set means its default is used.
        var mask = -1
        // Only MoPrice and Price need presence flags: an explicit null still overwrites the
        // property, while an absent key keeps the value set at construction.
        var moPriceSet = false
        var priceSet = false
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value; a duplicated key
            // overwrites the earlier local, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionType = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null here throws instead of falling back to the default, and the mask
                    // bit is cleared only after a non-null value was stored.
                    agencyKeyId = agencyKeyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "AgencyKeyId",
                        "AgencyKeyId",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    propertyNo = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    sellType = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    buildingTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    buildingImg = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // No mask bit: rent and the other values through PropertyUsage have no
                    // default, so an absent key passes null to the constructor.
                    rent = stringAdapter.fromJson(reader)
                }
                7 -> {
                    moRent = stringAdapter.fromJson(reader)
                }
                8 -> {
                    propertyId = stringAdapter.fromJson(reader)
                }
                9 -> {
                    grossArea = stringAdapter.fromJson(reader)
                }
                10 -> {
                    // Type reuses the non-null adapter, so a null value fails here, while an
                    // absent key fails after the loop.
                    type = agencyKeyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Type",
                        "Type",
                        reader
                    )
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
                    moPrice = stringAdapter.fromJson(reader)
                    moPriceSet = true
                }
                17 -> {
                    price = stringAdapter.fromJson(reader)
                    priceSet = true
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has exactly bits 0 to 5 cleared, so this path runs only when all six
        // defaultable keys were present.
        val result = if (mask == 0xffffffc0.toInt()) {
            // The cast holds because bit 1 is cleared only after agencyKeyId received a non-null
            // value.
            val agencyKeyIdNotNull = agencyKeyId as String
            val typeNotNull = type ?: throw Util.missingProperty("Type", "Type", reader)
           IMRentAttachment(
                sessionType,
                agencyKeyIdNotNull,
                propertyNo,
                sellType,
                buildingTitle,
                buildingImg,
                rent,
                moRent,
                propertyId,
                grossArea,
                typeNotNull,
                countT,
                countF,
                countY,
                countW,
                propertyUsage
            ).also {
                // MoPrice and Price are not constructor values, so they are assigned afterwards
                // and only when their key was read.
                if (moPriceSet) {
                    it.moPrice = moPrice
                }
                if (priceSet) {
                    it.price = price
                }
            }
        } else {
            // Taken when any defaultable key was missing: the constructor with sixteen Strings, an
            // Int mask and a marker uses the declared default for each bit still set. A payload
            // without SessionType and AgencyKeyId leaves bits 0 and 1 set, giving mask 0xffffffc3,
            // so both fields get their defaults even though null locals are passed.
            val constructor = constructorCache ?: IMRentAttachment::class.java.getDeclaredConstructor(
                String::class.java,String::class.java,  String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // A missing Type fails before reflection runs, since it has no default to fall back
            // on.
            val typeNotNull = type ?: throw Util.missingProperty("Type", "Type", reader)
            // The trailing null fills the marker slot that follows the mask.
            constructor.newInstance(
                sessionType, agencyKeyId,propertyNo, sellType, buildingTitle, buildingImg, rent,
                moRent, propertyId, grossArea, typeNotNull, countT, countF, countY, countW,
                propertyUsage,mask, null
            ).apply {
                if (moPriceSet) {
                    this.moPrice = moPrice
                }
                if (priceSet) {
                    this.price = price
                }
            }
        }
        return result
    }

    /**
     * Writes the eighteen keys in the same order as the options table, including MoPrice and
     * Price; a null root object is rejected instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: IMRentAttachment?) {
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
        writer.name("Rent")
        stringAdapter.toJson(writer, value_.rent)
        writer.name("MoRent")
        stringAdapter.toJson(writer, value_.moRent)
        writer.name("PropertyId")
        stringAdapter.toJson(writer, value_.propertyId)
        writer.name("GrossArea")
        stringAdapter.toJson(writer, value_.grossArea)
        writer.name("Type")
        agencyKeyIdAdapter.toJson(writer, value_.type)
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
        writer.name("MoPrice")
        stringAdapter.toJson(writer, value_.moPrice)
        writer.name("Price")
        stringAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(IMRentAttachment); the 38 only sets the builder's starting
     * capacity.
     */
    override fun toString(): String {
        val name = "IMRentAttachment"
        return StringBuilder(38).append("GeneratedJsonAdapter(").append(name)
            .append(')').toString()
    }
}
