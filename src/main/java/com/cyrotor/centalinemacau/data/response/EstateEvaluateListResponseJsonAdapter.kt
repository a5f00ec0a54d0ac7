/*
 * Converts between a JSON object with eleven capitalised keys and EstateEvaluateListResponse.
 * fromJson starts every field at null, fills each one as its key is matched through the options
 * table, skips unknown keys and builds the object once the whole JSON object is read. No field is
 * required, so a missing key simply leaves that property null. toJson writes all eleven keys in a
 * fixed order. Three shared adapters, for nullable String, Int and Boolean, do every value
 * conversion.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EstateEvaluateListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateEvaluateListResponse>() {
    /**
     * selectName returns a key's position in this list, and the branches 0 to 10 in fromJson
     * depend on that order, so adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Content", "CreateDateTime",
        "EstatesKeyId", "FavourCount", "HeaderImg", "HootingCount", "IsDelete", "KeyId", "UserKeyId",
        "UserName", "UserType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "content")

    /**
     * javaObjectType requests the boxed Integer type, so the adapter accepts a JSON null and
     * returns null instead of failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "favourCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDelete")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EstateEvaluateListResponse")
        append(')')
    }

    /**
     * The locals start as null, so an absent key or an explicit JSON null both produce a null
     * property, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): EstateEvaluateListResponse {
        var content: String? = null
        var createDateTime: String? = null
        var estatesKeyId: String? = null
        var favourCount: Int? = null
        var headerImg: String? = null
        var hootingCount: Int? = null
        var isDelete: Boolean? = null
        var keyId: String? = null
        var userKeyId: String? = null
        var userName: String? = null
        var userType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "FavourCount" matches index 3, so its number is read by
            // nullableIntAdapter into favourCount.
            when (reader.selectName(options)) {
                0 -> content = nullableStringAdapter.fromJson(reader)
                1 -> createDateTime = nullableStringAdapter.fromJson(reader)
                2 -> estatesKeyId = nullableStringAdapter.fromJson(reader)
                3 -> favourCount = nullableIntAdapter.fromJson(reader)
                4 -> headerImg = nullableStringAdapter.fromJson(reader)
                5 -> hootingCount = nullableIntAdapter.fromJson(reader)
                6 -> isDelete = nullableBooleanAdapter.fromJson(reader)
                7 -> keyId = nullableStringAdapter.fromJson(reader)
                8 -> userKeyId = nullableStringAdapter.fromJson(reader)
                9 -> userName = nullableStringAdapter.fromJson(reader)
                10 -> userType = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens only after endObject, so a malformed object throws before any
        // partial result is returned.
        return EstateEvaluateListResponse(
            content = content,
            createDateTime = createDateTime,
            estatesKeyId = estatesKeyId,
            favourCount = favourCount,
            headerImg = headerImg,
            hootingCount = hootingCount,
            isDelete = isDelete,
            keyId = keyId,
            userKeyId = userKeyId,
            userName = userName,
            userType = userType
        )
    }

    /**
     * A null property is passed on as JSON null, and the writer may drop that key unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: EstateEvaluateListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("CreateDateTime")
        nullableStringAdapter.toJson(writer, value_.createDateTime)
        writer.name("EstatesKeyId")
        nullableStringAdapter.toJson(writer, value_.estatesKeyId)
        writer.name("FavourCount")
        nullableIntAdapter.toJson(writer, value_.favourCount)
        writer.name("HeaderImg")
        nullableStringAdapter.toJson(writer, value_.headerImg)
        writer.name("HootingCount")
        nullableIntAdapter.toJson(writer, value_.hootingCount)
        writer.name("IsDelete")
        nullableBooleanAdapter.toJson(writer, value_.isDelete)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.name("UserKeyId")
        nullableStringAdapter.toJson(writer, value_.userKeyId)
        writer.name("UserName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("UserType")
        nullableIntAdapter.toJson(writer, value_.userType)
        writer.endObject()
    }
}
