/*
 * Converts PhotoRequest to and from a JSON object keyed PageIndex, PageSize, PropertyId and
 * UserKeyId, reading values with one shared Int adapter and one shared String adapter. fromJson
 * marks in a bitmask which defaulted fields it read. It calls the primary constructor when all of
 * them were read, and otherwise the cached synthetic default-argument constructor. toJson writes
 * all four keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PhotoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoRequest>() {
    /**
     * Key order fixes the indices selectName returns, so it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
       "PageIndex", "PageSize", "PropertyId", "UserKeyId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "propertyId")

    @Volatile
    private var constructorRef: Constructor<PhotoRequest>? = null

    /**
     * 34 is the exact length: a 21-character prefix, a 12-character name and the closing bracket.
     */
    override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("PhotoRequest").append(')')
	}

    override fun fromJson(reader: JsonReader): PhotoRequest {
		var pageIndex: Int? = 0
		var pageSize: Int? = 0
		var propertyId: String? = null
		var userKeyId: String? = null
		// Starts with every bit set; reading PageIndex, PageSize or UserKeyId clears bit 0, 1 or
		// 3, and any bit still set tells the synthetic constructor to use that parameter's
		// default.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex", "PageIndex", reader)
					mask = mask and 1.inv()
				}
				1 -> {
					pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "PageSize", reader)
					mask = mask and 2.inv()
				}
				2 -> propertyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyId", "PropertyId", reader)
				3 -> {
					userKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId", "UserKeyId", reader)
					mask = mask and 8.inv()
				}
			}
		}
		reader.endObject()
		// Only the defaulted properties were all present: call the primary constructor directly
		if (mask == 0xFFFFFFF4.toInt()) {
            // Reached only when mask is 0xFFFFFFF4, with bits 0, 1 and 3 cleared, so all three
            // defaulted keys were read and neither the !! nor the String cast can fail here.
            val pageIndex = pageIndex!!
            val pageSize = pageSize!!


			return PhotoRequest(
				pageIndex = pageIndex,
				pageSize = pageSize,
				propertyId = propertyId ?: throw Util.missingProperty("propertyId", "PropertyId", reader),
				userKeyId = userKeyId as String
			)
		}
		// JSON holding only PageIndex, PageSize and PropertyId leaves mask at -4 with bit 3 set,
		// so this path runs and the constructor uses UserKeyId's default; the lookup is cached
		// after the first time.
		val localConstructor = constructorRef ?: PhotoRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
			constructorRef = it
		}
		return localConstructor.newInstance(
			pageIndex,
			pageSize,
			propertyId
                ?: throw Util.missingProperty("propertyId", "PropertyId", reader),
			userKeyId,
			mask,
			null
		)
	}

    /**
     * Writes every key, defaults included, in a fixed order.
     */
    override fun toJson(writer: JsonWriter, request: PhotoRequest?) {
		if (request == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("PageIndex")
		intAdapter.toJson(writer, request.pageIndex)

		writer.name("PageSize")
		intAdapter.toJson(writer, request.pageSize)

		writer.name("PropertyId")
		stringAdapter.toJson(writer, request.propertyId)

		writer.name("UserKeyId")
		stringAdapter.toJson(writer, request.userKeyId )
		writer.endObject()
	}
}
