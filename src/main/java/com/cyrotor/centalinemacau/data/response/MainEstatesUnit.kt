/*
 * Holds the main unit of an estate as twenty-three nullable values, which Moshi maps from JSON
 * keys and which are carried between Android components as a Parcelable. The constructor lists the
 * JSON keys in alphabetical order. Feature takes the same keys with the same types in a different
 * order, so the two cannot share parcels even though their JSON matches. The constructor order is
 * also the order in which writeToParcel emits values and createFromParcel consumes them, with
 * nothing else in the parcel.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from MainEstatesUnitJsonAdapter: every JSON name it reads and writes, each nullable. Parcelled
 * field by field with writeValue, in constructor order.
 */
@JsonClass(generateAdapter = true)
data class MainEstatesUnit(
    @Json(name = "Balcony") val balcony: Int?,
    @Json(name = "Bathroom") val bathroom: Int?,
    @Json(name = "BuildingArea") val buildingArea: Double?,
    @Json(name = "CreateTime") val createTime: String?,
    @Json(name = "Feature") val feature: String?,
    @Json(name = "Hall") val hall: Int?,
    @Json(name = "ID") val ID: Int?,
    @Json(name = "Introduce") val introduce: String?,
    @Json(name = "IsAdd") val isAdd: Boolean?,
    @Json(name = "IsDelete") val isDelete: Boolean?,
    @Json(name = "IsMainUnit") val isMainUnit: Boolean?,
    @Json(name = "IsRemove") val isRemove: Boolean?,
    @Json(name = "IsUpdate") val isUpdate: Boolean?,
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "Kitchen") val kitchen: Int?,
    @Json(name = "PicInfoId") val picInfoId: String?,
    @Json(name = "PicUrl") val picUrl: String?,
    @Json(name = "PraoticalArea") val practicalArea: Double?,
    @Json(name = "PropertyType") val propertyType: String?,
    @Json(name = "Room") val room: Int?,
    @Json(name = "Status") val status: String?,
    @Json(name = "UnitAvgPrice") val unitAvgPrice: Double?,
    @Json(name = "UnitName") val unitName: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(balcony)
        parcel.writeValue(bathroom)
        parcel.writeValue(buildingArea)
        parcel.writeValue(createTime)
        parcel.writeValue(feature)
        parcel.writeValue(hall)
        // ID sits seventh here because of the alphabetical order, while in Feature it is first.
        // Reading a Feature parcel with this CREATOR would put Feature's ID into balcony. It would
        // then throw at the second read, where a non-null KeyId String meets the Int? cast for
        // bathroom.
        parcel.writeValue(ID)
        parcel.writeValue(introduce)
        parcel.writeValue(isAdd)
        parcel.writeValue(isDelete)
        parcel.writeValue(isMainUnit)
        parcel.writeValue(isRemove)
        parcel.writeValue(isUpdate)
        parcel.writeValue(keyId)
        parcel.writeValue(kitchen)
        parcel.writeValue(picInfoId)
        parcel.writeValue(picUrl)
        // The property is practicalArea, but its JSON key stays PraoticalArea because @Json
        // decides the key. A JSON field named PracticalArea would not fill it.
        parcel.writeValue(practicalArea)
        parcel.writeValue(propertyType)
        parcel.writeValue(room)
        parcel.writeValue(status)
        parcel.writeValue(unitAvgPrice)
        parcel.writeValue(unitName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MainEstatesUnit> {
        override fun createFromParcel(parcel: Parcel): MainEstatesUnit {
            val loader = MainEstatesUnit::class.java.classLoader
            // The reads match the writes slot for slot. Slots 9 to 13 are the five Boolean flags
            // from IsAdd to IsUpdate, and slots 3, 18 and 22 are the Double areas and average
            // price.
            return MainEstatesUnit(
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as String?
            )
        }

        override fun newArray(size: Int): Array<MainEstatesUnit?> = arrayOfNulls(size)
    }
}
