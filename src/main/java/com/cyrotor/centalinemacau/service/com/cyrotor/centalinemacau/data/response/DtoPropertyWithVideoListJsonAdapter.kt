/*
 * Maps DtoPropertyWithVideoList to and from a JSON object through Moshi. fromJson scans the object
 * once, turns each key into an index via the options table and reads each value through one shared
 * string adapter; toJson writes the four properties back under the same keys that fromJson
 * recognizes.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class DtoPropertyWithVideoListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DtoPropertyWithVideoList>() {
  /**
   * The order of these names fixes the indexes 0 to 3 that selectName returns in fromJson, so
   * reordering them means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("KeyId", "PropertyTitle",
      "BgImage", "VideoPath")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DtoPropertyWithVideoList").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): DtoPropertyWithVideoList {
    // Each field starts at null, so a key missing from the input gives a null property, and a key
    // that appears twice keeps the last value read.
    var keyId: String? = null
    var propertyTitle: String? = null
    var bgImage: String? = null
    var videoPath: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> keyId = stringAdapter.fromJson(reader)
        1 -> propertyTitle = stringAdapter.fromJson(reader)
        2 -> bgImage = stringAdapter.fromJson(reader)
        3 -> videoPath = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value, even a nested object or array, leaves the
          // reader at the next name so the loop can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DtoPropertyWithVideoList(
        keyId = keyId,
        propertyTitle = propertyTitle,
        bgImage = bgImage,
        videoPath = videoPath
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DtoPropertyWithVideoList?) {
    // A null value is refused here rather than written as JSON null, so callers that need null
    // output must use the nullSafe wrapper the message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("KeyId")
    stringAdapter.toJson(writer, value.keyId)
    writer.name("PropertyTitle")
    stringAdapter.toJson(writer, value.propertyTitle)
    writer.name("BgImage")
    stringAdapter.toJson(writer, value.bgImage)
    writer.name("VideoPath")
    stringAdapter.toJson(writer, value.videoPath)
    writer.endObject()
  }
}
