/*
 * Holds eight string values for a chat attachment and passes them to CustomBaseAttachment at
 * construction. The same values are returned from the overridden base properties. toJson
 * serializes through Moshi with the adapter that the annotation points to. writeToParcel and
 * CREATOR carry the same eight values through a Parcel in one fixed order.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Tells Moshi to use IMEstateBookHouseAttachmentJsonAdapter for this class. propertyId3 and Type
 * have no default, while the other six parameters default to "".
 */
@JsonClass(generateAdapter = true)
class IMEstateBookHouseAttachment(
    private val sessionType3: String? = "",
    private val agencyKeyId3: String? = "",
    private val propertyNo3: String? = "",
    private val sellType3: String? = "",
    private val buildingTitle3: String? = "",
    private val buildingImg3: String? = "",
    var propertyId3: String?,
    private val Type: String
): CustomBaseAttachment(sessionType3, propertyNo3,
    agencyKeyId3, buildingTitle3, buildingImg3, sellType3, propertyId = propertyId3,
    type = Type
) {
    override val sessionType: String? get() {
        return sessionType3
    }

    override val agencyKeyId: String? get() {
        return agencyKeyId3
    }

    override val propertyNo: String? get() {
        return propertyNo3
    }

    override val sellType: String? get() {
        return sellType3
    }

    override val buildingTitle: String? get() {
        return buildingTitle3
    }

    override val buildingImg: String? get() {
        return buildingImg3
    }

    /**
     * The setter writes propertyId3 directly, so a change through the base property is what both
     * the parcel and the JSON output see.
     */
    override var propertyId: String? get() {
        return propertyId3
    } set(value) {
        propertyId3 = value
    }

    override val type: String get() {
        return Type
    }

    /**
     * isSend is not read. Each call builds a new Moshi and looks the adapter up again.
     */
    override fun toJson(isSend: Boolean): String {
        return Moshi
            .Builder()
            .build()
            .adapter(IMEstateBookHouseAttachment::class.java)
            .toJson(this)
    }

    /**
     * The write order is the contract with createFromParcel: the eight strings, with Type last.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionType3)
        out.writeString(agencyKeyId3)
        out.writeString(propertyNo3)
        out.writeString(sellType3)
        out.writeString(buildingTitle3)
        out.writeString(buildingImg3)
        out.writeString(propertyId3)
        out.writeString(Type)
    }

    companion object CREATOR : Parcelable.Creator<IMEstateBookHouseAttachment> {
        override fun createFromParcel(parcel: Parcel): IMEstateBookHouseAttachment {
            // Reads back in the order writeToParcel wrote. A null last string throws
            // NullPointerException at !!, and because all eight arguments are passed, the ""
            // defaults never apply here.
            return IMEstateBookHouseAttachment(parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IMEstateBookHouseAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
