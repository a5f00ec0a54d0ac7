/*
 * Converts RegionRequest objects to and from a JSON object whose single "Name" key holds a list of
 * strings. fromJson reads that list through a delegate list adapter and records in a bitmask
 * whether the key appeared. If it did, fromJson calls the plain constructor. Otherwise it calls a
 * reflectively found constructor that takes the mask, so the class's default for name is used.
 * That constructor is looked up once and cached in a volatile field for later calls, and toJson
 * always writes the key.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Name")

    private val nameAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), setOf(), "name")

    @Volatile
    private var constructorRef: Constructor<RegionRequest?>? = null

    override fun fromJson(reader: JsonReader): RegionRequest? {
        var nameValue: List<String>? = null
        // Every set bit marks a parameter as absent. Bit 0 stands for name and is cleared once
        // "Name" is read, so {"Name":["a"]} leaves -2 and {} leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null under "Name" throws here instead of reaching the constructor.
                    nameValue = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "Name",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means name was read, so no defaults are needed and reflection is avoided.
        return if (mask0 == -2) {
            RegionRequest(
                name = nameValue as List<String>
            )
        } else {
            // This path is reached only when "Name" was absent; bit 0, still set, tells the
            // constructor to apply name's default. Two threads may both look the constructor up
            // before it is cached, and each gets the same constructor.
            val localConstructor = this.constructorRef
                ?: RegionRequest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                nameValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegionRequest?) {
        // Null objects are refused; wrap the adapter with nullSafe() to write null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("RegionRequest")
        append(')')
    }
}
