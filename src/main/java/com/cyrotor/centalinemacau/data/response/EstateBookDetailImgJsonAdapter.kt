/*
 * Converts EstateBookDetailImg to and from JSON with Moshi. It uses one shared Int adapter and one
 * shared String adapter for all seven fields. fromJson matches each key by its index in a fixed
 * name table, collects the values into locals and builds the object once the JSON object closes.
 * toJson writes the same seven names in the same order. Reading and writing therefore use one key
 * set, and the data class's @Json names must stay equal to these strings.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EstateBookDetailImgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateBookDetailImg>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * changes which field each key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("BookID", "CreateAt", "Label", "Path", "PicInfoID", "SortIndex", "Type")

    /**
     * Shared by both BookID and SortIndex; the boxed Integer type lets JSON null map to a null
     * Int.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bookID")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createAt")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EstateBookDetailImg").append(')')
    }

    override fun fromJson(reader: JsonReader): EstateBookDetailImg {
        reader.beginObject()
        var bookID: Int? = null
        var createAt: String? = null
        var label: String? = null
        var path: String? = null
        var picInfoID: String? = null
        var sortIndex: Int? = null
        var type: String? = null
        // A key that appears twice overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so no else branch is needed.
            when (reader.selectName(options)) {
                0 -> bookID = intAdapter.fromJson(reader)
                1 -> createAt = stringAdapter.fromJson(reader)
                2 -> label = stringAdapter.fromJson(reader)
                3 -> path = stringAdapter.fromJson(reader)
                4 -> picInfoID = stringAdapter.fromJson(reader)
                5 -> sortIndex = intAdapter.fromJson(reader)
                6 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the JSON leaves its field null. No field is treated as required.
        return EstateBookDetailImg(bookID, createAt, label, path, picInfoID, sortIndex, type)
    }

    override fun toJson(writer: JsonWriter, value_: EstateBookDetailImg?) {
        // Only a non-null object can be written. Callers that need to write null go through a
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field's name is written even when its value is null. Whether the null actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("BookID")
        intAdapter.toJson(writer, value_.bookID)
        writer.name("CreateAt")
        stringAdapter.toJson(writer, value_.createAt)
        writer.name("Label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("Path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("PicInfoID")
        stringAdapter.toJson(writer, value_.picInfoID)
        writer.name("SortIndex")
        intAdapter.toJson(writer, value_.sortIndex)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
