/*
 * Reads and writes ActivityDetailResponse as a JSON object using Moshi. Each of the three keys has
 * its own nullable adapter taken from the shared Moshi instance, so the nested Activity and Staff
 * objects are parsed by whatever adapters Moshi holds for those types. fromJson leaves any absent
 * key as null and skips unknown names together with their values, while toJson always writes all
 * three keys.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ActivityDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivityDetailResponse>() {
  /**
   * Order matters here: Activity is index 0, ShareUrl is 1 and Staff is 2, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Activity",
      "ShareUrl",
      "Staff")

  private val nullableActivityListResponseAdapter: JsonAdapter<ActivityListResponse?> =
      moshi.adapter(ActivityListResponse::class.java, emptySet(),
      "activity")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(),
      "shareUrl")

  private val nullableStaffInfoHeaderAdapter: JsonAdapter<StaffInfoHeader?> =
      moshi.adapter(StaffInfoHeader::class.java, emptySet(),
      "staff")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ActivityDetailResponse").append(')') }

  override fun fromJson(reader: JsonReader): ActivityDetailResponse {
    var activity: ActivityListResponse? = null
    var shareUrl: String? = null
    var staff: StaffInfoHeader? = null

    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence in the object wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activity = nullableActivityListResponseAdapter.fromJson(reader)
        1 -> shareUrl = nullableStringAdapter.fromJson(reader)
        2 -> staff = nullableStaffInfoHeaderAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivityDetailResponse(
        activity = activity,
        shareUrl = shareUrl,
        staff = staff
    )
  }

  override fun toJson(writer: JsonWriter, obj: ActivityDetailResponse?) {
    if (obj == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Activity")
    nullableActivityListResponseAdapter.toJson(writer, obj.activity)
    writer.name("ShareUrl")
    nullableStringAdapter.toJson(writer, obj.shareUrl)
    writer.name("Staff")
    nullableStaffInfoHeaderAdapter.toJson(writer, obj.staff)
    writer.endObject()
  }
}
