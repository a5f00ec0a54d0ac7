/*
 * Maps ReceiveCouponRequest to and from JSON keyed CouponTypeId and Equipment, using one String
 * adapter. CouponTypeId is required. Reading Equipment clears bit 1 of a mask; fromJson calls the
 * primary constructor when that bit is clear and otherwise the synthetic default-argument
 * constructor, found by reflection and cached in constructorRef.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ReceiveCouponRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiveCouponRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
		"CouponTypeId", "Equipment"
	)

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "couponTypeId")

    @Volatile
    private var constructorRef: Constructor<ReceiveCouponRequest>? = null

    /**
     * 42 is the exact length: a 21-character prefix, a 20-character name and the closing bracket.
     */
    override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("ReceiveCouponRequest").append(')')
	}

    override fun fromJson(reader: JsonReader): ReceiveCouponRequest {
		var couponTypeId: String? = null
		var equipment: String? = null
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> couponTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponTypeId", "CouponTypeId", reader)
				1 -> {
					equipment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("equipment", "Equipment", reader)
					mask = mask and 2.inv()
				}
			}
		}
		reader.endObject()
		// Only the defaulted property was present: call the primary constructor directly
		if (mask == -3) {

			// A mask of -3 is -1 with bit 1 cleared, so Equipment was read and the String cast
			// cannot fail.
			return ReceiveCouponRequest(
				couponTypeId = couponTypeId ?: throw Util.missingProperty("couponTypeId", "CouponTypeId", reader),
				equipment = equipment as String
			)
		}
		val localConstructor = constructorRef ?: ReceiveCouponRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
			constructorRef = it
		}
		// Reached when Equipment is absent: bit 1 is still set, so the constructor ignores the
		// null and uses the default "Android".
		return localConstructor.newInstance(
			couponTypeId ?: throw Util.missingProperty("couponTypeId", "CouponTypeId", reader),
			equipment,
			mask,
			null
		)
	}

    override fun toJson(writer: JsonWriter, request: ReceiveCouponRequest?) {
		// A null value is rejected; callers who want null output must wrap the adapter with
		// nullSafe().
		if (request == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("CouponTypeId")
		stringAdapter.toJson(writer, request.couponTypeId)

		writer.name("Equipment")
		stringAdapter.toJson(writer, request.equipment)
		writer.endObject()
	}
}
