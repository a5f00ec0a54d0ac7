/*
 * Holds a paged request for the customer list, with every property defaulted, and carries it both
 * as JSON and as an Android Parcel. The JSON keys come from the annotations. The Parcel form
 * writes the page index, the page size and the user key id in a fixed order that createFromParcel
 * reads back in the same order.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util.KvStore

@JsonClass(generateAdapter = true)
data class CustomerListRequest constructor(
  @Json(name = "PageIndex")
  val pageIndex: Int = 1,
  @Json(name = "PageSize")
  val pageSize: Int = 20,
  @Json(name = "UserKeyId")
  val userKeyId: String = KvStore.getString("USER_KEY_ID")
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // createFromParcel depends on this order, so any change here must be made there as well.
    with(out) {
      writeInt(pageIndex)
      writeInt(pageSize)
      writeString(userKeyId)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerListRequest> = object : Parcelable.Creator<CustomerListRequest> {
      override fun createFromParcel(parcel: Parcel): CustomerListRequest {
        return CustomerListRequest(
          pageIndex = parcel.readInt(),
          pageSize = parcel.readInt(),
          userKeyId = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<CustomerListRequest?> {
        return arrayOfNulls(size)
      }
    }
  }

}
