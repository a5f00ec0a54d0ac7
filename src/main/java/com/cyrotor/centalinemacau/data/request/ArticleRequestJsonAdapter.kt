/*
 * Converts ArticleRequest to and from a JSON object with the keys pageIndex, pageSize, Type and
 * OrderBy. fromJson accepts the keys in any order and records which ones appeared in a bitmask. If
 * all four appeared, it calls the plain constructor. Otherwise it calls a reflected constructor
 * that receives the mask, so that absent values come from the class's defaults. toJson always
 * writes all four keys in a fixed order, and the reflected constructor is looked up once and then
 * kept in a volatile field.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleRequest>() {

    /**
     * selectName returns a key's position in this list, so the when branches below depend on this
     * order. Matching is case-sensitive, so "type" would not match "Type".
     */
    private val options = JsonReader.Options.of("pageIndex", "pageSize", "Type", "OrderBy")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageIndex")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Type")
    @Volatile
    private var constructorRef = null as Constructor<ArticleRequest>?
    override fun fromJson(reader: JsonReader): ArticleRequest? {
        var pageIndex = 0
        // The mask starts with every bit set, and each key found clears its own bit (pageIndex bit
        // 0, pageSize bit 1, Type bit 2, OrderBy bit 3). Any bit still set marks a value left to
        // its default.
        var mask0 = -1
        var pageSize = 0
        var type: String? = null
        var orderBy: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here rather than keeping the zero. A repeated key
                    // overwrites the earlier value.
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex", "pageIndex", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type", "Type", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    orderBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OrderBy", "OrderBy", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present: use the primary constructor directly
        if (mask0 == 0xFFFFFFF0.toInt()) {
            // The casts hold because bits 2 and 3 are cleared only after Type and OrderBy have
            // been assigned non-null strings.
            return ArticleRequest(pageIndex, pageSize, type as String, orderBy as String)
        }
        // Example: {"pageIndex":2,"Type":"x"} clears bits 0 and 2, which gives 0xFFFFFFFA. That is
        // not 0xFFFFFFF0, so this path runs and the mask tells the constructor to use defaults for
        // pageSize and OrderBy.
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            // Kotlin's defaults constructor takes the four values, an int mask and a marker
            // argument passed as null. It is stored in constructorRef, so reflection runs only on
            // the first partial read, although concurrent first calls may each look it up.
            val constructor = ArticleRequest::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
            constructor.newInstance(pageIndex, pageSize, type, orderBy, mask0, null)
        } else {
            localConstructor.newInstance(pageIndex, pageSize, type, orderBy, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleRequest?) {
        if (value_ == null) {
            // Throws instead of writing JSON null, so callers that need null support must wrap the
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageIndex")
        intAdapter.toJson(writer, value_.pageIndex)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.Type)
        writer.name("OrderBy")
        stringAdapter.toJson(writer, value_.OrderBy)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 equals the label's length (21 + 14 + 1 characters), so the builder
        // never has to grow.
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("ArticleRequest")
            .append(')').toString()
    }
}
