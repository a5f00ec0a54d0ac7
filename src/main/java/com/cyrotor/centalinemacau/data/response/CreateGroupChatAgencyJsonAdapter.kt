/*
 * Reads and writes CreateGroupChatAgency with Moshi. fromJson matches each key to a slot through
 * the options table, decodes the value with a string adapter, and builds the object after the
 * closing brace. toJson emits the five keys in the same order. BorkerAccount is required and
 * non-null; the other four keys are optional.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converter b/w JSON String and Kotlin Object
 */
class CreateGroupChatAgencyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateGroupChatAgency>() {
    /**
     * The index order here drives the when branches in fromJson; keep the two in step when adding
     * a key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BorkerAccount", "BorkerName",
        "HeadImg", "EnWechatImg", "AutoReply")

    /**
     * Both adapters handle String and differ only in the nullability each call site relies on.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "borkerAccount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "borkerName")


    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateGroupChatAgency").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateGroupChatAgency {
        reader.beginObject()
        var borkerAccount: String? = null
        var borkerName: String? = null
        var headImg: String? = null
        var enWechatImg: String? = null
        var autoReply: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra server fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    borkerAccount = stringAdapter.fromJson(reader)
                    // An explicit JSON null for BorkerAccount fails here; omitting the key instead
                    // fails at the check after endObject.
                    if (borkerAccount == null) {
                        throw Util.unexpectedNull("borkerAccount", "BorkerAccount", reader)
                    }
                }
                1 -> borkerName = nullableStringAdapter.fromJson(reader)
                2 -> headImg = nullableStringAdapter.fromJson(reader)
                3 -> enWechatImg = nullableStringAdapter.fromJson(reader)
                4 -> autoReply = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"BorkerName":"A"} reaches this point with borkerAccount still null and
        // throws missingProperty.
        if (borkerAccount == null) {
            throw Util.missingProperty("borkerAccount", "BorkerAccount", reader)
        }
        return CreateGroupChatAgency(borkerAccount,
            borkerName, headImg, enWechatImg, autoReply)
    }

    override fun toJson(writer: JsonWriter, value_: CreateGroupChatAgency?) {
        // Null is refused; writing a null agency needs a nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BorkerAccount")
        stringAdapter.toJson(writer, value_.borkerAccount)
        writer.name("BorkerName")
        nullableStringAdapter.toJson(writer, value_.borkerName)
        writer.name("HeadImg")
        nullableStringAdapter.toJson(writer, value_.headImg)
        writer.name("EnWechatImg")
        nullableStringAdapter.toJson(writer, value_.enWechatImg)
        writer.name("AutoReply")
        nullableStringAdapter.toJson(writer, value_.autoReply)
        writer.endObject()
    }
}
