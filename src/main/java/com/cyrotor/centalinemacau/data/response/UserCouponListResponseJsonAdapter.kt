/*
 * Converts UserCouponListResponse to and from a JSON object using Moshi. The constructor resolves
 * the per-type adapters once. fromJson matches each key to its index in options, collects the
 * values in local variables, and builds the object only after the closing brace, so key order in
 * the input does not matter. toJson writes all eleven keys in a fixed order. Only Id is required;
 * every other key may be absent or null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserCouponListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserCouponListResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "VolumeName",
      "VolumeType", "StartDate", "EndDate", "OverdueDate", "Remarks", "Clause", "Picture",
      "Coupon", "IsThird")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This uses the same String type as stringAdapter; the difference lies only at the call sites,
   * where nullable results are kept instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "volumeName")

  private val nullableListOfInnerCouponAdapter: JsonAdapter<List<InnerCoupon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InnerCoupon::class.java),
          emptySet(), "coupon")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isThird")

  override fun toString(): String = "GeneratedJsonAdapter(UserCouponListResponse)"

  override fun fromJson(reader: JsonReader): UserCouponListResponse {
    reader.beginObject()
    var id: String? = null
    var volumeName: String? = null
    var volumeType: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var overdueDate: String? = null
    var remarks: String? = null
    var clause: String? = null
    var picture: String? = null
    var coupon: List<InnerCoupon>? = null
    var isThird: Boolean? = null

    // If a key repeats, the later value overwrites the earlier one, because each branch simply
    // reassigns its local variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for Id fails here with unexpectedNull, while a missing Id is
        // reported later by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> volumeName = nullableStringAdapter.fromJson(reader)
        2 -> volumeType = nullableStringAdapter.fromJson(reader)
        3 -> startDate = nullableStringAdapter.fromJson(reader)
        4 -> endDate = nullableStringAdapter.fromJson(reader)
        5 -> overdueDate = nullableStringAdapter.fromJson(reader)
        6 -> remarks = nullableStringAdapter.fromJson(reader)
        7 -> clause = nullableStringAdapter.fromJson(reader)
        8 -> picture = nullableStringAdapter.fromJson(reader)
        9 -> coupon = nullableListOfInnerCouponAdapter.fromJson(reader)
        10 -> isThird = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCouponListResponse(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        volumeName = volumeName,
        volumeType = volumeType,
        startDate = startDate,
        endDate = endDate,
        overdueDate = overdueDate,
        remarks = remarks,
        clause = clause,
        picture = picture,
        coupon = coupon,
        isThird = isThird
    )
  }

  override fun toJson(writer: JsonWriter, value: UserCouponListResponse?) {
    if (value == null) {
      // Callers that need to write a null object must use nullSafe(), which handles null before
      // this method is called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.name("VolumeName")
    // Null fields are passed on as null; whether the name is kept or dropped depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.volumeName)
    writer.name("VolumeType")
    nullableStringAdapter.toJson(writer, value.volumeType)
    writer.name("StartDate")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("EndDate")
    nullableStringAdapter.toJson(writer, value.endDate)
    writer.name("OverdueDate")
    nullableStringAdapter.toJson(writer, value.overdueDate)
    writer.name("Remarks")
    nullableStringAdapter.toJson(writer, value.remarks)
    writer.name("Clause")
    nullableStringAdapter.toJson(writer, value.clause)
    writer.name("Picture")
    nullableStringAdapter.toJson(writer, value.picture)
    writer.name("Coupon")
    nullableListOfInnerCouponAdapter.toJson(writer, value.coupon)
    writer.name("IsThird")
    nullableBooleanAdapter.toJson(writer, value.isThird)
    writer.endObject()
  }
}
