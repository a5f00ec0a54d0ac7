/*
 * Converts CustomerResponse to and from a JSON object whose keys are the capitalized names in
 * options, and Moshi finds it by class name for the JsonClass-annotated type. fromJson collects
 * each recognised key into a local, skips the rest and builds the record once the object closes.
 * toJson always writes all seventeen keys in a fixed order. Three shared delegate adapters, one
 * each for nullable Int, String and Boolean, do the per-value work.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerResponse>() {
  /**
   * The position of each name here is the index that fromJson's when branches match on, so adding
   * or reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Favorite", "HeaderImg",
      "IMaccid", "IMtoken", "IPhoneNumber", "KeyId", "MineCode", "MobileArea", "MobileNumber",
      "Name", "Notsyn", "Notused", "SuperiorCode", "WeChat", "Whole", "CreateDateTime",
      "SourceName")

  /**
   * javaObjectType asks for boxed Integer so JSON null decodes to null; this one instance serves
   * Favorite, Notused and Whole.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "favorite")

  /**
   * Shared by every String field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headerImg")

  /**
   * Boxed Boolean so a JSON null for Notsyn stays null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "notSyn")

  /**
   * Capacity 38 matches the output exactly: 21 characters of prefix, 16 of the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CustomerResponse").append(')') }

  /**
   * Keys missing from the input leave their field null, and a key that appears twice keeps the
   * later value because each match overwrites its local.
   */
  override fun fromJson(reader: JsonReader): CustomerResponse {
    var favorite: Int? = null
    var headerImg: String? = null
    var iMAccid: String? = null
    var iMToken: String? = null
    var iPhoneNumber: String? = null
    var keyId: String? = null
    var mineCode: String? = null
    var mobileArea: String? = null
    var mobileNumber: String? = null
    var name: String? = null
    var notSyn: Boolean? = null
    var notUsed: Int? = null
    var superiorCode: String? = null
    var weChat: String? = null
    var whole: Int? = null
    var createDateTime: String? = null
    var sourceName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key outside options without consuming it, which is why the
      // unknown branch must skip both the name and its value.
      when (reader.selectName(options)) {
        0 -> favorite = nullableIntAdapter.fromJson(reader)
        1 -> headerImg = nullableStringAdapter.fromJson(reader)
        2 -> iMAccid = nullableStringAdapter.fromJson(reader)
        3 -> iMToken = nullableStringAdapter.fromJson(reader)
        4 -> iPhoneNumber = nullableStringAdapter.fromJson(reader)
        5 -> keyId = nullableStringAdapter.fromJson(reader)
        6 -> mineCode = nullableStringAdapter.fromJson(reader)
        7 -> mobileArea = nullableStringAdapter.fromJson(reader)
        8 -> mobileNumber = nullableStringAdapter.fromJson(reader)
        9 -> name = nullableStringAdapter.fromJson(reader)
        10 -> notSyn = nullableBooleanAdapter.fromJson(reader)
        11 -> notUsed = nullableIntAdapter.fromJson(reader)
        12 -> superiorCode = nullableStringAdapter.fromJson(reader)
        13 -> weChat = nullableStringAdapter.fromJson(reader)
        14 -> whole = nullableIntAdapter.fromJson(reader)
        15 -> createDateTime = nullableStringAdapter.fromJson(reader)
        16 -> sourceName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Fails if the reader is not at the end of the object opened above, so nested or malformed
    // input cannot be left half-read.
    reader.endObject()
    return CustomerResponse(
        favorite = favorite,
        headerImg = headerImg,
        iMAccid = iMAccid,
        iMToken = iMToken,
        iPhoneNumber = iPhoneNumber,
        keyId = keyId,
        mineCode = mineCode,
        mobileArea = mobileArea,
        mobileNumber = mobileNumber,
        name = name,
        notSyn = notSyn,
        notUsed = notUsed,
        superiorCode = superiorCode,
        weChat = weChat,
        whole = whole,
        createDateTime = createDateTime,
        sourceName = sourceName
    )
  }

  /**
   * Rejects a null record outright, while null fields pass to the delegates; whether those fields
   * appear as nulls or are dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CustomerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, so output order is stable.
    writer.beginObject()
    writer.name("Favorite")
    nullableIntAdapter.toJson(writer, value_.favorite)
    writer.name("HeaderImg")
    nullableStringAdapter.toJson(writer, value_.headerImg)
    writer.name("IMaccid")
    nullableStringAdapter.toJson(writer, value_.iMAccid)
    writer.name("IMtoken")
    nullableStringAdapter.toJson(writer, value_.iMToken)
    writer.name("IPhoneNumber")
    nullableStringAdapter.toJson(writer, value_.iPhoneNumber)
    writer.name("KeyId")
    nullableStringAdapter.toJson(writer, value_.keyId)
    writer.name("MineCode")
    nullableStringAdapter.toJson(writer, value_.mineCode)
    writer.name("MobileArea")
    nullableStringAdapter.toJson(writer, value_.mobileArea)
    writer.name("MobileNumber")
    nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Notsyn")
    nullableBooleanAdapter.toJson(writer, value_.notSyn)
    writer.name("Notused")
    nullableIntAdapter.toJson(writer, value_.notUsed)
    writer.name("SuperiorCode")
    nullableStringAdapter.toJson(writer, value_.superiorCode)
    writer.name("WeChat")
    nullableStringAdapter.toJson(writer, value_.weChat)
    writer.name("Whole")
    nullableIntAdapter.toJson(writer, value_.whole)
    writer.name("CreateDateTime")
    nullableStringAdapter.toJson(writer, value_.createDateTime)
    writer.name("SourceName")
    nullableStringAdapter.toJson(writer, value_.sourceName)
    writer.endObject()
  }
}
