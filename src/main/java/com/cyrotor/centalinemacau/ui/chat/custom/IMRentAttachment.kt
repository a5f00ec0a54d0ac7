/*
 * Holds a rental-listing chat attachment made of sixteen constructor values, which are also
 * forwarded to CustomBaseAttachment in that class's own argument order. JSON output goes through
 * the Moshi codegen adapter that the annotation requests. The Parcel path writes and reads the
 * same sixteen strings in constructor order.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class IMRentAttachment(
    override val sessionType: String? = "", override val agencyKeyId: String = "", override val propertyNo: String? = "",
    override val sellType: String? = "", override val buildingTitle: String? = "", override val buildingImg: String? = "",
    override var rent: String?, override var moRent: String?, override var propertyId: String?, override var grossArea: String?,
    override val type: String, override var countT: String?, override var countF: String?, override var countY: String?, override var countW: String?,
    override var propertyUsage: String?,
) : CustomBaseAttachment(sessionType, propertyNo, agencyKeyId, buildingTitle, buildingImg, sellType, null, null, rent, moRent, propertyId, grossArea, type, countT, countY, countF, countW, propertyUsage) {

    /**
     * Builds a new Moshi instance on every call. Because generateAdapter is set, Moshi locates
     * IMRentAttachmentJsonAdapter by name, so that adapter decides the keys and their order.
     */
    override fun toJson(send: Boolean): String {
        return Moshi.Builder().build().adapter(IMRentAttachment::class.java).toJson(this)
    }
    /**
     * A Parcel has no field names, so this write order must match, one for one, the argument order
     * read back in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionType)
        dest.writeString(agencyKeyId)
        dest.writeString(propertyNo)
        dest.writeString(sellType)
        dest.writeString(buildingTitle)
        dest.writeString(buildingImg)
        dest.writeString(rent)
        dest.writeString(moRent)
        dest.writeString(propertyId)
        dest.writeString(grossArea)
        dest.writeString(type)
        dest.writeString(countT)
        dest.writeString(countF)
        dest.writeString(countY)
        dest.writeString(countW)
        dest.writeString(propertyUsage)
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through this static CREATOR field, which JvmField
         * exposes without a getter.
         */
        @JvmField val CREATOR: Parcelable.Creator<IMRentAttachment> = ParcelCreator()
    }
    class ParcelCreator : Parcelable.Creator<IMRentAttachment> {
        /**
         * The second and eleventh reads feed the non-null agencyKeyId and type, so a null at
         * either position throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): IMRentAttachment =
            IMRentAttachment(source.readString(), source.readString()!!, source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString()!!, source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
        override fun newArray(size: Int): Array<IMRentAttachment?> {
            return arrayOfNulls(size)
        }

    }
}
