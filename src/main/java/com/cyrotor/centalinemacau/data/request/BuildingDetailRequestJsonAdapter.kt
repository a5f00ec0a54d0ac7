/*
 * Reads and writes BuildingDetailRequest as a JSON object keyed PropertyId, SaleType,
 * CoordinateKeyId and KeyId, where the last two map to schoolId and keyID. While reading, a bit
 * mask records which keys appeared. If all four did, the object is built directly. Otherwise the
 * Kotlin default-argument constructor, found by reflection and cached, fills in the declared
 * defaults. toJson writes all four keys every time.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuildingDetailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BuildingDetailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PropertyId", "SaleType", "CoordinateKeyId", "KeyId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "propertyId")
    /**
     * SaleType is the only nullable property, so it gets its own adapter that passes a JSON null
     * through instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "saleType")

    @Volatile private var constructorRef: Constructor<BuildingDetailRequest>? = null

    override fun fromJson(reader: JsonReader): BuildingDetailRequest {
        var propertyId: String? = null
        var saleType: String? = null
        var coordinateKeyId: String? = null
        var keyId: String? = null
        // Each key read clears its bit: 1 PropertyId, 2 SaleType, 4 CoordinateKeyId, 8 KeyId.
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { propertyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyId", "PropertyId", reader); mask = mask and 1.inv() }
                // A JSON null is kept here and still clears bit 2, so an explicit null is not
                // replaced by the default.
                1 -> { saleType = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { coordinateKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schoolId", "CoordinateKeyId", reader); mask = mask and 4.inv() }
                3 -> { keyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyID", "KeyId", reader); mask = mask and 8.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        
        // -16 means bits 1, 2, 4 and 8 are all cleared. Example: only PropertyId and KeyId present
        // gives -1 & ~1 & ~8 = -10, leaving bits 2 and 4 set, so saleType and schoolId take their
        // declared defaults.
        if (mask == -16) {
            return BuildingDetailRequest(propertyId as String, saleType, coordinateKeyId as String, keyId as String)
        }
        
        var ctor = constructorRef
        if (ctor == null) {
            ctor = BuildingDetailRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        // Unread slots go in as null, and the constructor swaps each one whose mask bit is set for
        // its default.
        return ctor.newInstance(propertyId, saleType, coordinateKeyId, keyId, mask, null)
    }
    
    override fun toJson(writer: JsonWriter, request: BuildingDetailRequest?) {
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PropertyId"); stringAdapter.toJson(writer, request.propertyId)
        // Whether a null saleType is written as an explicit null or dropped depends on the
        // writer's serializeNulls setting.
        writer.name("SaleType"); nullableStringAdapter.toJson(writer, request.saleType)
        writer.name("CoordinateKeyId"); stringAdapter.toJson(writer, request.schoolId)
        writer.name("KeyId"); stringAdapter.toJson(writer, request.keyID)
        writer.endObject()
    }
    
    /**
     * 43 is the exact finished length: 21 for the prefix, 21 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BuildingDetailRequest").append(')')
    }
}
