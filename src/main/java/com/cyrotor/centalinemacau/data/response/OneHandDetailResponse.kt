/*
 * Defines the detail record for a first-hand estate listing: Moshi decodes the server's JSON into
 * it, and a hand-written Parcelable lets it travel between Android components. writeToParcel
 * flattens every property into a Parcel in one fixed order. Creator.createFromParcel reads them
 * back in exactly that order and calls the primary constructor. Nullable numbers and Booleans
 * carry a leading 0/1 presence flag. Lists carry a presence flag, then a size, then each element's
 * own parcel data.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneHandDetailResponse(
    @Json(name = "Address")
    val address: String?,
    @Json(name = "AvgPrice")
    val avgPrice: Double?,
    @Json(name = "BuildFinshDate")
    val buildFinishDate: String?,
    @Json(name = "BuildingArea")
    val buildingArea: String?,
    @Json(name = "Contractor")
    val contractor: String?,
    @Json(name = "DeliveryTime")
    val deliveryTime: String?,
    @Json(name = "DevCompany")
    val devCompany: String?,
    @Json(name = "Developers")
    val developers: String?,
    @Json(name = "District")
    val district: String?,
    @Json(name = "EngineeringNumber")
    val engineeringNumber: String?,
    @Json(name = "EstateName")
    val estateName: String?,
    @Json(name = "EstatesNo")
    val estatesNo: String?,
    @Json(name = "EstatesPics")
    val estatesPics: List<EstatesPicture>?,
    @Json(name = "EstatesVideos")
    val estatesVideos: List<EstatesVideoBean>?,
    @Json(name = "IsFavorite")
    val isFavorite: Boolean?,
    @Json(name = "IsFirstHand")
    val isFirstHand: Boolean?,
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "MainEstatesUnit")
    val mainEstatesUnit: List<MainEstatesUnit>?,
    @Json(name = "ManageCompany")
    val manageCompany: String?,
    @Json(name = "MaxArea")
    val maxArea: Int?,
    @Json(name = "MinArea")
    val minArea: Int?,
    @Json(name = "MinTotalPrice")
    val minTotalPrice: Double?,
    @Json(name = "NatrueOfEstates")
    val natrueOfEstates: String?,
    @Json(name = "PraoticalArea")
    val praoticalArea: String?,
    @Json(name = "PropertyNumber")
    val propertyNumber: String?,
    @Json(name = "PropertyRightNature")
    val propertyRightNature: String?,
    @Json(name = "PropertyType")
    val propertyType: String?,
    @Json(name = "PropertyUsage")
    val propertyUsage: String?,
    @Json(name = "Region")
    val region: String?,
    @Json(name = "SaleStage")
    val saleStage: String?,
    @Json(name = "Sellpoint")
    val sellPoint: String?,
    @Json(name = "Staff")
    val staff: List<StaffInfoHeader>?,
    @Json(name = "StaffId")
    val staffId: String?,
    @Json(name = "OpenTime")
    val openTime: String?,
    @Json(name = "ShareUrl")
    val shareUrl: String?,
    @Json(name = "CountU")
    val countU: String?,
    @Json(name = "CountZ")

    val countZ: String?,
    @Json(name = "UnitPrice")

    val unitPrice: Double?,
    @Json(name = "UnitPriceEnd")
    val unitPriceEnd: Double?,
    @Json(name = "OpenIngTime")
    val openIngTime: String?,
    @Json(name = "OpenIngTimeEnd")
    val openIngTimeEnd: String?,
    @Json(name = "ReMark")
    val reMark: String?,

    @Json(name = "PropertyWithVideo")
    val propertyWithVideo: List<Estate360Response>?
) : Parcelable {
    // The Android Parcelable contract finds the creator through a static field named CREATOR.
    // @JvmField exposes the property as that field rather than only through a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OneHandDetailResponse> = Creator()
    }

    // Rebuilds an instance from data laid out by writeToParcel. Each read must match the type and
    // position of the matching write, or every later field is read from the wrong bytes.
    class Creator : Parcelable.Creator<OneHandDetailResponse> {
        override fun createFromParcel(source: Parcel): OneHandDetailResponse {
            // Strings need no presence flag, because Parcel.writeString(null) and readString
            // round-trip a null by themselves.
            val address: String?
            address = source.readString()
            // A 0 flag means null, and nothing more was written for this field. For example, a
            // written avgPrice of 12.5 is read back as int 1, then double 12.5.
            val avgPrice: Double?
            avgPrice = if (source.readInt() == 0) null else source.readDouble()
            val buildFinishDate: String?
            buildFinishDate = source.readString()
            val buildingArea: String?
            buildingArea = source.readString()
            val contractor: String?
            contractor = source.readString()
            val deliveryTime: String?
            deliveryTime = source.readString()
            val devCompany: String?
            devCompany = source.readString()
            val developers: String?
            developers = source.readString()
            val district: String?
            district = source.readString()
            val engineeringNumber: String?
            engineeringNumber = source.readString()
            val estateName: String?
            estateName = source.readString()
            val estatesNo: String?
            estatesNo = source.readString()
            val estatesPics: MutableList<EstatesPicture>?
            if (source.readInt() == 0) {
                estatesPics = null
            } else {
                val estatesPicsSize = source.readInt()
                // MutableList runs the lambda once per index in order, so elements come back in
                // the order they were written. A negative size read here would make MutableList
                // throw.
                estatesPics = MutableList(estatesPicsSize) {
                    EstatesPicture.CREATOR.createFromParcel(source)
                }
            }
            val estatesVideos: MutableList<EstatesVideoBean>?
            if (source.readInt() == 0) {
                estatesVideos = null
            } else {
                val estatesVideosSize = source.readInt()
                estatesVideos = MutableList(estatesVideosSize) {
                    EstatesVideoBean.CREATOR.createFromParcel(source)
                }
            }
            // A Boolean takes two ints: a presence flag, then 1 for true or 0 for false. For
            // example, a false value is read as 1, 0 and yields false. A lone 0 yields null, and
            // the second int is not read.
            val isFavorite: Boolean?
            isFavorite =if (source.readInt() == 0) null else if (source.readInt() != 0)true else false
            val isFirstHand: Boolean?
            isFirstHand = if (source.readInt() == 0) null else if (source.readInt() != 0)true else false
            val keyId: String?
            keyId = source.readString()
            val mainEstatesUnit: MutableList<MainEstatesUnit>?
            if (source.readInt() == 0) {
                mainEstatesUnit = null
            } else {
                val mainEstatesUnitSize = source.readInt()
                mainEstatesUnit = MutableList(mainEstatesUnitSize) {
                    MainEstatesUnit.CREATOR.createFromParcel(source)
                }
            }
            val manageCompany: String?
            manageCompany = source.readString()
            val maxArea: Int?
            maxArea = if (source.readInt() == 0) null else source.readInt()
            val minArea: Int?
            minArea = if (source.readInt() == 0) null else source.readInt()
            val minTotalPrice: Double?
            minTotalPrice = if (source.readInt() == 0) null else source.readDouble()
            val natrueOfEstates: String?
            natrueOfEstates = source.readString()
            val praoticalArea: String?
            praoticalArea = source.readString()
            val propertyNumber: String?
            propertyNumber = source.readString()
            val propertyRightNature: String?
            propertyRightNature = source.readString()
            val propertyType: String?
            propertyType = source.readString()
            val propertyUsage: String?
            propertyUsage = source.readString()
            val region: String?
            region = source.readString()
            val saleStage: String?
            saleStage = source.readString()
            val sellPoint: String?
            sellPoint = source.readString()
            val staff: MutableList<StaffInfoHeader>?
            if (source.readInt() == 0) {
                staff = null
            } else {
                val staffSize = source.readInt()
                staff = MutableList(staffSize) {
                    // The writer calls writeToParcel on each StaffInfoHeader directly. The reader
                    // gets that class's Parcelable creator through kotlinx.parcelize's
                    // parcelableCreator instead of a CREATOR reference. Both must agree on
                    // StaffInfoHeader's own layout.
                    parcelableCreator<StaffInfoHeader>().createFromParcel(source)
                }
            }
            val staffId: String?
            staffId = source.readString()
            val openTime: String?
            openTime = source.readString()
            val shareUrl: String?
            shareUrl = source.readString()
            val countU: String?
            countU = source.readString()
            val countZ: String?
            countZ = source.readString()
            val unitPrice: Double?
            unitPrice = if (source.readInt() == 0) null else source.readDouble()
            val unitPriceEnd: Double?
            unitPriceEnd = if (source.readInt() == 0) null else source.readDouble()
            val openIngTime: String?
            openIngTime = source.readString()
            val openIngTimeEnd: String?
            openIngTimeEnd = source.readString()
            val reMark: String?
            reMark = source.readString()
            // This is the last block read, matching the last block writeToParcel emits. Any new
            // field must be added at the same point in both methods.
            val propertyWithVideo : MutableList<Estate360Response>?
            if (source.readInt() == 0) {
                propertyWithVideo= null
            } else {
                val propertyWithVideoSize = source.readInt()
                propertyWithVideo= MutableList(propertyWithVideoSize) {
                    Estate360Response.CREATOR.createFromParcel(source)
                }
            }
            // The arguments are positional. They must follow the primary constructor's parameter
            // order, and several neighbours share type String?, so a swap would still compile.
            return OneHandDetailResponse (address, avgPrice, buildFinishDate, buildingArea, contractor, deliveryTime, devCompany, developers, district, engineeringNumber, estateName, estatesNo, estatesPics, estatesVideos, isFavorite, isFirstHand, keyId, mainEstatesUnit, manageCompany, maxArea, minArea, minTotalPrice, natrueOfEstates, praoticalArea, propertyNumber, propertyRightNature, propertyType, propertyUsage, region, saleStage, sellPoint, staff, staffId, openTime, shareUrl, countU, countZ, unitPrice, unitPriceEnd, openIngTime, openIngTimeEnd, reMark, propertyWithVideo )
        }

        /**
         * Used by the framework when unparcelling arrays. Slots start as null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<OneHandDetailResponse?> = arrayOfNulls(size)
    }

    // Returns 0, so no special contents such as file descriptors are flagged for this object.
    override fun describeContents(): Int = 0

    // Writes fields in the same order createFromParcel reads them. Reordering, adding or dropping
    // a line here without the same change in the reader corrupts every field after that point.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // A non-null Double writes flag 1 followed by the value. A null writes only 0, so the next
        // field starts right after the flag.
        if (avgPrice == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeDouble(avgPrice)}
        dest.writeString(buildFinishDate)
        dest.writeString(buildingArea)
        dest.writeString(contractor)
        dest.writeString(deliveryTime)
        dest.writeString(devCompany)
        dest.writeString(developers)
        dest.writeString(district)
        dest.writeString(engineeringNumber)
        dest.writeString(estateName)
        dest.writeString(estatesNo)
        // For a two-picture list this writes 1, 2, then each picture's own parcel data in list
        // order. A null list writes only 0.
        if (estatesPics == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(estatesPics.size)
            estatesPics.forEach { it.writeToParcel(dest, flags)}}
            // Written immediately after the pictures, matching the reader's order of estatesPics
            // then estatesVideos.
            if (estatesVideos == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(estatesVideos.size)
            estatesVideos.forEach { it.writeToParcel(dest, flags)}}
        // Writes the presence flag, then the value as an int. For example, true becomes 1, 1 and
        // false becomes 1, 0, so the reader can tell false apart from null.
        if (isFavorite == null )dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(if (isFavorite) 1 else 0)}
        if (isFirstHand == null ) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(if (isFirstHand) 1 else 0)}
        dest.writeString(keyId)
        if (mainEstatesUnit == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(mainEstatesUnit.size)
            mainEstatesUnit.forEach { it.writeToParcel(dest, flags)}}
        dest.writeString(manageCompany)
        // The same flag-then-value pattern as the Doubles, but using writeInt. maxArea comes
        // before minArea here and in the reader.
        if (maxArea == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(maxArea)}
        if (minArea == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(minArea)}
        if (minTotalPrice == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeDouble(minTotalPrice)}
        dest.writeString(natrueOfEstates)
        dest.writeString(praoticalArea)
        dest.writeString(propertyNumber)
        dest.writeString(propertyRightNature)
        dest.writeString(propertyType)
        dest.writeString(propertyUsage)
        dest.writeString(region)
        dest.writeString(saleStage)
        dest.writeString(sellPoint)
        // The staff elements are written with their own writeToParcel. staffId and openTime follow
        // immediately, as in the reader.
        if (staff == null)dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(staff.size)
            staff.forEach { it.writeToParcel(dest, flags)}}
            dest.writeString(staffId)
            dest.writeString(openTime)
        dest.writeString(shareUrl)
        dest.writeString(countU)
        dest.writeString(countZ)
        // unitPrice is written before unitPriceEnd, and each carries its own presence flag. A null
        // start price with a present end price writes 0, then 1 and the value.
        if (unitPrice == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeDouble(unitPrice)}
        if (unitPriceEnd == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeDouble(unitPriceEnd)}
        dest.writeString(openIngTime)
        dest.writeString(openIngTimeEnd)
        dest.writeString(reMark)
        // The final block: flag, size, then each Estate360Response's parcel data.
        // Estate360Response.CREATOR must read back exactly what its writeToParcel emits here.
        if (propertyWithVideo == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(propertyWithVideo.size)
            propertyWithVideo.forEach { it.writeToParcel( dest,flags)} }
    }
}
