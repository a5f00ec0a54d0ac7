/*
 * Reads and writes VersionResponse JSON without reflection over fields. fromJson matches each key
 * by its index in options and uses a bitmask to record whether versionNumber was seen. It then
 * calls either the plain constructor or a default-filling constructor, which it finds by
 * reflection once and caches in constructorRef. toJson writes all three keys, including null ones.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * {
"versionNumber": 1,
"DownloadPath": "string",
"UpdateContent": "string"
}
 *  ```
 */
class VersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VersionResponse>() {
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VersionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionResponse {
        reader.beginObject()
        var versionNuber : Int? = null
        var downloadPath : String? = null
        var upadteContent : String? = null
        // Bit 0 set means versionNumber was not read, so its default must be applied; -1 starts
        // with every bit set.
        var mask0 = -1
        options.apply {
            while (reader.hasNext()) {
                // selectName returns the index of the matching name in options, or -1 for an
                // unknown key, which falls to else.
                when (reader.selectName(this)) {
                    0 -> {
                        versionNuber = nullableIntAdapter.fromJson(reader)//nullable
                        // versionNumber was read, so its default value is not applied
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> downloadPath = nullableStringAdapter.fromJson(reader)//nullable
                    2 -> upadteContent = nullableStringAdapter.fromJson(reader)//nullable
                    else -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        }
        reader.endObject()
        // Only -2, with bit 0 cleared, means the key appeared, even with a JSON null, so the
        // primary constructor receives the read value as it is.
        if (mask0 == -2) {
            return VersionResponse(versionNumber = versionNuber, downloadPath = downloadPath, updateContent = upadteContent)
        }
        // versionNumber missing: use the synthetic constructor that fills in the default
        val localConstructor: Constructor<VersionResponse> = this.constructorRef
            ?: VersionResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Kotlin's default-argument constructor takes the mask and a marker; for input with only
        // DownloadPath, the mask stays -1 and versionNumber becomes 0.
        return localConstructor.newInstance(versionNuber, downloadPath, upadteContent, mask0, null)
    }

    /**
     * A null value throws instead of writing null; callers needing that must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: VersionResponse?) {
        value?.let{
            writer.beginObject()
            writer.name("versionNumber")
            nullableIntAdapter.toJson(writer, it.versionNumber)
            writer.name("DownloadPath")
            nullableStringAdapter.toJson(writer, it.downloadPath)
            writer.name("UpdateContent")
            nullableStringAdapter.toJson(writer, it.updateContent)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef : Constructor<VersionResponse>? = null
    private val options : JsonReader.Options = JsonReader.Options.of("versionNumber", "DownloadPath", "UpdateContent")
    private val nullableIntAdapter : JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "versionNumber")
    private val nullableStringAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "downloadPath")
}
