package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtoPropertyWithVideoList(
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "PropertyTitle") val propertyTitle: String?,
    @Json(name = "BgImage") val bgImage: String?,
    @Json(name = "VideoPath") val videoPath: String?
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
        // The write order must match the read order in Creator.createFromParcel, because a Parcel
        // carries no field names and values are matched only by position.
        dest.writeString(keyId)
        dest.writeString(propertyTitle)
        dest.writeString(bgImage)
        dest.writeString(videoPath)
    }

    /**
     * Reads the four strings back in the same order writeToParcel wrote them, so reordering either
     * side silently swaps field values.
     */
    class Creator : Parcelable.Creator<DtoPropertyWithVideoList> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * Parcelable.writeToParcel().
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): DtoPropertyWithVideoList {
            return DtoPropertyWithVideoList(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<DtoPropertyWithVideoList?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
