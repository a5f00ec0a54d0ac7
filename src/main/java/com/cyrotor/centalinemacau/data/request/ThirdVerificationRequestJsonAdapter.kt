/*
 * Reads and writes ThirdVerificationRequest as JSON, treating Id and ThirdCode as required and
 * Equipment as optional. fromJson collects values into nullable locals and records in mask0
 * whether Equipment arrived. With Equipment present, the plain constructor is called. Without it,
 * the Kotlin defaults constructor, looked up by reflection and cached, fills in the default.
 * toJson always writes all three keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThirdVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ThirdVerificationRequest>() {
    private val options = JsonReader.Options.of("Id", "ThirdCode", "Equipment")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    @Volatile
    private var constructorRef: Constructor<ThirdVerificationRequest>? = null

    override fun fromJson(reader: JsonReader): ThirdVerificationRequest {
        // Bit 2 is cleared once "Equipment" has been read; a set bit selects the default value.
        var mask0 = -1
        var id: String? = null
        var thirdCode: String? = null
        var equipment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> thirdCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thirdCode", "ThirdCode", reader)
                2 -> {
                    equipment = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("equipment", "Equipment", reader)
                    // (1 shl 2).inv() is -5, so after this line mask0 goes from -1 to -5.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when Equipment was read, so equipment is non-null and the cast cannot
        // fail.
        if (mask0 == (1 shl 2).inv()) {
            return ThirdVerificationRequest(
                id = id ?: throw Util.missingProperty("id", "Id", reader),
                thirdCode = thirdCode ?: throw Util.missingProperty(
                    "thirdCode",
                    "ThirdCode",
                    reader
                ),
                equipment = equipment as String,
            )
        }
        // The parameter list mirrors the three String properties plus the int mask and marker that
        // Kotlin's defaults constructor takes; adding a property changes this signature.
        val localConstructor: Constructor<ThirdVerificationRequest> = this.constructorRef
            ?: ThirdVerificationRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With {"Id":"a","ThirdCode":"b"}, mask0 stays -1 and equipment is passed as null, so the
        // set bit 2 makes the constructor use "Android".
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "Id", reader),
            thirdCode ?: throw Util.missingProperty(
                "thirdCode",
                "ThirdCode",
                reader
            ),
            equipment,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThirdVerificationRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("ThirdCode")
        stringAdapter.toJson(writer, value_.thirdCode)
        writer.name("Equipment")
        stringAdapter.toJson(writer, value_.equipment)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(").append("ThirdVerificationRequest").append(')') }
}
