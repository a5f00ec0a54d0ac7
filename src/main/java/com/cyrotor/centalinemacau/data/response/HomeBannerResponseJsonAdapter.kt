/*
 * Converts a banner JSON object to and from HomeBannerResponse, with one delegate adapter per
 * property type. fromJson matches each name against options and reads the value into a local
 * variable. mask0 records whether IsLogin appeared, and that decides between the primary
 * constructor and a default-argument constructor cached in constructorRef. toJson writes all
 * thirteen properties in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeBannerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeBannerResponse>() {
  /**
   * selectName returns a name's position in this list, so the order here must match the indices in
   * fromJson's when branches. Names not in the list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("KeyId", "Name", "Description",
      "Paths", "WebUrl", "AppUrl", "IsLogin", "IsEnable", "Sort", "StartTime", "EndTime",
      "CreateUser", "Parameter")

  /**
   * All nine String properties share this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "keyId")

  /**
   * Non-null Boolean adapter, used only for IsLogin because isLogin is non-nullable and defaults
   * to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLogin")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnable")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "sort")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "createUser")

  @Volatile
  private var constructorRef: Constructor<HomeBannerResponse>? = null

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("HomeBannerResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeBannerResponse {
    var keyId: String? = null
    var name: String? = null
    var description: String? = null
    var paths: String? = null
    var webUrl: String? = null
    var appUrl: String? = null
    // When IsLogin is absent, this false is passed but ignored, because the default-argument
    // constructor applies the property's own default.
    var isLogin: Boolean? = false
    var isEnable: Boolean? = null
    var sort: Int? = null
    var startTime: String? = null
    var endTime: String? = null
    var createUser: Any? = null
    var parameter: String? = null
    // All bits start set. Bit 6 (0x40) stands for isLogin, the seventh parameter, and it is
    // cleared only after a value for it is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> keyId = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> paths = nullableStringAdapter.fromJson(reader)
        4 -> webUrl = nullableStringAdapter.fromJson(reader)
        5 -> appUrl = nullableStringAdapter.fromJson(reader)
        6 -> {
          // A null result raises an error that names both the property and its JSON key, because
          // isLogin cannot hold null.
          isLogin = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isLogin", "IsLogin", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> isEnable = nullableBooleanAdapter.fromJson(reader)
        8 -> sort = nullableIntAdapter.fromJson(reader)
        9 -> startTime = nullableStringAdapter.fromJson(reader)
        10 -> endTime = nullableStringAdapter.fromJson(reader)
        11 -> createUser = nullableAnyAdapter.fromJson(reader)
        12 -> parameter = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only "IsLogin" has a default; if it was read, the primary constructor can be used.
    if (mask0 == 0xffffffbf.toInt()) {
      // Example: input that contains IsLogin leaves mask0 = 0xffffffbf, so this branch runs.
      // isLogin!! cannot fail here because bit 6 is cleared only after a non-null assignment.
      return HomeBannerResponse(
          keyId = keyId,
          name = name,
          description = description,
          paths = paths,
          webUrl = webUrl,
          appUrl = appUrl,
          isLogin = isLogin!!,
          isEnable = isEnable,
          sort = sort,
          startTime = startTime,
          endTime = endTime,
          createUser = createUser,
          parameter = parameter
      )
    } else {
      // Without IsLogin, mask0 is still -1. This Kotlin constructor takes the thirteen properties,
      // an int mask and a marker. Bit 6 set in the mask makes it use the default false.
      val localConstructor: Constructor<HomeBannerResponse> = this.constructorRef ?:
          HomeBannerResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, Any::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The other set bits match no defaulted parameter, so only bit 6 has an effect. The trailing
      // null fills the marker slot.
      return localConstructor.newInstance(
          keyId,
          name,
          description,
          paths,
          webUrl,
          appUrl,
          isLogin,
          isEnable,
          sort,
          startTime,
          endTime,
          createUser,
          parameter,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under the keys listed in options, in that order. Null properties go
   * through the nullable adapters, and isLogin is always written.
   */
  override fun toJson(writer: JsonWriter, value_: HomeBannerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("KeyId")
    nullableStringAdapter.toJson(writer, value_.keyId)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Paths")
    nullableStringAdapter.toJson(writer, value_.paths)
    writer.name("WebUrl")
    nullableStringAdapter.toJson(writer, value_.webUrl)
    writer.name("AppUrl")
    nullableStringAdapter.toJson(writer, value_.appUrl)
    writer.name("IsLogin")
    booleanAdapter.toJson(writer, value_.isLogin)
    writer.name("IsEnable")
    nullableBooleanAdapter.toJson(writer, value_.isEnable)
    writer.name("Sort")
    nullableIntAdapter.toJson(writer, value_.sort)
    writer.name("StartTime")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("EndTime")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("CreateUser")
    nullableAnyAdapter.toJson(writer, value_.createUser)
    writer.name("Parameter")
    nullableStringAdapter.toJson(writer, value_.parameter)
    writer.endObject()
  }
}
