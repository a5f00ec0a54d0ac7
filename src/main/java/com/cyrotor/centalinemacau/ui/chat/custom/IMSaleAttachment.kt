/*
 * Represents a sale-only listing attachment. It has the same shape as IMSaleAndRentAttachment
 * without Rent and MoRent, and its type comes seventh. It passes its values to
 * CustomBaseAttachment by name and serializes through Moshi's generated adapter for the class in
 * toJson. It writes sixteen strings to a Parcel, which CREATOR reads back in the same order.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Only agencyKeyId and type are non-nullable, and only the first six parameters have defaults, so
 * callers such as CREATOR must supply every other argument.
 */
@JsonClass(generateAdapter = true)
class IMSaleAttachment(
    override val sessionType: String? = "",
    override val agencyKeyId: String = "",
    override val propertyNo: String? = "",
    override val sellType: String? = "",
    override val buildingTitle: String? = "",
    override val buildingImg: String? = "",
    override val type: String,
    override var price: String?,
    override var moPrice: String?,
    override var propertyId: String?,
    override var grossArea: String?,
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
    // Price, MoPrice, Rent, MoRent and GrossArea keep the base class defaults.
    propertyId = propertyId,
    type = type,
    countT = countT,
    countY = countY,
    countF = countF,
    countW = countW,
    propertyUsage = propertyUsage
) {
    /**
     * A new Moshi is built on each call; the JSON keys and null handling come from the adapter
     * Moshi generates for IMSaleAttachment.
     */
    override fun toJson(send: Boolean): String {
        return Moshi.Builder().build()
            .adapter(IMSaleAttachment::class.java).toJson(this)
    }

    /**
     * The write order here is the read order in createFromParcel. type sits between buildingImg
     * and price, unlike in IMSaleAndRentAttachment, so a parcel from one class cannot be read as
     * the other.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(sessionType)
        out.writeString(agencyKeyId)
        out.writeString(propertyNo)
        out.writeString(sellType)
        out.writeString(buildingTitle)
        out.writeString(buildingImg)
        out.writeString(type)
        out.writeString(price)
        out.writeString(moPrice)
        out.writeString(propertyId)
        out.writeString(grossArea)
        out.writeString(countT)
        out.writeString(countF)
        out.writeString(countY)
        out.writeString(countW)
        out.writeString(propertyUsage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMSaleAttachment> =
            object : Parcelable.Creator<IMSaleAttachment> {
                // Kotlin evaluates named arguments in the order they are written, so listing them
                // in write order keeps the reads aligned. The !! on agencyKeyId and type throws
                // only for a parcel that held null in that position.
                override fun createFromParcel(parcel: Parcel): IMSaleAttachment =
                    IMSaleAttachment(
                        sessionType = parcel.readString(),
                        agencyKeyId = parcel.readString()!!,
                        propertyNo = parcel.readString(),
                        sellType = parcel.readString(),
                        buildingTitle = parcel.readString(),
                        buildingImg = parcel.readString(),
                        type = parcel.readString()!!,
                        price = parcel.readString(),
                        moPrice = parcel.readString(),
                        propertyId = parcel.readString(),
                        grossArea = parcel.readString(),
                        countT = parcel.readString(),
                        countF = parcel.readString(),
                        countY = parcel.readString(),
                        countW = parcel.readString(),
                        propertyUsage = parcel.readString()
                    )

                override fun newArray(size: Int): Array<IMSaleAttachment?> =
                    arrayOfNulls(size)
            }
    }
}
