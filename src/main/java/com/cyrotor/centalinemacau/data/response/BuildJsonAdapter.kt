/*
 * Converts Build to and from a JSON object keyed Id, Building and Imgs. fromJson matches each key
 * against the options table and fills a local variable, building the Build only after the object
 * closes. toJson always writes the three keys in a fixed order. Both string fields share one
 * nullable String adapter, and the list goes through a List<BookImage> adapter taken from the
 * Moshi instance.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BuildJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Build>() {
    /**
     * selectName returns the index in this list: Id is 0, Building 1 and Imgs 2, which the when
     * branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Building", "Imgs")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "id")
    private val nullableListOfBookImageAdapter: JsonAdapter<List<BookImage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookImage::class.java), emptySet(),
            "imgs")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Build").append(')')
    }

    /**
     * A key absent from the JSON leaves its field null. A key that appears twice keeps the value
     * read last.
     */
    override fun fromJson(reader: JsonReader): Build {
        var id: String? = null
        var building: String? = null
        var imgs: List<BookImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> building = nullableStringAdapter.fromJson(reader)
                2 -> imgs = nullableListOfBookImageAdapter.fromJson(reader)
                -1 -> {
                    // A result of -1 means a key not in the options table. Its name and value are
                    // both skipped so the loop can continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Build(id, building, imgs)
    }

    override fun toJson(writer: JsonWriter, value_: Build?) {
        // Only a null Build is rejected. Null fields inside it are still handed to their adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("Building")
        nullableStringAdapter.toJson(writer, value_.building)
        writer.name("Imgs")
        nullableListOfBookImageAdapter.toJson(writer, value_.imgs)
        writer.endObject()
    }
}
