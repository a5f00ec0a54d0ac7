/*
 * Converts a OneHandListItem to and from a JSON object with the keys "Region" and "ArticleList".
 * fromJson collects both values in nullable locals, then builds the item once the object is
 * closed. Region may be absent or null, but ArticleList must be present and non-null, and the two
 * failures surface at different times: a JSON null fails as soon as it is read, while an absent
 * key fails only after the whole object has been consumed. toJson writes the same two keys in the
 * same order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OneHandListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneHandListItem>() {
    /**
     * Index 0 is Region and index 1 is ArticleList; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Region", "ArticleList")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "region")

    /**
     * Declared with a non-null list type, yet its fromJson can still return null for a JSON null,
     * which is why the read site checks the result.
     */
    private val listOfOneHandArticleAdapter: JsonAdapter<List<OneHandArticle>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OneHandArticle::class.java),
            emptySet(), "articleList")

    /**
     * Capacity 37 = 21 for "GeneratedJsonAdapter(" + 15 for "OneHandListItem" + 1 for ")".
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("OneHandListItem").append(')') }

    override fun fromJson(reader: JsonReader): OneHandListItem {
        var region: String? = null
        // Kept nullable so that a missing ArticleList can be detected after the loop; a repeated
        // key simply overwrites it.
        var articleList: List<OneHandArticle>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> region = nullableStringAdapter.fromJson(reader)
                // For input {"ArticleList": null}, reading stops here with a JsonDataException
                // naming both articleList and ArticleList. An empty array [] is accepted as an
                // empty list.
                1 -> articleList = listOfOneHandArticleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("articleList", "ArticleList", reader)
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Consumes the unknown key's whole value, nested content included, so the next
                // iteration starts at the following key.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // For input {"Region": "x"}, articleList is still null here and missingProperty throws.
        // The exception is raised only now, after endObject, so the reader has already moved past
        // the object.
        return OneHandListItem(
                region = region,
                articleList = articleList ?: throw Util.missingProperty("articleList", "ArticleList",
                    reader)
        )
    }

    /**
     * A null item cannot be written; wrap this adapter with nullSafe() to emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: OneHandListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("ArticleList")
        listOfOneHandArticleAdapter.toJson(writer, value_.articleList)
        writer.endObject()
    }
}
