package com.cyrotor.centalinemacau.data.response

import dh.s0_2
import yf.f_2
import yf.k_2
import yf.q_2
import yf.t_2

class BuildingPropertyBrowseResponseJsonAdapter(
  moshi: t_2
) : f_2<BuildingPropertyBrowseResponse>() {
  /**
   * JSON names are capitalised and differ from the Kotlin property names, matching the name
   * annotations.
   */
  private val options: k_2.a_2 = k_2.a_2.a("UserName",
      "Building", "CreatedTime")

  private val nullableStringAdapter: f_2<String?> = moshi.f(String::class.java, s0_2.e(),
      "userName")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BuildingPropertyBrowseResponse").append(')') }

  override fun fromJson(reader: k_2): BuildingPropertyBrowseResponse {
    var userName: String? = null
    var building: String? = null
    var createdTime: String? = null
    reader.b()
    while (reader.g()) {
      // Any field may be absent or null; absent fields end up null, so an empty object still
      // parses.
      when (reader.a0(options)) {
        0 -> userName = nullableStringAdapter.fromJson(reader)
        1 -> building = nullableStringAdapter.fromJson(reader)
        2 -> createdTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.j0()
          reader.m0()
        }
      }
    }
    reader.d()
    return BuildingPropertyBrowseResponse(
        userName = userName,
        building = building,
        createdTime = createdTime
    )
  }

  /**
   * Every field is written, including nulls, under the capitalised JSON names.
   */
  override fun toJson(writer: q_2, response: BuildingPropertyBrowseResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.u("UserName")
    nullableStringAdapter.toJson(writer, response.userName)
    writer.u("Building")
    nullableStringAdapter.toJson(writer, response.building)
    writer.u("CreatedTime")
    nullableStringAdapter.toJson(writer, response.createdTime)
    writer.e()
  }
}
