package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import yf.JsonClass
import yf.Moshi

/**
 * Unlike IMSaleAttachment, this passes Price, MoPrice, Rent, MoRent and GrossArea through to the
 * base class. Note the base takes CountY before CountF, while this constructor takes CountF first.
 */
@JsonClass(generateAdapter = true)
class IMSaleAndRentAttachment(
    override val SessionType: String? = "",
    override val AgencyKeyId: String = "",
    override val PropertyNo: String? = "",
    override val SellType: String? = "",
    override val BuildingTitle: String? = "",
    override val BuildingImg: String? = "",
    override var Price: String?,
    override var MoPrice: String?,
    override var Rent: String?,
    override var MoRent: String?,
    override var PropertyId: String?,
    override var GrossArea: String?,
    override val Type: String,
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
    Price,
    MoPrice,
    Rent,
    MoRent,
    PropertyId,
    GrossArea,
    Type,
    CountT,
    CountY,
    CountF,
    CountW,
    PropertyUsage
) {
    /**
     * The send flag is ignored; a new Moshi instance is built per call, and the output carries all
     * eighteen fields, nulls included.
     */
    override fun toJson(send: Boolean): String {
        return Moshi.Builder().build()
            .adapter(IMSaleAndRentAttachment::class.java).toJson(this)
    }

    /**
     * Writes fields in constructor parameter order, which is the order createFromParcel reads them
     * back; a reorder in either place shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(SessionType)
        out.writeString(AgencyKeyId)
        out.writeString(PropertyNo)
        out.writeString(SellType)
        out.writeString(BuildingTitle)
        out.writeString(BuildingImg)
        out.writeString(Price)
        out.writeString(MoPrice)
        out.writeString(Rent)
        out.writeString(MoRent)
        out.writeString(PropertyId)
        out.writeString(GrossArea)
        out.writeString(Type)
        out.writeString(CountT)
        out.writeString(CountF)
        out.writeString(CountY)
        out.writeString(CountW)
        out.writeString(PropertyUsage)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMSaleAndRentAttachment> =
            object : Parcelable.Creator<IMSaleAndRentAttachment> {
                // AgencyKeyId (second) and Type (thirteenth) are non-null parameters, so a null
                // string read at either position throws NullPointerException instead of building
                // an object.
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

                // Entries start null; the platform fills them when unparcelling arrays.
                override fun newArray(size: Int): Array<IMSaleAndRentAttachment?> =
                    arrayOfNulls(size)
            }
    }
}
