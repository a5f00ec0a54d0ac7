/*
 * Holds eight string values for a chat attachment, passes them to CustomBaseAttachment and returns
 * them from its overridden properties. toJson serializes through Moshi using the adapter that the
 * @JsonClass annotation selects. writeToParcel and CREATOR carry the same eight values through a
 * Parcel in one fixed order, so the two must change together.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * All parameters except Type, including propertyId4, default to "", so Type is the only argument a
 * caller must give.
 */
@JsonClass(generateAdapter = true)
class IMNewHouseAttachment(
    private val sessionType4: String? = "",
    private val agencyKeyId4: String? = "",
    private val propertyNo4: String? = "",
    private val sellType4: String? = "",
    private val buildingTitle4: String? = "",
    private val buildingImg4: String? = "",
    var propertyId4: String? = "",
    private val Type: String
): CustomBaseAttachment(sessionType4, propertyNo4, agencyKeyId4, buildingTitle4,
    buildingImg4, sellType4, propertyId = propertyId4, type = Type) {
    override val sessionType: String? get() {
        return sessionType4
    }

    override val agencyKeyId: String? get() {
        return agencyKeyId4
    }

    override val propertyNo: String? get() {
        return propertyNo4
    }

    override val sellType: String? get() {
        return sellType4
    }

    override val buildingTitle: String? get() {
        return buildingTitle4
    }

    override val buildingImg: String? get() {
        return buildingImg4
    }

    /**
     * The setter writes propertyId4, which is the field that writeToParcel sends and the getter
     * returns.
     */
    override var propertyId: String? get() {
        return propertyId4
    } set(value) {
        propertyId4 = value
    }

    override val type: String get() {
        return Type
    }

    /**
     * isSend is unused. Each call builds a new Moshi and resolves the adapter again.
     */
    override fun toJson(isSend: Boolean): String {
        return Moshi
            .Builder()
            .build()
            .adapter(IMNewHouseAttachment::class.java)
            .toJson(this)

    }

    /**
     * The order must match createFromParcel: the eight values, with Type last.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionType4)
        out.writeString(agencyKeyId4)
        out.writeString(propertyNo4)
        out.writeString(sellType4)
        out.writeString(buildingTitle4)
        out.writeString(buildingImg4)
        out.writeString(propertyId4)
        out.writeString(Type)
    }

    companion object CREATOR : Parcelable.Creator<IMNewHouseAttachment> {
        override fun createFromParcel(parcel: Parcel): IMNewHouseAttachment {
            // Reads back in write order. A null last string throws NullPointerException at !!, and
            // since all eight arguments are passed, a null that was written stays null rather than
            // becoming "".
            return IMNewHouseAttachment(parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IMNewHouseAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
