/*
 * Holds one unit type of an estate as twenty-three nullable values that Moshi maps from JSON keys,
 * and travels between Android components as a Parcelable. The values cover name, areas, room
 * counts, average price, picture, and add, remove and update flags. MainEstatesUnit takes exactly
 * the same keys and types but orders its constructor alphabetically, so the two produce different
 * parcel layouts. A parcel from one must not be read by the other's CREATOR, and here
 * writeToParcel and createFromParcel both follow this constructor's order.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from FeatureJsonAdapter: every JSON name it reads and writes, each nullable. Parcelled
 * field by field with writeValue, in constructor order.
 */
@JsonClass(generateAdapter = true)
data class Feature(
    @Json(name = "ID") val iD: Int?,
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "PropertyType") val propertyType: String?,
    @Json(name = "UnitName") val unitName: String?,
    @Json(name = "BuildingArea") val bildingArea: Double?,
    @Json(name = "PraoticalArea") val praoticalArea: Double?,
    @Json(name = "Introduce") val introduce: String?,
    @Json(name = "Feature") val feature: String?,
    @Json(name = "IsMainUnit") val isMainUnit: Boolean?,
    @Json(name = "UnitAvgPrice") val unitAvgPrice: Double?,
    @Json(name = "Status") val status: String?,
    @Json(name = "IsDelete") val isDelete: Boolean?,
    @Json(name = "CreateTime") val createTime: String?,
    @Json(name = "Room") val room: Int?,
    @Json(name = "Hall") val hall: Int?,
    @Json(name = "Bathroom") val bathroom: Int?,
    @Json(name = "Kitchen") val kitchen: Int?,
    @Json(name = "Balcony") val balcony: Int?,
    @Json(name = "PicUrl") val picUrl: String?,
    @Json(name = "PicInfoId") val picInfoId: String?,
    @Json(name = "IsRemove") val isRemove: Boolean?,
    @Json(name = "IsAdd") val isAdd: Boolean?,
    @Json(name = "IsUpdate") val isUpdate: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(iD)
        parcel.writeValue(keyId)
        parcel.writeValue(propertyType)
        parcel.writeValue(unitName)
        // Both areas, and UnitAvgPrice a few writes further on, are Double and get a double tag.
        // readValue therefore returns a Double, and the Double? casts at the fifth, sixth and
        // tenth reads hold. A null area is stored as a null tag and reads back as null.
        parcel.writeValue(bildingArea)
        parcel.writeValue(praoticalArea)
        parcel.writeValue(introduce)
        parcel.writeValue(feature)
        parcel.writeValue(isMainUnit)
        parcel.writeValue(unitAvgPrice)
        parcel.writeValue(status)
        parcel.writeValue(isDelete)
        parcel.writeValue(createTime)
        parcel.writeValue(room)
        parcel.writeValue(hall)
        parcel.writeValue(bathroom)
        parcel.writeValue(kitchen)
        parcel.writeValue(balcony)
        parcel.writeValue(picUrl)
        parcel.writeValue(picInfoId)
        parcel.writeValue(isRemove)
        parcel.writeValue(isAdd)
        parcel.writeValue(isUpdate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            val loader = Feature::class.java.classLoader
            // These reads repeat the write order above one for one. For example, reads fourteen to
            // eighteen are room, hall, bathroom, kitchen and balcony, all Int?. Swapping two of
            // them would compile and run but give a unit the wrong counts.
            return Feature(
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?
            )
        }

        /**
         * Gives the framework a typed array of the requested size with every slot null, used when
         * it reads an array of these.
         */
        override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
    }
}
