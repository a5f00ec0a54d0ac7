/*
 * Converts between Feature values and JSON objects with keys such as "ID", "UnitName" and
 * "BuildingArea", using Moshi adapters for nullable Int, String, Double and Boolean. fromJson
 * walks the object once, matches each key to its index in options and stores the value in the
 * local variable for that index, then builds a Feature from all twenty-three locals. No key is
 * required, so a missing key or a JSON null simply leaves its field null, and unknown keys are
 * skipped. toJson writes all twenty-three keys back in the same order as options.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Feature>() {
    /**
     * The index of each name must match the number in fromJson's when branch; for example "Room"
     * is index 13, so {"Room":3} sets room to 3. The JSON key "BuildingArea" maps to the property
     * bildingArea and "PraoticalArea" to praoticalArea.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID",
        "KeyId",
        "PropertyType",
        "UnitName",
        "BuildingArea",
        "PraoticalArea",
        "Introduce",
        "Feature",
        "IsMainUnit",
        "UnitAvgPrice",
        "Status",
        "IsDelete",
        "CreateTime",
        "Room",
        "Hall",
        "Bathroom",
        "Kitchen",
        "Balcony",
        "PicUrl",
        "PicInfoId",
        "IsRemove",
        "IsAdd",
        "IsUpdate"
    )
    /**
     * Shared by the ID key and the five room-count keys Room, Hall, Bathroom, Kitchen and Balcony;
     * the boxed Int type keeps null distinct from zero.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "iD"
    )
    /**
     * Used for every string-valued key; the last argument only labels errors raised while looking
     * up the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "keyId"
    )
    /**
     * Reads BuildingArea, PraoticalArea and UnitAvgPrice, so a JSON number such as 75.5 keeps its
     * fraction.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "bildingArea"
        )
    /**
     * Covers the five flags IsMainUnit, IsDelete, IsRemove, IsAdd and IsUpdate, each of which may
     * be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isMainUnit"
        )

    override fun toString(): String {
        // The capacity 29 equals the 21-character prefix, the 7-character type name and the
        // closing parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Feature")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Feature {
        // Every local starts null and keeps that value unless its key appears, so an empty object
        // {} yields a Feature with all twenty-three fields null; a repeated key keeps its last
        // value.
        var iD: Int? = null
        var keyId: String? = null
        var propertyType: String? = null
        var unitName: String? = null
        var bildingArea: Double? = null
        var praoticalArea: Double? = null
        var introduce: String? = null
        var feature: String? = null
        var isMainUnit: Boolean? = null
        var unitAvgPrice: Double? = null
        var status: String? = null
        var isDelete: Boolean? = null
        var createTime: String? = null
        var room: Int? = null
        var hall: Int? = null
        var bathroom: Int? = null
        var kitchen: Int? = null
        var balcony: Int? = null
        var picUrl: String? = null
        var picInfoId: String? = null
        var isRemove: Boolean? = null
        var isAdd: Boolean? = null
        var isUpdate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No branch here checks for null, so an explicit JSON null is accepted for every
                // key.
                0 -> iD = nullableIntAdapter.fromJson(reader)
                1 -> keyId = nullableStringAdapter.fromJson(reader)
                2 -> propertyType = nullableStringAdapter.fromJson(reader)
                3 -> unitName = nullableStringAdapter.fromJson(reader)
                4 -> bildingArea = nullableDoubleAdapter.fromJson(reader)
                5 -> praoticalArea = nullableDoubleAdapter.fromJson(reader)
                6 -> introduce = nullableStringAdapter.fromJson(reader)
                7 -> feature = nullableStringAdapter.fromJson(reader)
                8 -> isMainUnit = nullableBooleanAdapter.fromJson(reader)
                9 -> unitAvgPrice = nullableDoubleAdapter.fromJson(reader)
                10 -> status = nullableStringAdapter.fromJson(reader)
                11 -> isDelete = nullableBooleanAdapter.fromJson(reader)
                12 -> createTime = nullableStringAdapter.fromJson(reader)
                13 -> room = nullableIntAdapter.fromJson(reader)
                14 -> hall = nullableIntAdapter.fromJson(reader)
                15 -> bathroom = nullableIntAdapter.fromJson(reader)
                16 -> kitchen = nullableIntAdapter.fromJson(reader)
                17 -> balcony = nullableIntAdapter.fromJson(reader)
                18 -> picUrl = nullableStringAdapter.fromJson(reader)
                19 -> picInfoId = nullableStringAdapter.fromJson(reader)
                20 -> isRemove = nullableBooleanAdapter.fromJson(reader)
                21 -> isAdd = nullableBooleanAdapter.fromJson(reader)
                22 -> isUpdate = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both name and value leaves the reader on the next key, so any key
                    // not listed in options is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missing-property check, since every constructor argument is nullable.
        return Feature(
            iD = iD,
            keyId = keyId,
            propertyType = propertyType,
            unitName = unitName,
            bildingArea = bildingArea,
            praoticalArea = praoticalArea,
            introduce = introduce,
            feature = feature,
            isMainUnit = isMainUnit,
            unitAvgPrice = unitAvgPrice,
            status = status,
            isDelete = isDelete,
            createTime = createTime,
            room = room,
            hall = hall,
            bathroom = bathroom,
            kitchen = kitchen,
            balcony = balcony,
            picUrl = picUrl,
            picInfoId = picInfoId,
            isRemove = isRemove,
            isAdd = isAdd,
            isUpdate = isUpdate
        )
    }

    override fun toJson(writer: JsonWriter, feature: Feature?) {
        // Writing a null Feature is refused; wrap the adapter with nullSafe() to allow it.
        if (feature == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order, and each is written even when its value is null, so
        // reading the output back gives the same field values.
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, feature.iD)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, feature.keyId)
        writer.name("PropertyType")
        nullableStringAdapter.toJson(writer, feature.propertyType)
        writer.name("UnitName")
        nullableStringAdapter.toJson(writer, feature.unitName)
        writer.name("BuildingArea")
        nullableDoubleAdapter.toJson(writer, feature.bildingArea)
        writer.name("PraoticalArea")
        nullableDoubleAdapter.toJson(writer, feature.praoticalArea)
        writer.name("Introduce")
        nullableStringAdapter.toJson(writer, feature.introduce)
        writer.name("Feature")
        nullableStringAdapter.toJson(writer, feature.feature)
        writer.name("IsMainUnit")
        nullableBooleanAdapter.toJson(writer, feature.isMainUnit)
        writer.name("UnitAvgPrice")
        nullableDoubleAdapter.toJson(writer, feature.unitAvgPrice)
        writer.name("Status")
        nullableStringAdapter.toJson(writer, feature.status)
        writer.name("IsDelete")
        nullableBooleanAdapter.toJson(writer, feature.isDelete)
        writer.name("CreateTime")
        nullableStringAdapter.toJson(writer, feature.createTime)
        writer.name("Room")
        nullableIntAdapter.toJson(writer, feature.room)
        writer.name("Hall")
        nullableIntAdapter.toJson(writer, feature.hall)
        writer.name("Bathroom")
        nullableIntAdapter.toJson(writer, feature.bathroom)
        writer.name("Kitchen")
        nullableIntAdapter.toJson(writer, feature.kitchen)
        writer.name("Balcony")
        nullableIntAdapter.toJson(writer, feature.balcony)
        writer.name("PicUrl")
        nullableStringAdapter.toJson(writer, feature.picUrl)
        writer.name("PicInfoId")
        nullableStringAdapter.toJson(writer, feature.picInfoId)
        writer.name("IsRemove")
        nullableBooleanAdapter.toJson(writer, feature.isRemove)
        writer.name("IsAdd")
        nullableBooleanAdapter.toJson(writer, feature.isAdd)
        writer.name("IsUpdate")
        nullableBooleanAdapter.toJson(writer, feature.isUpdate)
        writer.endObject()
    }
}
