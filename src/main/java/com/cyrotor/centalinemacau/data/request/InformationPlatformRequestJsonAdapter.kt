/*
 * Converts InformationPlatformRequest to and from JSON, handling the one field with a default
 * value, PageSize. fromJson reads keys into nullable locals and tracks in mask0 whether PageSize
 * arrived. When it did, the primary constructor is called directly. Otherwise a reflected Kotlin
 * default-arguments constructor is called so that 20 is filled in. That constructor is looked up
 * once and kept in constructorRef. toJson writes all five keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InformationPlatformRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InformationPlatformRequest>() {
    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first uses may
     * each look it up before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<InformationPlatformRequest>? = null

    /**
     * Indexes 0 to 4 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PageIndex", "PageSize", "VideoType", "isRotation", "Type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pageIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "videoType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRotation")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("InformationPlatformRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): InformationPlatformRequest {
        var pageIndex: Int? = null
        // 0 is only a placeholder: when PageSize is absent, the default-arguments constructor
        // ignores this value because bit 1 of mask0 is still set.
        var pageSize = 0
        var videoType: String? = null
        var isRotation: Boolean? = null
        var type: String? = null
        // Bit 1 is cleared once PageSize has been read, so its default is not applied
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex", "PageIndex", reader)
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "PageSize", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> videoType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoType", "VideoType", reader)
                // The JSON key and the error message both use isRotation, unlike the capitalised
                // keys of the other fields.
                3 -> isRotation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRotation", "isRotation", reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 (value 2) cleared. So PageSize was read, every argument is known,
        // and no reflection is needed.
        if (mask0 == -3) {
            return InformationPlatformRequest(
                pageIndex = pageIndex ?: throw Util.missingProperty("pageIndex", "PageIndex", reader),
                pageSize = pageSize,
                videoType = videoType ?: throw Util.missingProperty("videoType", "VideoType", reader),
                isRotation = isRotation ?: throw Util.missingProperty("isRotation", "isRotation", reader),
                type = type ?: throw Util.missingProperty("type", "Type", reader)
            )
        }
        // Reached with mask0 still -1. Bit 1 being set makes the constructor substitute 20 for
        // pageSize, the trailing null fills the marker parameter, and missing required keys still
        // throw missingProperty.
        return if (constructorRef == null) {
            // The parameters are the five properties, then the Int mask and the
            // DefaultConstructorMarker that Kotlin adds to a constructor with default arguments.
            val constructor = InformationPlatformRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor
        } else {
            constructorRef!!
        }.newInstance(
            pageIndex ?: throw Util.missingProperty("pageIndex", "PageIndex", reader),
            pageSize,
            videoType ?: throw Util.missingProperty("videoType", "VideoType", reader),
            isRotation ?: throw Util.missingProperty("isRotation", "isRotation", reader),
            type ?: throw Util.missingProperty("type", "Type", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, request: InformationPlatformRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PageIndex")
        intAdapter.toJson(writer, request.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, request.pageSize)
        writer.name("VideoType")
        stringAdapter.toJson(writer, request.videoType)
        writer.name("isRotation")
        booleanAdapter.toJson(writer, request.isRotation)
        writer.name("Type")
        stringAdapter.toJson(writer, request.type)
        writer.endObject()
    }
}
