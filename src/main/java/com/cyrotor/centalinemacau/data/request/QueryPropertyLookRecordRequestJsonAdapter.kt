/*
 * Maps QueryPropertyLookRecordRequest to and from JSON with five capitalised keys. PageIndex and
 * SellType are required and throw a missing-property error when absent. Reading PageSize,
 * AgencyKeyId or UserKeyId clears a bit in a mask, and the mask picks between the primary
 * constructor and the cached synthetic default-argument constructor. toJson writes all five keys
 * in declaration order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class QueryPropertyLookRecordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QueryPropertyLookRecordRequest>() {
    /**
     * Indices 0 to 4 here select the when branches in fromJson, so the keys must stay in this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
		"PageIndex", "PageSize", "SellType", "AgencyKeyId", "UserKeyId"
	)

    /**
     * One Int adapter serves all three Int fields, and one String adapter serves both key ids.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agencyKeyId")

    @Volatile
    private var constructorRef: Constructor<QueryPropertyLookRecordRequest>? = null

    /**
     * 52 is the exact length: a 21-character prefix, a 30-character name and the closing bracket.
     */
    override fun toString(): String = buildString(52) {
		append("GeneratedJsonAdapter(").append("QueryPropertyLookRecordRequest").append(')')
	}

    override fun fromJson(reader: JsonReader): QueryPropertyLookRecordRequest {
		// pageIndex and sellType start null so a missing key can be detected; pageSize starts at 0
		// only as a placeholder, because its mask bit decides whether that value is used.
		var pageIndex: Int? = null
		var pageSize: Int? = 0
		var sellType: Int? = null
		var agencyKeyId: String? = null
		var userKeyId: String? = null
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex", "PageIndex", reader)
				1 -> {
					pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "PageSize", reader)
					mask = mask and 2.inv()
				}
				2 -> sellType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellType", "SellType", reader)
				3 -> {
					agencyKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agencyKeyId", "AgencyKeyId", reader)
					mask = mask and 8.inv()
				}
				4 -> {
					userKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId", "UserKeyId", reader)
					mask = mask and 0x10.inv()
				}
			}
		}
		reader.endObject()
		// Only the defaulted properties were all present: call the primary constructor directly
		if (mask == 0xFFFFFFE5.toInt()) {

			// 0xFFFFFFE5 has bits 1, 3 and 4 cleared, meaning PageSize, AgencyKeyId and UserKeyId
			// were all read, so their values are non-null.
			return QueryPropertyLookRecordRequest(
				pageIndex = pageIndex ?: throw Util.missingProperty("pageIndex", "PageIndex", reader),
				pageSize = pageSize!!,
				sellType = sellType ?: throw Util.missingProperty("sellType", "SellType", reader),
				agencyKeyId = agencyKeyId as String,
				userKeyId = userKeyId as String
			)
		}
		// For {"PageIndex":1,"SellType":2} the mask stays -1, so this constructor receives
		// pageSize 0 and null key ids with their bits set, and uses 20 and empty strings instead.
		val localConstructor = constructorRef ?: QueryPropertyLookRecordRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
			constructorRef = it
		}
		return localConstructor.newInstance(
			pageIndex ?: throw Util.missingProperty("pageIndex", "PageIndex", reader),
			pageSize,
			sellType ?: throw Util.missingProperty("sellType", "SellType", reader),
			agencyKeyId,
			userKeyId,
			mask,
			null
		)
	}

    override fun toJson(writer: JsonWriter, request: QueryPropertyLookRecordRequest?) {
		if (request == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("PageIndex")
		intAdapter.toJson(writer, request.pageIndex)

		writer.name("PageSize")
		intAdapter.toJson(writer, request.pageSize)

		writer.name("SellType")
		intAdapter.toJson(writer, request.sellType)
		writer.name("AgencyKeyId")
		stringAdapter.toJson(writer, request.agencyKeyId)
		writer.name("UserKeyId")
		stringAdapter.toJson(writer, request.userKeyId)
		writer.endObject()
	}
}
