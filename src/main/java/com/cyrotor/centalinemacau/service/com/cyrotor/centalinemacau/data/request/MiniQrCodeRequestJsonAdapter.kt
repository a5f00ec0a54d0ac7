/*
 * Converts MiniQrCodeRequest to and from JSON with Moshi, mapping the is_hyaline and env_version
 * keys onto their properties. fromJson stores each value it matches in a local and clears one bit
 * of mask for each optional property it sees. If all four optional keys were present, it calls the
 * primary constructor directly. Otherwise it passes mask to Kotlin's synthetic default-argument
 * constructor, which is found once by reflection and cached, so every unread property gets its
 * declared default. toJson writes all five keys in a fixed order.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for MiniQrCodeRequest.
 */
class MiniQrCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiniQrCodeRequest>() {

    /**
     * The key order sets the index that selectName returns: 0 scene, 1 page, 2 width, 3
     * is_hyaline, 4 env_version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "scene",
        "page",
        "width",
        "is_hyaline",
        "env_version"
    )

    private val sceneAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "scene"
    )

    /**
     * Used for both page and env_version; it is nullable, so a JSON null is accepted and kept as
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "page"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(),
        "width"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        setOf(),
        "isHyaline"
    )

    @Volatile
    private var constructorRef: Constructor<MiniQrCodeRequest>? = null

    override fun fromJson(reader: JsonReader): MiniQrCodeRequest {
        var scene: String? = null
        var page: String? = null
        var width: Int? = null
        var isHyaline: Boolean? = null
        var envVersion: String? = null
        // Starts with all bits set; bits 1 to 4 are cleared as page, width, is_hyaline and
        // env_version are read, while bit 0 (scene) is never cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    scene = sceneAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scene", "scene", reader)
                }
                1 -> {
                    // An explicit null still clears the bit, so {"page": null} gives page = null
                    // instead of the default empty string.
                    page = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFF_FFFD.toInt()
                }
                2 -> {
                    width = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFF_FFFB.toInt()
                }
                3 -> {
                    isHyaline = booleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFF_FFF7.toInt()
                }
                4 -> {
                    envVersion = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFF_FFEF.toInt()
                }
            }
        }
        reader.endObject()

        // Every optional parameter was read, so no defaults are needed.
        if (mask == 0xFFFF_FFE1.toInt()) {
            return MiniQrCodeRequest(
                scene = scene ?: throw Util.missingProperty("scene", "scene", reader),
                page = page,
                width = width,
                isHyaline = isHyaline,
                envVersion = envVersion
            )
        }

        // Example: {"scene":"x","width":200} leaves mask at 0xFFFFFFFB, so the constructor below
        // keeps width 200 and fills page "", isHyaline false and envVersion "release".
        var constructor = constructorRef
        if (constructor == null) {
            // The synthetic constructor takes the five properties, then the mask as a primitive
            // int, then a DefaultConstructorMarker, which is passed as null below.
            constructor = MiniQrCodeRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // scene has no default, so a missing key throws missingProperty here; a JSON null for it
        // already threw unexpectedNull when it was read.
        return constructor.newInstance(
            scene
                ?: throw Util.missingProperty("scene", "scene", reader),
            page,
            width,
            isHyaline,
            envVersion,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MiniQrCodeRequest?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("scene")
        sceneAdapter.toJson(writer, value.scene)
        writer.name("page")
        stringAdapter.toJson(writer, value.page)
        writer.name("width")
        integerAdapter.toJson(writer, value.width)
        writer.name("is_hyaline")
        booleanAdapter.toJson(writer, value.isHyaline)
        writer.name("env_version")
        stringAdapter.toJson(writer, value.envVersion)
        writer.endObject()
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(MiniQrCodeRequest)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MiniQrCodeRequest").append(')')
    }
}
