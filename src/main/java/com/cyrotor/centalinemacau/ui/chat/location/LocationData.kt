/*
 * Holds a chosen place (coordinates, name and address) and carries it between activities as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.cyrotor.centalinemacau.ui.chat.location

import android.os.Parcel
import android.os.Parcelable
import com.baidu.mapapi.model.LatLng

/** 百度地图定位data*/
data class LocationData(
    val latLng: LatLng,
    val name: String,
    val address: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeParcelable(latLng, flags)
            writeString(name)
            writeString(address)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationData> {
        /**
         * Reads the fields in write order; a null parcel, LatLng or string throws instead of
         * building a partial object.
         */
        override fun createFromParcel(parcel: Parcel?) = parcel!!.run {
            LocationData(
                readParcelable(LocationData::class.java.classLoader)!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LocationData>(size)
    }
}
