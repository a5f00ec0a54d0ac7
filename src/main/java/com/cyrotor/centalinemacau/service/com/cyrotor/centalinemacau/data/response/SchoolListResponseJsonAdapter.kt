/*
 * Converts SchoolListResponse to and from a JSON object with Moshi's streaming reader and writer.
 * The constructor looks up a nullable String adapter and a nullable Boolean adapter once, and
 * every fromJson and toJson call reuses them. Reading matches each key against a fixed options
 * table, and a key's position in that table is the number its when branch tests for. The table,
 * the branches and the names written in toJson must therefore be changed together.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SchoolListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SchoolListResponse>() {

  /**
   * Keys match exactly by position. For example, KeyId is 0, IsDelete is 10 and PictrueUrl is 11,
   * while a key spelled "keyid" matches nothing and returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("KeyId", "Address", "Name",
      "GeoLong", "GeoLati", "Type", "Subtype", "Remarks", "CreateDateTime", "CreateBy", "IsDelete",
      "PictrueUrl")

  /**
   * One adapter serves all eleven String properties, even though its name argument says keyId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyId")

  /**
   * A boxed Boolean is used so that a JSON null can be stored in isDelete instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isDelete")

  override fun fromJson(reader: JsonReader): SchoolListResponse {
    var keyId: String? = null
    var address: String? = null
    var name: String? = null
    var geoLong: String? = null
    var geoLati: String? = null
    var type: String? = null
    var subtype: String? = null
    var remarks: String? = null
    var createDateTime: String? = null
    var createBy: String? = null
    // Starting at false means an object without IsDelete yields false, matching the constructor
    // default.
    var isDelete: Boolean? = false
    var pictrueUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // On a match, selectName consumes the name. On -1 the name is still unread, which is why
      // that branch calls skipName before skipValue. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> keyId = stringAdapter.fromJson(reader)
        1 -> address = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> geoLong = stringAdapter.fromJson(reader)
        4 -> geoLati = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        6 -> subtype = stringAdapter.fromJson(reader)
        7 -> remarks = stringAdapter.fromJson(reader)
        8 -> createDateTime = stringAdapter.fromJson(reader)
        9 -> createBy = stringAdapter.fromJson(reader)
        10 -> isDelete = booleanAdapter.fromJson(reader)
        11 -> pictrueUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Keys that never appeared keep their starting values, so an empty object {} gives eleven
    // nulls and isDelete false.
    reader.endObject()
    return SchoolListResponse(
        keyId = keyId,
        address = address,
        name = name,
        geoLong = geoLong,
        geoLati = geoLati,
        type = type,
        subtype = subtype,
        remarks = remarks,
        createDateTime = createDateTime,
        createBy = createBy,
        isDelete = isDelete,
        pictrueUrl = pictrueUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: SchoolListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in declaration order. Whether a null value's key appears depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("KeyId")
    stringAdapter.toJson(writer, value.keyId)
    writer.name("Address")
    stringAdapter.toJson(writer, value.address)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("GeoLong")
    stringAdapter.toJson(writer, value.geoLong)
    writer.name("GeoLati")
    stringAdapter.toJson(writer, value.geoLati)
    writer.name("Type")
    stringAdapter.toJson(writer, value.type)
    writer.name("Subtype")
    stringAdapter.toJson(writer, value.subtype)
    writer.name("Remarks")
    stringAdapter.toJson(writer, value.remarks)
    writer.name("CreateDateTime")
    stringAdapter.toJson(writer, value.createDateTime)
    writer.name("CreateBy")
    stringAdapter.toJson(writer, value.createBy)
    writer.name("IsDelete")
    booleanAdapter.toJson(writer, value.isDelete)
    writer.name("PictrueUrl")
    stringAdapter.toJson(writer, value.pictrueUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "SchoolListResponse" + ")"
}
