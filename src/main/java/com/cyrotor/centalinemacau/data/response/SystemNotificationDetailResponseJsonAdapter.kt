/*
 * Converts system notification detail JSON objects to and from SystemNotificationDetailResponse
 * with Moshi's streaming reader and writer. The constructor gets nullable adapters for String,
 * Boolean, Int and Any from the shared Moshi instance, and each field reuses the adapter for its
 * type. fromJson matches each key against a fixed name table by index, decodes the value into a
 * local variable, skips unknown keys and builds the response once the object closes. toJson writes
 * the same sixteen keys in the same order. No field is required, so decoding never fails for a
 * missing key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 系统通知详情
 */
class SystemNotificationDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SystemNotificationDetailResponse>() {
  /**
   * The position of each wire key here is the index that the when branches in fromJson test, so
   * inserting or reordering a name shifts every later branch. Matching is exact and
   * case-sensitive, so keys such as "Checktime" and "ParticIpantCount" must be spelled as they
   * appear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BeginDateTime", "Checktime",
      "CreateDateTime", "Describe", "EndDateTime", "InputDateTime", "IsFetch", "KeyId",
      "ModuleKeyId", "ModuleType", "ParticIpantCount", "StaffKeyId", "Title", "UserMobileNumber",
      "UserName", "Object")

  /**
   * One adapter serves all thirteen String properties, and a JSON null decodes to Kotlin null
   * instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "beginDateTime")

  /**
   * javaObjectType requests the boxed Boolean, so null is a legal decoded value; the Int adapter
   * below does the same.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFetch")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "moduleType")

  /**
   * Decodes "Object" into Moshi's generic forms (maps, lists, strings, doubles, booleans or null),
   * so its shape is not checked here.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "info")

  /**
   * The capacity 54 equals 21 characters for "GeneratedJsonAdapter(", plus 32 for the class name,
   * plus 1 for ")".
   */
  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("SystemNotificationDetailResponse").append(')') }

  override fun fromJson(reader: JsonReader): SystemNotificationDetailResponse {
    reader.beginObject()

    // Every local starts null, so an absent key leaves its property null; a repeated key
    // overwrites the earlier value.
    var beginDateTime: String? = null
        var checkTime: String? = null
        var createDateTime: String? = null
        var describe: String? = null
        var endDateTime: String? = null
        var inputDateTime: String? = null
        var isFetch: Boolean? = null
        var keyId: String? = null
        var moduleKeyId: String? = null
        var moduleType: Int? = null
        var particIpantCount: String? = null
        var staffKeyId: String? = null
        var title: String? = null
        var userMobileNumber: String? = null
        var userName: String? = null
        var info: Any? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be consumed so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> beginDateTime = nullableStringAdapter.fromJson(reader)
        1 -> checkTime = nullableStringAdapter.fromJson(reader)
        2 -> createDateTime = nullableStringAdapter.fromJson(reader)
        3 -> describe = nullableStringAdapter.fromJson(reader)
        4 -> endDateTime = nullableStringAdapter.fromJson(reader)
        5 -> inputDateTime = nullableStringAdapter.fromJson(reader)
        6 -> isFetch = nullableBooleanAdapter.fromJson(reader)
        7 -> keyId = nullableStringAdapter.fromJson(reader)
        8 -> moduleKeyId = nullableStringAdapter.fromJson(reader)
        9 -> moduleType = nullableIntAdapter.fromJson(reader)
        10 -> particIpantCount = nullableStringAdapter.fromJson(reader)
        11 -> staffKeyId = nullableStringAdapter.fromJson(reader)
        12 -> title = nullableStringAdapter.fromJson(reader)
        13 -> userMobileNumber = nullableStringAdapter.fromJson(reader)
        14 -> userName = nullableStringAdapter.fromJson(reader)
        15 -> info = nullableAnyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SystemNotificationDetailResponse(
        beginDateTime = beginDateTime,
        checkTime = checkTime,
        createDateTime = createDateTime,
        describe = describe,
        endDateTime = endDateTime,
        inputDateTime = inputDateTime,
        isFetch = isFetch,
        keyId = keyId,
        moduleKeyId = moduleKeyId,
        moduleType = moduleType,
        particIpantCount = particIpantCount,
        staffKeyId = staffKeyId,
        title = title,
        userMobileNumber = userMobileNumber,
        userName = userName,
        info = info
    )
  }

  /**
   * A null response is rejected; callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, response: SystemNotificationDetailResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BeginDateTime")
    nullableStringAdapter.toJson(writer, response.beginDateTime)
    writer.name("Checktime")
    nullableStringAdapter.toJson(writer, response.checkTime)
    writer.name("CreateDateTime")
    nullableStringAdapter.toJson(writer, response.createDateTime)
    writer.name("Describe")
    nullableStringAdapter.toJson(writer, response.describe)
    writer.name("EndDateTime")
    nullableStringAdapter.toJson(writer, response.endDateTime)
    writer.name("InputDateTime")
    nullableStringAdapter.toJson(writer, response.inputDateTime)
    writer.name("IsFetch")
    nullableBooleanAdapter.toJson(writer, response.isFetch)
    writer.name("KeyId")
    nullableStringAdapter.toJson(writer, response.keyId)
    writer.name("ModuleKeyId")
    nullableStringAdapter.toJson(writer, response.moduleKeyId)
    writer.name("ModuleType")
    nullableIntAdapter.toJson(writer, response.moduleType)
    writer.name("ParticIpantCount")
    nullableStringAdapter.toJson(writer, response.particIpantCount)
    writer.name("StaffKeyId")
    nullableStringAdapter.toJson(writer, response.staffKeyId)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, response.title)
    writer.name("UserMobileNumber")
    nullableStringAdapter.toJson(writer, response.userMobileNumber)
    writer.name("UserName")
    nullableStringAdapter.toJson(writer, response.userName)
    // The info property travels under the wire key "Object".
    writer.name("Object")
    nullableAnyAdapter.toJson(writer, response.info)
    writer.endObject()
  }
}
