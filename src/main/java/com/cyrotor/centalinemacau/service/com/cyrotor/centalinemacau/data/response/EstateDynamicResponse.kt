package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateDynamicResponse(
    @Json(name = "KeyID") val keyId: String?,
    @Json(name = "EstatesKeyId") val estatesKeyId: String?,
    @Json(name = "Type") val type: String?,
    @Json(name = "Title") val title: String?,
    @Json(name = "Content") val content: String?,
    @Json(name = "Picture") val picture: String?,
    @Json(name = "UpdateTime") val updateTime: String?,
    @Json(name = "ReleaseTime") val releaseTime: String?,
    @Json(name = "DtoCompanyStaffList") val dtoCompanyStaffList: List<StaffInfoResponse>?,
    @Json(name = "DtoDocumentList") val dtoDocumentList: List<EstateDynamicImageResponse>?
) : Parcelable {
    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as a presence flag (0 = null, 1 = present), then its size, then its
        // elements. For example, a staff list of 2 writes 1, 2, then two staff records.
        // createFromParcel reads the same sequence, so the two methods must change together.
        dest.apply {
            writeString(keyId)
            writeString(estatesKeyId)
            writeString(type)
            writeString(title)
            writeString(content)
            writeString(picture)
            writeString(updateTime)
            writeString(releaseTime)

            // The flag keeps null apart from an empty list: null writes a single 0, while an empty
            // list writes 1 then a size of 0.
            if(dtoCompanyStaffList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(dtoCompanyStaffList?.size ?: 0)
                dtoCompanyStaffList?.forEach { it.writeToParcel(this, flags) }
            }


            // The document list follows the staff list, and the reader consumes them in that same
            // order.
            if (dtoDocumentList == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                writeInt(dtoDocumentList?.size ?: 0)
                dtoDocumentList?.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    class Creator : Parcelable.Creator<EstateDynamicResponse> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * Parcelable.writeToParcel().
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): EstateDynamicResponse {
            val keyId = source.readString()
            val estateKeyId = source.readString()
            val type = source.readString()
            val title = source.readString()
            val content = source.readString()
            val picture = source.readString()
            val updateTime = source.readString()
            val releaseTme = source.readString()
            // The name companyStaffInfoList holds the document list, not staff; it is passed as
            // the last constructor argument, dtoDocumentList.
            var staffInfoList: ArrayList<StaffInfoResponse>? = null
            var companyStaffInfoList: ArrayList<EstateDynamicImageResponse>? = null

            // A 0 flag leaves the list null, so a null list survives a round trip as null rather
            // than becoming empty.
            if(source.readInt() != 0) {
                val size = source.readInt()
                staffInfoList = ArrayList<StaffInfoResponse>(size).apply {
                    for(i in 0 until size) {
                        add(StaffInfoResponse.CREATOR.createFromParcel(source))
                    }
                }
            }

            // Each element is read with EstateDynamicImageResponse.CREATOR, which consumes exactly
            // the two strings that its writeToParcel wrote.
            if(source.readInt() != 0) {
                val size = source.readInt()
                companyStaffInfoList = ArrayList<EstateDynamicImageResponse>(size).apply {
                    repeat(size) {
                        add(EstateDynamicImageResponse.CREATOR.createFromParcel(source))
                    }
                }
            }

            // The arguments are positional and must follow the constructor parameter order, ending
            // with the staff list and then the document list.
            return EstateDynamicResponse(
                keyId,
                estateKeyId,
                type,
                title,
                content,
                picture,
                updateTime,
                releaseTme,
                staffInfoList,
                companyStaffInfoList
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<EstateDynamicResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
