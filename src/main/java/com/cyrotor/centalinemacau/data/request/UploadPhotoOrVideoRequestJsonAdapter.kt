/*
 * Maps UploadPhotoOrVideoRequest to and from a JSON object with a data array and a PropertyId
 * string. Both properties are required: fromJson throws if either one is JSON null or absent, so a
 * request is built only after both have been read. The data array goes through a List adapter that
 * Moshi builds for UploadPhotoOrVideoInner elements. toJson writes data and then PropertyId.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UploadPhotoOrVideoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UploadPhotoOrVideoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "PropertyId")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi can choose an element adapter
     * for UploadPhotoOrVideoInner instead of reading untyped values.
     */
    private val dataAdapter: JsonAdapter<List<UploadPhotoOrVideoInner>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UploadPhotoOrVideoInner::class.java), emptySet(), "data")
    private val propertyIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "propertyId")

    override fun fromJson(reader: JsonReader): UploadPhotoOrVideoRequest {
        var data: List<UploadPhotoOrVideoInner>? = null
        var propertyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    data = this.dataAdapter.fromJson(reader)
                    // An explicit "data": null fails at once with an error naming both the Kotlin
                    // property and the JSON key, because the property is non-null.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    propertyId = this.propertyIdAdapter.fromJson(reader)
                    // The same check applies to PropertyId: {"PropertyId": null} throws here
                    // instead of storing null.
                    if (propertyId == null) {
                        throw Util.unexpectedNull("propertyId", "PropertyId", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object has been read. A key that never appeared is still
        // null here and raises missingProperty, so {"data": []} fails on PropertyId. An empty
        // array is accepted.
        return UploadPhotoOrVideoRequest(
                    data ?: throw Util.missingProperty("data_", "data", reader),
                    propertyId ?: throw Util.missingProperty("propertyId", "PropertyId", reader),
                )
    }

    override fun toJson(writer: JsonWriter, value: UploadPhotoOrVideoRequest?) {
        // Null requests are rejected; wrap the adapter with nullSafe() to allow a null request.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.name("PropertyId")
        this.propertyIdAdapter.toJson(writer, value.propertyId)
        writer.endObject()
    }

    override fun toString(): String {
        val localBuilder = StringBuilder(47).apply {
            append("GeneratedJsonAdapter").append("(UploadPhotoOrVideoRequest")
            append(')')
        }
        return localBuilder.toString()
    }
}
