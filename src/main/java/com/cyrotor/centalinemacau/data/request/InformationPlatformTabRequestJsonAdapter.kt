/*
 * Reads and writes InformationPlatformTabRequest as a JSON object with one list-valued key, Name,
 * using a List<String> adapter from Moshi. When Name is absent, fromJson calls a reflected
 * default-arguments constructor, cached in constructorRef, so the class's default list is used.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InformationPlatformTabRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InformationPlatformTabRequest>() {
    @Volatile
    private var constructorRef: Constructor<InformationPlatformTabRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("Name")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi supplies an adapter for
     * string lists rather than raw lists.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "name")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("InformationPlatformTabRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): InformationPlatformTabRequest {
        var name: List<String>? = null
        // Bit 0 is cleared once Name has been read, so its default is not applied
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for Name throws rather than falling back to the default list.
                    name = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared. So Name was read, name was assigned, and the !! below
        // cannot fail.
        return if (mask0 == -2) {
            InformationPlatformTabRequest(
                name = name!!
            )
        } else {
            // With mask0 at -1, name is still null. Bit 0 being set tells the constructor to
            // ignore it and use the default list, and the final null fills the
            // DefaultConstructorMarker.
            val localConstructor = constructorRef ?: InformationPlatformTabRequest::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            localConstructor.newInstance(
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, request: InformationPlatformTabRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        listAdapter.toJson(writer, request.name)
        writer.endObject()
    }
}
