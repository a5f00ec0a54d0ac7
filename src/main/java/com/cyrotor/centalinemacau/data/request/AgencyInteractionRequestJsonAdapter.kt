/*
 * Reads and writes AgencyInteractionRequest as JSON with the keys AgencyKeyId and UserKeyId.
 * fromJson records in a bit mask whether UserKeyId appeared. If it did, the plain constructor is
 * called; otherwise a reflectively found constructor receives the mask, so the class's own default
 * for userKeyId is applied. toJson always writes both keys, and agencyKeyId may be written as
 * null.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgencyInteractionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AgencyInteractionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AgencyKeyId", "UserKeyId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "agencyKeyId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userKeyId")
    @Volatile
    private var constructorRef: Constructor<AgencyInteractionRequest>? =
            null

    override fun fromJson(reader: JsonReader): AgencyInteractionRequest {
        var agencyKeyId: String? = null
        var userKeyId: String? = null
        reader.beginObject()
        // Starts with every bit set, meaning every defaulted parameter uses its default. Bit 2
        // stands for userKeyId, the second parameter, and is cleared once that key is read,
        // turning -1 into -3.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // AgencyKeyId accepts an explicit null, and an absent key also leaves it null.
                0 -> agencyKeyId = this.nullableStringAdapter.fromJson(reader)
                1 -> {
                    userKeyId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKeyId",
                            "UserKeyId", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3: UserKeyId was read, so no default value is needed
        return if (mask0 == -3) {
            AgencyInteractionRequest(agencyKeyId, userKeyId as String)
        } else {
            val localConstructor: Constructor<AgencyInteractionRequest> =
                    this.constructorRef ?:
                    AgencyInteractionRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER) // ktlint-disable max-line-length
                            .also { this.constructorRef = it }
            // Example: {"AgencyKeyId":"A1"} leaves mask0 at -1, so userKeyId is passed as null
            // with bit 2 set and the constructor substitutes the default; the trailing null fills
            // the marker parameter.
            localConstructor.newInstance(agencyKeyId, userKeyId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AgencyInteractionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AgencyKeyId")
        this.nullableStringAdapter.toJson(writer, value_.agencyKeyId)
        writer.name("UserKeyId")
        this.stringAdapter.toJson(writer, value_.userKeyId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "AgencyInteractionRequest" + ')' // ktlint-disable max-line-length
}
