/*
 * Reads and writes SchoolMenuListResponse as a JSON object through Moshi's streaming API. On
 * construction it resolves one nullable Int adapter for ID, Sort and PID and one nullable String
 * adapter for the six text fields. fromJson fills local variables chosen by each key's position in
 * the options table, then builds the object. toJson writes the same nine keys in that order. No
 * local starts with a non-null value, so any missing key becomes null.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SchoolMenuListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SchoolMenuListResponse>() {

  /**
   * The order sets the case numbers, for example ID is 0, Sort is 1, PID is 5 and ParameterJson is
   * 8. Reordering this list without changing the when branches would put values into the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "Sort", "Name", "Url",
      "AuthorityCode", "PID", "Memo", "ImaUrl", "ParameterJson")

  /**
   * A boxed Int lets a JSON null give null, while a fractional number such as 1.5 makes the reader
   * throw.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): SchoolMenuListResponse {
    var id: Int? = null
    var sort: Int? = null
    var name: String? = null
    var url: String? = null
    var authorityCode: String? = null
    var pid: Int? = null
    var memo: String? = null
    var imaUrl: String? = null
    var parameterJson: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // When the result is -1, the unmatched name has not been consumed, hence skipName and then
      // skipValue. A key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader)
        1 -> sort = intAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> url = stringAdapter.fromJson(reader)
        4 -> authorityCode = stringAdapter.fromJson(reader)
        5 -> pid = intAdapter.fromJson(reader)
        6 -> memo = stringAdapter.fromJson(reader)
        7 -> imaUrl = stringAdapter.fromJson(reader)
        8 -> parameterJson = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the input has only ID and Name, the other seven properties are null.
    return SchoolMenuListResponse(
        id = id,
        sort = sort,
        name = name,
        url = url,
        authorityCode = authorityCode,
        pid = pid,
        memo = memo,
        imaUrl = imaUrl,
        parameterJson = parameterJson
    )
  }

  /**
   * Passing a null value throws instead of writing anything. Null properties go through the
   * nullable adapters, so whether their keys appear depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value: SchoolMenuListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    intAdapter.toJson(writer, value.id)
    writer.name("Sort")
    intAdapter.toJson(writer, value.sort)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Url")
    stringAdapter.toJson(writer, value.url)
    writer.name("AuthorityCode")
    stringAdapter.toJson(writer, value.authorityCode)
    writer.name("PID")
    intAdapter.toJson(writer, value.pid)
    writer.name("Memo")
    stringAdapter.toJson(writer, value.memo)
    writer.name("ImaUrl")
    stringAdapter.toJson(writer, value.imaUrl)
    writer.name("ParameterJson")
    stringAdapter.toJson(writer, value.parameterJson)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "SchoolMenuListResponse" + ")"
}
