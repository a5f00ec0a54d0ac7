/*
 * Holds a shop listing attached to a chat message, passing most of its constructor values up to
 * CustomBaseAttachment. toJson turns it into a JSON string through the adapter Moshi finds for the
 * @JsonClass annotation. writeToParcel and CREATOR.createFromParcel copy it through an Android
 * Parcel by position.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * The six leading parameters default to empty strings, so JSON may omit their keys. type and the
 * later parameters have no default and must always be given, even as null. grossArea and
 * transactionType are not handed to the base class constructor.
 */
@JsonClass(generateAdapter = true)
class IMShopAttachment(
    override val sessionType: String? = "",
    override val agencyKeyId: String = "",
    override val propertyNo: String? = "", // 楼号
    override val sellType: String? = "",
    override val buildingTitle: String? = "", // 名称
    override val buildingImg: String? = "", // 大厦封面
    override val type: String,
    override var price: String?,
    override var moPrice: String?,
    override var propertyId: String?,
    override var grossArea: String?,
    var transactionType: String?,
    override var rent: String?,
    override var moRent: String?,
    override var propertyUsage: String?
) :
    CustomBaseAttachment(
        sessionType = sessionType,
        propertyNo = propertyNo,
        agencyKeyId = agencyKeyId,
        buildingTitle = buildingTitle,
        buildingImg = buildingImg,
        sellType = sellType,
        price = price,
        moPrice = moPrice,
        rent = rent,
        moRent = moRent,
        propertyId = propertyId,
        type = type,
        propertyUsage = propertyUsage
    ) {

    override fun toJson(send: Boolean): String {
        return Moshi.Builder().build().adapter(IMShopAttachment::class.java).toJson(this)
    }

    /**
     * The write order must match the read order in createFromParcel, because Parcel values are
     * read by position only. The four counts are not constructor arguments, so they come last and
     * are set on the read attachment.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(sessionType)
            writeString(agencyKeyId)
            writeString(propertyNo)
            writeString(sellType)
            writeString(buildingTitle)
            writeString(buildingImg)
            writeString(type)
            writeString(price)
            writeString(moPrice)
            writeString(propertyId)
            writeString(grossArea)
            writeString(transactionType)
            writeString(rent)
            writeString(moRent)
            writeString(propertyUsage)
            writeString(countT)
            writeString(countF)
            writeString(countY)
            writeString(countW)
        }
    }

    /**
     * Android reads a static field named CREATOR to rebuild Parcelable objects, and naming the
     * companion object CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<IMShopAttachment> {
        override fun createFromParcel(parcel: Parcel): IMShopAttachment {
            // Reads the fifteen constructor values in writeToParcel order. The second and seventh
            // use !! because agencyKeyId and type are non-null, so a parcel holding null there
            // throws NullPointerException.
            return IMShopAttachment(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ).apply {
                countT = parcel.readString()
                countF = parcel.readString()
                countY = parcel.readString()
                countW = parcel.readString()
            }
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel to fill when it
         * reads arrays of this type.
         */
        override fun newArray(size: Int): Array<IMShopAttachment?> {
            return arrayOfNulls(size)
        }
    }


}
