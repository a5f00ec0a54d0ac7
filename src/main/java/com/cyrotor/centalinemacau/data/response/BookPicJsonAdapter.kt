/*
 * Converts BookPic to and from a JSON object with the keys "ImgList" and "ImgType". Two adapters
 * are resolved from Moshi once, when the adapter is constructed. One reads the list of
 * EstateBookDetailImg, delegating each element to whatever adapter Moshi has for that type. The
 * other handles the type string. fromJson collects both values before constructing BookPic, and
 * toJson writes them back in the same key order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookPicJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookPic>() {
  /**
   * selectName returns 0 for "ImgList", 1 for "ImgType" and -1 for anything else, case included.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ImgList", "ImgType")

  /**
   * The parameterized List type lets Moshi build a list adapter that knows its element type; a
   * plain List::class.java would lose EstateBookDetailImg.
   */
  private val nullableListOfEstateBookDetailImgAdapter:
      JsonAdapter<List<EstateBookDetailImg>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EstateBookDetailImg::class.java),
      emptySet(), "imgList")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imgType")

  /**
   * 29 = 21 for "GeneratedJsonAdapter(" + 7 for "BookPic" + 1 for ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("BookPic").append(')') }

  override fun fromJson(reader: JsonReader): BookPic? {
    var imgList: List<EstateBookDetailImg>? = null
    var imgType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imgList = nullableListOfEstateBookDetailImgAdapter.fromJson(reader)
        1 -> imgType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its property null, and a repeated key keeps only its last value.
    return BookPic(
        imgList = imgList,
        imgType = imgType
    )
  }

  override fun toJson(writer: JsonWriter, value: BookPic?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ImgList")
    nullableListOfEstateBookDetailImgAdapter.toJson(writer, value.imgList)
    writer.name("ImgType")
    nullableStringAdapter.toJson(writer, value.imgType)
    writer.endObject()
  }
}
