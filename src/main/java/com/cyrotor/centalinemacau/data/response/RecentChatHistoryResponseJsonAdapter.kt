/*
 * Converts the chat history wrapper, a Tid string plus a ChatList array, between JSON and
 * RecentChatHistoryResponse. fromJson accepts both keys in any order, skips unknown keys and
 * leaves absent ones null. Each ChatList element is decoded by whatever adapter Moshi resolves for
 * RecentChatHistoryChildResponse. toJson writes Tid, then ChatList.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecentChatHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentChatHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Tid", "ChatList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tid")

  /**
   * Types.newParameterizedType builds the List<RecentChatHistoryChildResponse> type, so Moshi
   * returns a list adapter that hands each element to the child type's adapter.
   */
  private val nullableListOfNullableRecentChatHistoryChildResponseAdapter: JsonAdapter<List<RecentChatHistoryChildResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, RecentChatHistoryChildResponse::class.java),
      emptySet(), "chatList")

  /**
   * 47 = 21 for the prefix, 25 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RecentChatHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): RecentChatHistoryResponse {
    reader.beginObject()
    var tid: String? = null
    var chatList: List<RecentChatHistoryChildResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tid = nullableStringAdapter.fromJson(reader)
        1 ->
            chatList =
                nullableListOfNullableRecentChatHistoryChildResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecentChatHistoryResponse(
        tid = tid,
        chatList = chatList
    )
  }

  override fun toJson(writer: JsonWriter, value: RecentChatHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Tid")
    nullableStringAdapter.toJson(writer, value.tid)
    writer.name("ChatList")
    nullableListOfNullableRecentChatHistoryChildResponseAdapter.toJson(writer, value.chatList)
    writer.endObject()
  }
}
