/*
 * Maps NearByBuildingListRequest to and from a JSON object with four optional string keys, all
 * handled by one nullable String adapter. Reading notes in a bit mask which keys appeared. If all
 * four appeared, the plain constructor is used; otherwise a reflected Kotlin defaults constructor
 * fills the absent ones with null.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NearByBuildingListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearByBuildingListRequest>() {

    val options: JsonReader.Options = JsonReader.Options.of("EstateKeyId", "PropertyId", "PropertyNo",
            "EstateNo")

    /**
     * Nullable, so a JSON null is accepted for any of the four keys.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "estateKeyId")

    @Volatile
    var constructorRef: Constructor<NearByBuildingListRequest>? = null

    override fun fromJson(reader: JsonReader): NearByBuildingListRequest? {
        var estateKeyId: String? = null
        var propertyId: String? = null
        var propertyNo: String? = null
        var estateNo: String? = null
        // Each bit still set marks a property that was absent and takes its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    estateKeyId = stringAdapter.fromJson(reader)
                    // Bits 0 to 3 map in order to EstateKeyId, PropertyId, PropertyNo and
                    // EstateNo; an explicit null still clears its bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    propertyId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    propertyNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    estateNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, that is, every key was present.
        return if (mask0 == 0xfffffff0.toInt()) {
            NearByBuildingListRequest(
                    estateKeyId = estateKeyId,
                    propertyId = propertyId,
                    propertyNo = propertyNo,
                    estateNo = estateNo
            )
        } else {
            // Example: with only EstateKeyId and PropertyNo present, mask0 ends as 0xfffffffa.
            // Bits 1 and 3 stay set, so propertyId and estateNo take their default null.
            val localConstructor = this.constructorRef ?: NearByBuildingListRequest::class.java.getDeclaredConstructor(kotlin.String::class.java,kotlin.String::class.java,kotlin.String::class.java,kotlin.String::class.java,kotlin.Int::class.java,Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(estateKeyId,propertyId,propertyNo,estateNo,mask0,/* DefaultConstructorMarker */null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NearByBuildingListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("EstateKeyId")
        // Whether a null value is written as null or its name is dropped depends on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value.estateKeyId)

        writer.name("PropertyId")
        stringAdapter.toJson(writer, value.propertyId)

        writer.name("PropertyNo")
        stringAdapter.toJson(writer, value.propertyNo)

        writer.name("EstateNo")
        stringAdapter.toJson(writer, value.estateNo)

        writer.endObject()
    }

    override fun toString() = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("NearByBuildingListRequest")
        append(')')
    }
}
