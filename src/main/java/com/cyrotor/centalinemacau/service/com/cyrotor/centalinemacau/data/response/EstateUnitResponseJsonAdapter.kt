/*
 * Converts JSON objects to EstateUnitResponse and back using the capitalised keys in options.
 * fromJson matches each key to an index, decodes the value with the adapter for that slot, and
 * builds the object once the whole JSON object is consumed. toJson writes all thirteen keys in a
 * fixed order. The three adapters are fetched from Moshi once, in the constructor, and reused on
 * every call.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EstateUnitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EstateUnitResponse>() {
  /**
   * selectName returns positions in this list, so the order must match the when branches 0 to 12
   * in fromJson; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("KeyID", "EstatesKeyId", "UnitName", "Room", "Hall",
      "Bathroom", "BuildingArea", "Introduce", "Price", "UnitAvgPrice", "Status",
      "DtoPropertyWithVideoList", "DtoDocumentList")

  /**
   * A single adapter serves all eleven String fields; "keyId" is only the field name passed to
   * Moshi's lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyId")

  /**
   * Types.newParameterizedType builds the List<DtoPropertyWithVideoList> type at runtime, so Moshi
   * can resolve an adapter for the element type.
   */
  private val dtoPropertyWithVideoListAdapter: JsonAdapter<List<DtoPropertyWithVideoList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DtoPropertyWithVideoList::class.java), emptySet(), "dtoPropertyWithVideoList")

  private val dtoDocumentListAdapter:
      JsonAdapter<List<EstateDynamicImageResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EstateDynamicImageResponse::class.java), emptySet(), "dtoDocumentList")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EstateUnitResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): EstateUnitResponse? = reader.run {
    // beginObject fails unless the reader is positioned at a JSON object.
    beginObject()

    // Every slot starts null, so a key missing from the input leaves its property null in the
    // result.
    var keyId: String? = null
    var estatesKeyId: String? = null
    var unitName: String? = null
    var room: String? = null
    var hall: String? = null
    var bathroom: String? = null
    var buildingArea: String? = null
    var introduce: String? = null
    var price: String? = null
    var unitAvgPrice: String? = null
    var status: String? = null
    var dtoPropertyWithVideoList: List<DtoPropertyWithVideoList>? = null
    var dtoDocumentList: List<EstateDynamicImageResponse>? = null
    // Keys may arrive in any order, and a key seen twice keeps the value decoded last.
    while (hasNext()) {
      // selectName gives the key's index in options, or -1 when it isn't listed; for example,
      // "Price" gives 8, so its value lands in price.
      when (selectName(options)) {
        0 -> keyId = stringAdapter.fromJson(this)
        1 -> estatesKeyId = stringAdapter.fromJson(this)
        2 -> unitName = stringAdapter.fromJson(this)
        3 -> room = stringAdapter.fromJson(this)
        4 -> hall = stringAdapter.fromJson(this)
        5 -> bathroom = stringAdapter.fromJson(this)
        6 -> buildingArea = stringAdapter.fromJson(this)
        7 -> introduce = stringAdapter.fromJson(this)
        8 -> price = stringAdapter.fromJson(this)
        9 -> unitAvgPrice = stringAdapter.fromJson(this)
        10 -> status = stringAdapter.fromJson(this)
        11 -> dtoPropertyWithVideoList = dtoPropertyWithVideoListAdapter.fromJson(this)
        12 -> dtoDocumentList = dtoDocumentListAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object for any caller that
    // keeps reading.
    endObject()
    return EstateUnitResponse(
        keyId = keyId,
        estatesKeyId = estatesKeyId,
        unitName = unitName,
        room = room,
        hall = hall,
        bathroom = bathroom,
        buildingArea = buildingArea,
        introduce = introduce,
        price = price,
        unitAvgPrice = unitAvgPrice,
        status = status,
        dtoPropertyWithVideoList = dtoPropertyWithVideoList,
        dtoDocumentList = dtoDocumentList
    )
  }

  /**
   * Writes keys in the same order as options, each through the same adapter that reads it, so
   * output fed back to fromJson fills the same fields.
   */
  override fun toJson(writer: JsonWriter, value_: EstateUnitResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("KeyID")
    stringAdapter.toJson(writer, value_.keyId)
    writer.name("EstatesKeyId")
    stringAdapter.toJson(writer, value_.estatesKeyId)
    writer.name("UnitName")
    stringAdapter.toJson(writer, value_.unitName)
    writer.name("Room")
    stringAdapter.toJson(writer, value_.room)
    writer.name("Hall")
    stringAdapter.toJson(writer, value_.hall)
    writer.name("Bathroom")
    stringAdapter.toJson(writer, value_.bathroom)
    writer.name("BuildingArea")
    stringAdapter.toJson(writer, value_.buildingArea)
    writer.name("Introduce")
    stringAdapter.toJson(writer, value_.introduce)
    writer.name("Price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("UnitAvgPrice")
    stringAdapter.toJson(writer, value_.unitAvgPrice)
    writer.name("Status")
    stringAdapter.toJson(writer, value_.status)
    // The list adapters write a JSON array, delegating each element to its type's adapter.
    writer.name("DtoPropertyWithVideoList")
    dtoPropertyWithVideoListAdapter.toJson(writer, value_.dtoPropertyWithVideoList)
    writer.name("DtoDocumentList")
    dtoDocumentListAdapter.toJson(writer, value_.dtoDocumentList)
    writer.endObject()
  }
}
