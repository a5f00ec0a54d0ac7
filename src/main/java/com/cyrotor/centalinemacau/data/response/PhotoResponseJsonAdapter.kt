/*
 * Reads and writes PhotoResponse as a JSON object with six optional keys, each mapped to a
 * nullable field. fromJson matches keys by their index in options and uses one shared adapter per
 * value type: boxed Boolean for IsVideo, boxed Int for KeyId and UserId, and String for the other
 * three. Unknown keys are skipped along with their values. toJson writes all six keys in the order
 * of options.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * moshi自动生成
 */
class PhotoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoResponse>() {
    /**
     * [JsonReader.Options]，JSON键值对的选项。
     */
    private val options: Options = Options.of(
        "IsVideo",
        "KeyId",
        "Path",
        "PropertyId",
        "Title",
        "UserId"
    )

    /**
     * [JsonAdapter]，构造的JsonAdapter。
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVideo")

    /**
     * [JsonAdapter]，构造的JsonAdapter。
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "keyId")

    /**
     * [JsonAdapter]，构造的JsonAdapter。
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "path")

    /**
     * 35 matches the length of the result: 21 prefix characters, 13 for the class name and one
     * closing bracket.
     */
    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(").append("PhotoResponse").append(')') }
    }

    /**
     * 将JSON转换为对应的对象。
     * 这个方法是通过Moshi生成器生成的，用于在JSON解析过程中将JSON转换为对应的对象。
     * @param reader [JsonReader]，JSON的读取器。
     * @return [PhotoResponse]，对应的对象。
     */
    override fun fromJson(reader: JsonReader): PhotoResponse {
        // Every local starts as null, so a key that is absent or sent as JSON null yields a null
        // field rather than an error. A repeated key keeps its last value.
        var isVideo: Boolean? = null
        var keyId: Int? = null
        var path: String? = null
        var propertyId: String? = null
        var title: String? = null
        var userId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isVideo = nullableBooleanAdapter.fromJson(reader)
                // The boxed Int adapter lets JSON null through, but a value that is not a whole
                // number within Int range makes it throw.
                1 -> keyId = nullableIntAdapter.fromJson(reader)
                2 -> path = nullableStringAdapter.fromJson(reader)
                3 -> propertyId = nullableStringAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> userId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep this call independent of the constructor's parameter order, where
        // path comes before propertyId.
        return PhotoResponse(
            isVideo = isVideo,
            keyId = keyId,
            propertyId = propertyId,
            path = path,
            title = title,
            userId = userId
        )
    }

    override fun toJson(writer: JsonWriter, response: PhotoResponse?) {
        // A null response throws here. Wrapping this adapter with nullSafe() writes a JSON null
        // instead.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsVideo")
        nullableBooleanAdapter.toJson(writer, response.isVideo)
        writer.name("KeyId")
        nullableIntAdapter.toJson(writer, response.keyId)
        writer.name("Path")
        nullableStringAdapter.toJson(writer, response.path)
        writer.name("PropertyId")
        nullableStringAdapter.toJson(writer, response.propertyId)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, response.title)
        writer.name("UserId")
        nullableIntAdapter.toJson(writer, response.userId)
        writer.endObject()
    }
}
