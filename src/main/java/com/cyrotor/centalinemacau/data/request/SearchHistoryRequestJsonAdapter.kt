/*
 * Reads and writes SearchHistoryRequest as JSON while honouring the defaults declared on four of
 * its parameters. fromJson collects each key into a nullable local and clears a bit in mask0 for
 * each defaulted property it sees. After the object ends, the mask decides between the primary
 * constructor and the synthetic one that fills in defaults. toJson writes all nine keys in the
 * order of the options list. The nested adapters and the cached constructor are shared across
 * calls on one instance.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SearchHistoryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistoryRequest>() {
  /**
   * Names follow the constructor's parameter order, and the index of each is the branch number in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ClassName", "CreateTime",
      "FunctionName", "PhoneID", "PhoneType", "ShareDescr", "UserKeyId", "UserType",
      "SearchContent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "className")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneID")

  /**
   * Boxed Integer adapter so ShareDescr can hold null; UserType uses the primitive intAdapter
   * instead.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "shareDescr")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "userType")

  @Volatile
  private var constructorRef: Constructor<SearchHistoryRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SearchHistoryRequest").append(')') }

  override fun fromJson(reader: JsonReader): SearchHistoryRequest {
    var className: String? = null
    var createTime: String? = null
    var functionName: String? = null
    var phoneID: String? = null
    var phoneType: String? = null
    var shareDescr: Int? = null
    var userKeyId: String? = null
    // Starts at 0 rather than null because the defaults constructor takes a primitive int; when
    // UserType is absent this 0 is passed, but its set mask bit makes the constructor use the
    // default instead.
    var userType: Int? = 0
    var searchContent: String? = null
    // Every bit starts set, meaning use the default. Bits 2, 4, 6 and 7 match the parameter
    // positions of functionName, phoneType, userKeyId and userType, and each is cleared when its
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> className = stringAdapter.fromJson(reader) ?: throw unexpectedNull("className",
            "ClassName", reader)
        1 -> createTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createTime",
            "CreateTime", reader)
        2 -> {
          functionName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("functionName",
              "FunctionName", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> phoneID = nullableStringAdapter.fromJson(reader)
        4 -> {
          phoneType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneType",
              "PhoneType", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> shareDescr = integerAdapter.fromJson(reader)
        6 -> {
          userKeyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userKeyId",
              "UserKeyId", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          userType = intAdapter.fromJson(reader) ?: throw unexpectedNull("userType", "UserType",
              reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> searchContent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("searchContent",
            "SearchContent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used directly.
    if (mask0 == -213) {
      return SearchHistoryRequest(
          className = className ?: throw missingProperty("className", "ClassName", reader),
          createTime = createTime ?: throw missingProperty("createTime", "CreateTime", reader),
          functionName = functionName as String,
          phoneID = phoneID,
          phoneType = phoneType as String,
          shareDescr = shareDescr,
          userKeyId = userKeyId as String,
          userType = userType!!,
          searchContent = searchContent ?: throw missingProperty("searchContent", "SearchContent",
          reader)
      )
    } else {
      // The synthetic constructor takes the nine properties, the mask and a
      // DefaultConstructorMarker, for which null is passed; for each set bit it evaluates that
      // parameter's default expression, such as the KvStore lookups.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchHistoryRequest> = this.constructorRef ?:
          SearchHistoryRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          className ?: throw missingProperty("className", "ClassName", reader),
          createTime ?: throw missingProperty("createTime", "CreateTime", reader),
          functionName,
          phoneID,
          phoneType,
          shareDescr,
          userKeyId,
          userType,
          searchContent ?: throw missingProperty("searchContent", "SearchContent", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchHistoryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ClassName")
    stringAdapter.toJson(writer, value_.className)
    writer.name("CreateTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("FunctionName")
    stringAdapter.toJson(writer, value_.functionName)
    writer.name("PhoneID")
    nullableStringAdapter.toJson(writer, value_.phoneID)
    writer.name("PhoneType")
    stringAdapter.toJson(writer, value_.phoneType)
    writer.name("ShareDescr")
    integerAdapter.toJson(writer, value_.shareDescr)
    writer.name("UserKeyId")
    stringAdapter.toJson(writer, value_.userKeyId)
    writer.name("UserType")
    intAdapter.toJson(writer, value_.userType)
    writer.name("SearchContent")
    stringAdapter.toJson(writer, value_.searchContent)
    writer.endObject()
  }
}
