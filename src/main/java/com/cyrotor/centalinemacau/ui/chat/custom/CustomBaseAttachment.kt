/*
 * Defines the chat attachment that carries a property listing's building, prices, area and viewing
 * counts, and lets it move both through the NetEase IM message layer and through Android parcels.
 * toJson turns the object into a JSON string with Moshi, whose adapter for this class maps each
 * property to a capitalized key. writeToParcel and CREATOR's createFromParcel move the same
 * eighteen strings through a Parcel. Both parcel methods depend on one fixed field order, which is
 * also the primary constructor's parameter order.
 */
package com.cyrotor.centalinemacau.ui.chat.custom

import android.os.Parcel
import android.os.Parcelable
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Every property except type defaults to an empty string, and the JSON adapter relies on those
 * defaults when keys are missing; type has no default and must always be given.
 */
@JsonClass(generateAdapter = true)
open class CustomBaseAttachment(
    open val sessionType: String? = "",
    open val propertyNo: String? = "", //楼宇Id
    open val agencyKeyId: String? = "", //业务代理系统Id
    open val buildingTitle: String? = "", //楼宇名称
    open val buildingImg: String? = "", //楼宇图片

    open val sellType: String? = "", //销售类型
    open var price: String? = "",  //整售售价
    open var moPrice: String? = "",  //呎价
    open var rent: String? = "",  //租赁租价
    open var moRent: String? = "",  //租赁租金
    open var propertyId: String? = "",//房源代码
    open var grossArea: String? = "",//建筑面积

    open val type: String,
    open var countT: String? = "",//约看中介数量
    open var countY: String? = "",//已经带看客源数量
    open var countF: String? = "",//该盘总浏览数量
    open var countW: String? = "",//该盘想看数量
    open var propertyUsage: String? = ""//物业类型 Macau:1家居 2商铺 3车位

) : MsgAttachment, Parcelable {

    /**
     * Builds a new Moshi instance on each call; the send flag does not change the output.
     */
    override fun toJson(send: Boolean): String {
        return Moshi.Builder().build().adapter(CustomBaseAttachment::class.java).toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the eighteen strings in constructor parameter order. createFromParcel reads them back
     * by position, so adding, removing or reordering a field here must be matched there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionType)
        parcel.writeString(propertyNo)
        parcel.writeString(agencyKeyId)
        parcel.writeString(buildingTitle)
        parcel.writeString(buildingImg)
        parcel.writeString(sellType)
        parcel.writeString(price)
        parcel.writeString(moPrice)
        parcel.writeString(rent)
        parcel.writeString(moRent)
        parcel.writeString(propertyId)
        parcel.writeString(grossArea)
        parcel.writeString(type)
        parcel.writeString(countT)
        parcel.writeString(countY)
        parcel.writeString(countF)
        parcel.writeString(countW)
        parcel.writeString(propertyUsage)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomBaseAttachment> =
            CustomBaseAttachmentCreator()
    }

    class CustomBaseAttachmentCreator : Parcelable.Creator<CustomBaseAttachment> {
        override fun createFromParcel(parcel: Parcel): CustomBaseAttachment {
            return CustomBaseAttachment(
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

        override fun newArray(size: Int): Array<CustomBaseAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
