/*
 * Converts Img to and from a JSON object with fifteen known keys, every one optional and nullable.
 * Three shared adapters do the value work: one for strings, one for boxed Int and one for boxed
 * Double. fromJson fills local variables as keys arrive in any order and builds the Img once the
 * object ends. toJson writes all fifteen keys in the order of the options list.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImgJsonAdapter(moshi: Moshi) : JsonAdapter<Img>() {

    /**
     * Each key's position in this list is the index fromJson branches on, from 0 for "Category" to
     * 14 for "Type"; inserting or moving a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "Category", "CreateAt", "CreateBy", "EnCode", "FileName", "ID", "IsDelete", "IsTop",
      "Length", "Memo", "ModifiedAt", "ModifiedBy", "Path", "SortIndex", "Type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null decodes to a Kotlin null
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "iD")

    /**
     * This adapter is boxed for the same reason as the Int adapter: Length may be null or a
     * fractional number such as 12.5.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "length")

    override fun toString(): String = "GeneratedJsonAdapter(Img)"

    override fun fromJson(reader: JsonReader): Img {
        reader.beginObject()
        var category: String? = null; var createAt: String? = null; var createBy: String? = null
        var enCode: String? = null; var fileName: String? = null; var iD: Int? = null
        var isDelete: Int? = null; var isTop: String? = null; var length: Double? = null
        var memo: String? = null; var modifiedAt: String? = null; var modifiedBy: String? = null
        var path: String? = null; var sortIndex: Int? = null; var type: String? = null
        // A key seen twice overwrites its earlier value, and a key never seen leaves its variable
        // null.
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options, and those entries are skipped
            // whole.
            when (reader.selectName(options)) {
                0 -> category = nullableStringAdapter.fromJson(reader)
                1 -> createAt = nullableStringAdapter.fromJson(reader)
                2 -> createBy = nullableStringAdapter.fromJson(reader)
                3 -> enCode = nullableStringAdapter.fromJson(reader)
                4 -> fileName = nullableStringAdapter.fromJson(reader)
                5 -> iD = nullableIntAdapter.fromJson(reader)
                6 -> isDelete = nullableIntAdapter.fromJson(reader)
                7 -> isTop = nullableStringAdapter.fromJson(reader)
                8 -> length = nullableDoubleAdapter.fromJson(reader)
                9 -> memo = nullableStringAdapter.fromJson(reader)
                10 -> modifiedAt = nullableStringAdapter.fromJson(reader)
                11 -> modifiedBy = nullableStringAdapter.fromJson(reader)
                12 -> path = nullableStringAdapter.fromJson(reader)
                13 -> sortIndex = nullableIntAdapter.fromJson(reader)
                14 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The arguments follow the constructor's parameter order, which matches the options order.
        return Img(category, createAt, createBy, enCode, fileName, iD, isDelete, isTop, length,
            memo, modifiedAt, modifiedBy, path, sortIndex, type)
    }

    /**
     * Every key is named even when its value is null; whether the null pair appears in the output
     * is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, img: Img?) {
        if (img == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Category"); nullableStringAdapter.toJson(writer, img.category)
        writer.name("CreateAt"); nullableStringAdapter.toJson(writer, img.createAt)
        writer.name("CreateBy"); nullableStringAdapter.toJson(writer, img.createBy)
        writer.name("EnCode"); nullableStringAdapter.toJson(writer, img.enCode)
        writer.name("FileName"); nullableStringAdapter.toJson(writer, img.fileName)
        writer.name("ID"); nullableIntAdapter.toJson(writer, img.iD)
        writer.name("IsDelete"); nullableIntAdapter.toJson(writer, img.isDelete)
        writer.name("IsTop"); nullableStringAdapter.toJson(writer, img.isTop)
        writer.name("Length"); nullableDoubleAdapter.toJson(writer, img.length)
        writer.name("Memo"); nullableStringAdapter.toJson(writer, img.memo)
        writer.name("ModifiedAt"); nullableStringAdapter.toJson(writer, img.modifiedAt)
        writer.name("ModifiedBy"); nullableStringAdapter.toJson(writer, img.modifiedBy)
        writer.name("Path"); nullableStringAdapter.toJson(writer, img.path)
        writer.name("SortIndex"); nullableIntAdapter.toJson(writer, img.sortIndex)
        writer.name("Type"); nullableStringAdapter.toJson(writer, img.type)
        writer.endObject()
    }
}
