/*
 * Represents a chat attachment that carries a property listing's sale and rent details, and moves
 * it in two forms: JSON through Moshi and an Android Parcel. The constructor forwards every value
 * to CustomBaseAttachment, and toJson hands the object to IMSaleAndRentAttachmentJsonAdapter.
 * writeToParcel and CREATOR must stay in step: they write and read the same eighteen strings in
 * the same order. That order is also the constructor's parameter order, so CREATOR can pass each
 * read positionally.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * With generateAdapter set, Moshi resolves this class to IMSaleAndRentAttachmentJsonAdapter. Only
 * agencyKeyId and type are non-nullable, and only the first six parameters have defaults, which
 * the adapter falls back on when their keys are missing.
 */
@JsonClass(generateAdapter = true)
class IMSaleAndRentAttachment(
    override val sessionType: String? = "",
    override val agencyKeyId: String = "",
    override val propertyNo: String? = "",
    override val sellType: String? = "",
    override val buildingTitle: String? = "",
    override val buildingImg: String? = "",
    override var price: String?,
    override var moPrice: String?,
    override var rent: String?,
    override var moRent: String?,
    override var propertyId: String?,
    override var grossArea: String?,
    override val type: String,
    override var countT: String?,
    override var countF: String?,
    override var countY: String?,
    override var countW: String?,
    override var propertyUsage: String?
) : CustomBaseAttachment(
    sessionType,
    propertyNo,
    agencyKeyId,
    buildingTitle,
    buildingImg,
    sellType,
    price,
    moPrice,
    rent,
    moRent,
    propertyId,
    grossArea,
    type,
    countT,
    countY,
    countF,
    countW,
    propertyUsage
) {
    /**
     * A new Moshi is built on every call, and the text uses the adapter's capitalized keys such as
     * "AgencyKeyId" rather than the Kotlin property names.
     */
    override fun toJson(send: Boolean): String {
        return Moshi.Builder().build()
            .adapter(IMSaleAndRentAttachment::class.java).toJson(this)
    }

    /**
     * Adding, removing or reordering a write here needs the same change in createFromParcel, or
     * every later field is read into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(sessionType)
        out.writeString(agencyKeyId)
        out.writeString(propertyNo)
        out.writeString(sellType)
        out.writeString(buildingTitle)
        out.writeString(buildingImg)
        out.writeString(price)
        out.writeString(moPrice)
        out.writeString(rent)
        out.writeString(moRent)
        out.writeString(propertyId)
        out.writeString(grossArea)
        out.writeString(type)
        out.writeString(countT)
        out.writeString(countF)
        out.writeString(countY)
        out.writeString(countW)
        out.writeString(propertyUsage)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMSaleAndRentAttachment> =
            object : Parcelable.Creator<IMSaleAndRentAttachment> {
                // The reads follow writeToParcel's order. The two !! reads line up with
                // agencyKeyId and type, which are never null when written, so they can only throw
                // on a parcel that did not come from writeToParcel.
                override fun createFromParcel(parcel: Parcel): IMSaleAndRentAttachment =

                    IMSaleAndRentAttachment(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<IMSaleAndRentAttachment?> =
                    arrayOfNulls(size)
            }
    }
}
