/*
 * Converts ShortageRegistrationRequest to and from a JSON object with thirteen capitalised string
 * keys, using one shared Moshi String adapter for every field. fromJson reads the keys in any
 * order and maps each one to a slot through the options table. It skips unknown keys, then builds
 * the object, and fails on any key that is null or absent. toJson refuses a null value and writes
 * all thirteen keys in one fixed order. The options table, the when branches, the constructor call
 * and the write sequence must therefore stay in step when a field is added or renamed.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShortageRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShortageRegistrationRequest>() {
    /**
     * The position in this list is the index that selectName returns, so branch 0 handles "Name"
     * and branch 12 handles "GrossArea". Reordering this list without changing the when below
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "MobileArea",
            "MobileNumber", "WhatsApp", "District", "Street", "Building", "BuildingUnit", "Floors",
            "Towards", "Price", "RoomType", "GrossArea")

    /**
     * Requested once under the first property's name and reused for every field, since all
     * thirteen are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Reads one JSON object starting at the reader's current position, which must be the object's
     * opening brace.
     */
    override fun fromJson(reader: JsonReader): ShortageRegistrationRequest {
        reader.beginObject()
        // Every slot starts as null so that the constructor call after the loop can detect a key
        // that never appeared.
        var name: String? = null
        var mobileArea: String? = null
        var mobileNumber: String? = null
        var whatsApp: String? = null
        var district: String? = null
        var street: String? = null
        var building: String? = null
        var buildingUnit: String? = null
        var floors: String? = null
        var towards: String? = null
        var price: String? = null
        var roomType: String? = null
        var grossArea: String? = null
        while (reader.hasNext()) {
            // Key matching is exact: "Floors" returns 8, while "floors" or any other name returns
            // -1 and falls to the skip branch. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) { 
                // A key present with an explicit JSON null, such as {"Name": null}, throws here at
                // once instead of being treated as missing, and every other branch does the same.
                0 -> {
                     // Name
                     name = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("name", "Name", reader)
                }
                1 -> {
                     // MobileArea
                     mobileArea = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("mobileArea", "MobileArea",
                             reader)
                }
                2 -> {
                     // MobileNumber
                     mobileNumber = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("mobileNumber",
                             "MobileNumber", reader)
                }
                3 -> {
                     // WhatsApp
                     whatsApp = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("whatsApp", "WhatsApp", reader)
                }
                4 -> {
                     // District
                     district = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("district", "District", reader)
                }
                5 -> {
                     // Street
                     street = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("street", "Street", reader)
                }
                6 -> {
                     // Building
                     building = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("building", "Building", reader)
                }
                7 -> {
                     // BuildingUnit
                     buildingUnit = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("buildingUnit",
                             "BuildingUnit", reader)
                }
                8 -> {
                     // Floors
                     floors = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("floors", "Floors", reader)
                }
                9 -> {
                     // Towards
                     towards = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("towards", "Towards", reader)
                }
                10 -> {
                     // Price
                     price = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("price", "Price", reader)
                }
                11 -> {
                     // RoomType
                     roomType = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("roomType", "RoomType", reader)
                }
                12 -> {
                     // GrossArea
                     grossArea = stringAdapter.fromJson(reader) ?: throw
                             Util.unexpectedNull("grossArea", "GrossArea",
                             reader)
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, and missing keys are checked only after the whole object has
        // been read.
        reader.endObject()
        // Arguments are evaluated in the order written, so when several keys are absent the error
        // names the first one in this list. For example, a body without both Street and Price
        // reports street.
        return ShortageRegistrationRequest(
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            mobileArea = mobileArea ?: throw Util.missingProperty("mobileArea",
                    "MobileArea", reader),
            mobileNumber = mobileNumber ?: throw
                    Util.missingProperty("mobileNumber", "MobileNumber", reader),
            whatsApp = whatsApp ?: throw Util.missingProperty("whatsApp", "WhatsApp",
                    reader),
            district = district ?: throw Util.missingProperty("district", "District",
                    reader),
            street = street ?: throw Util.missingProperty("street", "Street", reader),
            building = building ?: throw Util.missingProperty("building", "Building",
                    reader),
            buildingUnit = buildingUnit ?: throw
                    Util.missingProperty("buildingUnit", "BuildingUnit", reader),
            floors = floors ?: throw Util.missingProperty("floors", "Floors", reader),
            towards = towards ?: throw Util.missingProperty("towards", "Towards", reader),
            price = price ?: throw Util.missingProperty("price", "Price", reader),
            roomType = roomType ?: throw Util.missingProperty("roomType", "RoomType",
                    reader),
            grossArea = grossArea ?: throw Util.missingProperty("grossArea",
                    "GrossArea", reader)
        )
    }

    /**
     * Throws before writing anything, so the writer is left untouched when value is null.
     */
    override fun toJson(writer: JsonWriter, value: ShortageRegistrationRequest?) {
        when (value) {
            null -> throw
                    NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
            }
        }
        // Keys are written in declaration order whatever order they were read in, and every field
        // is written because none can be null.
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("MobileArea")
        stringAdapter.toJson(writer, value.mobileArea)
        writer.name("MobileNumber")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("WhatsApp")
        stringAdapter.toJson(writer, value.whatsApp)
        writer.name("District")
        stringAdapter.toJson(writer, value.district)
        writer.name("Street")
        stringAdapter.toJson(writer, value.street)
        writer.name("Building")
        stringAdapter.toJson(writer, value.building)
        writer.name("BuildingUnit")
        stringAdapter.toJson(writer, value.buildingUnit)
        writer.name("Floors")
        stringAdapter.toJson(writer, value.floors)
        writer.name("Towards")
        stringAdapter.toJson(writer, value.towards)
        writer.name("Price")
        stringAdapter.toJson(writer, value.price)
        writer.name("RoomType")
        stringAdapter.toJson(writer, value.roomType)
        writer.name("GrossArea")
        stringAdapter.toJson(writer, value.grossArea)
        writer.endObject()
    }

    /**
     * The capacity 49 is exactly the length of the built text: 21 characters for the prefix, 27
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("ShortageRegistrationRequest").append(')') 
    }
}
