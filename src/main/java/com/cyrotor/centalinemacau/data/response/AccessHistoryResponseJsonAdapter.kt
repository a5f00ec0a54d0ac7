/*
 * Converts AccessHistoryResponse to and from its JSON object form with Moshi. fromJson matches
 * each name against a fixed option table and reads every value through one shared nullable Int
 * adapter, while toJson writes the three keys back in a fixed order. Missing keys and JSON nulls
 * both become null fields.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AccessHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccessHistoryResponse>() {
  /**
   * Each name's position in this list is the index that fromJson matches on, so the list and the
   * when branches must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FavoriteCount",
      "MoonFeedBacksCount", "WeekFeedBacksCount")

  /**
   * Asks for the boxed Integer adapter, which accepts a JSON null where a primitive int adapter
   * would fail.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "favoriteCount")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AccessHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): AccessHistoryResponse {
    var favoriteCount: Int? = null
    var moonFeedBacksCount: Int? = null
    var weekFeedBacksCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> favoriteCount = nullableIntAdapter.fromJson(reader)
        1 -> moonFeedBacksCount = nullableIntAdapter.fromJson(reader)
        2 -> weekFeedBacksCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccessHistoryResponse(
        favoriteCount = favoriteCount,
        moonFeedBacksCount = moonFeedBacksCount,
        weekFeedBacksCount = weekFeedBacksCount
    )
  }

  /**
   * A null object is rejected here, but a null field inside it is written out as a JSON null.
   */
  override fun toJson(writer: JsonWriter, history: AccessHistoryResponse?) {
    if (history == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FavoriteCount")
    nullableIntAdapter.toJson(writer, history.favoriteCount)
    writer.name("MoonFeedBacksCount")
    nullableIntAdapter.toJson(writer, history.moonFeedBacksCount)
    writer.name("WeekFeedBacksCount")
    nullableIntAdapter.toJson(writer, history.weekFeedBacksCount)
    writer.endObject()
  }
}
