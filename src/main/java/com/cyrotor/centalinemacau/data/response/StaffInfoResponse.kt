/*
 * Models an agent profile that a Moshi-generated adapter parses from JSON and that Android passes
 * between components as a Parcelable. Two helpers build chat identities. Each starts from an IM
 * account derived from jobNumber, not from iMAccid. imAccount pairs that account with the name,
 * and imLoginInfo pairs it with iMToken. Parcelling is hand-written: writeToParcel emits every
 * field in constructor order, and Creator.createFromParcel reads them back in that same order, so
 * any added, removed or reordered property needs matching edits in both methods.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.cyrotor.centalinemacau.ui.chat.detail.ChatAccount
import com.netease.nimlib.sdk.auth.LoginInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffInfoResponse(
    /**
     * 经纪人RowGuid
     */
    @Json(name = "KeyId")
    val keyId: String?,

    /**
     * 职位
     */
    @Json(name = "ExtTitleCh")
    val extTitleCh: String?,

    /**
     * IM 账号名称
     */
    @Json(name = "IMaccid")
    val iMAccid: String?,

    /**
     * IM 账号密码
     */
    @Json(name = "IMtoken")
    val iMToken: String?,

    /**
     * 经纪人编号
     */
    @Json(name = "JobNumber")
    val jobNumber: String?,

    /**
     * 经纪人头像
     */
    @Json(name = "HeadImg")
    val headImg: String?,

    /**
     * 经纪人头像（另外一个网址）
     */
    @Json(name = "HeaderImg")
    val headerImage: String?,

    /**
     * 经纪人性别
     */
    @Json(name = "Sex")
    val sex: String?,

    /**
     * 经纪人繁体中文姓名
     */
    @Json(name = "Name")
    val name: String?,

    /**
     * 经纪人英文姓名
     */
    @Json(name = "EnglishName")
    val englishName: String?,

    /**
     * 经纪人手机
     */
    @Json(name = "MobilePhone")
    val mobilePhone: String?,

    /**
     * 经纪人公司电话
     */
    @Json(name = "Telephone")
    val telephone: String?,

    /**
     * 经纪人WhatsApp电话
     */
    @Json(name = "WhatsAppPhone")
    val whatsAppPhone: String?,

    /**
     * 经纪人私人手机
     */
    @Json(name = "PrivatePhone")
    val privatePhone: String?,

    /**
     * 经纪人邮箱
     */
    @Json(name = "Email")
    val email: String?,

    /**
     * 经纪人备注
     */
    @Json(name = "Remarkval")
    val remarkVal: String?,

    /**
     * 经纪人微信二维码
     */
    @Json(name = "QRCodeImg")
    val qRCodeImg: String?,

    /**
     * 所属门店
     */
    @Json(name = "Branch")
    val branch: Branch?,

    @Json(name = "Remark")
    val remark: String?,

    @Json(name = "DtoPrize")
    val dtoPrize: List<Prize>?,

    @Json(name = "buildingList")
    val buildingList: List<Estate360Response>?,

    @Json(name = "MineCode")
    val mineCode: String?,

    @Json(name = "SuperiorCode")
    val superiorCode: String?,

    /**
     * 等级
     */
    @Json(name = "CS_LABEL_TYPE")
    val tag: String?,

    /**
     * 英文微信二维码
     */
    @Json(name = "EnWechatImg")
    val enWechatImg: String?,

    /**
     * 是否在职
     */
    @Json(name = "Notused")
    val notUsed: Int?,

    /**
     * 价格优势
     */
    @Json(name = "PriceAdvantage")
    val priceAdvantage: String?,

    /**
     * 其他亮点
     */
    @Json(name = "OtherHighlights")
    val otherHighlights: String?,

    @Json(name = "Content")
    val content: String?,

    /**
     * 语言
     */
    @Json(name = "Language")
    val language: String?,

    /**
     * 座右铭
     */
    @Json(name = "Motto")
    val motto: String?,

    @Json(name = "BrokerageLicenceNo")
    val brokeragelicenceNo: String?,
) : Parcelable {

    // 由经纪人编号转换得到的 IM 账号
    private val imRealAccount: String?
        get() = jobNumber?.let { it.replace("MO", "ma", true).lowercase() }

    // The account comes from jobNumber with "MO" replaced case-insensitively by "ma" and the
    // result lowercased, so "Mo0123AB" becomes "ma0123ab". A null jobNumber or name becomes an
    // empty string, so this never returns null parts.
    fun imAccount(): ChatAccount {
        return ChatAccount(
            imRealAccount ?: "",
            name ?: ""
        )
    }

    // Login pairs the jobNumber-derived account with iMToken; iMAccid is not consulted. Nulls
    // become empty strings rather than failing.
    fun imLoginInfo(): LoginInfo {
        return LoginInfo(
            imRealAccount ?: "",
            iMToken ?: ""
        )
    }

    // Reads values in exactly the order writeToParcel writes them. Each nullable object, list or
    // Int is preceded by a 0/1 presence int, while strings rely on Parcel's own null handling.
    class Creator : Parcelable.Creator<StaffInfoResponse> {
        override fun createFromParcel(parcel: Parcel): StaffInfoResponse {
            return StaffInfoResponse(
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
                if (parcel.readInt() == 0) null else Branch.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size follows the presence marker. For example, two prizes were written
                    // as 1, 2, prize, prize, so this reads 2 and then two Prize records.
                    val size = parcel.readInt()
                    ArrayList<Prize>(size).apply {
                        // Prize's creator is looked up through parcelableCreator, whereas Branch
                        // and Estate360Response expose a CREATOR field directly.
                        repeat(size) { add(parcelableCreator<Prize>().createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Estate360Response>(size).apply {
                        repeat(size) { add(Estate360Response.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Parcelable.Creator requires this for arrays; every element starts as null.
         */
        override fun newArray(size: Int): Array<StaffInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Android locates the creator through a static field named CREATOR, and @JvmField exposes the
    // property as that field rather than behind a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffInfoResponse> = Creator()
    }

    // Zero declares no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // This write order is the parcel format and must match createFromParcel position by position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyId)
        dest.writeString(extTitleCh)
        dest.writeString(iMAccid)
        dest.writeString(iMToken)
        dest.writeString(jobNumber)
        dest.writeString(headImg)
        dest.writeString(headerImage)
        dest.writeString(sex)
        dest.writeString(name)
        dest.writeString(englishName)
        dest.writeString(mobilePhone)
        dest.writeString(telephone)
        dest.writeString(whatsAppPhone)
        dest.writeString(privatePhone)
        dest.writeString(email)
        dest.writeString(remarkVal)
        dest.writeString(qRCodeImg)
        // Writes marker 1 followed by Branch's own fields, or only 0 when branch is null. The
        // reader checks this int before calling Branch.CREATOR.
        branch?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(remark)
        // A non-null list is written as 1, its size, then each element, while a null list writes
        // only 0. An empty list (1, 0) therefore stays distinct from null after unparcelling.
        dtoPrize?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { p -> p.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        buildingList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { p -> p.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        dest.writeString(mineCode)
        dest.writeString(superiorCode)
        dest.writeString(tag)
        dest.writeString(enWechatImg)
        // The nullable Int needs a marker to tell null from zero. notUsed = 0 writes 1, 0 and
        // reads back 0, while null writes only 0 and reads back null.
        notUsed?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(priceAdvantage)
        dest.writeString(otherHighlights)
        dest.writeString(content)
        dest.writeString(language)
        dest.writeString(motto)
        // This is the last field written, so it must also be the last one read in
        // createFromParcel.
        dest.writeString(brokeragelicenceNo)
    }
}
