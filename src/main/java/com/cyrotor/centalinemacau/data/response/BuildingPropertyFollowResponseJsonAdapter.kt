package com.cyrotor.centalinemacau.data.response

import dh.s0_2
import yf.f_2
import yf.k_2
import yf.q_2
import yf.t_2

class BuildingPropertyFollowResponseJsonAdapter(
  moshi: t_2
) : f_2<BuildingPropertyFollowResponse>() {
  /**
   * Names match the JSON exactly and their order fixes the indices used in fromJson.
   */
  private val options: k_2.a_2 = k_2.a_2.a("ItemName",
      "FollowContent", "FollowDate", "EmployeeName", "SalePrice")

  private val nullableStringAdapter: f_2<String?> = moshi.f(String::class.java, s0_2.e(),
      "ItemName")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BuildingPropertyFollowResponse").append(')') }

  override fun fromJson(reader: k_2): BuildingPropertyFollowResponse {
    var ItemName: String? = null
    var FollowContent: String? = null
    var FollowDate: String? = null
    var EmployeeName: String? = null
    var SalePrice: String? = null
    reader.b()
    while (reader.g()) {
      // Last value wins if a name repeats in the object.
      when (reader.a0(options)) {
        0 -> ItemName = nullableStringAdapter.fromJson(reader)
        1 -> FollowContent = nullableStringAdapter.fromJson(reader)
        2 -> FollowDate = nullableStringAdapter.fromJson(reader)
        3 -> EmployeeName = nullableStringAdapter.fromJson(reader)
        4 -> SalePrice = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.j0()
          reader.m0()
        }
      }
    }
    reader.d()
    return BuildingPropertyFollowResponse(
        ItemName = ItemName,
        FollowContent = FollowContent,
        FollowDate = FollowDate,
        EmployeeName = EmployeeName,
        SalePrice = SalePrice
    )
  }

  override fun toJson(writer: q_2, response: BuildingPropertyFollowResponse?) {
    // Null is refused here; callers writing a nullable response need a null-safe wrapper.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still emitted under their names rather than dropped.
    writer.b()
    writer.u("ItemName")
    nullableStringAdapter.toJson(writer, response.ItemName)
    writer.u("FollowContent")
    nullableStringAdapter.toJson(writer, response.FollowContent)
    writer.u("FollowDate")
    nullableStringAdapter.toJson(writer, response.FollowDate)
    writer.u("EmployeeName")
    nullableStringAdapter.toJson(writer, response.EmployeeName)
    writer.u("SalePrice")
    nullableStringAdapter.toJson(writer, response.SalePrice)
    writer.e()
  }
}
