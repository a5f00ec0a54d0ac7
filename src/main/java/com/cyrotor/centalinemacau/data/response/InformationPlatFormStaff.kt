/*
 * Holds one staff record decoded from JSON by a Moshi-generated adapter, and lets it pass between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a pair: a
 * Parcel stores values by position, not by name, so both must handle the same fields in the same
 * order. imAccount builds a ChatAccount from the job number and name.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.cyrotor.centalinemacau.ui.chat.detail.ChatAccount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationPlatFormStaff(
    @Json(name = "BranchCode")
    val branchCode: String?,
    @Json(name = "CS_LABEL_TYPE")
    val cSLabelType: String?,
    @Json(name = "CreatedTime")
    val createdTime: String?,
    @Json(name = "Email")
    val email: String?,
    @Json(name = "EnWechatImg")
    val enWechatImg: String?,
    @Json(name = "EnglishName")
    val englishName: String?,
    @Json(name = "ExtTitleCh")
    val extTitleCh: String?,
    @Json(name = "GenerateLabel")
    val generateLabel: String?,
    @Json(name = "HeaderImg")
    val headerImg: String?,
    @Json(name = "IMaccid")
    val iMAccid: String?,
    @Json(name = "IMtoken")
    val iMToken: String?,
    @Json(name = "JobNumber")
    val jobNumber: String?,
    @Json(name = "JumpUrl")
    val jumpUrl: String?,
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "MineCode")
    val mineCode: String?,
    @Json(name = "MobilePhone")
    val mobilePhone: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Notused")
    val notUsed: Int?,
    @Json(name = "PrivatePhone")
    val privatePhone: String?,
    @Json(name = "QRCodeImg")
    val qRCodeImg: String?,
    @Json(name = "Remark")
    val remark: String?,
    @Json(name = "StaffType")
    val staffType: String?,
    @Json(name = "SuperiorCode")
    val superiorCode: String?,
    @Json(name = "Telephone")
    val telephone: String?
) : Parcelable {

    /**
     * Writes all 24 properties in constructor order. If you add, remove or reorder a field here,
     * make the same change in createFromParcel, or every later value will be read into the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchCode)
        parcel.writeString(cSLabelType)
        parcel.writeString(createdTime)
        parcel.writeString(email)
        parcel.writeString(enWechatImg)
        parcel.writeString(englishName)
        parcel.writeString(extTitleCh)
        parcel.writeString(generateLabel)
        parcel.writeString(headerImg)
        parcel.writeString(iMAccid)
        parcel.writeString(iMToken)
        parcel.writeString(jobNumber)
        parcel.writeString(jumpUrl)
        parcel.writeString(keyId)
        parcel.writeString(mineCode)
        parcel.writeString(mobilePhone)
        parcel.writeString(name)
        // Nullable Int: presence flag, then the value
        if (notUsed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast to Int is allowed because notUsed is a val. The flag written just
            // before it tells the reader whether this value is present.
            parcel.writeInt(notUsed)
        }
        parcel.writeString(privatePhone)
        parcel.writeString(qRCodeImg)
        parcel.writeString(remark)
        parcel.writeString(staffType)
        parcel.writeString(superiorCode)
        parcel.writeString(telephone)
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lowercases the job number after replacing every "MO", matched in any case, with "ma". For
     * example, "MO1234" becomes "ma1234" and "xMo5" becomes "xma5". A null job number or name
     * becomes an empty string.
     */
    fun imAccount(): ChatAccount {
        return ChatAccount(
            jobNumber?.replace("MO", "ma", true)
                ?.lowercase() ?: "", name ?: ""
        )
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<InformationPlatFormStaff> {
        override fun createFromParcel(parcel: Parcel): InformationPlatFormStaff {
            // Reads the values back in the order writeToParcel wrote them. For notUsed, it reads
            // the presence flag first and reads the int only when the flag is non-zero.
            return InformationPlatFormStaff(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcel machinery then fills.
         */
        override fun newArray(size: Int): Array<InformationPlatFormStaff?> {
            return arrayOfNulls(size)
        }
    }
}
