package com.cyrotor.centalinemacau.data.response

import yf.JsonAdapter
import yf.JsonReader
import yf.JsonWriter
import yf.Moshi
import yf.Types

import zf.Util

/**
 * Reads and writes FocusOneHandDetail under the capitalised JSON names, such as "Code" and
 * "IsFavorite".
 */
class FocusOneHandDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<FocusOneHandDetail>() {
    /**
     * The order of these names sets the indices matched in fromJson, so the list and the when
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("Code", "IsFavorite", "Title", "ContentType", "InnerContent", "ImageTitle", "ImageLarge", "CurrentUrl", "ImageThumb")

    private val stringAdapter: JsonAdapter<String> = moshi.f(
        String::class.java,
        emptySet(), "code"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.f(
        Boolean::class.java,
        emptySet(), "isFavorite"
    )
    
    private val listOfStringAdapter:JsonAdapter<List<String>> = moshi.f(
        Types.j(List::class.java, String::class.java),
        emptySet(), "contentType"
    )

    /**
     * Every key and value in InnerContent is read as a String.
     */
    private val listOfMapOfNullableStringNullableStringAdapter: JsonAdapter<List<Map<String, String>>> = moshi.f(Types.j(List::class.java, Types.j(Map::class.java, String::class.java, String::class.java)), emptySet(), "innerContent")

    /**
     * ImageTitle and ImageLarge share this adapter; the declared type allows null entries in the
     * list.
     */
    private val listOfNullableStringAdapter: JsonAdapter<List<String?>> = moshi.f(Types.j(List::class.java, String::class.java), emptySet(), "imageTitle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.f(String::class.java, emptySet(), "imageThumb")

    override fun fromJson(reader: JsonReader): FocusOneHandDetail {

        reader.b()
        var code: String? = null
        var isFavorite: Boolean? = null
        var title: String? = null
        var contentType: List<String>? = null
        var innerContent: List<Map<String, String>>? = null
        var imageTitle: List<String?>? = null
        var imageLarge: List<String?>? = null
        var currentUrl: String? = null
        var imageThumb: String? = null

        // A field may appear more than once, and the last value read is kept.
        while (reader.g()) {
            when (reader.a0(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.j0()
                    // Skipping the value keeps the reader in step with the next name.
                    reader.m0()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field is rejected here, before the
                    // object is built.
                    code ?: throw Util.v("code", "Code", reader)
                }
                1 -> {
                    isFavorite = booleanAdapter.fromJson(reader)
                    isFavorite ?: throw Util.v("isFavorite", "IsFavorite", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    title ?: throw Util.v("title", "Title", reader)
                }
                3 -> {
                    contentType = listOfStringAdapter.fromJson(reader)
                    contentType ?: throw Util.v("contentType", "ContentType", reader)
                }
                4 -> {
                    innerContent = listOfMapOfNullableStringNullableStringAdapter.fromJson(reader)
                    innerContent ?: throw Util.v("innerContent", "InnerContent", reader)
                }
                5 -> {
                    imageTitle = listOfNullableStringAdapter.fromJson(reader)
                    imageTitle ?: throw Util.v("imageTitle", "ImageTitle", reader)
                }
                6 -> {
                    imageLarge = listOfNullableStringAdapter.fromJson(reader)
                    imageLarge ?: throw Util.v("imageLarge", "ImageLarge", reader)
                }
                7 -> {
                    currentUrl = stringAdapter.fromJson(reader)
                    currentUrl ?: throw Util.v("currentUrl", "CurrentUrl", reader)
                }
                // ImageThumb is optional, so a null or missing value is accepted and never throws.
                8 -> imageThumb = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.d()
        // Required fields still null here were absent from the JSON, so Util.n reports a missing
        // property rather than a null one.
        return FocusOneHandDetail(
            code ?: throw Util.n("code", "Code", reader),
            isFavorite ?: throw Util.n("isFavorite", "IsFavorite", reader),
            title ?: throw Util.n("title", "Title", reader),
            contentType ?: throw Util.n("contentType", "ContentType", reader),
            innerContent ?: throw Util.n("innerContent", "InnerContent", reader),
            imageTitle ?: throw Util.n("imageTitle", "ImageTitle", reader),
            imageLarge ?: throw Util.n("imageLarge", "ImageLarge", reader),
            currentUrl ?: throw Util.n("currentUrl", "CurrentUrl", reader),
            imageThumb
        )
    }

    /**
     * ImageThumb is always written, even when null, so the output has the same set of names each
     * time.
     */
    override fun toJson(writer: JsonWriter, value: FocusOneHandDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.u("Code")
        stringAdapter.toJson(writer, value.code)
        writer.u("IsFavorite")
        this.booleanAdapter.toJson(writer, value.isFavorite)
        writer.u("Title")
        stringAdapter.toJson(writer, value.title)
        writer.u("ContentType")
        listOfStringAdapter.toJson(writer, value.contentType)
        writer.u("InnerContent")
        listOfMapOfNullableStringNullableStringAdapter.toJson(writer, value.innerContent)
        writer.u("ImageTitle")
        listOfNullableStringAdapter.toJson(writer, value.imageTitle)
        writer.u("ImageLarge")
        listOfNullableStringAdapter.toJson(writer, value.imageLarge)
        writer.u("CurrentUrl")
        stringAdapter.toJson(writer, value.currentUrl)
        writer.u("ImageThumb")
        nullableStringAdapter.toJson(writer, value.imageThumb)
        writer.e()
    }

    override fun toString(): String {
        return buildString(/* capacity = */ 40) {
            append("GeneratedJsonAdapter(").append("FocusOneHandDetail").append(')')
        }
    }
}
