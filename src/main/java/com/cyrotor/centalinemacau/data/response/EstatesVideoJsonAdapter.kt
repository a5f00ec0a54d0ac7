/*
 * Converts between a JSON object with capitalised keys and an EstatesVideo, reading through a
 * Moshi JsonReader and writing through a JsonWriter. The key table in options and the numbered
 * branches in fromJson are matched by position, so each recognised key becomes an index whose
 * value is stored in a local, and one constructor call builds the result. toJson emits the same
 * keys in the same order, so its output reads back through fromJson. Three value adapters, for
 * String, Boolean and Int, are looked up once at construction and reused for every property of
 * that type.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EstatesVideoJsonAdapter(moshi: Moshi) : JsonAdapter<EstatesVideo>() {

    /**
     * selectName returns the index of the matched entry, and branches 0 to 31 in fromJson expect
     * exactly this order, so adding, removing or reordering a key means renumbering those
     * branches. Matching uses the exact key text, so "address" in lower case counts as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Address",
        "Area",
        "BgImage",
        "BuildingArea",
        "CountF",
        "CountT",
        "CountW",
        "CountY",
        "CreateAt",
        "CreateBy",
        "Description",
        "District",
        "EstateNo",
        "IsAdd",
        "IsDelete",
        "IsExpired",
        "IsRemove",
        "IsUpdate",
        "KeyId",
        "ModifiedAt",
        "ModifiedBy",
        "Price",
        "PropertyNo",
        "PropertyTitle",
        "PropertyType",
        "Remark",
        "Rent",
        "SaleType",
        "SaleableArea",
        "Type",
        "VideoPath",
        "VideoType"
    )

    /**
     * One adapter serves all 27 String properties; a JSON null for any of them reads as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * The boxed java.lang.Boolean class is used instead of the primitive so that a JSON null for
     * IsAdd, IsRemove or IsUpdate becomes a Kotlin null rather than an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdd")

    /**
     * Serves only IsDelete and IsExpired, which are numbers in the JSON, unlike the three Boolean
     * flags: {"IsDelete":0} reads as 0, while {"IsDelete":false} makes this adapter throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isDelete")

    override fun toString(): String {
        val s = "GeneratedJsonAdapter(EstatesVideo)"
        return s
    }

    /**
     * The reader must be at the start of an object; beginObject throws on anything else, including
     * a JSON null, so callers that may meet null need nullSafe(). Every property starts as null,
     * so an absent key leaves its property null, and {} yields an EstatesVideo with all 32 fields
     * null.
     */
    override fun fromJson(reader: JsonReader): EstatesVideo {
        reader.beginObject()
        var address: String? = null
        var area: String? = null
        var bgImage: String? = null
        var buildingArea: String? = null
        var countF: String? = null
        var countT: String? = null
        var countW: String? = null
        var countY: String? = null
        var createAt: String? = null
        var createBy: String? = null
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
        // If a key appears twice, the later value wins, because each branch only reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options, selectName returns -1 without consuming the name,
                    // so the name is skipped before its value. The value, nested objects or arrays
                    // included, is discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> area = nullableStringAdapter.fromJson(reader)
                2 -> bgImage = nullableStringAdapter.fromJson(reader)
                3 -> buildingArea = nullableStringAdapter.fromJson(reader)
                4 -> countF = nullableStringAdapter.fromJson(reader)
                5 -> countT = nullableStringAdapter.fromJson(reader)
                6 -> countW = nullableStringAdapter.fromJson(reader)
                7 -> countY = nullableStringAdapter.fromJson(reader)
                8 -> createAt = nullableStringAdapter.fromJson(reader)
                9 -> createBy = nullableStringAdapter.fromJson(reader)
                10 -> description = nullableStringAdapter.fromJson(reader)
                11 -> district = nullableStringAdapter.fromJson(reader)
                12 -> estateNo = nullableStringAdapter.fromJson(reader)
                // Indexes 13, 16 and 17 read booleans and 14 and 15 read ints; all others use the
                // String adapter. If a value adapter throws on a mismatched type, the exception
                // leaves fromJson and no object is built.
                13 -> isAdd = nullableBooleanAdapter.fromJson(reader)
                14 -> isDelete = nullableIntAdapter.fromJson(reader)
                15 -> isExpired = nullableIntAdapter.fromJson(reader)
                16 -> isRemove = nullableBooleanAdapter.fromJson(reader)
                17 -> isUpdate = nullableBooleanAdapter.fromJson(reader)
                18 -> keyId = nullableStringAdapter.fromJson(reader)
                19 -> modifiedAt = nullableStringAdapter.fromJson(reader)
                20 -> modifiedBy = nullableStringAdapter.fromJson(reader)
                21 -> price = nullableStringAdapter.fromJson(reader)
                22 -> propertyNo = nullableStringAdapter.fromJson(reader)
                23 -> propertyTitle = nullableStringAdapter.fromJson(reader)
                24 -> propertyType = nullableStringAdapter.fromJson(reader)
                25 -> remark = nullableStringAdapter.fromJson(reader)
                26 -> rent = nullableStringAdapter.fromJson(reader)
                27 -> saleType = nullableStringAdapter.fromJson(reader)
                28 -> saleableArea = nullableStringAdapter.fromJson(reader)
                29 -> type = nullableStringAdapter.fromJson(reader)
                30 -> videoPath = nullableStringAdapter.fromJson(reader)
                31 -> videoType = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader sits after this object, which a caller reading
        // an array of them needs in order to continue.
        reader.endObject()
        return EstatesVideo(
            address = address,
            area = area,
            bgImage = bgImage,
            buildingArea = buildingArea,
            countF = countF,
            countT = countT,
            countW = countW,
            countY = countY,
            createAt = createAt,
            createBy = createBy,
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

    /**
     * Writes all 32 keys in the order of options, whatever their values; a null property is
     * written as a JSON null, and whether that name and null appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: EstatesVideo?) {
        // A null EstatesVideo is refused here instead of being written as JSON null; the message
        // points callers to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("Area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("BgImage")
        nullableStringAdapter.toJson(writer, value_.bgImage)
        writer.name("BuildingArea")
        nullableStringAdapter.toJson(writer, value_.buildingArea)
        writer.name("CountF")
        nullableStringAdapter.toJson(writer, value_.countF)
        writer.name("CountT")
        nullableStringAdapter.toJson(writer, value_.countT)
        writer.name("CountW")
        nullableStringAdapter.toJson(writer, value_.countW)
        writer.name("CountY")
        nullableStringAdapter.toJson(writer, value_.countY)
        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, value_.createAt)
        writer.name("CreateBy")
        nullableStringAdapter.toJson(writer, value_.createBy)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("District")
        nullableStringAdapter.toJson(writer, value_.district)
        writer.name("EstateNo")
        nullableStringAdapter.toJson(writer, value_.estateNo)
        writer.name("IsAdd")
        nullableBooleanAdapter.toJson(writer, value_.isAdd)
        writer.name("IsDelete")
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
        writer.endObject()
    }
}
