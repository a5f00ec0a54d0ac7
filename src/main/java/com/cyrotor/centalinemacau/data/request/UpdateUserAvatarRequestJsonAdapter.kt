/*
 * Converts UpdateUserAvatarRequest to and from JSON objects keyed FileName, ID and Path. fromJson
 * skips unknown names and records in a mask which of the two defaulted fields, fileName and id, it
 * read. It calls the primary constructor only when both were read; otherwise it calls the
 * reflective defaults constructor, which is cached after the first lookup. toJson writes the three
 * names in a fixed order and rejects a null value.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserAvatarRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateUserAvatarRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("FileName", "ID", "Path")
    /**
     * One nullable adapter serves all three fields, since each is a String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "fileName")
    @Volatile
    private var constructorRef: Constructor<UpdateUserAvatarRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateUserAvatarRequest {
        reader.beginObject()
        var fileName: String? = null
        var id: String? = null
        var path: String? = null
        // Bit 0 stands for fileName and bit 1 for id; a set bit means that key was not read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // path has no default, so it takes no mask bit and stays null when absent.
                2 -> path = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, JSON with only ID gives -1 and 0xfffffffd = 0xfffffffd, which is not
        // 0xfffffffc, so the synthetic constructor runs with bit 0 set and fileName gets its
        // default.
        return if (mask0 == 0xfffffffc.toInt()) {
            UpdateUserAvatarRequest(fileName, id, path)
        } else {
            val localConstructor: Constructor<UpdateUserAvatarRequest> =
                    this.constructorRef ?: UpdateUserAvatarRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(fileName, id, path, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            updateUserAvatarRequest: UpdateUserAvatarRequest?) {
        if (updateUserAvatarRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FileName")
        nullableStringAdapter.toJson(writer, updateUserAvatarRequest.fileName)
        writer.name("ID")
        nullableStringAdapter.toJson(writer, updateUserAvatarRequest.id)
        writer.name("Path")
        nullableStringAdapter.toJson(writer, updateUserAvatarRequest.path)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateUserAvatarRequest)"
    }
}
