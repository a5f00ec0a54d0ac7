package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import yf.JsonClass
import yf.Moshi

/**
 * Unlike IMSaleAndRentAttachment, this has no Rent or MoRent, and Type comes seventh, straight
 * after the defaulted fields.
 */
@JsonClass(generateAdapter = true)
class IMSaleAttachment(
    override val SessionType: String? = "",
    override val AgencyKeyId: String = "",
    override val PropertyNo: String? = "",
    override val SellType: String? = "",
    override val BuildingTitle: String? = "",
    override val BuildingImg: String? = "",
    override val Type: String,
    override var Price: String?,
    override var MoPrice: String?,
    override var PropertyId: String?,
    override var GrossArea: String?,
    override var CountT: String?,
    override var CountF: String?,
    override var CountY: String?,
    override var CountW: String?,
    override var PropertyUsage: String?
) : CustomBaseAttachment(
    SessionType,
    PropertyNo,
    AgencyKeyId,
    BuildingTitle,
    BuildingImg,
    SellType,
    // Price, MoPrice, Rent, MoRent and GrossArea keep the base class defaults.
    PropertyId = PropertyId,
    Type = Type,
    CountT = CountT,
    CountY = CountY,
    CountF = CountF,
    CountW = CountW,
    PropertyUsage = PropertyUsage
) {
    /**
     * The send flag is ignored. A new Moshi instance is built for each call, and the adapter comes
     * from the generated JsonClass code.
     */
    override fun toJson(send: Boolean): String {
        return Moshi.Builder().build()
            .adapter(IMSaleAttachment::class.java).toJson(this)
    }

    /**
     * Type is written seventh here, not thirteenth as in IMSaleAndRentAttachment. The two parcel
     * layouts differ and cannot be read with each other's CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(SessionType)
        out.writeString(AgencyKeyId)
        out.writeString(PropertyNo)
        out.writeString(SellType)
        out.writeString(BuildingTitle)
        out.writeString(BuildingImg)
        out.writeString(Type)
        out.writeString(Price)
        out.writeString(MoPrice)
        out.writeString(PropertyId)
        out.writeString(GrossArea)
        out.writeString(CountT)
        out.writeString(CountF)
        out.writeString(CountY)
        out.writeString(CountW)
        out.writeString(PropertyUsage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMSaleAttachment> =
            object : Parcelable.Creator<IMSaleAttachment> {
                // Named arguments fix which property each value lands in, but the read order must
                // still match writeToParcel. A null at AgencyKeyId or Type throws
                // NullPointerException.
                override fun createFromParcel(parcel: Parcel): IMSaleAttachment =
                    IMSaleAttachment(
                        SessionType = parcel.readString(),
                        AgencyKeyId = parcel.readString()!!,
                        PropertyNo = parcel.readString(),
                        SellType = parcel.readString(),
                        BuildingTitle = parcel.readString(),
                        BuildingImg = parcel.readString(),
                        Type = parcel.readString()!!,
                        Price = parcel.readString(),
                        MoPrice = parcel.readString(),
                        PropertyId = parcel.readString(),
                        GrossArea = parcel.readString(),
                        CountT = parcel.readString(),
                        CountF = parcel.readString(),
                        CountY = parcel.readString(),
                        CountW = parcel.readString(),
                        PropertyUsage = parcel.readString()
                    )

                // Entries start null; the platform fills them when unparcelling arrays.
                override fun newArray(size: Int): Array<IMSaleAttachment?> =
                    arrayOfNulls(size)
            }
    }
}
