/*
 * Converts Branch to and from a flat JSON object of twelve string-valued keys. fromJson starts
 * with twelve null locals and fills them as keys arrive. Each key is resolved to an index through
 * the options table, and its value is read with one shared String adapter. Branch is built only
 * after endObject. toJson writes every name in the same order as the options table. The names
 * here, the when indices and the Branch constructor arguments must all stay in step.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BranchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Branch>() {
  /**
   * Indices follow this order: "Code" is 0, "Path" is 9 and "Mark" is 11. Matching is exact, so
   * "code" in lower case falls to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "BranchName", "AddressCh",
      "Fax", "Telephone", "BDCoordinateX", "BDCoordinateY", "BranchImg", "FileName", "Path",
      "AddressEn", "Mark")

  /**
   * One String adapter is reused for all twelve properties; the "code" label does not restrict it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * 28 = 21 for "GeneratedJsonAdapter(" + 6 for "Branch" + 1 for ")".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Branch").append(')') }

  override fun fromJson(reader: JsonReader): Branch? {
    var code: String? = null
    var branchName: String? = null
    var addressCh: String? = null
    var fax: String? = null
    var telephone: String? = null
    var bDCoordinateX: String? = null
    var bDCoordinateY: String? = null
    var branchImg: String? = null
    var fileName: String? = null
    var path: String? = null
    var addressEn: String? = null
    var mark: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"Code":"A1","Fax":null,"Extra":5}, "Code" selects 0 and code becomes "A1",
      // "Fax" selects 3 and fax stays null, and "Extra" selects -1 and is discarded. The other
      // nine properties remain null.
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> branchName = nullableStringAdapter.fromJson(reader)
        2 -> addressCh = nullableStringAdapter.fromJson(reader)
        3 -> fax = nullableStringAdapter.fromJson(reader)
        4 -> telephone = nullableStringAdapter.fromJson(reader)
        5 -> bDCoordinateX = nullableStringAdapter.fromJson(reader)
        6 -> bDCoordinateY = nullableStringAdapter.fromJson(reader)
        7 -> branchImg = nullableStringAdapter.fromJson(reader)
        8 -> fileName = nullableStringAdapter.fromJson(reader)
        9 -> path = nullableStringAdapter.fromJson(reader)
        10 -> addressEn = nullableStringAdapter.fromJson(reader)
        11 -> mark = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When selectName returns -1 it does not consume the name, hence skipName first;
          // skipValue then discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key repeated in the JSON overwrites its local each time, so the last occurrence is what
    // Branch receives.
    return Branch(
        code = code,
        branchName = branchName,
        addressCh = addressCh,
        fax = fax,
        telephone = telephone,
        bDCoordinateX = bDCoordinateX,
        bDCoordinateY = bDCoordinateY,
        branchImg = branchImg,
        fileName = fileName,
        path = path,
        addressEn = addressEn,
        mark = mark
    )
  }

  override fun toJson(writer: JsonWriter, value: Branch?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, one name followed by its value each
    // time.
    writer.beginObject()
    writer.name("Code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("BranchName")
    nullableStringAdapter.toJson(writer, value.branchName)
    writer.name("AddressCh")
    nullableStringAdapter.toJson(writer, value.addressCh)
    writer.name("Fax")
    nullableStringAdapter.toJson(writer, value.fax)
    writer.name("Telephone")
    nullableStringAdapter.toJson(writer, value.telephone)
    writer.name("BDCoordinateX")
    nullableStringAdapter.toJson(writer, value.bDCoordinateX)
    writer.name("BDCoordinateY")
    nullableStringAdapter.toJson(writer, value.bDCoordinateY)
    writer.name("BranchImg")
    nullableStringAdapter.toJson(writer, value.branchImg)
    writer.name("FileName")
    nullableStringAdapter.toJson(writer, value.fileName)
    writer.name("Path")
    nullableStringAdapter.toJson(writer, value.path)
    writer.name("AddressEn")
    nullableStringAdapter.toJson(writer, value.addressEn)
    writer.name("Mark")
    nullableStringAdapter.toJson(writer, value.mark)
    writer.endObject()
  }
}
