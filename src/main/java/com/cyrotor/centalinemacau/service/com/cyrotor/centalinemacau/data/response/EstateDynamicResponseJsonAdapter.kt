/*
 * Converts EstateDynamicResponse to and from JSON with Moshi, covering eight string fields and two
 * nullable lists. fromJson walks the object once, maps each key to its position in the options
 * table and passes the value to the adapter for that field's type. That is either the shared
 * string adapter or a list adapter that hands each array element to the adapter Moshi holds for
 * StaffInfoResponse or EstateDynamicImageResponse. toJson writes all ten keys back in table order,
 * under the same names that fromJson recognizes.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class EstateDynamicResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EstateDynamicResponse>() {
  /**
   * Keys are matched exactly, case included, so KeyID here is a different key from the KeyId read
   * by DtoPropertyWithVideoList. The position of each name is the index tested in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("KeyID", "EstatesKeyId", "Type",
      "Title", "Content", "Picture", "UpdateTime", "ReleaseTime", "DtoCompanyStaffList",
      "DtoDocumentList")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyId")

  /**
   * Types.newParameterizedType builds the List<StaffInfoResponse> type, so Moshi returns a
   * collection adapter that reads a JSON array one element at a time.
   */
  private val nullableListOfStaffInfoResponseAdapter:
      JsonAdapter<List<StaffInfoResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StaffInfoResponse::class.java),
      emptySet(), "dtoCompanyStaffList")

  /**
   * The document list is built the same way. A JSON null for DtoDocumentList leaves the property
   * null rather than giving an empty list.
   */
  private val nullableListOfEstateDynamicImageResponseAdapter:
      JsonAdapter<List<EstateDynamicImageResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EstateDynamicImageResponse::class.java), emptySet(), "dtoDocumentList")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EstateDynamicResponse").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): EstateDynamicResponse {
    var keyId: String? = null
    var estatesKeyId: String? = null
    var type: String? = null
    var title: String? = null
    var content: String? = null
    var picture: String? = null
    var updateTime: String? = null
    var releaseTime: String? = null
    // Absent list keys leave these null, and that stays distinct from an empty list. For example,
    // input without DtoDocumentList gives dtoDocumentList null, while "DtoDocumentList":[] gives
    // an empty list.
    var dtoCompanyStaffList: List<StaffInfoResponse>? = null
    var dtoDocumentList: List<EstateDynamicImageResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> keyId = stringAdapter.fromJson(reader)
        1 -> estatesKeyId = stringAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> content = stringAdapter.fromJson(reader)
        5 -> picture = stringAdapter.fromJson(reader)
        6 -> updateTime = stringAdapter.fromJson(reader)
        7 -> releaseTime = stringAdapter.fromJson(reader)
        8 -> dtoCompanyStaffList = nullableListOfStaffInfoResponseAdapter.fromJson(reader)
        9 -> dtoDocumentList = nullableListOfEstateDynamicImageResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is skipped whole, even a nested object or array, so the
          // loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EstateDynamicResponse(
        keyId = keyId,
        estatesKeyId = estatesKeyId,
        type = type,
        title = title,
        content = content,
        picture = picture,
        updateTime = updateTime,
        releaseTime = releaseTime,
        dtoCompanyStaffList = dtoCompanyStaffList,
        dtoDocumentList = dtoDocumentList
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: EstateDynamicResponse?) {
    // Only the whole value must be non-null. Null fields inside it are passed on to their own
    // adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("KeyID")
    stringAdapter.toJson(writer, value.keyId)
    writer.name("EstatesKeyId")
    stringAdapter.toJson(writer, value.estatesKeyId)
    writer.name("Type")
    stringAdapter.toJson(writer, value.type)
    writer.name("Title")
    stringAdapter.toJson(writer, value.title)
    writer.name("Content")
    stringAdapter.toJson(writer, value.content)
    writer.name("Picture")
    stringAdapter.toJson(writer, value.picture)
    writer.name("UpdateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.name("ReleaseTime")
    stringAdapter.toJson(writer, value.releaseTime)
    writer.name("DtoCompanyStaffList")
    nullableListOfStaffInfoResponseAdapter.toJson(writer, value.dtoCompanyStaffList)
    writer.name("DtoDocumentList")
    nullableListOfEstateDynamicImageResponseAdapter.toJson(writer, value.dtoDocumentList)
    writer.endObject()
  }
}
