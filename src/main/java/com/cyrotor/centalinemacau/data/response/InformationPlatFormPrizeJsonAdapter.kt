/*
 * Converts InformationPlatFormPrize to and from a JSON object with keys Id, PrizeTime, Title and
 * Type, using shared nullable integer and string adapters obtained once from Moshi. fromJson fills
 * four locals from whatever keys appear and then builds the object, while toJson writes all four
 * keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InformationPlatFormPrizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InformationPlatFormPrize>() {

    /**
     * Index order here must match the when branches in fromJson: Id is 0 and Type is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "PrizeTime", "Title",
        "Type")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "prizeTime")

    /**
     * 46 is the exact result length: 21 prefix characters, 24 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("InformationPlatFormPrize").append(')')
        }

    override fun fromJson(reader: JsonReader): InformationPlatFormPrize {
        var id: Int? = null
        var prizeTime: String? = null
        var title: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"Title": "A", "Id": null} sets title to A and leaves id null, the same as
            // if Id were absent; unknown keys such as "Note" give -1 and are skipped.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> prizeTime = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InformationPlatFormPrize(
            id = id,
            prizeTime = prizeTime,
            title = title,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: InformationPlatFormPrize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("PrizeTime")
        nullableStringAdapter.toJson(writer, value_.prizeTime)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
