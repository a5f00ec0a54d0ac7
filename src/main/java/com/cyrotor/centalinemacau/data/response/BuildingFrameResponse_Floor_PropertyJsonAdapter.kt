/*
 * Converts one JSON property record, with four integer counts and six text fields, to
 * BuildingFrameResponse.Floor.Property and back. fromJson collects each recognised key into a
 * local and skips unknown keys. It builds the object only once the closing brace has been read.
 * toJson writes all ten keys in the order listed in options. Two adapters taken from Moshi do the
 * per-value work, one for boxed Int and one for String.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuildingFrameResponse_Floor_PropertyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingFrameResponse.Floor.Property>() {
  /**
   * Index n of this list selects branch n in fromJson, so inserting or reordering a name shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CountF", "CountT", "CountW",
      "CountY", "HouseDirection", "HouseNo", "PropertyNo", "Square", "SquareUse", "UpdateTime")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null comes back as null rather
   * than failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "countF")

  /**
   * All six string fields share this one adapter; the name passed is only that of its first user.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "houseDirection")

  /**
   * 58 = 21 characters for "GeneratedJsonAdapter(" plus 36 for the type name plus 1 for ")".
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("BuildingFrameResponse.Floor.Property").append(')') }

  /**
   * Every local starts null, so a key absent from the JSON yields a null property. For
   * {"CountF":2,"Extra":1}, only countF is set to 2 and Extra is skipped.
   */
  override fun fromJson(reader: JsonReader): BuildingFrameResponse.Floor.Property {
    var countF: Int? = null
    var countT: Int? = null
    var countW: Int? = null
    var countY: Int? = null
    var houseDirection: String? = null
    var houseNo: String? = null
    var propertyNo: String? = null
    var square: String? = null
    var squareUse: String? = null
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countF = nullableIntAdapter.fromJson(reader)
        1 -> countT = nullableIntAdapter.fromJson(reader)
        2 -> countW = nullableIntAdapter.fromJson(reader)
        3 -> countY = nullableIntAdapter.fromJson(reader)
        4 -> houseDirection = nullableStringAdapter.fromJson(reader)
        5 -> houseNo = nullableStringAdapter.fromJson(reader)
        6 -> propertyNo = nullableStringAdapter.fromJson(reader)
        7 -> square = nullableStringAdapter.fromJson(reader)
        8 -> squareUse = nullableStringAdapter.fromJson(reader)
        9 -> updateTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BuildingFrameResponse.Floor.Property(
        countF = countF,
        countT = countT,
        countW = countW,
        countY = countY,
        houseDirection = houseDirection,
        houseNo = houseNo,
        propertyNo = propertyNo,
        square = square,
        squareUse = squareUse,
        updateTime = updateTime
    )
  }

  /**
   * Writing a null Property throws. A null value inside a property is passed on to its adapter,
   * and whether it is emitted follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BuildingFrameResponse.Floor.Property?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CountF")
    nullableIntAdapter.toJson(writer, value_.countF)
    writer.name("CountT")
    nullableIntAdapter.toJson(writer, value_.countT)
    writer.name("CountW")
    nullableIntAdapter.toJson(writer, value_.countW)
    writer.name("CountY")
    nullableIntAdapter.toJson(writer, value_.countY)
    writer.name("HouseDirection")
    nullableStringAdapter.toJson(writer, value_.houseDirection)
    writer.name("HouseNo")
    nullableStringAdapter.toJson(writer, value_.houseNo)
    writer.name("PropertyNo")
    nullableStringAdapter.toJson(writer, value_.propertyNo)
    writer.name("Square")
    nullableStringAdapter.toJson(writer, value_.square)
    writer.name("SquareUse")
    nullableStringAdapter.toJson(writer, value_.squareUse)
    writer.name("UpdateTime")
    nullableStringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
