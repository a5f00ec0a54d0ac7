/*
 * Carries a staff call request that Moshi maps to the keys isAddZero, StaffNo and TelPhone, and
 * that Android can send through a Parcel. writeToParcel and createFromParcel must keep the same
 * order: an int for the flag, then staffNo, then telPhone.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffCallUserPhoneRequest(
    @param:Json(name = "isAddZero") val isAddZero: Boolean,

    @param:Json(name = "StaffNo") val staffNo: String?,

    @param:Json(name = "TelPhone") val telPhone: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The flag is stored as 1 or 0, and reading treats any non-zero int as true.
        writeInt(if (isAddZero) 1 else 0)
        writeString(staffNo)
        writeString(telPhone)
    }

    class ParcelCreator : android.os.Parcelable.Creator<StaffCallUserPhoneRequest> {
        override fun createFromParcel(source: Parcel): StaffCallUserPhoneRequest =
                StaffCallUserPhoneRequest(
            isAddZero = source.readInt() != 0,
            staffNo = source.readString(),
            telPhone = source.readString()
        )

        override fun newArray(size: Int): Array<StaffCallUserPhoneRequest?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<StaffCallUserPhoneRequest> = ParcelCreator()
    }
}
