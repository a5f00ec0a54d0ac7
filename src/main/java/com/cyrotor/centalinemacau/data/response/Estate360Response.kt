/*
 * Holds one estate listing decoded from JSON by Moshi, with a hand-written Parcelable so the
 * listing can be passed between Android components. writeToParcel writes every property in
 * constructor order, and Creator.createFromParcel reads them back in exactly that order, since a
 * Parcel carries no field names. Strings go through writeString/readString, which carry null
 * themselves. Nullable Int, Boolean and nested objects are written as a presence int (1 present, 0
 * null), followed by the value only when present. Adding, removing or reordering a property means
 * changing both methods at the same position, or every later field will be read from the wrong
 * bytes.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Estate360Response(
    @Json(name = "AddUser") val addUser: String?,
    @Json(name = "Address") val address: String?,
    @Json(name = "Area") val area: String?,
    @Json(name = "AvgMoPrice") val avgMoPrice: String?,
    @Json(name = "AvgPrice") val avgPrice: String?,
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
    @Json(name = "ExpiredDate") val expiredDate: String?,
    @Json(name = "ImgData") val imgData: String?,
    @Json(name = "ImgName") val imgName: String?,
    @Json(name = "IsDelete") val isDelete: Int?,
    @Json(name = "IsExpired") val isExpired: Int?,
    @Json(name = "IsRotation") val isRotation: Boolean?,
    @Json(name = "IsTop") val isTop: Boolean?,
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "MoPrice") val moPrice: String?,
    @Json(name = "MoRent") val moRent: String?,
    @Json(name = "PlayCount") val playCount: Int?,
    @Json(name = "Price") val price: String?,
    @Json(name = "ProperStaffID") val properStaffID: String?,
    @Json(name = "PropertyNo") val propertyNo: String?,
    @Json(name = "PropertyTitle") val propertyTitle: String?,
    @Json(name = "PropertyType") val propertyType: String?,
    @Json(name = "Remark") val remark: String?,
    @Json(name = "Rent") val rent: String?,
    @Json(name = "RentAvgMoPrice") val rentAvgMoPrice: String?,
    @Json(name = "RentAvgPrice") val rentAvgPrice: String?,
    @Json(name = "SaleType") val saleType: String?,
    @Json(name = "SaleableArea") val saleableArea: String?,
    @Json(name = "ShareUrl") val shareUrl: String?,
    @Json(name = "SortIndex") val sortIndex: Int?,
    @Json(name = "Staff") val staff: StaffInfoResponse?,
    @Json(name = "StaffList") val staffList: List<StaffInfoHeader?>?,
    @Json(name = "Tel") val tel: String?,
    @Json(name = "Type") val type: String?,
    @Json(name = "UniCornNo") val uniCornNo: String?,
    @Json(name = "VideoPath") val videoPath: String?,
    @Json(name = "VideoType") val videoType: String?,
    @Json(name = "WhatsAppCount") val whatsAppCount: String?,
    @Json(name = "WhatsAppTotal") val whatsAppTotal: Int?,
    @Json(name = "Estate") val estate: BuildingEstate?,
    @Json(name = "PriceRange") val priceRange: String? // 价格区间
) : Parcelable {
    // Android looks up a static field named CREATOR when it unparcels this type, and @JvmField
    // exposes the property as that plain static field rather than a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Estate360Response> = Creator()
    }

    // Rebuilds a listing from a Parcel produced by writeToParcel. It returns a new instance and
    // shares no state between calls.
    class Creator : Parcelable.Creator<Estate360Response> {
        override fun createFromParcel(parcel: Parcel): Estate360Response {
            // Each nullable Int reads its flag first and then reads the value only if the flag is
            // non-zero. For example, countF = 5 was written as 1, 5 and reads back as 5. A null
            // countF was written as a single 0, so it becomes null and the next field starts at
            // the following int.
            return Estate360Response(
                addUser = parcel.readString(),
                address = parcel.readString(),
                area = parcel.readString(),
                avgMoPrice = parcel.readString(),
                avgPrice = parcel.readString(),
                bgImage = parcel.readString(),
                buildingArea = parcel.readString(),
                countF = if (parcel.readInt() == 0) null else parcel.readInt(),
                countT = if (parcel.readInt() == 0) null else parcel.readInt(),
                countW = if (parcel.readInt() == 0) null else parcel.readInt(),
                countY = if (parcel.readInt() == 0) null else parcel.readInt(),
                createAt = parcel.readString(),
                description = parcel.readString(),
                district = parcel.readString(),
                estateNo = parcel.readString(),
                expiredDate = parcel.readString(),
                imgData = parcel.readString(),
                imgName = parcel.readString(),
                isDelete = if (parcel.readInt() == 0) null else parcel.readInt(),
                isExpired = if (parcel.readInt() == 0) null else parcel.readInt(),
                isRotation = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isTop = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                keyId = parcel.readString(),
                moPrice = parcel.readString(),
                moRent = parcel.readString(),
                playCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                price = parcel.readString(),
                properStaffID = parcel.readString(),
                propertyNo = parcel.readString(),
                propertyTitle = parcel.readString(),
                propertyType = parcel.readString(),
                remark = parcel.readString(),
                rent = parcel.readString(),
                rentAvgMoPrice = parcel.readString(),
                rentAvgPrice = parcel.readString(),
                saleType = parcel.readString(),
                saleableArea = parcel.readString(),
                shareUrl = parcel.readString(),
                sortIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
                staff = if (parcel.readInt() == 0) null else StaffInfoResponse.CREATOR.createFromParcel(parcel),
                staffList = if (parcel.readInt() == 0) null else {
                    // This runs only after the list flag was 1. The size written by writeToParcel
                    // is read here and used as the initial capacity, so an empty list reads back
                    // as an empty list, not null.
                    val length = parcel.readInt()
                    val list = ArrayList<StaffInfoHeader?>(length)
                    repeat(length) {
                        // Each element has its own presence flag, so null entries survive the
                        // round trip. parcelableCreator looks up StaffInfoHeader's Parcelable
                        // creator, which must consume exactly what that element's writeToParcel
                        // wrote.
                        list.add(if (parcel.readInt() == 0) null else parcelableCreator<StaffInfoHeader>().createFromParcel(parcel))
                    }
                    list
                },
                tel = parcel.readString(),
                type = parcel.readString(),
                uniCornNo = parcel.readString(),
                videoPath = parcel.readString(),
                videoType = parcel.readString(),
                whatsAppCount = parcel.readString(),
                whatsAppTotal = if (parcel.readInt() == 0) null else parcel.readInt(),
                estate = if (parcel.readInt() == 0) null else BuildingEstate.CREATOR.createFromParcel(parcel),
                priceRange = parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays. The slots start as null and are filled
         * by the caller.
         */
        override fun newArray(size: Int): Array<Estate360Response?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because none of the written fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract createFromParcel depends on. flags is passed unchanged
    // to the nested staff, staffList elements and estate writers.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addUser)
        dest.writeString(address)
        dest.writeString(area)
        dest.writeString(avgMoPrice)
        dest.writeString(avgPrice)
        dest.writeString(bgImage)
        dest.writeString(buildingArea)
        // The let block writes the flag and value; the elvis branch runs only when the property is
        // null. For example, countF = 3 writes 1, 3 and null writes 0.
        countF?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        countT?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        countW?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        countY?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(createAt)
        dest.writeString(description)
        dest.writeString(district)
        dest.writeString(estateNo)
        dest.writeString(expiredDate)
        dest.writeString(imgData)
        dest.writeString(imgName)
        isDelete?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        isExpired?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        // Booleans are stored as ints after the presence flag. isRotation = false writes 1, 0, and
        // the reader turns the second int back into false through != 0. A null value writes only
        // 0.
        isRotation?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isTop?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        dest.writeString(keyId)
        dest.writeString(moPrice)
        dest.writeString(moRent)
        playCount?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(price)
        dest.writeString(properStaffID)
        dest.writeString(propertyNo)
        dest.writeString(propertyTitle)
        dest.writeString(propertyType)
        dest.writeString(remark)
        dest.writeString(rent)
        dest.writeString(rentAvgMoPrice)
        dest.writeString(rentAvgPrice)
        dest.writeString(saleType)
        dest.writeString(saleableArea)
        dest.writeString(shareUrl)
        sortIndex?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        // The nested object writes its own fields straight after the flag, so
        // StaffInfoResponse.CREATOR must read them in the same order at the matching point in
        // createFromParcel.
        staff?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        // The list is written as flag, size, then a flag and body for each element. For example,
        // [a, null] writes 1, 2, 1, a's fields, 0, while a null list writes only 0.
        staffList?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
        dest.writeString(tel)
        dest.writeString(type)
        dest.writeString(uniCornNo)
        dest.writeString(videoPath)
        dest.writeString(videoType)
        dest.writeString(whatsAppCount)
        whatsAppTotal?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        // Uses the same flag-then-body pattern as staff, read back through BuildingEstate.CREATOR.
        estate?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        // priceRange is last here and last in createFromParcel. A new property appended after it
        // must be appended in both places.
        dest.writeString(priceRange)
    }
}
