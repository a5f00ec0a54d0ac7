/*
 * Converts one picture entry of an estate comparison record between JSON and
 * `EstateComparisonResponse.EstatesPics`. Reading matches seven fixed keys by index and hands each
 * value to an Int or a String adapter; missing keys stay null and unknown keys are skipped.
 * Writing emits the same seven keys in the same order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EstateComparisonResponse_EstatesPicsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateComparisonResponse.EstatesPics>() {
    /**
     * Each name's position is the index that `selectName` returns; for example, "Path" is at 4 and
     * goes to `path`. Reordering this list means renumbering the `when` in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "BookID", "PicInfoID", "Type", "Path", "IsDel", "KeyId")

    /**
     * Shared by "ID", "BookID" and "IsDel". The boxed type turns JSON null into null, while a
     * fractional number throws.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "picInfoID")

    /**
     * The capacity of 58 fits the text exactly: 21 for the prefix, 36 for the nested class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("EstateComparisonResponse.EstatesPics")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EstateComparisonResponse.EstatesPics {
        reader.beginObject()
        var id: Int? = null
        var bookID: Int? = null
        var picInfoID: String? = null
        var type: String? = null
        var path: String? = null
        var isDel: Int? = null
        var keyId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> bookID = nullableIntAdapter.fromJson(reader)
                2 -> picInfoID = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> path = nullableStringAdapter.fromJson(reader)
                5 -> isDel = nullableIntAdapter.fromJson(reader)
                6 -> keyId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // `skipName` consumes the unmatched name, and `skipValue` discards its value,
                    // including any nested content, so the next read starts on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The key "Type" is held in the local `type` and passed to the property `Type`, which is
        // capitalized, unlike its siblings.
        return EstateComparisonResponse.EstatesPics(
                id = id,
                bookID = bookID,
                picInfoID = picInfoID,
                Type = type,
                path = path,
                isDel = isDel,
                keyId = keyId
        )
    }

    /**
     * A null entry throws; to write nulls, wrap this adapter with `nullSafe()`. Null fields follow
     * the writer's `serializeNulls` setting.
     */
    override fun toJson(writer: JsonWriter, pics: EstateComparisonResponse.EstatesPics?) {
        if (pics == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, pics.id)
        writer.name("BookID")
        nullableIntAdapter.toJson(writer, pics.bookID)
        writer.name("PicInfoID")
        nullableStringAdapter.toJson(writer, pics.picInfoID)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, pics.Type)
        writer.name("Path")
        nullableStringAdapter.toJson(writer, pics.path)
        writer.name("IsDel")
        nullableIntAdapter.toJson(writer, pics.isDel)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, pics.keyId)
        writer.endObject()
    }
}
