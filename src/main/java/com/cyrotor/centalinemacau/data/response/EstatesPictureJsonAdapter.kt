/*
 * Converts between JSON objects and EstatesPicture values with Moshi. fromJson matches each key
 * against a fixed table of fourteen names, reads the value with a shared nullable Int, String or
 * Boolean adapter, and builds the object only once the closing brace has been read. toJson writes
 * the same fourteen keys in table order, using exactly the names fromJson expects.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EstatesPictureJsonAdapter(moshi: Moshi) : JsonAdapter<EstatesPicture>() {
    /**
     * selectName returns a key's position in this table, so each when branch below must carry the
     * index of its key. Matching is exact, so "bookId" counts as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BookID", "CreateAt", "ID", "IsAdd", "IsDel", "IsRemove", "IsUpdate", "KeyId", "Label", "Path", "PicInfoID", "SortIndex", "TempId", "Type")
    /**
     * One adapter serves every Int property, not only the one named here.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bookID")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createAt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdd")
    override fun toString(): String {
        // Capacity 36 equals the result's length: 21 for the prefix, 14 for the class name and one
        // for the parenthesis.
        return StringBuilder(36).apply { append("GeneratedJsonAdapter(").append("EstatesPicture").append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): EstatesPicture {
        reader.beginObject()
        // A key absent from the input, or given as JSON null, leaves its property null.
        var bookID: Int? = null
        var createAt: String? = null
        var iD: Int? = null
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a name outside the table, selectName returns -1 without consuming it, so
                    // both name and value are skipped. For example, {"ID":5,"Extra":1} yields ID 5
                    // with every other property null.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and a number beyond Int range makes
                // the read throw.
                0 -> bookID = nullableIntAdapter.fromJson(reader)
                1 -> createAt = nullableStringAdapter.fromJson(reader)
                2 -> iD = nullableIntAdapter.fromJson(reader)
                3 -> isAdd = nullableBooleanAdapter.fromJson(reader)
                // IsDel is read as Int, unlike the Boolean flags beside it, so a JSON true here
                // fails the read.
                4 -> isDel = nullableIntAdapter.fromJson(reader)
                5 -> isRemove = nullableBooleanAdapter.fromJson(reader)
                6 -> isUpdate = nullableBooleanAdapter.fromJson(reader)
                7 -> keyId = nullableStringAdapter.fromJson(reader)
                8 -> label = nullableStringAdapter.fromJson(reader)
                9 -> path = nullableStringAdapter.fromJson(reader)
                10 -> picInfoID = nullableStringAdapter.fromJson(reader)
                11 -> sortIndex = nullableIntAdapter.fromJson(reader)
                12 -> tempId = nullableIntAdapter.fromJson(reader)
                13 -> type = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EstatesPicture(
            bookID = bookID,
            createAt = createAt,
            ID = iD,
            isAdd = isAdd,
            isDel = isDel,
            isRemove = isRemove,
            isUpdate = isUpdate,
            keyId = keyId,
            label = label,
            path = path,
            picInfoID = picInfoID,
            sortIndex = sortIndex,
            tempId = tempId,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: EstatesPicture?) {
        if (value_ == null) {
            // A null value is refused rather than written as JSON null; wrapping the adapter with
            // nullSafe() covers that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even when its property is null; whether such a key appears depends
        // on the writer's serializeNulls setting.
        writer.name("BookID")
        nullableIntAdapter.toJson(writer, value_.bookID)
        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, value_.createAt)
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value_.ID)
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
