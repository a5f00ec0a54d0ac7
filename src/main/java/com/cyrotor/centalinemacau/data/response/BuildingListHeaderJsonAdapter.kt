package com.cyrotor.centalinemacau.data.response

import dh.s0_2
import yf.f_2
import yf.k_2
import yf.q_2
import yf.t_2
import yf.w_2
import zf.c_2

class BuildingListHeaderJsonAdapter(
  moshi: t_2
) : f_2<BuildingListHeader>() {
  private val options: k_2.a_2 = k_2.a_2.a(
      "total", "result", "resultBy")

  private val intAdapter: f_2<Int> = moshi.f(Int::class.java, s0_2.e(), "total")

  private val nullableListOfBuildingListResponseAdapter: f_2<List<BuildingListResponse>?> =
      moshi.f(w_2.j(List::class.java, BuildingListResponse::class.java),
      s0_2.e(), "result")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BuildingListHeader").append(')') }

  override fun fromJson(reader: k_2): BuildingListHeader {
    var total: Int? = null
    var result: List<BuildingListResponse>? = null
    var resultBy: List<BuildingListResponse>? = null
    reader.b()
    while (reader.g()) {
      // Indices follow the order of names in options; -1 means a name not in that list.
      when (reader.a0(options)) {
        // A JSON null for total is rejected here instead of being stored as a missing value.
        0 -> total = intAdapter.fromJson(reader) ?: throw c_2.v("total", "total",
            reader)
        // Both list fields share one adapter, so a null or absent list stays null rather than
        // becoming empty.
        1 -> result = nullableListOfBuildingListResponseAdapter.fromJson(reader)
        2 -> resultBy = nullableListOfBuildingListResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.j0()
          reader.m0()
        }
      }
    }
    reader.d()
    // Missing total is reported only after the whole object is read, so a present-but-late total
    // still counts.
    return BuildingListHeader(
        total = total ?: throw c_2.n("total", "total", reader),
        result = result,
        resultBy = resultBy
    )
  }

  override fun toJson(writer: q_2, header: BuildingListHeader?) {
    if (header == null) {
      // Null is refused here; callers writing a nullable header need a null-safe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    // Null lists are still written under their names, so output always has all three keys.
    writer.u("total")
    intAdapter.toJson(writer, header.total)
    writer.u("result")
    nullableListOfBuildingListResponseAdapter.toJson(writer, header.result)
    writer.u("resultBy")
    nullableListOfBuildingListResponseAdapter.toJson(writer, header.resultBy)
    writer.e()
  }
}
