/*
 * Maps JSON objects to EstatesVideoBean values and back through Moshi, covering thirty-one keys.
 * fromJson reads key by key, looks each up in a fixed name table and hands the value to a shared
 * nullable adapter for String, Int or Boolean. It builds the bean only after the closing brace is
 * consumed. toJson emits the same thirty-one keys in table order, using the names fromJson
 * expects. Keys outside the table are dropped on read and never written.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EstatesVideoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<EstatesVideoBean>() {
    /**
     * Indices run 0 to 30 in this order and are what selectName returns. The when branches below
     * are keyed by these numbers, so a new key must be appended here and given a branch with its
     * index. Inserting one in the middle shifts every later branch onto the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Address", "Area", "BgImage", "BuildingArea", "CountF", "CountT", "CountW", "CountY", "CreateAt", "Description", "District", "EstateNo", "IsAdd", "IsDelete", "IsExpired", "IsRemove", "IsUpdate", "KeyId", "ModifiedAt", "ModifiedBy", "Price", "PropertyNo", "PropertyTitle", "PropertyType", "Remark", "Rent", "SaleType", "SaleableArea", "Type", "VideoPath", "VideoType")
    /**
     * Serves every String property, including Price, Rent, Area and the other amounts. Moshi's
     * nextString also accepts a JSON number, so "Price": 3500 is stored as the string "3500".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")
    /**
     * Serves the four counts and the IsDelete and IsExpired flags, which therefore must be numbers
     * in the input. A value like true, or one beyond Int range, makes the read throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "countF")
    /**
     * Only IsAdd, IsRemove and IsUpdate go through this adapter, so a number in those keys fails
     * the read.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdd")
    override fun toString(): String {
        // Capacity 38 equals the result's length: 21 characters of prefix, 16 for the class name
        // and one for the parenthesis.
        return StringBuilder(38).apply { append("GeneratedJsonAdapter(").append("EstatesVideoBean").append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): EstatesVideoBean {
        // Throws if the next token is not an object, so a top-level array or JSON null cannot be
        // read by this adapter directly.
        reader.beginObject()
        // All thirty-one locals start null, so a key absent from the input, or present with JSON
        // null, leaves its property null.
        var address: String? = null
        var area: String? = null
        var bgImage: String? = null
        var buildingArea: String? = null
        var countF: Int? = null
        var countT: Int? = null
        var countW: Int? = null
        var countY: Int? = null
        var createAt: String? = null
        var description: String? = null
        var district: String? = null
        var estateNo: String? = null
        var isAdd: Boolean? = null
        var isDelete: Int? = null
        var isExpired: Int? = null
        var isRemove: Boolean? = null
        var isUpdate: Boolean? = null
        var keyId: String? = null
        var modifiedAt: String? = null
        var modifiedBy: String? = null
        var price: String? = null
        var propertyNo: String? = null
        var propertyTitle: String? = null
        var propertyType: String? = null
        var remark: String? = null
        var rent: String? = null
        var saleType: String? = null
        var saleableArea: String? = null
        var type: String? = null
        var videoPath: String? = null
        var videoType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the unmatched name is still pending, so it is skipped before its
                    // value. For {"KeyId":"a","Extra":[1,2]}, KeyId lands at index 17 and the
                    // whole array under Extra is discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                // When a key appears twice, the later value overwrites the earlier one.
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> area = nullableStringAdapter.fromJson(reader)
                2 -> bgImage = nullableStringAdapter.fromJson(reader)
                3 -> buildingArea = nullableStringAdapter.fromJson(reader)
                4 -> countF = nullableIntAdapter.fromJson(reader)
                5 -> countT = nullableIntAdapter.fromJson(reader)
                6 -> countW = nullableIntAdapter.fromJson(reader)
                7 -> countY = nullableIntAdapter.fromJson(reader)
                8 -> createAt = nullableStringAdapter.fromJson(reader)
                9 -> description = nullableStringAdapter.fromJson(reader)
                10 -> district = nullableStringAdapter.fromJson(reader)
                11 -> estateNo = nullableStringAdapter.fromJson(reader)
                12 -> isAdd = nullableBooleanAdapter.fromJson(reader)
                13 -> isDelete = nullableIntAdapter.fromJson(reader)
                14 -> isExpired = nullableIntAdapter.fromJson(reader)
                15 -> isRemove = nullableBooleanAdapter.fromJson(reader)
                16 -> isUpdate = nullableBooleanAdapter.fromJson(reader)
                17 -> keyId = nullableStringAdapter.fromJson(reader)
                18 -> modifiedAt = nullableStringAdapter.fromJson(reader)
                19 -> modifiedBy = nullableStringAdapter.fromJson(reader)
                20 -> price = nullableStringAdapter.fromJson(reader)
                21 -> propertyNo = nullableStringAdapter.fromJson(reader)
                22 -> propertyTitle = nullableStringAdapter.fromJson(reader)
                23 -> propertyType = nullableStringAdapter.fromJson(reader)
                24 -> remark = nullableStringAdapter.fromJson(reader)
                25 -> rent = nullableStringAdapter.fromJson(reader)
                26 -> saleType = nullableStringAdapter.fromJson(reader)
                27 -> saleableArea = nullableStringAdapter.fromJson(reader)
                28 -> type = nullableStringAdapter.fromJson(reader)
                29 -> videoPath = nullableStringAdapter.fromJson(reader)
                30 -> videoType = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. The bean is built only after this succeeds, so a truncated
        // object throws instead of returning partial data.
        reader.endObject()
        return EstatesVideoBean(
            address = address,
            area = area,
            bgImage = bgImage,
            buildingArea = buildingArea,
            countF = countF,
            countT = countT,
            countW = countW,
            countY = countY,
            createAt = createAt,
            description = description,
            district = district,
            estateNo = estateNo,
            isAdd = isAdd,
            isDelete = isDelete,
            isExpired = isExpired,
            isRemove = isRemove,
            isUpdate = isUpdate,
            keyId = keyId,
            modifiedAt = modifiedAt,
            modifiedBy = modifiedBy,
            price = price,
            propertyNo = propertyNo,
            propertyTitle = propertyTitle,
            propertyType = propertyType,
            remark = remark,
            rent = rent,
            saleType = saleType,
            saleableArea = saleableArea,
            type = type,
            videoPath = videoPath,
            videoType = videoType
        )
    }

    override fun toJson(writer: JsonWriter, value_: EstatesVideoBean?) {
        if (value_ == null) {
            // A null bean is refused rather than written as JSON null; wrapping this adapter with
            // nullSafe() handles that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is emitted with its value even when the property is null. Whether such a key
        // shows up in the output is left to the writer's serializeNulls setting.
        writer.name("Address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("Area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("BgImage")
        nullableStringAdapter.toJson(writer, value_.bgImage)
        writer.name("BuildingArea")
        nullableStringAdapter.toJson(writer, value_.buildingArea)
        writer.name("CountF")
        nullableIntAdapter.toJson(writer, value_.countF)
        writer.name("CountT")
        nullableIntAdapter.toJson(writer, value_.countT)
        writer.name("CountW")
        nullableIntAdapter.toJson(writer, value_.countW)
        writer.name("CountY")
        nullableIntAdapter.toJson(writer, value_.countY)
        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, value_.createAt)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("District")
        nullableStringAdapter.toJson(writer, value_.district)
        writer.name("EstateNo")
        nullableStringAdapter.toJson(writer, value_.estateNo)
        writer.name("IsAdd")
        nullableBooleanAdapter.toJson(writer, value_.isAdd)
        writer.name("IsDelete")
        // IsDelete and IsExpired are written as numbers and the neighbouring flags as booleans,
        // matching the types read in fromJson.
        nullableIntAdapter.toJson(writer, value_.isDelete)
        writer.name("IsExpired")
        nullableIntAdapter.toJson(writer, value_.isExpired)
        writer.name("IsRemove")
        nullableBooleanAdapter.toJson(writer, value_.isRemove)
        writer.name("IsUpdate")
        nullableBooleanAdapter.toJson(writer, value_.isUpdate)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.name("ModifiedAt")
        nullableStringAdapter.toJson(writer, value_.modifiedAt)
        writer.name("ModifiedBy")
        nullableStringAdapter.toJson(writer, value_.modifiedBy)
        writer.name("Price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("PropertyNo")
        nullableStringAdapter.toJson(writer, value_.propertyNo)
        writer.name("PropertyTitle")
        nullableStringAdapter.toJson(writer, value_.propertyTitle)
        writer.name("PropertyType")
        nullableStringAdapter.toJson(writer, value_.propertyType)
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, value_.remark)
        writer.name("Rent")
        nullableStringAdapter.toJson(writer, value_.rent)
        writer.name("SaleType")
        nullableStringAdapter.toJson(writer, value_.saleType)
        writer.name("SaleableArea")
        nullableStringAdapter.toJson(writer, value_.saleableArea)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("VideoPath")
        nullableStringAdapter.toJson(writer, value_.videoPath)
        writer.name("VideoType")
        nullableStringAdapter.toJson(writer, value_.videoType)
        // Closes the object after exactly thirty-one names, in the same order as the options
        // table.
        writer.endObject()
    }
}
