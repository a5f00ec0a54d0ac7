/*
 * Describes a coupon write-off request: the coupon id, a device identifier, a staff key, an
 * optional staff name, and an equipment string that defaults to Android. It is sent as JSON
 * through its generated adapter. It can also be passed in a Parcel, where the five fields are
 * written and read in the same order.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteOffCouponRequest(
    /** 设备型号 */
    @Json(name = "Equipment")
    val equipment: String = "Android",
    @Json(name = "Id")
    val id: String,
    /** 设备UDID */
    @Json(name = "Imei")
    val imei: String,
    /** 经纪员工号 */
    @Json(name = "StaffKey")
    val staffKey: String,
    /** 经纪员 */
    @Json(name = "StaffkeyName")
    val staffKeyName: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(equipment)
        writeString(id)
        writeString(imei)
        writeString(staffKey)
        writeString(staffKeyName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WriteOffCouponRequest> =
            object : Parcelable.Creator<WriteOffCouponRequest> {
                // The first four reads use !!, so a Parcel holding null in any of them throws
                // here. Equipment is read like any other field, so the Android default never
                // applies on this path.
                override fun createFromParcel(source: Parcel): WriteOffCouponRequest =
                    WriteOffCouponRequest(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()
                    )

                override fun newArray(size: Int): Array<WriteOffCouponRequest?> =
                    arrayOfNulls(size)
            }
    }
}
