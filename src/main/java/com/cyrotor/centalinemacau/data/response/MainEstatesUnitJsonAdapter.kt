/*
 * Converts between the JSON object for one estate unit and MainEstatesUnit using Moshi's streaming
 * reader and writer. Four shared adapters, one per value type, decode and encode each field. The
 * options table fixes the key order, and both fromJson's branch indexes and toJson's write order
 * follow it. Reading gathers every field into a local, skips unknown keys and builds the object at
 * the end. Nothing is required, so a missing key leaves that property null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MainEstatesUnitJsonAdapter(moshi: Moshi) : JsonAdapter<MainEstatesUnit>() {

    /**
     * Names are matched exactly, case included. A key's position here is the index selectName
     * returns, so inserting or reordering an entry shifts every branch in fromJson; for example,
     * "ID" is index 6, which feeds id.
     */
    private val options: Options = Options.of(
        "Balcony",
        "Bathroom",
        "BuildingArea",
        "CreateTime",
        "Feature",
        "Hall",
        "ID",
        "Introduce",
        "IsAdd",
        "IsDelete",
        "IsMainUnit",
        "IsRemove",
        "IsUpdate",
        "KeyId",
        "Kitchen",
        "PicInfoId",
        "PicUrl",
        "PraoticalArea",
        "PropertyType",
        "Room",
        "Status",
        "UnitAvgPrice",
        "UnitName"
    )

    /**
     * One Int? adapter serves all six integer keys (Balcony, Bathroom, Hall, ID, Kitchen, Room).
     * The last argument only labels the lookup, not which field uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "balcony")

    /**
     * Shared by the three decimal keys: BuildingArea, PraoticalArea and UnitAvgPrice.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "buildingArea")

    /**
     * Shared by all nine string keys, from CreateTime through UnitName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "createTime")

    /**
     * Shared by the five flag keys: IsAdd, IsDelete, IsMainUnit, IsRemove and IsUpdate.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isAdd")

    override fun toString(): String {
        // The capacity of 37 is the exact result length: 21 characters for
        // "GeneratedJsonAdapter(", 15 for the class name and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("MainEstatesUnit").append(')')
        }
    }

    /**
     * Expects the reader to be positioned at the start of an object. Every local starts null, and
     * a key that appears twice keeps the value read last.
     */
    override fun fromJson(reader: JsonReader): MainEstatesUnit {
        var balcony: Int? = null
        var bathroom: Int? = null
        var buildingArea: Double? = null
        var createTime: String? = null
        var feature: String? = null
        var hall: Int? = null
        var id: Int? = null
        var introduce: String? = null
        var isAdd: Boolean? = null
        var isDelete: Boolean? = null
        var isMainUnit: Boolean? = null
        var isRemove: Boolean? = null
        var isUpdate: Boolean? = null
        var keyId: String? = null
        var kitchen: Int? = null
        var picInfoId: String? = null
        var picUrl: String? = null
        var praoticalArea: Double? = null
        var propertyType: String? = null
        var room: Int? = null
        var status: String? = null
        var unitAvgPrice: Double? = null
        var unitName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its options index; for a name not in
            // the table it returns -1 and leaves the name unconsumed.
            when (reader.selectName(options)) {
                0 -> balcony = nullableIntAdapter.fromJson(reader)
                1 -> bathroom = nullableIntAdapter.fromJson(reader)
                2 -> buildingArea = nullableDoubleAdapter.fromJson(reader)
                3 -> createTime = nullableStringAdapter.fromJson(reader)
                4 -> feature = nullableStringAdapter.fromJson(reader)
                5 -> hall = nullableIntAdapter.fromJson(reader)
                6 -> id = nullableIntAdapter.fromJson(reader)
                7 -> introduce = nullableStringAdapter.fromJson(reader)
                8 -> isAdd = nullableBooleanAdapter.fromJson(reader)
                9 -> isDelete = nullableBooleanAdapter.fromJson(reader)
                10 -> isMainUnit = nullableBooleanAdapter.fromJson(reader)
                11 -> isRemove = nullableBooleanAdapter.fromJson(reader)
                12 -> isUpdate = nullableBooleanAdapter.fromJson(reader)
                13 -> keyId = nullableStringAdapter.fromJson(reader)
                14 -> kitchen = nullableIntAdapter.fromJson(reader)
                15 -> picInfoId = nullableStringAdapter.fromJson(reader)
                16 -> picUrl = nullableStringAdapter.fromJson(reader)
                17 -> praoticalArea = nullableDoubleAdapter.fromJson(reader)
                18 -> propertyType = nullableStringAdapter.fromJson(reader)
                19 -> room = nullableIntAdapter.fromJson(reader)
                20 -> status = nullableStringAdapter.fromJson(reader)
                21 -> unitAvgPrice = nullableDoubleAdapter.fromJson(reader)
                22 -> unitName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key's name is still pending, so both the name and its whole
                    // value, nested or not, are skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; without it, a caller reading an enclosing array or object
        // would be left positioned inside this one.
        reader.endObject()
        // The value read from "PraoticalArea" goes to practicalArea, and "ID" goes to the property
        // named ID. Every other key maps to the property with the same name in lower camel case.
        return MainEstatesUnit(
            balcony = balcony,
            bathroom = bathroom,
            buildingArea = buildingArea,
            createTime = createTime,
            feature = feature,
            hall = hall,
            ID = id,
            introduce = introduce,
            isAdd = isAdd,
            isDelete = isDelete,
            isMainUnit = isMainUnit,
            isRemove = isRemove,
            isUpdate = isUpdate,
            keyId = keyId,
            kitchen = kitchen,
            picInfoId = picInfoId,
            picUrl = picUrl,
            practicalArea = praoticalArea,
            propertyType = propertyType,
            room = room,
            status = status,
            unitAvgPrice = unitAvgPrice,
            unitName = unitName
        )
    }

    /**
     * Writes keys in the options order under their JSON names, so a decoded object re-encodes with
     * the same key spellings, "PraoticalArea" included. Null properties are handed to the adapters
     * as null; whether those keys appear in the output follows the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, estatesUnit: MainEstatesUnit?) {
        // A null object is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles that case before this method is reached.
        estatesUnit ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Balcony")
        nullableIntAdapter.toJson(writer, estatesUnit.balcony)
        writer.name("Bathroom")
        nullableIntAdapter.toJson(writer, estatesUnit.bathroom)
        writer.name("BuildingArea")
        nullableDoubleAdapter.toJson(writer, estatesUnit.buildingArea)
        writer.name("CreateTime")
        nullableStringAdapter.toJson(writer, estatesUnit.createTime)
        writer.name("Feature")
        nullableStringAdapter.toJson(writer, estatesUnit.feature)
        writer.name("Hall")
        nullableIntAdapter.toJson(writer, estatesUnit.hall)
        writer.name("ID")
        nullableIntAdapter.toJson(writer, estatesUnit.ID)
        writer.name("Introduce")
        nullableStringAdapter.toJson(writer, estatesUnit.introduce)
        writer.name("IsAdd")
        nullableBooleanAdapter.toJson(writer, estatesUnit.isAdd)
        writer.name("IsDelete")
        nullableBooleanAdapter.toJson(writer, estatesUnit.isDelete)
        writer.name("IsMainUnit")
        nullableBooleanAdapter.toJson(writer, estatesUnit.isMainUnit)
        writer.name("IsRemove")
        nullableBooleanAdapter.toJson(writer, estatesUnit.isRemove)
        writer.name("IsUpdate")
        nullableBooleanAdapter.toJson(writer, estatesUnit.isUpdate)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, estatesUnit.keyId)
        writer.name("Kitchen")
        nullableIntAdapter.toJson(writer, estatesUnit.kitchen)
        writer.name("PicInfoId")
        nullableStringAdapter.toJson(writer, estatesUnit.picInfoId)
        writer.name("PicUrl")
        nullableStringAdapter.toJson(writer, estatesUnit.picUrl)
        writer.name("PraoticalArea")
        nullableDoubleAdapter.toJson(writer, estatesUnit.practicalArea)
        writer.name("PropertyType")
        nullableStringAdapter.toJson(writer, estatesUnit.propertyType)
        writer.name("Room")
        nullableIntAdapter.toJson(writer, estatesUnit.room)
        writer.name("Status")
        nullableStringAdapter.toJson(writer, estatesUnit.status)
        writer.name("UnitAvgPrice")
        nullableDoubleAdapter.toJson(writer, estatesUnit.unitAvgPrice)
        writer.name("UnitName")
        nullableStringAdapter.toJson(writer, estatesUnit.unitName)
        writer.endObject()
    }
}
