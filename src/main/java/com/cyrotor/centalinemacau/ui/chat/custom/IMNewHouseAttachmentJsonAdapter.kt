/*
 * Converts JSON objects to and from IMNewHouseAttachment with Moshi, in the shape of a generated
 * adapter. fromJson matches each key against a fixed name table. It records in a bit mask which of
 * the seven defaultable constructor values arrived, and in boolean flags which of the ten mutable
 * properties arrived. It then builds the object through the plain constructor or through the
 * reflective defaults constructor, and assigns only the mutable properties that were present.
 * toJson writes every key of the same table back out in table order.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IMNewHouseAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<IMNewHouseAttachment>() {
    /**
     * Holds the reflected defaults constructor after its first lookup, so later parses that need
     * it skip the reflection call.
     */
    @Volatile private var constructorCache: Constructor<IMNewHouseAttachment>? = null
    /**
     * selectName returns a key's position in this list, so every when branch and mask bit below
     * depends on this exact order; inserting a name shifts all later indexes.
     */
    private val options = JsonReader.Options.of("SessionType","AgencyKeyId","PropertyNo","SellType","BuildingTitle","BuildingImg","PropertyId","Type","CountF","CountT","CountW","CountY","GrossArea","MoPrice","MoRent","Price","PropertyUsage","Rent")
    /**
     * Adapter for every nullable field; the null checks applied elsewhere show that it can hand
     * back null for a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionType")
    /**
     * Same String adapter type as stringAdapter but kept apart for the required Type key, whose
     * null result the caller turns into an error.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Type")
    /**
     * Reads one JSON object into locals first, because the constructor needs all eight of its
     * values at once before any property can be assigned.
     */
    override fun fromJson(reader: JsonReader): IMNewHouseAttachment {
        reader.beginObject()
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
        // Each cleared bit marks a constructor parameter read from JSON; any bit left set means its default is used.
        var mask = -1
        // These flags separate an absent key from an explicit JSON null: a present null still
        // overwrites the property with null, while an absent key leaves the value the object was
        // constructed with.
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
        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped with their value; a repeated key
            // overwrites the earlier local, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // For indexes 0 to 6, bit i belongs to option index i; for example BuildingImg at
                // index 5 clears bit 0x20.
                0 -> { sessionType = stringAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { agencyKeyId = stringAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { propertyNo = stringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { sellType = stringAdapter.fromJson(reader); mask = mask and 0xfffffff7.toInt() }
                4 -> { buildingTitle = stringAdapter.fromJson(reader); mask = mask and 0xffffffef.toInt() }
                5 -> { buildingImg = stringAdapter.fromJson(reader); mask = mask and 0xffffffdf.toInt() }
                6 -> { propertyId = stringAdapter.fromJson(reader); mask = mask and 0xffffffbf.toInt() }
                // Type has no mask bit because it has no default; an explicit null fails here, and
                // a missing key is caught after the loop.
                7 -> { type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type", "Type", reader) }
                8 -> { countF = stringAdapter.fromJson(reader); countFSet = true }
                9 -> { countT = stringAdapter.fromJson(reader); countTSet = true }
                10 -> { countW = stringAdapter.fromJson(reader); countWSet = true }
                11 -> { countY = stringAdapter.fromJson(reader); countYSet = true }
                12 -> { grossArea = stringAdapter.fromJson(reader); grossAreaSet = true }
                13 -> { moPrice = stringAdapter.fromJson(reader); moPriceSet = true }
                14 -> { moRent = stringAdapter.fromJson(reader); moRentSet = true }
                15 -> { price = stringAdapter.fromJson(reader); priceSet = true }
                16 -> { propertyUsage = stringAdapter.fromJson(reader); propertyUsageSet = true }
                17 -> { rent = stringAdapter.fromJson(reader); rentSet = true }
            }
        }
        reader.endObject()
        // 0xffffff80 is the mask with exactly the low seven bits cleared, so this branch runs only
        // when all seven defaultable keys appeared. A payload without BuildingImg leaves bit 5
        // set, giving 0xffffffa0, and takes the reflective path instead.
        val result = if (mask == 0xffffff80.toInt()) {
            IMNewHouseAttachment(sessionType, agencyKeyId, propertyNo, sellType, buildingTitle, buildingImg, propertyId, type ?: throw Util.missingProperty("Type", "Type", reader)).also {
                // Mutable properties are assigned only after construction, and only when their key
                // was read.
                if (countFSet) { it.countF = countF }
                if (countTSet) { it.countT = countT }
                if (countWSet) { it.countW = countW }
                if (countYSet) { it.countY = countY }
                if (grossAreaSet) { it.grossArea = grossArea }
                if (moPriceSet) { it.moPrice = moPrice }
                if (moRentSet) { it.moRent = moRent }
                if (priceSet) { it.price = price }
                if (propertyUsageSet) { it.propertyUsage = propertyUsage }
                if (rentSet) { it.rent = rent }
            }
        } else {
            // The constructor taking the eight values plus an Int mask and a marker lets the mask
            // choose which of the first seven values take their declared defaults. Concurrent
            // first calls may each look it up, which only repeats the same reflection.
            val constructor = constructorCache ?: IMNewHouseAttachment::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            // Values whose mask bit is still set are passed as null and replaced by the defaults;
            // the trailing null fills the marker slot.
            constructor.newInstance(sessionType, agencyKeyId, propertyNo, sellType, buildingTitle, buildingImg, propertyId, type ?: throw Util.missingProperty("Type", "Type", reader), mask, null).apply {
                if (countFSet) { this.countF = countF }
                if (countTSet) { this.countT = countT }
                if (countWSet) { this.countW = countW }
                if (countYSet) { this.countY = countY }
                if (grossAreaSet) { this.grossArea = grossArea }
                if (moPriceSet) { this.moPrice = moPrice }
                if (moRentSet) { this.moRent = moRent }
                if (priceSet) { this.price = price }
                if (propertyUsageSet) { this.propertyUsage = propertyUsage }
                if (rentSet) { this.rent = rent }
            }
        }
        return result
    }

    /**
     * Writes all eighteen keys in table order and hands nullable values to stringAdapter as they
     * are; a null root object is rejected instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: IMNewHouseAttachment?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("SessionType")
        stringAdapter.toJson(writer, value_.sessionType)
        writer.name("AgencyKeyId")
        stringAdapter.toJson(writer, value_.agencyKeyId)
        writer.name("PropertyNo")
        stringAdapter.toJson(writer, value_.propertyNo)
        writer.name("SellType")
        stringAdapter.toJson(writer, value_.sellType)
        writer.name("BuildingTitle")
        stringAdapter.toJson(writer, value_.buildingTitle)
        writer.name("BuildingImg")
        stringAdapter.toJson(writer, value_.buildingImg)
        writer.name("PropertyId")
        stringAdapter.toJson(writer, value_.propertyId)
        writer.name("Type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("CountF")
        stringAdapter.toJson(writer, value_.countF)
        writer.name("CountT")
        stringAdapter.toJson(writer, value_.countT)
        writer.name("CountW")
        stringAdapter.toJson(writer, value_.countW)
        writer.name("CountY")
        stringAdapter.toJson(writer, value_.countY)
        writer.name("GrossArea")
        stringAdapter.toJson(writer, value_.grossArea)
        writer.name("MoPrice")
        stringAdapter.toJson(writer, value_.moPrice)
        writer.name("MoRent")
        stringAdapter.toJson(writer, value_.moRent)
        writer.name("Price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("PropertyUsage")
        stringAdapter.toJson(writer, value_.propertyUsage)
        writer.name("Rent")
        stringAdapter.toJson(writer, value_.rent)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(IMNewHouseAttachment); the 42 only sizes the builder's
     * starting buffer.
     */
    override fun toString(): String {
        val name = "IMNewHouseAttachment"
        return StringBuilder(42).append("GeneratedJsonAdapter(").append(name).append(')').toString()
    }
}
