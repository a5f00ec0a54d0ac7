/*
 * Converts between JSON objects and InnerCoupon values with Moshi, mapping fifteen capitalised
 * JSON keys such as "Id" and "VolumeName" onto constructor arguments. fromJson walks the object
 * once. It matches each key against a prebuilt options table and sends the value to a String,
 * nullable String or nullable Int adapter. It then builds the result either directly or, when the
 * Equipment key was absent, through Kotlin's default-argument constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes the same keys in the same fixed order.
 * Only Id must be present and non-null.
 */
package com.cyrotor.centalinemacau.data.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class InnerCouponJsonAdapter(moshi: Moshi) : JsonAdapter<InnerCoupon>() {
    /**
     * The key order here fixes the indexes selectName returns ("Id" is 0, "Equipment" is 8, "Code"
     * is 14), and these must match the when branches in fromJson. Reordering one without the other
     * sends values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "VolumeName", "CouponTypeId", "StartDate", "ReceiveDate", "OverdueDate", "Remarks", "Usera", "Equipment", "Type", "State", "UseDate", "AddDate", "AddUser", "Code")

    /**
     * A non-null String adapter, used only for Id; the "id" argument names the property in Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by every nullable String property, so a JSON null simply yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "volumeName")

    /**
     * Uses the boxed Integer type so that a JSON null for Type or State comes back as null rather
     * than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<InnerCoupon>? = null

    override fun toString(): String {
        // The capacity of 33 is the 21-character prefix, 11 characters of class name and the
        // closing parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("InnerCoupon")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InnerCoupon {
        // Requires the next token to be an object start; endObject after the loop consumes the
        // matching closing brace.
        reader.beginObject()
        var id: String? = null
        var volumeName: String? = null
        var couponTypeId: String? = null
        var startDate: String? = null
        var receiveDate: String? = null
        var overdueDate: String? = null
        var remarks: String? = null
        var usera: String? = null
        var equipment: String? = null
        var type: Int? = null
        var state: Int? = null
        var useDate: String? = null
        var addDate: String? = null
        var addUser: String? = null
        var code: String? = null
        // Bits are cleared for defaulted parameters that were present in the JSON
        var mask =
            -1
        // The mask starts with all bits set, and only bit 8 (0x100, Equipment's parameter
        // position) is ever cleared here. After the loop, mask is therefore either -1 or
        // 0xfffffeff.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the JSON are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for Id fails at once with its key name; an absent Id
                    // is caught after the loop instead.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> {
                    volumeName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    couponTypeId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    receiveDate = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    overdueDate = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    usera = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    equipment = nullableStringAdapter.fromJson(reader)
                    // Equipment counts as present even when its value is JSON null, so an explicit
                    // null overrides the constructor default.
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    type = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    state = nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    useDate = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    addDate = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    addUser = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // If exactly bit 8 is cleared, Equipment appeared and every argument is known, so the
        // plain constructor is used. For example, {"Id":"7"} leaves mask at -1 and takes the
        // reflective branch.
        if (mask == 0xfffffeff.toInt()) {
            if (id == null) {
                throw Util.missingProperty("id", "Id", reader)
            }
            return InnerCoupon(
                id,
                volumeName,
                couponTypeId,
                startDate,
                receiveDate,
                overdueDate,
                remarks,
                usera,
                equipment,
                type,
                state,
                useDate,
                addDate,
                addUser,
                code
            )
        } else {
            // The constructor is looked up only on the first call that lacks Equipment, then
            // reused.
            var constructor = this.constructorRef
            if (constructor == null) {
                // This is Kotlin's synthetic default-argument constructor: the fifteen declared
                // parameters, then an int bitmask, then a marker parameter that is passed null.
                constructor = InnerCoupon::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // Checked before the reflective call so that a missing Id raises missingProperty
            // naming the JSON key "Id".
            if (id == null) {
                throw Util.missingProperty("id", "Id", reader)
            }
            // Each set bit in mask tells this constructor to substitute the declared default for
            // that parameter. Here bit 8 is set, so the null equipment passed in is replaced by
            // InnerCoupon's default.
            return constructor.newInstance(
                id,
                volumeName,
                couponTypeId,
                startDate,
                receiveDate,
                overdueDate,
                remarks,
                usera,
                equipment,
                type,
                state,
                useDate,
                addDate,
                addUser,
                code,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, coupon: InnerCoupon?) {
        // A null coupon is rejected here; wrapping this adapter with nullSafe() handles null
        // before it reaches this method.
        if (coupon == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including ones with null values; whether a null actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("Id")
        stringAdapter.toJson(writer, coupon.id)
        writer.name("VolumeName")
        nullableStringAdapter.toJson(writer, coupon.volumeName)
        writer.name("CouponTypeId")
        nullableStringAdapter.toJson(writer, coupon.couponTypeId)
        writer.name("StartDate")
        nullableStringAdapter.toJson(writer, coupon.startDate)
        writer.name("ReceiveDate")
        nullableStringAdapter.toJson(writer, coupon.receiveDate)
        writer.name("OverdueDate")
        nullableStringAdapter.toJson(writer, coupon.overdueDate)
        writer.name("Remarks")
        nullableStringAdapter.toJson(writer, coupon.remarks)
        writer.name("Usera")
        nullableStringAdapter.toJson(writer, coupon.usera)
        writer.name("Equipment")
        nullableStringAdapter.toJson(writer, coupon.equipment)
        writer.name("Type")
        nullableIntAdapter.toJson(writer, coupon.type)
        writer.name("State")
        nullableIntAdapter.toJson(writer, coupon.state)
        writer.name("UseDate")
        nullableStringAdapter.toJson(writer, coupon.useDate)
        writer.name("AddDate")
        nullableStringAdapter.toJson(writer, coupon.addDate)
        writer.name("AddUser")
        nullableStringAdapter.toJson(writer, coupon.addUser)
        writer.name("Code")
        nullableStringAdapter.toJson(writer, coupon.code)
        writer.endObject()
    }
}
