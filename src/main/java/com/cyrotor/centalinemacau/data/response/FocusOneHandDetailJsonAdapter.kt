/*
 * Converts FocusOneHandDetail to and from JSON objects keyed by capitalised names such as Code and
 * ImageThumb. fromJson accepts the keys in any order and reads each one into a local nullable
 * variable, delegating the value to a per-type adapter obtained from Moshi when the adapter is
 * constructed. It builds the object only after the whole JSON object has been consumed. Every
 * field except imageThumb is required: an explicit JSON null fails as soon as it is read, and an
 * absent key fails when the object is built. toJson writes all nine keys in a fixed order through
 * the same delegate adapters.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class FocusOneHandDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<FocusOneHandDetail>() {
    /**
     * The position of each name in this list is the index that selectName returns below, so the
     * when branches 0 to 8 depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "IsFavorite", "Title", "ContentType", "InnerContent", "ImageTitle", "ImageLarge", "CurrentUrl", "ImageThumb")

    /**
     * Shared by code, title and currentUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "code"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isFavorite"
    )
    
    private val listOfStringAdapter:JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "contentType"
    )

    private val listOfMapOfNullableStringNullableStringAdapter: JsonAdapter<List<Map<String, String>>> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "innerContent")

    /**
     * Shared by imageTitle and imageLarge.
     */
    private val listOfNullableStringAdapter: JsonAdapter<List<String?>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imageTitle")

    /**
     * This is the only delegate whose null result is accepted, so imageThumb stays null both when
     * the key holds null and when the key is absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageThumb")

    override fun fromJson(reader: JsonReader): FocusOneHandDetail {

        reader.beginObject()
        var code: String? = null
        var isFavorite: Boolean? = null
        var title: String? = null
        var contentType: List<String>? = null
        var innerContent: List<Map<String, String>>? = null
        var imageTitle: List<String?>? = null
        var imageLarge: List<String?>? = null
        var currentUrl: String? = null
        var imageThumb: String? = null

        // If a key appears twice, the later value overwrites the earlier one: for example, Title
        // "a" followed by Title "b" leaves title as "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next name, so an extra key whose value is a whole nested object is passed
                    // over in one step.
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null is rejected here as an unexpected
                    // null. The same key, if absent, is reported as missing only after the object
                    // ends.
                    code ?: throw Util.unexpectedNull("code", "Code", reader)
                }
                1 -> {
                    isFavorite = booleanAdapter.fromJson(reader)
                    isFavorite ?: throw Util.unexpectedNull("isFavorite", "IsFavorite", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    title ?: throw Util.unexpectedNull("title", "Title", reader)
                }
                3 -> {
                    contentType = listOfStringAdapter.fromJson(reader)
                    contentType ?: throw Util.unexpectedNull("contentType", "ContentType", reader)
                }
                4 -> {
                    innerContent = listOfMapOfNullableStringNullableStringAdapter.fromJson(reader)
                    innerContent ?: throw Util.unexpectedNull("innerContent", "InnerContent", reader)
                }
                5 -> {
                    imageTitle = listOfNullableStringAdapter.fromJson(reader)
                    imageTitle ?: throw Util.unexpectedNull("imageTitle", "ImageTitle", reader)
                }
                6 -> {
                    imageLarge = listOfNullableStringAdapter.fromJson(reader)
                    imageLarge ?: throw Util.unexpectedNull("imageLarge", "ImageLarge", reader)
                }
                7 -> {
                    currentUrl = stringAdapter.fromJson(reader)
                    currentUrl ?: throw Util.unexpectedNull("currentUrl", "CurrentUrl", reader)
                }
                8 -> imageThumb = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields still null here were absent from the JSON, so Util.missingProperty reports a missing
        // property rather than a null one.
        return FocusOneHandDetail(
            code ?: throw Util.missingProperty("code", "Code", reader),
            isFavorite ?: throw Util.missingProperty("isFavorite", "IsFavorite", reader),
            title ?: throw Util.missingProperty("title", "Title", reader),
            contentType ?: throw Util.missingProperty("contentType", "ContentType", reader),
            innerContent ?: throw Util.missingProperty("innerContent", "InnerContent", reader),
            imageTitle ?: throw Util.missingProperty("imageTitle", "ImageTitle", reader),
            imageLarge ?: throw Util.missingProperty("imageLarge", "ImageLarge", reader),
            currentUrl ?: throw Util.missingProperty("currentUrl", "CurrentUrl", reader),
            imageThumb
        )
    }

    override fun toJson(writer: JsonWriter, value: FocusOneHandDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list. A null imageThumb still goes
        // through nullableStringAdapter, so whether the ImageThumb key appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value.code)
        writer.name("IsFavorite")
        this.booleanAdapter.toJson(writer, value.isFavorite)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("ContentType")
        listOfStringAdapter.toJson(writer, value.contentType)
        writer.name("InnerContent")
        listOfMapOfNullableStringNullableStringAdapter.toJson(writer, value.innerContent)
        writer.name("ImageTitle")
        listOfNullableStringAdapter.toJson(writer, value.imageTitle)
        writer.name("ImageLarge")
        listOfNullableStringAdapter.toJson(writer, value.imageLarge)
        writer.name("CurrentUrl")
        stringAdapter.toJson(writer, value.currentUrl)
        writer.name("ImageThumb")
        nullableStringAdapter.toJson(writer, value.imageThumb)
        writer.endObject()
    }

    override fun toString(): String {
        // Describes the adapter in logs and debug output; the capacity argument is only an initial
        // size for the buffer.
        return buildString(/* capacity = */ 40) {
            append("GeneratedJsonAdapter(").append("FocusOneHandDetail").append(')')
        }
    }
}
