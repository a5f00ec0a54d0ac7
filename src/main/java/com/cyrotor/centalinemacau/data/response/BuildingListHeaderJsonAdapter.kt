/*
 * Converts BuildingListHeader to and from a JSON object with the keys total, result and resultBy,
 * using value adapters taken from the Moshi instance passed to the constructor. fromJson reads
 * each name once and matches it by position in options, so the order of options must follow the
 * when branches. Each value goes to a local variable, and the object is built only after
 * endObject. toJson always writes all three keys in one fixed order and hands the lists to the
 * list adapter even when they are null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuildingListHeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingListHeader>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "total", "result", "resultBy")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  /**
   * One adapter instance serves both result and resultBy because both fields have the same list
   * type.
   */
  private val nullableListOfBuildingListResponseAdapter: JsonAdapter<List<BuildingListResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BuildingListResponse::class.java),
      emptySet(), "result")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BuildingListHeader").append(')') }

  override fun fromJson(reader: JsonReader): BuildingListHeader {
    var total: Int? = null
    var result: List<BuildingListResponse>? = null
    var resultBy: List<BuildingListResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matching name in options, for example 2 for resultBy, or
      // -1 for any other key.
      when (reader.selectName(options)) {
        // A JSON null for total fails here with unexpectedNull, while a key that never appears
        // fails later with missingProperty, so the two errors stay distinct.
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        1 -> result = nullableListOfBuildingListResponseAdapter.fromJson(reader)
        2 -> resultBy = nullableListOfBuildingListResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // result and resultBy stay null when their keys are absent, and a repeated key keeps the last
    // value read.
    return BuildingListHeader(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        result = result,
        resultBy = resultBy
    )
  }

  override fun toJson(writer: JsonWriter, header: BuildingListHeader?) {
    // This adapter does not accept null input; callers who need to write null must wrap it with
    // nullSafe().
    if (header == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, header.total)
    writer.name("result")
    nullableListOfBuildingListResponseAdapter.toJson(writer, header.result)
    writer.name("resultBy")
    nullableListOfBuildingListResponseAdapter.toJson(writer, header.resultBy)
    writer.endObject()
  }
}
