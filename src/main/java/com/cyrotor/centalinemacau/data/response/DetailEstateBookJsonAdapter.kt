/*
 * Converts DetailEstateBook to and from JSON by hand. fromJson walks the object key by key,
 * matches each name against a fixed option list, and sends the value to a shared String or Int
 * adapter; it builds the record only once the object closes. toJson writes the same eight keys
 * back in one fixed order. Both directions need a JSON object, and neither accepts null for the
 * whole record.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailEstateBookJsonAdapter(moshi: Moshi) : JsonAdapter<DetailEstateBook>() {

  /**
   * Position in this list is what selectName returns, so it must match the when branches below:
   * "Address" is 0 and "UnitTotal" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Address",
      "BookId", "Developers", "Dom", "ManageCompany", "Name", "PropertyUnitTotal",
      "UnitTotal")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "address")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null for BookId decodes to null
   * instead of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "bookId")

  /**
   * Capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DetailEstateBook").append(')') }

  override fun fromJson(reader: JsonReader): DetailEstateBook {
    reader.beginObject()
    var address: String? = null
    var bookId: Int? = null
    var developers: String? = null
    var dom: String? = null
    var manageCompany: String? = null
    var name: String? = null
    var propertyUnitTotal: String? = null
    var unitTotal: String? = null
    // A key missing from the input leaves its local null, and a key seen twice keeps the last
    // value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> bookId = nullableIntAdapter.fromJson(reader)
        2 -> developers = nullableStringAdapter.fromJson(reader)
        3 -> dom = nullableStringAdapter.fromJson(reader)
        4 -> manageCompany = nullableStringAdapter.fromJson(reader)
        5 -> name = nullableStringAdapter.fromJson(reader)
        6 -> propertyUnitTotal = nullableStringAdapter.fromJson(reader)
        7 -> unitTotal = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DetailEstateBook(
        address = address,
        bookId = bookId,
        developers = developers,
        dom = dom,
        manageCompany = manageCompany,
        name = name,
        propertyUnitTotal = propertyUnitTotal,
        unitTotal = unitTotal
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailEstateBook?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its field is null; whether that null reaches the output is
    // left to the writer's null-serialization setting.
    writer.beginObject()
    writer.name("Address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("BookId")
    nullableIntAdapter.toJson(writer, value_.bookId)
    writer.name("Developers")
    nullableStringAdapter.toJson(writer, value_.developers)
    writer.name("Dom")
    nullableStringAdapter.toJson(writer, value_.dom)
    writer.name("ManageCompany")
    nullableStringAdapter.toJson(writer, value_.manageCompany)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("PropertyUnitTotal")
    nullableStringAdapter.toJson(writer, value_.propertyUnitTotal)
    writer.name("UnitTotal")
    nullableStringAdapter.toJson(writer, value_.unitTotal)
    writer.endObject()
  }
}
