/*
 * Converts a WxShare22Entity to and from a JSON object with eight named fields, using Moshi.
 * fromJson matches each key against a fixed options table and reads its value with a delegate
 * adapter for that field's type. It records in a bitmask whether the "staff" key appeared. If it
 * did, the entity is built with its normal constructor. If not, a cached reflective constructor is
 * called with the mask, so the constructor's default for staff applies. toJson writes all eight
 * fields in a fixed order.
 */
package com.cyrotor.centalinemacau.data.entities

import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WxShare22EntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WxShare22Entity>() {
    /**
     * The position of each name here is the index that selectName returns, so the cases 0 to 7 in
     * fromJson depend on this order and must be changed with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "qrCodeUrl", "buildingTitle",
        "buildingTotal", "unitNumber", "region", "staff", "pics", "buildingArea")

    /**
     * One String adapter serves all five required string fields. When it returns null for a JSON
     * null, fromJson reports unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "qrCodeUrl")

    /**
     * Reads staff as a list whose elements go through Moshi's adapter for StaffInfoHeader; null is
     * accepted for this field.
     */
    private val staffAdapter: JsonAdapter<List<StaffInfoHeader>?> =
        moshi.adapter<List<StaffInfoHeader>?>(Types.newParameterizedType(List::class.java,
        StaffInfoHeader::class.java), emptySet(), "staff")

    /**
     * pics is declared nullable here, but fromJson rejects a null list.
     */
    private val picsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "pics")

    /**
     * buildingArea is the only string field that accepts null.
     */
    private val buildingAreaAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "buildingArea")

    /**
     * Holds the constructor once it has been looked up. It is volatile so a lookup done on one
     * thread is visible to others; if two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<WxShare22Entity>? = null

    override fun fromJson(reader: JsonReader): WxShare22Entity {
        var qrCodeUrl: String? = null
        var buildingTitle: String? = null
        var buildingTotal: String? = null
        var unitNumber: String? = null
        var region: String? = null
        var staff: List<StaffInfoHeader>? = null
        var pics: List<String>? = null
        var buildingArea: String? = null
        // All bits set means every defaultable parameter takes its default. Bit 5 (0x20) is the
        // staff parameter, which is sixth counting from zero.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required string fails here at once, rather than later as a
                // missing property.
                0 -> qrCodeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrCodeUrl", "qrCodeUrl", reader)
                1 -> buildingTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingTitle", "buildingTitle", reader)
                2 -> buildingTotal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingTotal", "buildingTotal", reader)
                3 -> unitNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitNumber", "unitNumber", reader)
                4 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                5 -> {
                    staff = staffAdapter.fromJson(reader)
                    // The bit is cleared even when staff is JSON null, so an explicit null
                    // replaces the default: -1 and not 0x20 gives -33.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> pics = picsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pics", "pics", reader)
                // Whether the key is absent or its value is null, buildingArea stays null.
                7 -> buildingArea = buildingAreaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed, so the reader stays
                    // positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -33 means the staff key was seen. For example, {"staff":null,...} passes staff = null
        // straight to the plain constructor.
        if (mask0 == -33) {
            // The casts to MutableList cannot be checked at runtime, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            return WxShare22Entity(
                qrCodeUrl = qrCodeUrl ?: throw Util.missingProperty("qrCodeUrl",
                    "qrCodeUrl", reader),
                buildingTitle = buildingTitle ?: throw Util.missingProperty("buildingTitle",
                    "buildingTitle", reader),
                buildingTotal = buildingTotal ?: throw Util.missingProperty("buildingTotal",
                    "buildingTotal", reader),
                unitNumber = unitNumber ?: throw Util.missingProperty("unitNumber",
                    "unitNumber", reader),
                region = region ?: throw Util.missingProperty("region", "region", reader),
                staff = staff as MutableList<StaffInfoHeader>?,
                pics = (pics ?: throw Util.missingProperty("pics", "pics", reader)) as MutableList<String>,
                buildingArea = buildingArea
            )
        }
        // Reached only when staff never appeared, so mask0 is still -1.
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // Looks up the eight field types followed by an int mask and the marker type, which is
            // Kotlin's synthetic default-argument constructor. This list must follow any change to
            // the entity's parameters.
            localConstructorRef = WxShare22Entity::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, List::class.java, List::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // Missing required fields still throw missingProperty before the call. The trailing null
        // fills the marker slot.
        return localConstructorRef!!.newInstance(
            qrCodeUrl ?: throw Util.missingProperty("qrCodeUrl", "qrCodeUrl", reader),
            buildingTitle ?: throw Util.missingProperty("buildingTitle", "buildingTitle", reader),
            buildingTotal ?: throw Util.missingProperty("buildingTotal", "buildingTotal", reader),
            unitNumber ?: throw Util.missingProperty("unitNumber", "unitNumber", reader),
            region ?: throw Util.missingProperty("region", "region", reader),
            staff,
            pics ?: throw Util.missingProperty("pics", "pics", reader),
            buildingArea,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected; callers needing null support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WxShare22Entity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrCodeUrl")
        stringAdapter.toJson(writer, value_.qrCodeUrl)
        writer.name("buildingTitle")
        stringAdapter.toJson(writer, value_.buildingTitle)
        writer.name("buildingTotal")
        stringAdapter.toJson(writer, value_.buildingTotal)
        writer.name("unitNumber")
        stringAdapter.toJson(writer, value_.unitNumber)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("staff")
        staffAdapter.toJson(writer, value_.staff)
        writer.name("pics")
        picsAdapter.toJson(writer, value_.pics)
        writer.name("buildingArea")
        buildingAreaAdapter.toJson(writer, value_.buildingArea)
        writer.endObject()
    }

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(WxShare22Entity)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WxShare22Entity").append(')')
    }
}
