/*
 * Converts EstatesImageInfo to and from a JSON object with Moshi. fromJson walks the object's
 * names once, uses the index from the options table to pick which local to fill, and skips unknown
 * keys. It then builds the object from the collected locals. toJson writes the same eleven keys in
 * a fixed order. Both directions share one nullable String adapter and one nullable Int adapter,
 * resolved once from the Moshi instance at construction.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class EstatesImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<EstatesImageInfo>() {

    /**
     * The position of each name is the index selectName returns, from 0 for ID to 10 for KeyId,
     * and fromJson's when branches rely on it. Reordering this list without the branches would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID", "BookID", "PicInfoID", "Type", "Path", "IsDel",
        "CreateAt", "SortIndex", "Label", "TempId", "KeyId"
    )

    /**
     * One adapter serves every String? property, not only id; the trailing name is only passed
     * along to the Moshi lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Int::class.javaObjectType requests the boxed Integer, so a JSON null can become a Kotlin
     * null instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bookId")

    /**
     * 38 is only the builder's starting capacity, not a limit.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("EstatesImageInfo")
            append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EstatesImageInfo {
        // Every local starts as null, so a key missing from the JSON leaves that property null. If
        // a key appears twice, the later value wins.
        var id: String? = null
        var bookId: Int? = null
        var picInfoId: String? = null
        var type: String? = null
        var path: String? = null
        var isDel: String? = null
        var createAt: String? = null
        var sortIndex: Int? = null
        var label: String? = null
        var tempId: Int? = null
        var keyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 when the name is not
            // listed.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> bookId = nullableIntAdapter.fromJson(reader)
                2 -> picInfoId = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> path = nullableStringAdapter.fromJson(reader)
                5 -> isDel = nullableStringAdapter.fromJson(reader)
                6 -> createAt = nullableStringAdapter.fromJson(reader)
                7 -> sortIndex = nullableIntAdapter.fromJson(reader)
                8 -> label = nullableStringAdapter.fromJson(reader)
                9 -> tempId = nullableIntAdapter.fromJson(reader)
                10 -> keyId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Discards an unrecognised key together with its whole value, including nested
                    // objects or arrays, so parsing can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-field check is made because every constructor parameter is nullable.
        return EstatesImageInfo(id, bookId, picInfoId, type, path, isDel, createAt, sortIndex, label, tempId, keyId)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EstatesImageInfo?) {
        // Writing a null object is rejected here, so callers that need null output must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("BookID")
        nullableIntAdapter.toJson(writer, value_.bookId)
        writer.name("PicInfoID")
        nullableStringAdapter.toJson(writer, value_.picInfoId)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("Path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("IsDel")
        nullableStringAdapter.toJson(writer, value_.isDel)
        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, value_.createAt)
        writer.name("SortIndex")
        nullableIntAdapter.toJson(writer, value_.sortIndex)
        writer.name("Label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("TempId")
        nullableIntAdapter.toJson(writer, value_.tempId)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.endObject()
    }
}
