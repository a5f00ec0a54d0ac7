/*
 * Converts InformationPlatFormImg to and from a JSON object with capitalised keys. Reading matches
 * each key against a fixed name table and passes its value to one of three shared nullable
 * adapters, for strings, integers or doubles. The object is built only after the whole JSON object
 * is consumed. Writing emits the same ten keys in table order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InformationPlatFormImgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InformationPlatFormImg>() {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Category", "CreateAt",
        "CreateBy", "EnCode", "FileName", "ID", "Length", "Memo", "Path", "Type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "category")

    /**
     * The boxed Integer type lets JSON null be read as null instead of failing as a primitive int
     * would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java,
        emptySet(), "iD")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "length")

    /**
     * Capacity 44 is the exact length of the result: 21 characters of prefix, 22 of the class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("InformationPlatFormImg").append(')')
        }

    override fun fromJson(reader: JsonReader): InformationPlatFormImg {
        // Keys missing from the input leave these locals null, and a repeated key keeps its last
        // value.
        var category: String? = null
        var createAt: String? = null
        var createBy: String? = null
        var enCode: String? = null
        var fileName: String? = null
        var iD: Int? = null
        var length: Double? = null
        var memo: String? = null
        var path: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"ID": 7, "Extra": true} gives index 5 for ID, which sets iD to 7, and -1
            // for Extra, which is skipped; the other nine properties stay null.
            when (reader.selectName(options)) {
                0 -> category = nullableStringAdapter.fromJson(reader)
                1 -> createAt = nullableStringAdapter.fromJson(reader)
                2 -> createBy = nullableStringAdapter.fromJson(reader)
                3 -> enCode = nullableStringAdapter.fromJson(reader)
                4 -> fileName = nullableStringAdapter.fromJson(reader)
                5 -> iD = nullableIntAdapter.fromJson(reader)
                6 -> length = nullableDoubleAdapter.fromJson(reader)
                7 -> memo = nullableStringAdapter.fromJson(reader)
                8 -> path = nullableStringAdapter.fromJson(reader)
                9 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InformationPlatFormImg(
            category = category,
            createAt = createAt,
            createBy = createBy,
            enCode = enCode,
            fileName = fileName,
            iD = iD,
            length = length,
            memo = memo,
            path = path,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: InformationPlatFormImg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether such pairs appear in the
        // output is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, value_.createAt)
        writer.name("CreateBy")
        nullableStringAdapter.toJson(writer, value_.createBy)
        writer.name("EnCode")
        nullableStringAdapter.toJson(writer, value_.enCode)
        writer.name("FileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value_.iD)
        writer.name("Length")
        nullableDoubleAdapter.toJson(writer, value_.length)
        writer.name("Memo")
        nullableStringAdapter.toJson(writer, value_.memo)
        writer.name("Path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
