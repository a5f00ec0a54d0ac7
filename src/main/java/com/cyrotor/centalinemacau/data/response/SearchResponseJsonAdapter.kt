/*
 * Converts SearchResponse to and from JSON. The "ModeList" array goes to a list adapter that Moshi
 * builds for SearchResponse.Mode elements, and the other two keys go to string and Int adapters.
 * Parsing collects the values in one pass and builds the result only after the object closes.
 * Writing emits the three keys in one fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ModeList", "ModeName", "Type")

  /**
   * Types.newParameterizedType gives Moshi the full List<Mode> type, so each element is parsed by
   * the adapter for Mode.
   */
  private val nullableListOfModeAdapter: JsonAdapter<List<SearchResponse.Mode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchResponse.Mode::class.java),
      emptySet(), "modeList")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "modeName")

  /**
   * The boxed Int type lets a JSON null or a missing "Type" stay null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

  /**
   * 36 = 21 prefix characters + 14 for "SearchResponse" + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }

  override fun fromJson(reader: JsonReader): SearchResponse {
    var modeList: List<SearchResponse.Mode>? = null
    var modeName: String? = null
    var type: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> modeList = nullableListOfModeAdapter.fromJson(reader)
        1 -> modeName = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchResponse(
        modeList = modeList,
        modeName = modeName,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ModeList")
    nullableListOfModeAdapter.toJson(writer, value_.modeList)
    writer.name("ModeName")
    nullableStringAdapter.toJson(writer, value_.modeName)
    writer.name("Type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
