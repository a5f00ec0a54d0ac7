/*
 * Converts SystemMessageResponse to and from JSON by matching each of the six JSON keys to one
 * property. fromJson walks the object once, picks each key by its index in the options list and
 * hands the value to one of three adapters taken from the Moshi instance at construction. toJson
 * writes all six keys in a fixed order. Only ModuleType is required: reading fails if its value is
 * null or the key is missing.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemMessageResponse>() {
    /**
     * The index order must match the when branches in fromJson (0 is Count, 3 is ModuleType, 5 is
     * NewTitle), so reordering this list alone would send values to the wrong property.
     */
    private val options: Options = Options.of(
        "Count",
        "DistributeImg",
        "ModuleName",
        "ModuleType",
        "NewDateTime",
        "NewTitle"
    )

    /**
     * Uses the boxed Integer type, so the result type allows null for Count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "count"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "distributeImg"
    )

    /**
     * Uses the primitive int type for the one required field, yet fromJson still checks its result
     * for null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "moduleType"
    )

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("SystemMessageResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): SystemMessageResponse {
        reader.beginObject()
        var count: Int? = null
        var distributeImg: String? = null
        var moduleName: String? = null
        // Kept nullable so that a missing ModuleType key can be detected after the loop.
        var moduleType: Int? = null
        var newDateTime: String? = null
        var newTitle: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> count = nullableIntAdapter.fromJson(reader)
                1 -> distributeImg = nullableStringAdapter.fromJson(reader)
                2 -> moduleName = nullableStringAdapter.fromJson(reader)
                3 -> moduleType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("moduleType", "ModuleType", reader)
                4 -> newDateTime = nullableStringAdapter.fromJson(reader)
                5 -> newTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next key, so extra keys such as "Extra": {...} are ignored.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // moduleType can be null here only if the key never appeared, since an explicit null
        // already threw inside the loop.
        return SystemMessageResponse(
            count = count,
            distributeImg = distributeImg,
            moduleName = moduleName,
            moduleType = moduleType ?: throw Util.missingProperty("moduleType", "ModuleType", reader),
            newDateTime = newDateTime,
            newTitle = newTitle,
        )
    }

    /**
     * Writes every key even when its value is null, but value_ itself must be non-null.
     */
    override fun toJson(writer: JsonWriter, value_: SystemMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("DistributeImg")
        nullableStringAdapter.toJson(writer, value_.distributeImg)
        writer.name("ModuleName")
        nullableStringAdapter.toJson(writer, value_.moduleName)
        writer.name("ModuleType")
        intAdapter.toJson(writer, value_.moduleType)
        writer.name("NewDateTime")
        nullableStringAdapter.toJson(writer, value_.newDateTime)
        writer.name("NewTitle")
        nullableStringAdapter.toJson(writer, value_.newTitle)
        writer.endObject()
    }
}
