/*
 * Holds one coupon entry from a user coupon list, maps its fields to capitalised JSON keys through
 * Moshi annotations, and implements Parcelable by hand so the object can cross Android Parcel
 * boundaries. writeToParcel writes the fields in a fixed order, and the nested Creator reads them
 * back in exactly that order. The nullable list and the nullable Boolean each start with an int
 * presence flag. Reordering, adding or removing a field on one side without the other shifts every
 * later read.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCouponListResponse(
    @Json(name = "Id")
    val id: String,
    @Json(name = "VolumeName")
    val volumeName: String?,
    @Json(name = "VolumeType")
    val volumeType: String?,
    @Json(name = "StartDate")
    val startDate: String?,
    @Json(name = "EndDate")
    val endDate: String?,
    @Json(name = "OverdueDate")
    val overdueDate: String?,
    @Json(name = "Remarks")
    val remarks: String?,
    @Json(name = "Clause")
    val clause: String?,
    @Json(name = "Picture")
    val picture: String?,
    @Json(name = "Coupon")
    val coupon: List<InnerCoupon>?,
    @Json(name = "IsThird")
    val isThird: Boolean?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so the nullable strings need no presence flag; only id
        // is guaranteed non-null.
        parcel.writeString(id)
        parcel.writeString(volumeName)
        parcel.writeString(volumeType)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(overdueDate)
        parcel.writeString(remarks)
        parcel.writeString(clause)
        parcel.writeString(picture)
        // Presence flag, then size and items
        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coupon.size)
            for (item in coupon) {
                // Items are written back to back with no separator, so reading depends on
                // InnerCoupon's creator consuming exactly what its writeToParcel produced.
                item.writeToParcel(parcel, flags)
            }
        }
        // Null takes one int (0); a present value takes two, so false is written as 1 then 0 and
        // true as 1 then 1.
        if (isThird == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isThird) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<UserCouponListResponse> {
        override fun createFromParcel(parcel: Parcel): UserCouponListResponse {
            val id = parcel.readString()
            val volumeName = parcel.readString()
            val volumeType = parcel.readString()
            val startDate = parcel.readString()
            val endDate = parcel.readString()
            val overdueDate = parcel.readString()
            val remarks = parcel.readString()
            val clause = parcel.readString()
            val picture = parcel.readString()
            val coupon: ArrayList<InnerCoupon>?
            if (parcel.readInt() == 0) {
                coupon = null
            } else {
                val size = parcel.readInt()
                coupon = ArrayList(size)
                for (i in 0 until size) {
                    // parcelableCreator looks up InnerCoupon's static CREATOR, so each item is
                    // read with the same layout it was written with.
                    coupon.add(parcelableCreator<InnerCoupon>().createFromParcel(parcel))
                }
            }
            // The second readInt runs only when the flag is non-zero, which matches the one-int or
            // two-int form written by writeToParcel.
            val isThird = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return UserCouponListResponse(
                id!!,
                volumeName,
                volumeType,
                startDate,
                endDate,
                overdueDate,
                remarks,
                clause,
                picture,
                coupon,
                isThird
            )
        }

        override fun newArray(size: Int): Array<UserCouponListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCouponListResponse> = Creator()
    }
}
