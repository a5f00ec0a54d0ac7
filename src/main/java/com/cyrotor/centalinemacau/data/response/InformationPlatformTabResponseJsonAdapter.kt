/*
 * Converts JSON objects to and from InformationPlatformTabResponse with Moshi, matching the
 * capitalised keys listed in options to the camel-case properties. fromJson collects each key's
 * value into a local, skips unknown keys and then builds the object. toJson writes all eight keys
 * in one fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InformationPlatformTabResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InformationPlatformTabResponse>() {
  /**
   * selectName returns a key's index in this list, so the order must match the when branches in
   * fromJson; for example "PID" is at index 6 and is read into pID.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CreateAt", "CreateBy", "ID",
      "ModifiedAt", "ModifiedBy", "Name", "PID", "Remark")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createAt")

  /**
   * This is a non-null Int adapter, so a JSON null under ID makes fromJson fail instead of giving
   * a value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The boxed Integer type lets PID hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pID")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("InformationPlatformTabResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): InformationPlatformTabResponse {
    // id is nullable here only so the code can tell whether the ID key appeared at all.
    var id: Int? = null
    var createAt: String? = null
    var createBy: String? = null
    var modifiedAt: String? = null
    var modifiedBy: String? = null
    var name: String? = null
    var pID: Int? = null
    var remark: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> createAt = nullableStringAdapter.fromJson(reader)
        1 -> createBy = nullableStringAdapter.fromJson(reader)
        // A literal null for ID throws at once; a missing ID is caught after the loop by
        // missingProperty.
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
        3 -> modifiedAt = nullableStringAdapter.fromJson(reader)
        4 -> modifiedBy = nullableStringAdapter.fromJson(reader)
        5 -> name = nullableStringAdapter.fromJson(reader)
        6 -> pID = nullableIntAdapter.fromJson(reader)
        7 -> remark = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared leave their fields null; id is the only required field.
    return InformationPlatformTabResponse(
        createAt = createAt,
        createBy = createBy,
        id = id ?: throw Util.missingProperty("id", "ID", reader),
        modifiedAt = modifiedAt,
        modifiedBy = modifiedBy,
        name = name,
        pID = pID,
        remark = remark
    )
  }

  override fun toJson(writer: JsonWriter, value_: InformationPlatformTabResponse?) {
    if (value_ == null) {
      // A caller that needs to write null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CreateAt")
    nullableStringAdapter.toJson(writer, value_.createAt)
    writer.name("CreateBy")
    nullableStringAdapter.toJson(writer, value_.createBy)
    writer.name("ID")
    intAdapter.toJson(writer, value_.id)
    writer.name("ModifiedAt")
    nullableStringAdapter.toJson(writer, value_.modifiedAt)
    writer.name("ModifiedBy")
    nullableStringAdapter.toJson(writer, value_.modifiedBy)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("PID")
    nullableIntAdapter.toJson(writer, value_.pID)
    writer.name("Remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.endObject()
  }
}
