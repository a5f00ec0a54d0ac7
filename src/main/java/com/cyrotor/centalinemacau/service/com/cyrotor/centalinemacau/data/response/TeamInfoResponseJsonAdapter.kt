/*
 * Converts TeamInfoResponse to and from a JSON object with Moshi. fromJson matches each key
 * against a prebuilt options table, gathers both fields in locals and builds the object at the
 * end; toJson writes the two keys in fixed order through one shared string adapter and rejects a
 * null value.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TeamInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamInfoResponse>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is RepresentStaff, 1 is User.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RepresentStaff", "User")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "representStaff")

  public override fun fromJson(reader: JsonReader): TeamInfoResponse {
    var representStaff: String? = null
    var user: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys (-1) are skipped; a repeated key overwrites the earlier value, and an absent
      // key leaves its local null.
      when (reader.selectName(options)) {
        0 -> representStaff = stringAdapter.fromJson(reader)
        1 -> user = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TeamInfoResponse(
        representStaff = representStaff,
        user = user
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TeamInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RepresentStaff")
    stringAdapter.toJson(writer, value_.representStaff)
    writer.name("User")
    stringAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TeamInfoResponse").append(')') }
}
