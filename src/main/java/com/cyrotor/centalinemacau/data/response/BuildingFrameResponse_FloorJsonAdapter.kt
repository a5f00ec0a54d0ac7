/*
 * Maps one JSON floor object with the keys Floor, FloorName and Propertys to a
 * BuildingFrameResponse.Floor and back. Reading sends each key to a shared String adapter or to a
 * List-of-Property adapter, both looked up once from Moshi. Writing emits the same three keys in a
 * fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BuildingFrameResponse_FloorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingFrameResponse.Floor>() {
  /**
   * selectName returns the position of a name in this list, so the when branches below depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Floor", "FloorName", "Propertys")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "floor")

  /**
   * Each list element is decoded by whatever adapter Moshi resolves for Property.
   */
  private val nullableListOfPropertyAdapter:
      JsonAdapter<List<BuildingFrameResponse.Floor.Property>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BuildingFrameResponse.Floor.Property::class.java), emptySet(), "propertys")

  /**
   * The capacity 49 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 27 for the type name and 1 for ")".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BuildingFrameResponse.Floor").append(')') }

  /**
   * A key missing from the JSON leaves its field null, and a key that appears twice keeps its last
   * value.
   */
  override fun fromJson(reader: JsonReader): BuildingFrameResponse.Floor {
    var floor: String? = null
    var floorName: String? = null
    var propertys: List<BuildingFrameResponse.Floor.Property>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> floor = nullableStringAdapter.fromJson(reader)
        1 -> floorName = nullableStringAdapter.fromJson(reader)
        2 -> propertys = nullableListOfPropertyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BuildingFrameResponse.Floor(
        floor = floor,
        floorName = floorName,
        propertys = propertys
    )
  }

  /**
   * Null fields are still named here; whether they reach the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BuildingFrameResponse.Floor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Floor")
    nullableStringAdapter.toJson(writer, value_.floor)
    writer.name("FloorName")
    nullableStringAdapter.toJson(writer, value_.floorName)
    writer.name("Propertys")
    nullableListOfPropertyAdapter.toJson(writer, value_.propertys)
    writer.endObject()
  }
}
