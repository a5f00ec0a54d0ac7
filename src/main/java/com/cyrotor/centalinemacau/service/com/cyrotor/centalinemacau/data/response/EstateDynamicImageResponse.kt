package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateDynamicImageResponse(
    @Json(name = "Path") val path: String?,
    @Json(name = "ID") val id: String?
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
        // Path is written before id, and createFromParcel reads them back in that same order,
        // because a Parcel matches values only by position.
        dest.writeString(path)
        dest.writeString(id)
    }

    /**
     * The constructor arguments are positional, so the first string read is path and the second is
     * id, mirroring writeToParcel.
     */
    class Creator : Parcelable.Creator<EstateDynamicImageResponse> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * Parcelable.writeToParcel().
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): EstateDynamicImageResponse {
            return EstateDynamicImageResponse(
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
        override fun newArray(size: Int): Array<EstateDynamicImageResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * This static CREATOR is also used directly by EstateDynamicResponse to read each document
         * entry from a nested parcel.
         */
        @JvmField
        val CREATOR = Creator()
    }


}
