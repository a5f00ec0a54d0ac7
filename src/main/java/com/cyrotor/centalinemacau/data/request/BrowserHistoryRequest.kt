/*
 * Describes a paged browser-history query for a user. The page defaults to 1, the page size to 20,
 * and the user key is read from KvStore. It is written to JSON under PageIndex, PageSize and
 * UserKeyId and passed between Android components as a Parcel.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util.KvStore

/**
 * The userKeyId default calls KvStore.getString each time an instance is built without that
 * argument, so its value is read when the object is constructed.
 */
@JsonClass(generateAdapter = true)
data class BrowserHistoryRequest(
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,//	当前页
    @Json(name = "PageSize")
    val pageSize: Int = 20,//	页大小
    @Json(name = "UserKeyId")
    val userKeyId: String = KvStore.getString("USER_KEY_ID")//	用户id
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes pageIndex, then pageSize, then userKeyId. createFromParcel reads them in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pageIndex)
        dest.writeInt(pageSize)
        dest.writeString(userKeyId)
    }

    class BrowserHistoryRequestCreator : Parcelable.Creator<BrowserHistoryRequest> {
        override fun createFromParcel(parcel: Parcel): BrowserHistoryRequest {
            // All three values are passed explicitly, so rebuilding from a Parcel never consults
            // the KvStore default.
            return BrowserHistoryRequest(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BrowserHistoryRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrowserHistoryRequest> = BrowserHistoryRequestCreator()
    }
}
