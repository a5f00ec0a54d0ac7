/*
 * Converts UserLoginForWeChatRequest to and from JSON using the keys HeadImg, Name and OpenId,
 * plus the lowercase key unionid. All four fields are nullable, so fromJson never throws for a
 * missing key: an absent key leaves its field null, and unknown keys are skipped. A single string
 * adapter serves every field in both directions.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserLoginForWeChatRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserLoginForWeChatRequest>() {
  /**
   * Position in this list is the number selectName returns and matches branches 0 to 3 below. The
   * key unionid is matched exactly as written, in lowercase.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("HeadImg", "Name", "OpenId",
      "unionid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "headImg")

  override fun fromJson(reader: JsonReader): UserLoginForWeChatRequest {
    var headImg: String? = null
    var name: String? = null
    var openId: String? = null
    var unionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each value is stored exactly as the adapter returns it, with no null check. A repeated
        // key overwrites the earlier value.
        0 -> headImg = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> openId = stringAdapter.fromJson(reader)
        3 -> unionId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserLoginForWeChatRequest(
        headImg = headImg,
        name = name,
        openId = openId,
        unionId = unionId
    )
  }

  override fun toJson(writer: JsonWriter, request: UserLoginForWeChatRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("HeadImg")
    stringAdapter.toJson(writer, request.headImg)
    writer.name("Name")
    stringAdapter.toJson(writer, request.name)
    writer.name("OpenId")
    stringAdapter.toJson(writer, request.openId)
    writer.name("unionid")
    stringAdapter.toJson(writer, request.unionId)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("UserLoginForWeChatRequest").append(')')
  }
}
