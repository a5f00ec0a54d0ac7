/*
 * A paging request tied to a user key id that can travel as JSON or in an Android Parcel. Omitted
 * arguments default to page 1 and size 20. userKeyId defaults to the USER_KEY_ID value in KvStore,
 * which is read each time that default is used.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable

import app.util.KvStore

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteListRequest(
        @Json(name = "PageIndex") val pageIndex: Int = 1,
        @Json(name = "PageSize") val pageSize: Int = 20,
        @Json(name = "UserKeyId") val userKeyId: String = KvStore.getString("USER_KEY_ID")
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The write order is int, int, string, and createFromParcel must read in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(pageIndex)
                parcel.writeInt(pageSize)
                parcel.writeString(userKeyId)
        }

        companion object CREATOR : Parcelable.Creator<FavoriteListRequest> {
                override fun createFromParcel(parcel: Parcel): FavoriteListRequest = FavoriteListRequest(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!)

                override fun newArray(size: Int): Array<FavoriteListRequest?> = arrayOfNulls(size)
        }

}
