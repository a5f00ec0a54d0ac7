/*
 * Converts CustomerRequest to and from JSON with Moshi, mapping the capitalized JSON keys onto the
 * Kotlin properties. fromJson accepts keys in any order and records in a bitmask which optional
 * keys it has seen. It then calls the normal constructor, or, when some keys were absent, a cached
 * reflective constructor that applies the declared defaults. toJson writes all six keys in a fixed
 * order. The string adapters and the constructor cache belong to each adapter instance and are
 * shared by every call on it.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerRequest>() {
    /**
     * selectName returns a position in this list, so this order must match the numbered branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ContactName",
            "MobileAttribution", "Mobile", "Tel", "QQ", "WeChat")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "contactName")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mobileAttribution")

    /**
     * Looked up lazily the first time a partial object is read. Concurrent first calls may each
     * look it up, and whichever equivalent result is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerRequest>? = null

    override fun fromJson(reader: JsonReader): CustomerRequest {
        var contactName: String? = null
        var mobileAttribution: String? = null
        var mobile: String? = null
        var tel: String? = null
        var qq: String? = null
        var weChat: String? = null
        // Bit 0 stands for contactName and is never cleared. Bits 1 to 5 are cleared as each
        // optional key is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for ContactName is rejected here. A missing key is rejected only
                // after the object ends.
                0 -> contactName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactName",
                        "ContactName", reader)
                1 -> {
                    mobileAttribution = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    qq = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    weChat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 has bits 1 to 5 clear, so this holds only when all five optional keys
        // appeared and no default is needed.
        if (mask0 == 0xffffffc1.toInt()) {
            return CustomerRequest(
                    contactName = contactName ?: throw Util.missingProperty("contactName", "ContactName",
                            reader),
                    mobileAttribution = mobileAttribution,
                    mobile = mobile,
                    tel = tel,
                    qq = qq,
                    weChat = weChat
            )
        } else {
            // Example: when only ContactName and Mobile are present, the mask is 0xfffffffb. Bits
            // 1, 3, 4 and 5 stay set, so the synthetic constructor gives those four parameters
            // their null defaults.
            val localConstructor: Constructor<CustomerRequest> = this.constructorRef ?:
                    CustomerRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    contactName ?: throw Util.missingProperty("contactName", "ContactName", reader),
                    mobileAttribution,
                    mobile,
                    tel,
                    qq,
                    weChat,
                    mask0,
                    null
            )
        }
    }

    /**
     * Whether the null values actually appear in the output depends on the writer's
     * null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ContactName")
        stringAdapter.toJson(writer, value_.contactName)
        writer.name("MobileAttribution")
        nullableStringAdapter.toJson(writer, value_.mobileAttribution)
        writer.name("Mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("Tel")
        nullableStringAdapter.toJson(writer, value_.tel)
        writer.name("QQ")
        nullableStringAdapter.toJson(writer, value_.qq)
        writer.name("WeChat")
        nullableStringAdapter.toJson(writer, value_.weChat)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the result: 21 for the prefix, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CustomerRequest").append(')')
    }
}
