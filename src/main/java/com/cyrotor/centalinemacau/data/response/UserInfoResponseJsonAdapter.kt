/*
 * Reads and writes UserInfoResponse as a JSON object by hand. fromJson matches each key against a
 * fixed options table and sends the value through one of four type-specific adapters. It also
 * records in a bit mask which defaulted parameters, Name and Whole, were seen. It then calls the
 * constructor directly when both were present, or the Kotlin default-arguments constructor
 * otherwise. toJson writes all fourteen keys in the same order as the options table.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfoResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * depend on this order; a new key needs both a name here and a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("IMtoken",
      "HeaderImg", "WeChat", "FaceBook", "MobileArea", "KeyId", "MobileNumber", "IMaccid", "Name",
      "Favorite", "MineCode", "SuperiorCode", "Whole", "Notused")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iMToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "keyId")

  /**
   * Favorite and Whole use the primitive adapter, which rejects a JSON null; Notused uses the
   * boxed adapter, so a null there is kept.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "favorite")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "notUsed")

  /**
   * Filled in the first time the defaults path runs, so the reflective lookup is not repeated on
   * later decodes.
   */
  @Volatile
  private var constructorRef: Constructor<UserInfoResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): UserInfoResponse {
    // Each bit stands for a constructor parameter by position; a cleared bit means the value was
    // read from JSON, and a set bit tells the defaults constructor to use the Kotlin default
    // instead.
    var mask0 = -1
    var iMToken: String? = null
    var headerImg: String? = null
    var weChat: String? = null
    var faceBook: String? = null
    var mobileArea: String? = null
    var keyId: String? = null
    var mobileNumber: String? = null
    var iMAccid: String? = null
    var name: String? = null
    var favorite: Int? = null
    var mineCode: String? = null
    var superiorCode: String? = null
    // Starts at 0, but the defaults constructor only uses this value when bit 12 is cleared;
    // otherwise it supplies its own default.
    var whole: Int? = 0
    var notUsed: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> iMToken = nullableStringAdapter.fromJson(reader)
        1 -> headerImg = nullableStringAdapter.fromJson(reader)
        2 -> weChat = nullableStringAdapter.fromJson(reader)
        3 -> faceBook = nullableStringAdapter.fromJson(reader)
        4 -> mobileArea = nullableStringAdapter.fromJson(reader)
        // A KeyId that is present but null fails here, while a missing KeyId fails later, when the
        // object is built.
        5 -> keyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyId", "KeyId",
            reader)
        6 -> mobileNumber = nullableStringAdapter.fromJson(reader)
        7 -> iMAccid = nullableStringAdapter.fromJson(reader)
        8 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Name is parameter 8, so this clears bit 8; a JSON null still counts as set, leaving
          // name null rather than the empty-string default.
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> favorite = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite",
            "Favorite", reader)
        10 -> mineCode = nullableStringAdapter.fromJson(reader)
        11 -> superiorCode = nullableStringAdapter.fromJson(reader)
        12 -> {
          whole = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whole", "Whole", reader)
          // Whole is parameter 12, so this clears bit 12.
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        13 -> notUsed = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFEEFF is -1 with bits 8 and 12 cleared, meaning both Name and Whole were read.
    if (mask0 == 0xFFFFEEFF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserInfoResponse(
        iMToken = iMToken,
        headerImg = headerImg,
        weChat = weChat,
        faceBook = faceBook,
        mobileArea = mobileArea,
        keyId = keyId ?: throw Util.missingProperty("keyId", "KeyId", reader),
        mobileNumber = mobileNumber,
        iMAccid = iMAccid,
        name = name,
        favorite = favorite ?: throw Util.missingProperty("favorite", "Favorite", reader),
        mineCode = mineCode,
        superiorCode = superiorCode,
        whole = whole ?: throw Util.unexpectedNull("whole", "Whole", reader),
        notUsed = notUsed
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserInfoResponse> = this.constructorRef ?:
          UserInfoResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, JSON with Name but no Whole leaves mask0 at 0xFFFFFEFF; bit 12 is still set,
      // so the constructor ignores the passed 0 and applies the default, and the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
        iMToken,
        headerImg,
        weChat,
        faceBook,
        mobileArea,
        keyId ?: throw Util.missingProperty("keyId", "KeyId", reader),
        mobileNumber,
        iMAccid,
        name,
        favorite ?: throw Util.missingProperty("favorite", "Favorite", reader),
        mineCode,
        superiorCode,
        whole ?: throw Util.unexpectedNull("whole", "Whole", reader),
        notUsed,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoResponse?) {
    // Whether null-valued fields are written or dropped is decided by the writer's serializeNulls
    // setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IMtoken")
    nullableStringAdapter.toJson(writer, value_.iMToken)
    writer.name("HeaderImg")
    nullableStringAdapter.toJson(writer, value_.headerImg)
    writer.name("WeChat")
    nullableStringAdapter.toJson(writer, value_.weChat)
    writer.name("FaceBook")
    nullableStringAdapter.toJson(writer, value_.faceBook)
    writer.name("MobileArea")
    nullableStringAdapter.toJson(writer, value_.mobileArea)
    writer.name("KeyId")
    stringAdapter.toJson(writer, value_.keyId)
    writer.name("MobileNumber")
    nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("IMaccid")
    nullableStringAdapter.toJson(writer, value_.iMAccid)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Favorite")
    intAdapter.toJson(writer, value_.favorite)
    writer.name("MineCode")
    nullableStringAdapter.toJson(writer, value_.mineCode)
    writer.name("SuperiorCode")
    nullableStringAdapter.toJson(writer, value_.superiorCode)
    writer.name("Whole")
    intAdapter.toJson(writer, value_.whole)
    writer.name("Notused")
    nullableIntAdapter.toJson(writer, value_.notUsed)
    writer.endObject()
  }
}
