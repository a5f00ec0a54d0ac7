/*
 * Converts ImageInfo to and from a JSON object whose only known key is "Path", which must carry a
 * non-null string; any other key is skipped on read.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Path")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "path")

    override fun toString(): String = "GeneratedJsonAdapter(ImageInfo)"

    override fun fromJson(reader: JsonReader): ImageInfo {
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null under "Path" fails here at once rather than leaving path
                // unset.
                0 -> path = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("path", "Path", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // This check runs only after the whole object is read, and it fails when no "Path" key
        // appeared; if the key repeats, the last value wins.
        return ImageInfo(path ?: throw Util.missingProperty("path", "Path", reader))
    }

    override fun toJson(writer: JsonWriter, info: ImageInfo?) {
        if (info == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Path"); stringAdapter.toJson(writer, info.path)
        writer.endObject()
    }
}
