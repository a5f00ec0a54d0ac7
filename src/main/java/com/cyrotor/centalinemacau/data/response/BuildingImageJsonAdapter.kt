/*
 * Reads a BuildingImage from a JSON object and writes one back, using the keys ID, FileName, Path,
 * EnCode, Category, Type, Length, Memo, CreateAt and CreateBy. Three value adapters, taken once
 * from Moshi for boxed Long, String and boxed Double, handle the individual values, and the class
 * holds no other state. fromJson fills locals in whatever order the keys arrive and constructs the
 * object after endObject. toJson always writes the keys in the listed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuildingImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingImage>() {
  /**
   * The when in fromJson matches these names by index, with ID at 0 and CreateBy at 9, so the two
   * lists must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "FileName", "Path",
      "EnCode", "Category", "Type", "Length", "Memo", "CreateAt", "CreateBy")

  /**
   * A boxed Long is used so that an ID given as JSON null decodes to null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fileName")

  /**
   * Length is read as a Double, so both 1024 and 1024.5 decode, and the value is not rounded.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "length")

  /**
   * 35 characters: 21 for "GeneratedJsonAdapter(", 13 for "BuildingImage" and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BuildingImage").append(')') }

  /**
   * An unknown key is skipped together with its value, so extra fields do not fail the read. A
   * repeated key overwrites its local, leaving the last value.
   */
  override fun fromJson(reader: JsonReader): BuildingImage {
    var id: Long? = null
    var fileName: String? = null
    var path: String? = null
    var enCode: String? = null
    var category: String? = null
    var type: String? = null
    var length: Double? = null
    var memo: String? = null
    var createAt: String? = null
    var createBy: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> fileName = nullableStringAdapter.fromJson(reader)
        2 -> path = nullableStringAdapter.fromJson(reader)
        3 -> enCode = nullableStringAdapter.fromJson(reader)
        4 -> category = nullableStringAdapter.fromJson(reader)
        5 -> type = nullableStringAdapter.fromJson(reader)
        6 -> length = nullableDoubleAdapter.fromJson(reader)
        7 -> memo = nullableStringAdapter.fromJson(reader)
        8 -> createAt = nullableStringAdapter.fromJson(reader)
        9 -> createBy = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BuildingImage(
        id = id,
        fileName = fileName,
        path = path,
        enCode = enCode,
        category = category,
        type = type,
        length = length,
        memo = memo,
        createAt = createAt,
        createBy = createBy
    )
  }

  /**
   * A null BuildingImage is rejected here; wrapping the adapter with nullSafe() makes it write
   * JSON null instead, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: BuildingImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("FileName")
    nullableStringAdapter.toJson(writer, value_.fileName)
    writer.name("Path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("EnCode")
    nullableStringAdapter.toJson(writer, value_.enCode)
    writer.name("Category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("Type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("Length")
    nullableDoubleAdapter.toJson(writer, value_.length)
    writer.name("Memo")
    nullableStringAdapter.toJson(writer, value_.memo)
    writer.name("CreateAt")
    nullableStringAdapter.toJson(writer, value_.createAt)
    writer.name("CreateBy")
    nullableStringAdapter.toJson(writer, value_.createBy)
    writer.endObject()
  }
}
