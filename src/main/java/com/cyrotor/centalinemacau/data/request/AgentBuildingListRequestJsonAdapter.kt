/*
 * Reads and writes AgentBuildingListRequest as JSON with the keys KeyId, PageIndex, PageSize,
 * SaleType and OrderBy. fromJson accepts the keys in any order, skips unknown ones, and rejects an
 * explicit null for every field. KeyId and SaleType have no default and are required. PageIndex,
 * PageSize and OrderBy may be omitted; a bit mask records which ones appeared and decides between
 * the direct constructor and a cached reflective constructor that applies defaults. toJson writes
 * all five keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgentBuildingListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AgentBuildingListRequest>() {
    /**
     * Indices 0 to 4 match the when branches below and the constructor's parameter positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("KeyId",
            "PageIndex", "PageSize", "SaleType", "OrderBy")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "keyId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE,
            emptySet(), "pageIndex")
    @Volatile
    private var constructorRef: Constructor<AgentBuildingListRequest>? =
            null

    override fun fromJson(reader: JsonReader): AgentBuildingListRequest {
        var keyId: String? = null
        // The 0 placeholders only give the local variables a value. When the key is absent, its
        // mask bit stays set and the constructor ignores this value in favour of the default.
        var pageIndex: Int? = 0
        var pageSize: Int? = 0
        var saleType_: String? = null
        var orderBy: String? = null
        reader.beginObject()
        // Bit 1 shl i marks parameter i as defaulted, so bits 2, 4 and 16 stand for pageIndex,
        // pageSize and orderBy. Clearing all three gives -1 - 2 - 4 - 16 = -23.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> keyId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("keyId", "KeyId", reader)
                1 -> {
                    pageIndex = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
                            "PageIndex", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pageSize = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "PageSize", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> saleType_ = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("saleType",
                        "SaleType", reader)
                4 -> {
                    orderBy = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderBy", "OrderBy", reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -23: every property with a default value was read, so no defaults are needed
        return if (mask0 == -23) {
            AgentBuildingListRequest(
                    keyId ?: throw Util.missingProperty("keyId", "KeyId", reader),
                    pageIndex as Int,
                    pageSize as Int,
                    saleType_ ?: throw Util.missingProperty("saleType", "SaleType", reader),
                    orderBy as String
            )
        } else {
            // The parameter types are the five properties in order, then the Int mask and the
            // marker type. They must match a declared constructor, or getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor: Constructor<AgentBuildingListRequest> =
                    this.constructorRef ?: AgentBuildingListRequest::class.java.getDeclaredConstructor(String::class.java,
                            Integer.TYPE,
                            Integer.TYPE, String::class.java,
                            String::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER) // ktlint-disable max-line-length
                            .also { this.constructorRef = it }
            // Example: {"KeyId":"k","SaleType":"S","PageIndex":3} gives mask0 = -3, so pageIndex
            // is 3 while pageSize becomes 20 and orderBy becomes "CreateDateTime desc". A missing
            // KeyId or SaleType still throws missingProperty before construction.
            localConstructor.newInstance(
                    keyId ?: throw Util.missingProperty("keyId", "KeyId", reader),
                    pageIndex,
                    pageSize,
                    saleType_ ?: throw Util.missingProperty("saleType", "SaleType", reader),
                    orderBy,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AgentBuildingListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("KeyId")
        this.stringAdapter.toJson(writer, value_.keyId)
        writer.name("PageIndex")
        this.intAdapter.toJson(writer, value_.pageIndex)
        writer.name("PageSize")
        this.intAdapter.toJson(writer, value_.pageSize)
        writer.name("SaleType")
        this.stringAdapter.toJson(writer, value_.saleType)
        writer.name("OrderBy")
        this.stringAdapter.toJson(writer, value_.orderBy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "AgentBuildingListRequest" + ')' // ktlint-disable max-line-length
}
