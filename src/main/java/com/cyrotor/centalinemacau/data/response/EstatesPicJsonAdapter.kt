/*
 * Converts EstatesPic to and from a JSON object with Moshi. It follows the same pattern as the
 * image-info adapter: a fifteen-name options table maps keys to indexes, and fromJson fills
 * nullable locals before calling the EstatesPic constructor. toJson writes every key back in the
 * same order as the table. Three shared adapters handle the Int?, String? and Boolean? properties.
 * IsDel is read as an Int here, whereas EstatesImageInfo reads it as a String.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class EstatesPicJsonAdapter(moshi: Moshi) : JsonAdapter<EstatesPic>() {

    /**
     * Indexes 0 to 14 follow this order, for example 4 for IsAdd and 14 for Type. The when
     * branches in fromJson must be kept in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BookID", "CreateAt", "ID", "ImgData", "IsAdd", "IsDel",
        "IsRemove", "IsUpdate", "KeyId", "Label", "Path", "PicInfoID",
        "SortIndex", "TempId", "Type"
    )

    /**
     * Shared by BookID, ID, IsDel, SortIndex and TempId. The boxed type lets JSON null map to a
     * Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bookID")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createAt")

    /**
     * Used for the IsAdd, IsRemove and IsUpdate flags. Like the Int adapter, it is boxed so that
     * null is accepted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdd")

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(")
            append("EstatesPic")
            append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EstatesPic {
        // The locals default to null, so any key absent from the payload yields a null property. A
        // repeated key keeps its last value.
        var bookID: Int? = null
        var createAt: String? = null
        var id: Int? = null
        var imgData: String? = null
        var isAdd: Boolean? = null
        var isDel: Int? = null
        var isRemove: Boolean? = null
        var isUpdate: Boolean? = null
        var keyId: String? = null
        var label: String? = null
        var path: String? = null
        var picInfoID: String? = null
        var sortIndex: Int? = null
        var tempId: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the name is not one of the fifteen listed.
            when (reader.selectName(options)) {
                0 -> bookID = nullableIntAdapter.fromJson(reader)
                1 -> createAt = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableIntAdapter.fromJson(reader)
                3 -> imgData = nullableStringAdapter.fromJson(reader)
                4 -> isAdd = nullableBooleanAdapter.fromJson(reader)
                5 -> isDel = nullableIntAdapter.fromJson(reader)
                6 -> isRemove = nullableBooleanAdapter.fromJson(reader)
                7 -> isUpdate = nullableBooleanAdapter.fromJson(reader)
                8 -> keyId = nullableStringAdapter.fromJson(reader)
                9 -> label = nullableStringAdapter.fromJson(reader)
                10 -> path = nullableStringAdapter.fromJson(reader)
                11 -> picInfoID = nullableStringAdapter.fromJson(reader)
                12 -> sortIndex = nullableIntAdapter.fromJson(reader)
                13 -> tempId = nullableIntAdapter.fromJson(reader)
                14 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value lets the parser step over extra server
                    // fields of any shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the EstatesPic constructor's
        // parameter order. A swap between two parameters of the same type would compile but mix up
        // their values.
        return EstatesPic(
            bookID, createAt, id, imgData, isAdd, isDel,
            isRemove, isUpdate, keyId, label, path, picInfoID,
            sortIndex, tempId, type
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EstatesPic?) {
        // A null EstatesPic cannot be written directly; callers must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. Each null property is handed to
        // the matching adapter as null.
        writer.beginObject()
        writer.name("BookID")
        nullableIntAdapter.toJson(writer, value_.bookID)
        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, value_.createAt)
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value_.ID)
        writer.name("ImgData")
        nullableStringAdapter.toJson(writer, value_.imgData)
        writer.name("IsAdd")
        nullableBooleanAdapter.toJson(writer, value_.isAdd)
        writer.name("IsDel")
        nullableIntAdapter.toJson(writer, value_.isDel)
        writer.name("IsRemove")
        nullableBooleanAdapter.toJson(writer, value_.isRemove)
        writer.name("IsUpdate")
        nullableBooleanAdapter.toJson(writer, value_.isUpdate)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.name("Label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("Path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("PicInfoID")
        nullableStringAdapter.toJson(writer, value_.picInfoID)
        writer.name("SortIndex")
        nullableIntAdapter.toJson(writer, value_.sortIndex)
        writer.name("TempId")
        nullableIntAdapter.toJson(writer, value_.tempId)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
