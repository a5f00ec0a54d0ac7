/*
 * Converts PropertyBrowseRequest to and from JSON using its PascalCase keys. Every property is
 * non-null, so a JSON null for any key throws unexpectedNull, while an absent key only leaves its
 * bit set in mask. When all five keys were read, the primary constructor is used. Otherwise
 * Kotlin's synthetic default-argument constructor, looked up once by reflection and cached, fills
 * each absent property with its declared default. toJson always writes all five keys.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for PropertyBrowseRequest.
 */
class PropertyBrowseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PropertyBrowseRequest>() {

    /**
     * Positions give selectName's results: 0 PropertyNo, 1 PageIndex, 2 PageSize, 3 OrderBy, 4
     * OrderField.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PropertyNo",
        "PageIndex",
        "PageSize",
        "OrderBy",
        "OrderField"
    )

    /**
     * One adapter serves PropertyNo, OrderBy and OrderField, and intAdapter serves both page
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "propertyNo"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        setOf(),
        "pageIndex"
    )

    @Volatile
    private var constructorRef: Constructor<PropertyBrowseRequest>? = null

    override fun fromJson(reader: JsonReader): PropertyBrowseRequest {
        var propertyNo: String? = null
        // The page fields start at 0, not null, because the synthetic constructor takes primitive
        // ints; when a key is absent, its set mask bit makes the constructor use 1 or 20 instead.
        var pageIndex: Int? = 0
        var pageSize: Int? = 0
        var orderBy: String? = null
        var orderField: String? = null
        // Bit n is cleared when the key at options index n is read, for n from 0 to 4.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    propertyNo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("propertyNo", "PropertyNo", reader)
                    mask = mask and 0xFFFF_FFFE.toInt()
                }
                1 -> {
                    pageIndex = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageIndex", "PageIndex", reader)
                    mask = mask and 0xFFFF_FFFD.toInt()
                }
                2 -> {
                    pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageSize", "PageSize", reader)
                    mask = mask and 0xFFFF_FFFB.toInt()
                }
                3 -> {
                    orderBy = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderBy", "OrderBy", reader)
                    mask = mask and 0xFFFF_FFF7.toInt()
                }
                4 -> {
                    orderField = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderField", "OrderField", reader)
                    mask = mask and 0xFFFF_FFEF.toInt()
                }
            }
        }
        reader.endObject()

        // Every parameter was read, so no defaults are needed.
        if (mask == 0xFFFF_FFE0.toInt() && propertyNo != null && pageIndex != null && pageSize != null && orderBy != null && orderField != null) {
            // Once mask is 0xFFFFFFE0 the null checks always hold, since a bit is cleared only
            // after a non-null value is stored; they smart-cast the locals to non-null types.
            return PropertyBrowseRequest(
                propertyNo = propertyNo,
                pageIndex = pageIndex,
                pageSize = pageSize,
                orderBy = orderBy,
                orderField = orderField
            )
        }

        // Example: {"PropertyNo":"P1","PageSize":50} leaves mask at 0xFFFFFFFA, so the constructor
        // below keeps P1 and 50 and sets pageIndex 1, orderBy "" and orderField "".
        var constructor = constructorRef
        if (constructor == null) {
            // Parameter types must match the synthetic constructor exactly: String, int, int,
            // String, String, the int mask, then the marker, which is passed as null below.
            constructor = PropertyBrowseRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // Absent strings reach the constructor as null and absent page fields as 0; both are
        // replaced because their mask bits are still set.
        return constructor.newInstance(
            propertyNo,
            pageIndex,
            pageSize,
            orderBy,
            orderField,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PropertyBrowseRequest?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("PropertyNo")
        stringAdapter.toJson(writer, value.propertyNo)
        writer.name("PageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("OrderBy")
        stringAdapter.toJson(writer, value.orderBy)
        writer.name("OrderField")
        stringAdapter.toJson(writer, value.orderField)
        writer.endObject()
    }

    /**
     * 43 is the length of "GeneratedJsonAdapter(PropertyBrowseRequest)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PropertyBrowseRequest").append(')')
    }
}
