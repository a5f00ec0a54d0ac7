/*
 * Carries one picture record of an estate book as fourteen nullable values, which Moshi fills from
 * the @Json keys and which pass between Android components as a Parcelable. writeToParcel and
 * createFromParcel mirror each other: the creator reads the values back in the exact sequence they
 * were written and casts each one to its constructor parameter's type. The two lists therefore
 * have to change together.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from EstatesPictureJsonAdapter: every JSON name it reads and writes, each nullable. Parcelled
 * field by field with writeValue, in constructor order.
 */
@JsonClass(generateAdapter = true)
data class EstatesPicture(
    @Json(name = "BookID") val bookID: Int?,
    @Json(name = "CreateAt") val createAt: String?,
    @Json(name = "ID") val ID: Int?,
    @Json(name = "IsAdd") val isAdd: Boolean?,
    @Json(name = "IsDel") val isDel: Int?,
    @Json(name = "IsRemove") val isRemove: Boolean?,
    @Json(name = "IsUpdate") val isUpdate: Boolean?,
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "Label") val label: String?,
    @Json(name = "Path") val path: String?,
    @Json(name = "PicInfoID") val picInfoID: String?,
    @Json(name = "SortIndex") val sortIndex: Int?,
    @Json(name = "TempId") val tempId: Int?,
    @Json(name = "Type") val type: String?
) : Parcelable {
    /**
     * Each writeValue stores a type tag before the value, and a null is stored as a bare null tag.
     * So an absent SortIndex travels as null and comes back as null rather than 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bookID)
        parcel.writeValue(createAt)
        parcel.writeValue(ID)
        parcel.writeValue(isAdd)
        parcel.writeValue(isDel)
        parcel.writeValue(isRemove)
        parcel.writeValue(isUpdate)
        parcel.writeValue(keyId)
        parcel.writeValue(label)
        parcel.writeValue(path)
        parcel.writeValue(picInfoID)
        parcel.writeValue(sortIndex)
        parcel.writeValue(tempId)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EstatesPicture> {
        override fun createFromParcel(parcel: Parcel): EstatesPicture {
            val loader = EstatesPicture::class.java.classLoader
            // Position alone decides meaning. The fifth value is isDel, an Int between two
            // Booleans, and casting it as Boolean? would throw ClassCastException. Swapping two
            // Int slots such as bookID and ID would pass silently.
            return EstatesPicture(
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?
            )
        }

        override fun newArray(size: Int): Array<EstatesPicture?> = arrayOfNulls(size)
    }
}
