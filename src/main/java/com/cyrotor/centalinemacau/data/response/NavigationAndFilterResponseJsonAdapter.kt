/*
 * Converts NavigationAndFilterResponse objects to and from JSON objects keyed by the names in
 * options. fromJson reads keys in any order into nullable locals, which makes ID and PID required
 * and lets the nullable fields stay null. A mask tracks only Name, the single parameter with a
 * default, and it selects the primary constructor or a cached reflective default-argument
 * constructor. childList entries are decoded through Moshi's adapter for the same class, so the
 * whole tree is read recursively.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NavigationAndFilterResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NavigationAndFilterResponse>() {
    /**
     * The order here fixes the indices returned by selectName, which the when branches in fromJson
     * match from 0 to 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID", "ImaUrl", "ImgModular",
        "IsCheck", "KeyId", "Modular", "Name", "PID", "ParameterName", "Sort",
        "Url", "childList"
    )
    /**
     * Shared by ID and PID; it rejects null, so both fields must be non-null numbers.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Shared by ImaUrl, KeyId, ParameterName and Url, all of which accept null or absence alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imaUrl")
    /**
     * javaObjectType requests boxed Integer so JSON null decodes to null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "imgModular")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCheck")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableListOfNavigationAndFilterResponseAdapter: JsonAdapter<List<NavigationAndFilterResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, NavigationAndFilterResponse::class.java
            ), emptySet(), "childList"
        )

    /**
     * Cached after the first lookup so that later objects missing Name skip the reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NavigationAndFilterResponse>? =
        null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NavigationAndFilterResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): NavigationAndFilterResponse {
        var id: Int? = null
        var imaUrl: String? = null
        var imgModular: Int? = null
        var isCheck: Boolean? = null
        var keyId: String? = null
        var modular: Int? = null
        var name: String? = null
        var PID: Int? = null
        var parameterName: String? = null
        var sort: Int? = null
        var url: String? = null
        var childList: List<NavigationAndFilterResponse>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "ID", reader)
                    }
                }
                1 -> {
                    imaUrl = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    imgModular = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    isCheck = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    keyId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    modular = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "Name", reader)
                    }
                    // Clears bit 6, matching Name's zero-based position among the constructor
                    // parameters.
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    PID = intAdapter.fromJson(reader)
                    if (PID == null) {
                        throw Util.unexpectedNull("pid", "PID", reader)
                    }
                }
                8 -> {
                    parameterName = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    sort = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    childList =
                        nullableListOfNavigationAndFilterResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means the Name key was read, so every defaultable parameter has a value and the
        // plain constructor can be used; this also makes the cast of name below hold. Example: an
        // object without Name keeps mask at -1 and goes to the reflective branch, where bit 6
        // selects the default.
        return if (mask == 0xffffffbf.toInt()) {
            NavigationAndFilterResponse(
                id = id ?: throw Util.missingProperty("id", "ID", reader),
                imaUrl = imaUrl,
                imgModular = imgModular,
                isCheck = isCheck,
                keyId = keyId,
                modular = modular,
                name = name as String,
                pid = PID ?: throw Util.missingProperty("pid", "PID", reader),
                parameterName = parameterName,
                sort = sort,
                url = url,
                childList = childList
            )
        } else {
            // Parameter types follow the declaration order, with primitive int for the non-null id
            // and pid and boxed types for the nullable fields, followed by the int mask and the
            // marker type.
            val localConstructor: Constructor<NavigationAndFilterResponse> =
                constructorRef
                    ?: NavigationAndFilterResponse::class.java.getDeclaredConstructor(
                        Int::class.java, String::class.java, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType,
                        String::class.java, Int::class.java, String::class.java,
                        Int::class.javaObjectType,
                        String::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }
            // name may be null here, and that is accepted only because bit 6 is still set, which
            // tells the constructor to use its default for that parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "ID", reader), imaUrl, imgModular,
                isCheck, keyId, modular,
                name, PID ?: throw Util.missingProperty("pid", "PID", reader),
                parameterName, sort, url,
                childList, mask, null
            )
        }
    }

    /**
     * Writes all twelve keys in declaration order; for null nullable fields, the writer's
     * serializeNulls setting decides whether the key is kept, and a null response throws.
     */
    override fun toJson(
        writer: JsonWriter,
        response: NavigationAndFilterResponse?
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, response.id)
        writer.name("ImaUrl")
        nullableStringAdapter.toJson(writer, response.imaUrl)
        writer.name("ImgModular")
        nullableIntAdapter.toJson(writer, response.imgModular)
        writer.name("IsCheck")
        nullableBooleanAdapter.toJson(writer, response.isCheck)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, response.keyId)
        writer.name("Modular")
        nullableIntAdapter.toJson(writer, response.modular)
        writer.name("Name")
        stringAdapter.toJson(writer, response.name)
        writer.name("PID")
        intAdapter.toJson(writer, response.pid)
        writer.name("ParameterName")
        nullableStringAdapter.toJson(writer, response.parameterName)
        writer.name("Sort")
        nullableIntAdapter.toJson(writer, response.sort)
        writer.name("Url")
        nullableStringAdapter.toJson(writer, response.url)
        writer.name("childList")
        nullableListOfNavigationAndFilterResponseAdapter.toJson(writer, response.childList)
        writer.endObject()
    }
}
