/*
 * Converts a Prize to and from a JSON object with the keys Id, Title, PrizeTime, Type, PictrueUrl
 * and PrizeGrade. One Int adapter and one String adapter are taken from the Moshi instance at
 * construction and shared by all six keys. fromJson reads keys in whatever order they arrive into
 * nullable locals and builds the Prize once the object closes. toJson writes the same keys in a
 * fixed order. No key is required, so an absent key simply leaves that property null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PrizeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Prize>() {
    /**
     * Each name's position here is the number selectName returns, so the branches in fromJson
     * depend on this order, and inserting or moving a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Title", "PrizeTime",
        "Type", "PictrueUrl", "PrizeGrade")

    /**
     * The boxed Integer type lets a JSON null decode to null; the string argument is only a label
     * for Moshi's error messages, not a JSON key.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    public override fun toString(): String = "GeneratedJsonAdapter(Prize)"

    public override fun fromJson(reader: JsonReader): Prize {
        var id: Int? = null
        var title: String? = null
        var prizeTime: String? = null
        var type: String? = null
        var pictrueUrl: String? = null
        var prizeGrade: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For {"Id":7,"Foo":1,"Id":9}, the first
            // Id sets 7, Foo returns -1 and is skipped, and the second Id leaves id at 9.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> prizeTime = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> pictrueUrl = nullableStringAdapter.fromJson(reader)
                5 -> prizeGrade = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Prize(
            id = id,
            title = title,
            prizeTime = prizeTime,
            type = type,
            pictrueUrl = pictrueUrl,
            prizeGrade = prizeGrade,
        )
    }

    public override fun toJson(writer: JsonWriter, prize: Prize?) {
        // A null Prize is rejected rather than written as JSON null, so callers holding nullable
        // prizes must go through nullSafe().
        if (prize == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        nullableIntAdapter.toJson(writer, prize.id)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, prize.title)
        writer.name("PrizeTime")
        nullableStringAdapter.toJson(writer, prize.prizeTime)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, prize.type)
        writer.name("PictrueUrl")
        nullableStringAdapter.toJson(writer, prize.pictrueUrl)
        writer.name("PrizeGrade")
        nullableIntAdapter.toJson(writer, prize.prizeGrade)
        writer.endObject()
    }
}
