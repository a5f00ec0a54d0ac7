/*
 * Carries an area code and phone number for a verification code request; Moshi serialises it as
 * JSON, and Android components pass it to each other through Parcel.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendVerificationCodeRequest constructor(
    @param:Json(name = "AreaCode")
    val areaCode: String?,
    @param:Json(name = "Phone")
    val phone: String?,
) : Parcelable {

    /**
     * Both strings are written in this order, and createFromParcel reads them back in the same
     * order; writeString accepts null values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(areaCode)
        out.writeString(phone)
    }

    class ParcelCreator : Parcelable.Creator<SendVerificationCodeRequest> {

        override fun createFromParcel(parcel: Parcel): SendVerificationCodeRequest {
            return SendVerificationCodeRequest(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SendVerificationCodeRequest?> {
            return arrayOfNulls(size)
        }

    }
    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int  = 0

    companion object {

        /**
         * 必须指定 CREATOR 實例指向內部類，通過 Parcel 實例才能解析到自定義的類成員
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<SendVerificationCodeRequest> = ParcelCreator()

    }

}
