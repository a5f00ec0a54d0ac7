/*
 * Converts UpdateRemarkNameRequest to and from JSON objects keyed Remark, RemarkedKeyId and
 * UserKeyId. fromJson accepts keys in any order, skips unknown ones, and uses a bit mask to record
 * whether it saw UserKeyId, the only parameter with a default. If that key is missing,
 * construction goes through the reflective default-arguments constructor, which is looked up once
 * and then cached. toJson writes all three names in a fixed order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateRemarkNameRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateRemarkNameRequest>() {
    /**
     * The index of each name in this list is what selectName returns and what the when branches
     * below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Remark", "RemarkedKeyId", "UserKeyId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "remark")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userKeyId")
    @Volatile
    private var constructorRef: Constructor<UpdateRemarkNameRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateRemarkNameRequest {
        reader.beginObject()
        var remark: String? = null
        var remarkedKeyId: String? = null
        var userKeyId: String? = null
        // All bits start set, which means every defaulted parameter is still missing; bit 2 stands
        // for userKeyId.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> remark = nullableStringAdapter.fromJson(reader)
                1 -> remarkedKeyId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for UserKeyId raises unexpectedNull instead of falling back to
                    // the default.
                    userKeyId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userKeyId", "UserKeyId", reader)
                    // Clearing bit 2 marks userKeyId as supplied: -1 and 0xfffffffb gives
                    // 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // If UserKeyId was read, mask0 is 0xfffffffb and the primary constructor runs. If it was
        // absent, mask0 stays -1, so the synthetic constructor gets a null userKeyId with bit 2
        // set and applies the KvStore default.
        return if (mask0 == 0xfffffffb.toInt()) {
            UpdateRemarkNameRequest(remark, remarkedKeyId, userKeyId as String)
        } else {
            val localConstructor: Constructor<UpdateRemarkNameRequest> =
                    this.constructorRef ?: UpdateRemarkNameRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(remark, remarkedKeyId, userKeyId, mask0,null)
        }
    }

    override fun toJson(writer: JsonWriter,
            updateRemarkNameRequest: UpdateRemarkNameRequest?) {
        if (updateRemarkNameRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, updateRemarkNameRequest.remark)
        writer.name("RemarkedKeyId")
        nullableStringAdapter.toJson(writer, updateRemarkNameRequest.remarkedKeyId)
        writer.name("UserKeyId")
        stringAdapter.toJson(writer, updateRemarkNameRequest.userKeyId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateRemarkNameRequest)"
    }
}
