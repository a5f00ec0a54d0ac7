/*
 * Converts InformationPlatformResponse to and from JSON with Moshi. fromJson streams through one
 * object, matches each key against options to get an index, and hands the value to one of three
 * adapters resolved once from the Moshi instance at construction. Unknown keys are skipped, and
 * keys that never appear leave their field null. toJson always writes all ten keys in a fixed
 * order, and the writer decides what a null value produces.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InformationPlatformResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InformationPlatformResponse>() {
    /**
     * A name's position in this list is the index that selectName returns, which is also the
     * branch number in fromJson's when. Reordering or inserting a name means renumbering those
     * branches to match.
     */
    private val options = JsonReader.Options.of(
        "AddUser",
        "BgImage",
        "CreateAt",
        "Description",
        "IsRotation",
        "IsTop",
        "KeyId",
        "PropertyTitle",
        "StaffList",
        "VideoPath"
    )

    /**
     * One string adapter serves all seven String fields, and the "addUser" argument is only the
     * field name Moshi passes along for error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addUser")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean rather than the primitive, so that a
     * null Kotlin Boolean? can be represented.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRotation")

    /**
     * This builds the parameterized type List<InformationPlatFormStaffHeader>, so the element
     * adapter is whatever Moshi resolves for that class.
     */
    private val nullableListOfNullableInformationPlatFormStaffHeaderAdapter: JsonAdapter<List<InformationPlatFormStaffHeader?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InformationPlatFormStaffHeader::class.java
            ), emptySet(), "staffList"
        )

    /**
     * The 49 is only an initial capacity for the builder, and the resulting text is fixed.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("InformationPlatformResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): InformationPlatformResponse {
        var addUser: String? = null
        var bgImage: String? = null
        var createAt: String? = null
        var description: String? = null
        var isRotation: Boolean? = null
        var isTop: Boolean? = null
        var keyId: String? = null
        var propertyTitle: String? = null
        var staffList: List<InformationPlatFormStaffHeader?>? = null
        var videoPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 when the key is not one of
            // the ten names.
            when (reader.selectName(options)) {
                0 -> {
                    addUser = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    bgImage = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    createAt = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    isRotation = nullableBooleanAdapter.fromJson(reader)
                }

                5 -> {
                    isTop = nullableBooleanAdapter.fromJson(reader)
                }

                6 -> {
                    keyId = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    propertyTitle = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    staffList = nullableListOfNullableInformationPlatFormStaffHeaderAdapter.fromJson(reader)
                }
                9 -> {
                    videoPath = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InformationPlatformResponse(
            addUser = addUser,
            bgImage = bgImage,
            createAt = createAt,
            description = description,
            isRotation = isRotation,
            isTop = isTop,
            keyId = keyId,
            propertyTitle = propertyTitle,
            staffList = staffList,
            videoPath=videoPath
        )
    }

    /**
     * A null value throws instead of writing JSON null, and callers that need null support wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InformationPlatformResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AddUser")
        nullableStringAdapter.toJson(writer, value_.addUser)
        writer.name("BgImage")
        nullableStringAdapter.toJson(writer, value_.bgImage)
        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, value_.createAt)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("IsRotation")
        nullableBooleanAdapter.toJson(writer, value_.isRotation)
        writer.name("IsTop")
        nullableBooleanAdapter.toJson(writer, value_.isTop)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.name("PropertyTitle")
        nullableStringAdapter.toJson(writer, value_.propertyTitle)
        writer.name("StaffList")
        nullableListOfNullableInformationPlatFormStaffHeaderAdapter.toJson(
            writer,
            value_.staffList
        )
        writer.name("VideoPath")
        nullableStringAdapter.toJson(writer, value_.videoPath)
        writer.endObject()
    }
}
