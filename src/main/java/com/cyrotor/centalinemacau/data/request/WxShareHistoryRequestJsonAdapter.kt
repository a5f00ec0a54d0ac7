/*
 * Converts WxShareHistoryRequest to and from JSON with Moshi readers and writers. fromJson matches
 * keys by index against the options table, stores each value in a local, and records in mask0
 * which defaulted properties arrived. When all of them arrived it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor through reflection, so the class's
 * own default expressions, including the KvStore reads, supply the missing ones. That constructor
 * is looked up once and kept in constructorRef for later calls. toJson writes every property back
 * under its key.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [WxShareHistoryRequest].
 */

class WxShareHistoryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WxShareHistoryRequest>() {

    /**
     * The key order sets the index selectName returns, from 0 for ClassName to 10 for UserType, so
     * reordering these keys means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ClassName", "CreateTime",
        "FunctionName", "PhoneID", "PhoneType", "ShareDescr", "SharePlatform", "ShareTitle",
        "ShareUrl", "UserKeyId", "UserType")

    /**
     * The last argument is only the property name Moshi puts in error messages; non-null adapters
     * serve properties declared non-null, and nullable adapters serve the optional ones.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "className")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "phoneID")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "shareDescr")

    /**
     * The primitive int type matches userType, a non-null Int that appears as a plain int in the
     * constructor looked up below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "userType")

    /**
     * Volatile makes a constructor stored by one thread visible to others; two threads racing may
     * each look it up, and the later store replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<WxShareHistoryRequest>? = null
    /**
     * The capacity 43 is the exact length of the result: 21 characters for the prefix, 21 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("WxShareHistoryRequest").append(')')
        }
    override fun fromJson(reader: JsonReader): WxShareHistoryRequest {
        var className: String? = null
        var createTime: String? = null
        var functionName: String? = null
        var phoneID: String? = null
        var phoneType: String? = null
        var shareDescr: Int? = null
        var sharePlatform: String? = null
        var shareTitle: String? = null
        var shareUrl: String? = null
        var userKeyId: String? = null
        // The 0 reaches the constructor only when UserType is absent; bit 10 then stays set and
        // the constructor uses its own default instead.
        var userType: Int? = 0
        // All bits start set, and a set bit tells the defaults constructor to compute that
        // parameter itself; each defaulted property found in the JSON clears the bit at its
        // parameter position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // ClassName
                    className = stringAdapter.fromJson(reader) ?: throw unexpectedNull("className",
                    "ClassName", reader)
                }
                1 -> {
                    // CreateTime
                    createTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createTime",
                    "CreateTime", reader)
                }
                2 -> {
                    // FunctionName
                    functionName = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("functionName", "FunctionName", reader)
                    // Clears bit 2, functionName's position among the constructor parameters;
                    // PhoneType, UserKeyId and UserType below clear bits 4, 9 and 10.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // PhoneID
                    phoneID = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // PhoneType
                    phoneType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneType",
                    "PhoneType", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // ShareDescr
                    shareDescr = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    // SharePlatform
                    sharePlatform = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    // ShareTitle
                    shareTitle = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    // ShareUrl
                    shareUrl = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    // UserKeyId
                    userKeyId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userKeyId", "UserKeyId", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // UserType
                    userType = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userType", "UserType", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With bits 2, 4, 9 and 10 cleared, mask0 is -1 minus 4+16+512+1024, which is -1557. Only
        // then are all four defaulted values known, so the non-null assertions hold.
        if (mask0 == -1557) {
            return WxShareHistoryRequest(
                className = className ?: throw missingProperty("className", "ClassName", reader),
                createTime = createTime ?: throw missingProperty("createTime", "CreateTime", reader)
            , functionName = functionName!!, phoneID = phoneID, phoneType = phoneType!!,
                shareDescr = shareDescr, sharePlatform = sharePlatform, shareTitle = shareTitle,
                shareUrl = shareUrl, userKeyId = userKeyId!!, userType = userType!!)

        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature lists the eleven properties in declaration order, then the int
                // mask and the marker type that Kotlin adds to its defaults constructor.
                localConstructor = WxShareHistoryRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            }
            // Missing ClassName or CreateTime still throws missingProperty here. A key sent with
            // an explicit null for a non-null property has already failed in the loop through
            // unexpectedNull.
            return localConstructor.newInstance(
                className ?: throw missingProperty("className", "ClassName", reader),
                createTime ?: throw missingProperty("createTime", "CreateTime", reader)
                ,
                functionName, phoneID, phoneType, shareDescr, sharePlatform, shareTitle, shareUrl,
                userKeyId, userType, mask0, null)
        }
    }
    /**
     * Null is rejected because this adapter handles only present objects; nullSafe wraps it so
     * that null can be written.
     */
    override fun toJson(writer: JsonWriter, value_: WxShareHistoryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in declaration order. Null optional values go through the nullable
        // adapters, and the writer's serializeNulls setting decides whether they are emitted.
        writer.beginObject()
        writer.name("ClassName")
        stringAdapter.toJson(writer, value_.className)
        writer.name("CreateTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("FunctionName")
        stringAdapter.toJson(writer, value_.functionName)
        writer.name("PhoneID")
        nullableStringAdapter.toJson(writer, value_.phoneID)
        writer.name("PhoneType")
        stringAdapter.toJson(writer, value_.phoneType)
        writer.name("ShareDescr")
        nullableIntAdapter.toJson(writer, value_.shareDescr)
        writer.name("SharePlatform")
        nullableStringAdapter.toJson(writer, value_.sharePlatform)
        writer.name("ShareTitle")
        nullableStringAdapter.toJson(writer, value_.shareTitle)
        writer.name("ShareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("UserKeyId")
        stringAdapter.toJson(writer, value_.userKeyId)
        writer.name("UserType")
        intAdapter.toJson(writer, value_.userType)
        writer.endObject()
    }
}
