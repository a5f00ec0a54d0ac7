/*
 * Carries one nearby place's data from JSON through Moshi and across Android Parcels, with every
 * field nullable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order, because a Parcel holds values by position, not by name.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchoolOrHospitalResponse(
  @Json(name = "PropertyNo") val propertyNo: String?,
  @Json(name = "CoordinateKeyId") val coordinateKeyId: String?,
  @Json(name = "CoordinateName") val coordinateName: String?,
  @Json(name = "Distance") val distance: Double?,
  @Json(name = "Type") val type: String?,
  @Json(name = "LkType") val lkType: String?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(propertyNo)
    dest.writeString(coordinateKeyId)
    dest.writeString(coordinateName)
    // Parcel has no nullable double, so a 0/1 flag comes first: null writes just 0, while 12.5
    // writes 1 and then 12.5.
    if (distance == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(distance)
    }
    dest.writeString(type)
    dest.writeString(lkType)
  }

  class Creator : Parcelable.Creator<SchoolOrHospitalResponse> {
    override fun createFromParcel(parcel: Parcel): SchoolOrHospitalResponse {
      val propertyNo = parcel.readString()
      val coordinateKeyId = parcel.readString()
      val coordinateName = parcel.readString()
      val distance: Double?
      distance = if (parcel.readInt() == 0) null else parcel.readDouble()
      val type = parcel.readString()
      val lkType = parcel.readString()

      return SchoolOrHospitalResponse(
          propertyNo, coordinateKeyId, coordinateName, distance, type, lkType
      )
    }

    override fun newArray(size: Int): Array<SchoolOrHospitalResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SchoolOrHospitalResponse> = Creator()
  }
}
