/*
 * Defines a listing attachment subtype that redeclares every property of CustomBaseAttachment and
 * passes the values up to the base constructor in the base's parameter order. For both JSON and
 * parcels it uses its own parameter order instead. toJson asks Moshi for this subtype's adapter,
 * and writeToParcel and IME360AttachmentCreator move the eighteen strings in this class's order,
 * which differs from the base class's order.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Only the first six properties have defaults. price through propertyUsage must be passed
 * explicitly, though all of them except type may be null.
 */
@JsonClass(generateAdapter = true)
class IME360Attachment(
    override val sessionType: String? = "",
    override val agencyKeyId: String? = "", //业务代理系统Id
    override val propertyNo: String? = "", //楼宇Id
    override val sellType: String? = "", //销售类型
    override val buildingTitle: String? = "", //楼宇名称
    override val buildingImg: String? = "", //楼宇图片
    override var price: String?,  //整售售价
    override var moPrice: String?,  //资格标准月租
    override var rent: String?,  //租赁租价
    override var moRent: String?,  //资格标准月租
    override var propertyId: String?,//房源代码
    override var grossArea: String?,//建筑面积
    override val type: String,//全景 户型
    override var countT: String?,//约看中介数量
    override var countF: String?,//该盘数量
    override var countY: String?,//已经带看客源数量
    override var countW: String?,//该盘想看数量
    override var propertyUsage: String?,//物业类型Macau:1家居 2商铺 3车位

    ) : CustomBaseAttachment(
    sessionType, propertyNo, agencyKeyId, buildingTitle,
    buildingImg, sellType, price, moPrice, rent,
    moRent, propertyId, grossArea,
    type, countT, countY, countF, countW, propertyUsage
) {

    /**
     * Looks up the adapter for IME360Attachment rather than for the base class; send is not used.
     */
    override fun toJson(send: Boolean): String {
        return Moshi.Builder().build().adapter(IME360Attachment::class.java).toJson(this)
    }

    /**
     * The order here follows this class's constructor, not the base one: agencyKeyId comes before
     * propertyNo, and countF comes before countY. createFromParcel reads by position, so both must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flages: Int) {
        parcel.writeString(sessionType)
        parcel.writeString(agencyKeyId)
        parcel.writeString(propertyNo)
        parcel.writeString(sellType)
        parcel.writeString(buildingTitle)
        parcel.writeString(buildingImg)
        parcel.writeString(price)
        parcel.writeString(moPrice)
        parcel.writeString(rent)
        parcel.writeString(moRent)
        parcel.writeString(propertyId)
        parcel.writeString(grossArea)
        parcel.writeString(type)
        parcel.writeString(countT)
        parcel.writeString(countF)
        parcel.writeString(countY)
        parcel.writeString(countW)
        parcel.writeString(propertyUsage)
    }

    /**
     * Shadows the base CREATOR, so a parcelled IME360Attachment is rebuilt as this subtype rather
     * than as the base class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IME360Attachment> =
            IME360AttachmentCreator()
    }

    class IME360AttachmentCreator : Parcelable.Creator<IME360Attachment> {
        override fun createFromParcel(parcel: Parcel): IME360Attachment {
            return IME360Attachment(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<IME360Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
