/*
 * Carries one coupon entry parsed from JSON, with PascalCase keys mapped to camelCase properties,
 * and lets it travel through an Android Parcel. writeToParcel and Creator.createFromParcel form a
 * matched pair: strings go through writeString and readString, while nullable Int and Boolean
 * fields use a flag int before the value. Both sides must keep the same field order, because a
 * Parcel holds no field names and any mismatch shifts every later read.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponListResponse(
        @Json(name = "Id") val id: String,
        @Json(name = "VolumeName") val volumeName: String,
        @Json(name = "VolumeType") val volumeType: String?,
        @Json(name = "StartDate") val startDate: String?,
        @Json(name = "EndDate") val endDate: String?,
        @Json(name = "OverdueDate") val overdueDate: String?,
        @Json(name = "Remarks") val remarks: String?,
        @Json(name = "Clause") val clause: String?,
        @Json(name = "Picture") val picture: String?,
        @Json(name = "Amount") val amount: Int?,
        @Json(name = "Type") val type: Int?,
        @Json(name = "State") val state: Int?,
        @Json(name = "AddDate") val addDate: String?,
        @Json(name = "AddUser") val addUser: String?,
        @Json(name = "Count") var count: Int?,
        @Json(name = "ReceiveType") var receiveType: Boolean?,
        @Json(name = "IsThird") val isThird: Boolean?
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(volumeName)
        writeString(volumeType)
        writeString(startDate)
        writeString(endDate)
        writeString(overdueDate)
        writeString(remarks)
        writeString(clause)
        writeString(picture)
        // For example, amount = 5 writes 1 then 5, and null writes only 0, so records differ in
        // length.
        amount.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        type.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        state.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        writeString(addDate)
        writeString(addUser)
        count.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        receiveType.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as a second int, 1 for true and 0 for false, after the
                // presence flag.
                writeInt(if (it) 1 else 0)
            }
        }
        isThird.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CouponListResponse> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them. Each nullable Int or
         * Boolean first reads the flag and reads a second int only when the flag is nonzero, so
         * for receiveType a flag of 1 followed by 0 gives false, not null. The two !! reads for id
         * and volumeName throw if a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel) = CouponListResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 })

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<CouponListResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CouponListResponse> = Creator()
    }
}
