/*
 * Holds one estate video listing as thirty-one nullable values, which Moshi fills from JSON keys
 * and which move between Android components as a Parcelable. It takes the same keys as
 * EstatesVideo except CreateBy, and it reads CountF, CountT, CountW and CountY as Int rather than
 * String. writeToParcel and CREATOR are a matched pair: values go out and come back in constructor
 * order, with no count or version. Any added, removed or reordered property must therefore change
 * in the constructor, the writes and the reads alike.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from EstatesVideoBeanJsonAdapter: every JSON name it reads and writes, each nullable. Parcelled
 * field by field with writeValue, in constructor order.
 */
@JsonClass(generateAdapter = true)
data class EstatesVideoBean(
    @Json(name = "Address") val address: String?,
    @Json(name = "Area") val area: String?,
    @Json(name = "BgImage") val bgImage: String?,
    @Json(name = "BuildingArea") val buildingArea: String?,
    @Json(name = "CountF") val countF: Int?,
    @Json(name = "CountT") val countT: Int?,
    @Json(name = "CountW") val countW: Int?,
    @Json(name = "CountY") val countY: Int?,
    @Json(name = "CreateAt") val createAt: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "District") val district: String?,
    @Json(name = "EstateNo") val estateNo: String?,
    @Json(name = "IsAdd") val isAdd: Boolean?,
    @Json(name = "IsDelete") val isDelete: Int?,
    @Json(name = "IsExpired") val isExpired: Int?,
    @Json(name = "IsRemove") val isRemove: Boolean?,
    @Json(name = "IsUpdate") val isUpdate: Boolean?,
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "ModifiedAt") val modifiedAt: String?,
    @Json(name = "ModifiedBy") val modifiedBy: String?,
    @Json(name = "Price") val price: String?,
    @Json(name = "PropertyNo") val propertyNo: String?,
    @Json(name = "PropertyTitle") val propertyTitle: String?,
    @Json(name = "PropertyType") val propertyType: String?,
    @Json(name = "Remark") val remark: String?,
    @Json(name = "Rent") val rent: String?,
    @Json(name = "SaleType") val saleType: String?,
    @Json(name = "SaleableArea") val saleableArea: String?,
    @Json(name = "Type") val type: String?,
    @Json(name = "VideoPath") val videoPath: String?,
    @Json(name = "VideoType") val videoType: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(address)
        parcel.writeValue(area)
        parcel.writeValue(bgImage)
        parcel.writeValue(buildingArea)
        // Each of the four counts is written as a boxed Int with an int tag, or as a null tag when
        // its key was missing or null. So a listing with no CountW comes back with countW null,
        // not 0.
        parcel.writeValue(countF)
        parcel.writeValue(countT)
        parcel.writeValue(countW)
        parcel.writeValue(countY)
        // Here createAt is followed directly by description, while EstatesVideo has createBy
        // between them. So a parcel from one cannot be read as the other: the Count slots already
        // differ in type, and from the tenth value on everything sits one slot off.
        parcel.writeValue(createAt)
        parcel.writeValue(description)
        parcel.writeValue(district)
        parcel.writeValue(estateNo)
        parcel.writeValue(isAdd)
        parcel.writeValue(isDelete)
        parcel.writeValue(isExpired)
        parcel.writeValue(isRemove)
        parcel.writeValue(isUpdate)
        parcel.writeValue(keyId)
        parcel.writeValue(modifiedAt)
        parcel.writeValue(modifiedBy)
        parcel.writeValue(price)
        parcel.writeValue(propertyNo)
        parcel.writeValue(propertyTitle)
        parcel.writeValue(propertyType)
        parcel.writeValue(remark)
        parcel.writeValue(rent)
        parcel.writeValue(saleType)
        parcel.writeValue(saleableArea)
        parcel.writeValue(type)
        parcel.writeValue(videoPath)
        parcel.writeValue(videoType)
    }

    // Returns zero because no value is a file descriptor.
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EstatesVideoBean> {
        override fun createFromParcel(parcel: Parcel): EstatesVideoBean {
            val loader = EstatesVideoBean::class.java.classLoader
            // Each cast must match the type tag written at the same position. For example, the
            // fifth read meets countF's int tag and casts it to Int?; it would throw
            // ClassCastException if that slot ever held a String.
            return EstatesVideoBean(
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?
            )
        }

        /**
         * Used by the framework to make a typed, all-null array of this size when it reads an
         * array of these.
         */
        override fun newArray(size: Int): Array<EstatesVideoBean?> = arrayOfNulls(size)
    }
}
