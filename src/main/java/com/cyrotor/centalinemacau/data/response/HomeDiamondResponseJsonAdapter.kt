/*
 * Reads and writes HomeDiamondResponse as a JSON object keyed AppUrl, HtmlDesign, IsLogin, Name,
 * Paths and WebUrl, and hands each value to an adapter obtained from the given Moshi. fromJson
 * collects the six values in locals and uses a bit mask to track whether IsLogin appeared. It then
 * builds the object through the plain constructor, or through a reflected constructor that takes
 * the mask when IsLogin was absent. That reflected constructor is looked up once and kept in a
 * field shared by all later calls. toJson writes the same six keys in the same order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeDiamondResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeDiamondResponse>() {
    /**
     * The position of each key here is the index that selectName returns, so the branches in
     * fromJson must follow this order exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AppUrl", "HtmlDesign", "IsLogin", "Name", "Paths", "WebUrl")
    /**
     * One nullable String adapter serves all five string properties; the last argument only names
     * the property in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "appUrl")
    private val nullableHtmlDesignResponseAdapter: JsonAdapter<HtmlDesignResponse?> =
            moshi.adapter(HtmlDesignResponse::class.java, emptySet(), "htmlDesign")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isLogin")

    @Volatile
    private var constructorRef: Constructor<HomeDiamondResponse>? = null

    /**
     * The capacity 41 is the exact length of the result: 21 characters of prefix, 19 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("HomeDiamondResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeDiamondResponse {
        reader.beginObject()
        var appUrl: String? = null
        var htmlDesign: HtmlDesignResponse? = null
        var isLogin = false
        var name: String? = null
        var paths: String? = null
        var webUrl: String? = null
        // Bits still set mark parameters that were absent and take their default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appUrl = nullableStringAdapter.fromJson(reader)
                1 -> htmlDesign = nullableHtmlDesignResponseAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for IsLogin is rejected with an error naming both the property
                    // and the key, and only a successful read clears the bit with value 4 from the
                    // mask.
                    isLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLogin", "IsLogin",
                            reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> paths = nullableStringAdapter.fromJson(reader)
                5 -> webUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // With IsLogin present the mask is -1 with bit 4 cleared, which is 4.inv() = -5, so the
        // regular constructor is enough; without IsLogin the mask stays -1 and this test fails.
        if (mask0 == 4.inv()) {
            return HomeDiamondResponse(
                    appUrl = appUrl,
                    htmlDesign = htmlDesign,
                    isLogin = isLogin,
                    name = name,
                    paths = paths,
                    webUrl = webUrl
            )
        }
        // The synthetic constructor fills in the defaults of the parameters flagged in the mask.
        val localConstructor: Constructor<HomeDiamondResponse> = this.constructorRef
                ?: HomeDiamondResponse::class.java.getDeclaredConstructor(String::class.java,
                        HtmlDesignResponse::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of that constructor signature; a payload
        // such as {"Name":"x"} with no IsLogin reaches this call with mask -1.
        return localConstructor.newInstance(appUrl, htmlDesign, isLogin, name, paths, webUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: HomeDiamondResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AppUrl")
        nullableStringAdapter.toJson(writer, value.appUrl)
        writer.name("HtmlDesign")
        nullableHtmlDesignResponseAdapter.toJson(writer, value.htmlDesign)
        writer.name("IsLogin")
        booleanAdapter.toJson(writer, value.isLogin)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("Paths")
        nullableStringAdapter.toJson(writer, value.paths)
        writer.name("WebUrl")
        nullableStringAdapter.toJson(writer, value.webUrl)
        writer.endObject()
    }
}
