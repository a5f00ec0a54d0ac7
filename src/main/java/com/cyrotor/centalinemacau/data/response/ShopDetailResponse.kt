/*
 * Holds the detail record of one shop listing: a Moshi-generated adapter fills its nullable
 * properties from the server's JSON keys, and the class also writes itself to, and rebuilds itself
 * from, an Android Parcel. writeToParcel emits every field strictly in constructor order. Each
 * nullable number, boolean and list is prefixed with an int flag: 0 for null, 1 for present.
 * Creator.createFromParcel reads that same sequence back by position, so any added, removed or
 * reordered property must be changed identically in both methods. Nested lists are written through
 * each element's own writeToParcel and read back through that element type's creator.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopDetailResponse(
    @Json(name = "ID") val id: String?,
    @Json(name = "STREET") val street: String?,
    @Json(name = "STREETID") val streetId: String?,
    @Json(name = "BUILDING") val building: String?,
    @Json(name = "FLOORCP") val floorcp: String?,
    @Json(name = "UNIT") val unit: String?,
    @Json(name = "ROOMTITLE") val roomTitle: String?,
    @Json(name = "REFERENCE") val reference: String?,
    @Json(name = "RELEASEDATE") val releaseDate: String?,
    @Json(name = "DJRELEASEDATE") val djReleaseDate: String?,
    @Json(name = "DECORATE") val decorate: String?,
    @Json(name = "VIEWA") val viewA: String?,
    @Json(name = "DIRECTION") val direction: String?,
    @Json(name = "PROPERTYNATURE") val propertyNature: String?,
    @Json(name = "GROSSAREA") val grossArea: Double?,
    @Json(name = "PRACTICAL") val practical: Double?,
    @Json(name = "EXPENSES") val expenses: String?,
    @Json(name = "TRANSACTIONTYPE") val transactionType: String?,
    @Json(name = "PRICE") val price: Double?,
    @Json(name = "MoPrice") val moPrice: Double?,
    @Json(name = "AVERAGEPRICE") val avgPrice: Double?,
    @Json(name = "RENT") val rent: Double?,
    @Json(name = "MoRent") val moRent: Double?,
    @Json(name = "AVGRENT") val avgRent: Double?,
    @Json(name = "ZONE") val zone: String?,
    @Json(name = "BIGDISTNAM") val bigDistNam: String?,
    @Json(name = "BUYINGPOINT") val buyingPoint: String?,
    @Json(name = "SHELFDATE") val shelfDate: String?,
    @Json(name = "ADDDATE") val addDate: String?,
    @Json(name = "ADDSTAFF") val addStaff: String?,
    @Json(name = "STATUS") val status: String?,
    @Json(name = "TYPE") val type: Int?,
    @Json(name = "NATURE") val nature: String?,
    @Json(name = "ADDSTAFFNAME") val addStaffName: String?,
    @Json(name = "IsHot") val isHot: Boolean?,
    @Json(name = "PropertyType") val propertyType: String?,
    @Json(name = "PositionStatus") val positionStatus: String?,
    @Json(name = "TotalArea") val totalArea: Double?,
    @Json(name = "Auspicious") val auspicious: Double?,
    @Json(name = "AVGAuspicious") val avgAuspicious: String?,
    @Json(name = "Characteristic") val characteristic: String?,
    @Json(name = "Label") val label: String?,
    @Json(name = "Housetype") val houseType: String?,
    @Json(name = "Reason") val reason: String?,
    @Json(name = "Advantage") val advantage: String?,
    @Json(name = "Highlights") val highLights: String?,
    @Json(name = "SEOTitle") val seoTitle: String?,
    @Json(name = "SEOKey") val seoKey: String?,
    @Json(name = "Berth") val berth: String?,
    @Json(name = "SEODescriptio") val seoDescription: String?,
    @Json(name = "STAFFID") val staffId: String?,
    @Json(name = "Imgs") val imgs: List<ShopImages>?,
    @Json(name = "CompanyStaff") val staff: List<StaffInfoHeader>?,
    @Json(name = "SALESMAN") val salesMan: String?,
    @Json(name = "IsDelete") val isDelete: Int?,
    @Json(name = "ShareUrl") val shareUrl: String?,
    @Json(name = "ExamineDate") val examineDate: String?,
    @Json(name = "IsSuperior") val isSuperior: Boolean?,
    @Json(name = "SuperiorCode") val superiorCode: String?,
    @Json(name = "PosX") val posX: String?,
    @Json(name = "PosY") val posY: String?,
    @Json(name = "MoAvgPrice") val moAvgPrice: Double?,
    @Json(name = "MoAvgRent") val moAvgRent: Double?,
    @Json(name = "ShopsStatus") val shopsStatus: Int?,
    @Json(name = "PropertyWithVideo") val propertyWithVideo: List<Estate360Response>?,
    @Json(name = "IsFavorite") var isFavorite: Boolean?,
    @Json(name = "Responsibility") val responsibility: String?
) : Parcelable {
    // Returns the first 10 characters of addDate. When addDate is null, the safe call yields null
    // and toString() turns it into the four-character text "null" rather than returning null. A
    // non-null addDate must hold at least 10 characters, otherwise substring throws
    // StringIndexOutOfBoundsException.
    fun updateTime(): String {
        return addDate?.substring(0, 10).toString()
    }

    // Writes fields in the same order as the constructor parameters, because createFromParcel
    // reads them back purely by position. String fields go straight to writeString, which records
    // null itself, so they need no separate presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(street)
        parcel.writeString(streetId)
        parcel.writeString(building)
        parcel.writeString(floorcp)
        parcel.writeString(unit)
        parcel.writeString(roomTitle)
        parcel.writeString(reference)
        parcel.writeString(releaseDate)
        parcel.writeString(djReleaseDate)
        parcel.writeString(decorate)
        parcel.writeString(viewA)
        parcel.writeString(direction)
        parcel.writeString(propertyNature)
        // Nullable doubles use a presence flag. For grossArea = 85.5 the parcel receives int 1 and
        // then double 85.5. For null it receives only int 0, so the reader must check the flag
        // before trying to read a double.
        if (grossArea == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(grossArea)
        }
        if (practical == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(practical)
        }
        parcel.writeString(expenses)
        parcel.writeString(transactionType)
        // The six price and rent doubles that follow are each written with the same
        // flag-then-value layout, in this order; the Creator reads them back in the same sequence.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (moPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(moPrice)
        }
        if (avgPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(avgPrice)
        }
        if (rent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rent)
        }
        if (moRent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(moRent)
        }
        if (avgRent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(avgRent)
        }
        parcel.writeString(zone)
        parcel.writeString(bigDistNam)
        parcel.writeString(buyingPoint)
        parcel.writeString(shelfDate)
        parcel.writeString(addDate)
        parcel.writeString(addStaff)
        parcel.writeString(status)
        // The nullable Int type uses the same layout: int 0 for null, or int 1 followed by the
        // value itself.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(nature)
        parcel.writeString(addStaffName)
        // Booleans take two ints to keep three states apart. null writes [0], true writes [1, 1]
        // and false writes [1, 0].
        if (isHot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHot) 1 else 0)
        }
        parcel.writeString(propertyType)
        parcel.writeString(positionStatus)
        if (totalArea == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalArea)
        }
        if (auspicious == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(auspicious)
        }
        parcel.writeString(avgAuspicious)
        parcel.writeString(characteristic)
        parcel.writeString(label)
        parcel.writeString(houseType)
        parcel.writeString(reason)
        parcel.writeString(advantage)
        parcel.writeString(highLights)
        parcel.writeString(seoTitle)
        parcel.writeString(seoKey)
        parcel.writeString(berth)
        parcel.writeString(seoDescription)
        parcel.writeString(staffId)
        // Lists write a presence flag, then the element count, then each element's own parcel
        // data. Two images give 1, 2, image one's fields, image two's fields. An empty list writes
        // 1, 0 and no elements, so it stays distinct from null after reading.
        if (imgs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imgs.size)
            imgs.forEach{
                it.writeToParcel(parcel, flags)
            }
        }
        if (staff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(staff.size)
            // Staff entries use the same flag, size and element layout as imgs. Each element
            // writes itself with the same flags value.
            for (i in staff) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(salesMan)
        // isDelete is a nullable Int and is stored with the same presence flag as type.
        if (isDelete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDelete)
        }
        parcel.writeString(shareUrl)
        parcel.writeString(examineDate)
        if (isSuperior == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSuperior) 1 else 0)
        }
        parcel.writeString(superiorCode)
        parcel.writeString(posX)
        parcel.writeString(posY)
        // moAvgPrice and moAvgRent are written after posX and posY, not next to the other prices,
        // so the reader has to follow this position exactly.
        if (moAvgPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(moAvgPrice)
        }
        if (moAvgRent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(moAvgRent)
        }
        if (shopsStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shopsStatus)
        }
        // Video entries follow the flag, size and elements layout. The reader rebuilds them with
        // Estate360Response.CREATOR.
        if (propertyWithVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(propertyWithVideo.size)
            propertyWithVideo.forEach{
                it.writeToParcel(parcel, flags)
            }
        }
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isFavorite is a var, so Kotlin cannot smart-cast it after the null check; the
            // explicit cast to Boolean is what lets it be used in the if expression.
            parcel.writeInt(if (isFavorite as Boolean) 1 else 0)
        }
        // responsibility is the last value in the parcel, matching the final constructor argument
        // that createFromParcel reads.
        parcel.writeString(responsibility)
    }

    // Returns 0, reporting no special contents such as file descriptors in this object's parcel
    // data.
    override fun describeContents(): Int {
        return 0
    }

    // Android reaches this class through the CREATOR field below. It turns a parcel back into a
    // ShopDetailResponse and builds typed arrays.
    class Creator : Parcelable.Creator<ShopDetailResponse> {
        // Reads fields in the same order and null-flag layout as writeToParcel
        override fun createFromParcel(parcel: Parcel): ShopDetailResponse {
            // Kotlin evaluates these arguments left to right, so each read takes the next value
            // from the parcel. Each positional argument must therefore line up with the
            // constructor parameter at the same index, and each flag must be read before its
            // value.
            return ShopDetailResponse(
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
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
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
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The element count is read only after the presence flag was 1. It also serves
                    // as the ArrayList's initial capacity.
                    val size = parcel.readInt()
                    val list = ArrayList<ShopImages>(size)
                    var i = 0
                    // Reads exactly size elements. A size of 0 skips the loop and gives an empty
                    // list. Each element is rebuilt through the creator that parcelableCreator
                    // looks up for ShopImages.
                    while (i != size) {
                        list.add(parcelableCreator<ShopImages>().createFromParcel(parcel))
                        i++
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Mirrors the staff branch of writeToParcel. It reads the count, then rebuilds
                    // that many StaffInfoHeader entries in order.
                    val size = parcel.readInt()
                    val list = ArrayList<StaffInfoHeader>(size)
                    var i = 0
                    while (i != size) {
                        list.add(parcelableCreator<StaffInfoHeader>().createFromParcel(parcel))
                        i++
                    }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the video list count. It is reached only when the preceding flag was
                    // 1, matching the propertyWithVideo branch of writeToParcel.
                    val size = parcel.readInt()
                    val list = ArrayList<Estate360Response>(size)
                    var i = 0
                    while (i != size) {
                        // Uses Estate360Response's own CREATOR directly, so each element consumes
                        // exactly the values its writeToParcel produced.
                        list.add(Estate360Response.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Gives an array of the requested length with every slot null, for Parcelable arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<ShopDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopDetailResponse> = Creator()
    }
}
