/*
 * Converts MiniQrCodePostRequest to and from a JSON object keyed Id, ShareUrlEnum, PosterEnum and
 * CodeModel. No property has a default, so fromJson needs no mask and no reflection. It reads each
 * key into a nullable local and calls the constructor directly. The nested CodeModel object is
 * handed to the MiniPageRequest adapter obtained from moshi.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@kotlin.Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName")
public class MiniQrCodePostRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MiniQrCodePostRequest>() {
  /**
   * The index order here is the branch numbering in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "ShareUrlEnum", "PosterEnum",
      "CodeModel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "shareUrlEnum")

  /**
   * This adapter is resolved through moshi, so CodeModel is read and written by whatever adapter
   * moshi holds for MiniPageRequest, with that adapter's own key rules such as is_hyaline.
   */
  private val codeModelAdapter: JsonAdapter<MiniPageRequest> =
      moshi.adapter(MiniPageRequest::class.java, emptySet(), "codeModel")

  /**
   * 43 is 21 prefix characters, 21 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MiniQrCodePostRequest").append(')') }

  override fun fromJson(reader: JsonReader): MiniQrCodePostRequest {
    var id: String? = null
    // The locals start as null so that an absent key can be told apart from a value that was read.
    var shareUrlEnum: Int? = null
    var posterEnum: String? = null
    var codeModel: MiniPageRequest? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any of the four keys is rejected rather than stored.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        }
        1 -> {
          shareUrlEnum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrlEnum",
              "ShareUrlEnum", reader)
        }
        2 -> {
          posterEnum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posterEnum",
              "PosterEnum", reader)
        }
        3 -> {
          codeModel = codeModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeModel",
              "CodeModel", reader)
        }
      }
    }
    reader.endObject()
    // Every key is required: a key never seen leaves its local null and throws missingProperty,
    // naming both the property and its JSON key.
    return MiniQrCodePostRequest(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        shareUrlEnum = shareUrlEnum ?: throw Util.missingProperty("shareUrlEnum", "ShareUrlEnum",
            reader),
        posterEnum = posterEnum ?: throw Util.missingProperty("posterEnum", "PosterEnum", reader),
        codeModel = codeModel ?: throw Util.missingProperty("codeModel", "CodeModel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MiniQrCodePostRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("ShareUrlEnum")
    intAdapter.toJson(writer, value_.shareUrlEnum)
    writer.name("PosterEnum")
    stringAdapter.toJson(writer, value_.posterEnum)
    writer.name("CodeModel")
    // The nested object is delegated, so its keys come out in MiniPageRequest's own order inside
    // CodeModel.
    codeModelAdapter.toJson(writer, value_.codeModel)
    writer.endObject()
  }
}
