/*
 * Converts ComparisonTopEntity to and from a JSON object of nine string fields with Moshi.
 * fromJson reads keys in any order into local variables by matching each name against options,
 * then builds the entity once the object closes. toJson writes the same nine keys back in a fixed
 * order. Only image and name may be null or absent; the other seven fail parsing when they hold an
 * explicit null or when they never appear.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComparisonTopEntityJsonAdapter(moshi: Moshi): JsonAdapter<ComparisonTopEntity>() {

  /**
   * The position of each name here is the index selectName returns, so reordering this list
   * without reordering the when branches in fromJson would store values in the wrong fields.
   */
  private val options = JsonReader.Options.of("id",
      "image",
      "name",
      "type",
      "rent",
      "moRent",
      "price",
      "moPrice",
      "otherPrice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Used for image and name so that an explicit JSON null is kept as null instead of being
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

  override fun fromJson(reader: JsonReader):ComparisonTopEntity {
    var id: String? = null
    var image: String? = null
    var name: String? = null
    var type: String? = null
    var rent: String? = null
    var moRent: String? = null
    var price: String? = null
    var moPrice: String? = null
    var otherPrice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"id":"7","rent":null} throws at the rent branch through unexpectedNull, while
      // {"id":"7"} gets through the loop and then throws missingProperty for type after endObject,
      // since id is checked first and is present.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> image = nullableStringAdapter?.fromJson(reader)
        2 -> name = nullableStringAdapter?.fromJson(reader)
        3 -> type = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        4 -> rent = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("rent", "rent", reader)
        5 -> moRent = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("moRent", "moRent", reader)
        6 -> price = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        7 -> moPrice = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("moPrice", "moPrice", reader)
        8 -> otherPrice = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("otherPrice", "otherPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after the whole object has been read, so a missing
    // key is detected only once the closing brace is consumed.
    return ComparisonTopEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        image = image,
        name = name,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        rent = rent ?: throw Util.missingProperty("rent", "rent", reader),
        moRent = moRent ?: throw Util.missingProperty("moRent", "moRent", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        moPrice = moPrice ?: throw Util.missingProperty("moPrice", "moPrice", reader),
        otherPrice = otherPrice ?: throw Util.missingProperty("otherPrice", "otherPrice", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: ComparisonTopEntity?) {
    if (value_ == null) {
      // Refuses a null entity outright; the message points callers to nullSafe(), which wraps this
      // adapter so that null is written as JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter?.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter?.toJson(writer, value_.image)
    writer.name("name")
    nullableStringAdapter?.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter?.toJson(writer, value_.type)
    writer.name("rent")
    stringAdapter?.toJson(writer, value_.rent)
    writer.name("moRent")
    stringAdapter?.toJson(writer, value_.moRent)
    writer.name("price")
    stringAdapter?.toJson(writer, value_.price)
    writer.name("moPrice")
    stringAdapter?.toJson(writer, value_.moPrice)
    writer.name("otherPrice")
    stringAdapter?.toJson(writer, value_.otherPrice)
    writer.endObject()
  }

  /**
   * Capacity 41 equals the length of the built text: 21 for the prefix, 19 for
   * ComparisonTopEntity, 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ComparisonTopEntity").append(')')
  }
}
