/*
 * Converts UpdateUserInfoRequest to and from JSON objects with the keys Name, HeaderImg, WeChat,
 * Unionid and IPhoneNumber. fromJson reads keys in any order, ignores unknown ones and clears one
 * mask bit for each key it reads. Because every parameter has a default, any missing key sends
 * construction through the reflective defaults constructor, which is kept in a volatile field
 * after the first lookup. toJson writes all five names in a fixed order and rejects a null value.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserInfoRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateUserInfoRequest>() {
    /**
     * selectName returns the index into this list, 0 to 4, which the when below matches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("Name", "HeaderImg", "WeChat", "Unionid", "IPhoneNumber")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")
    /**
     * Concurrent first calls may each do the lookup, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateUserInfoRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateUserInfoRequest {
        reader.beginObject()
        var name: String? = null
        var headerImg: String? = null
        var weChat: String? = null
        var unionId: String? = null
        var iPhoneNumber: String? = null
        // Bits 0 to 4 stand for name, headerImg, weChat, unionId and iPhoneNumber, in that order;
        // a set bit means that key was not read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value skipped so that the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    headerImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    weChat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    unionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    iPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all five bits gives 0xffffffe0. For example, a body with only Name and WeChat
        // leaves 0xfffffffa, whose bits 1, 3 and 4 tell the synthetic constructor to use the
        // defaults for headerImg, unionId and iPhoneNumber.
        return if (mask0 == 0xffffffe0.toInt()) {
            UpdateUserInfoRequest(name, headerImg, weChat, unionId, iPhoneNumber)
        } else {
            val localConstructor: Constructor<UpdateUserInfoRequest> =
                    this.constructorRef ?: UpdateUserInfoRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets the synthetic constructor's
            // signature apart.
            localConstructor.newInstance(name, headerImg, weChat, unionId, iPhoneNumber, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter,
            updateUserInfoRequest: UpdateUserInfoRequest?) {
        if (updateUserInfoRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nullableStringAdapter.toJson(writer, updateUserInfoRequest.name)
        writer.name("HeaderImg")
        nullableStringAdapter.toJson(writer, updateUserInfoRequest.headerImg)
        writer.name("WeChat")
        nullableStringAdapter.toJson(writer, updateUserInfoRequest.weChat)
        writer.name("Unionid")
        nullableStringAdapter.toJson(writer, updateUserInfoRequest.unionId)
        writer.name("IPhoneNumber")
        nullableStringAdapter.toJson(writer, updateUserInfoRequest.iPhoneNumber)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateUserInfoRequest)"
    }
}
