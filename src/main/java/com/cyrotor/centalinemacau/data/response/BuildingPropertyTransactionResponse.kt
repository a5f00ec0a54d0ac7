package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Building transaction response data object model for Json parsing
 *
 * @param estateName the estate name of the area 房地产名称
 * @param fileType the file type of the property
 * @param propType the property type
 * @param fArea the area 面积
 * @param district the district 区
 * @param propName the property name 物业名称
 * @param txDate the transaction date 交易日期
 * @param builtArea the build area 建筑面积
 * @param total the total
 * @param avgPrice the average price 平均价格
 */
@JsonClass(generateAdapter = true)
data class BuildingPropertyTransactionResponse(

    @Json(name = "EstateName")
    val estateName: String?,

    @Json(name = "FileType")
    val fileType: String?,

    @Json(name = "PropType")
    val propType: String?,

    @Json(name = "FArea")
    val fArea: String?,

    @Json(name = "District")
    val district: String?,

    @Json(name = "PropName")
    val propName: String?,

    @Json(name = "TxDate")
    val txDate: String?,

    @Json(name = "BuiltArea")
    val builtArea: String?,

    @Json(name = "Total")
    val total: String?,

    @Json(name = "AvgPrice")
    val avgPrice: String?

) : Parcelable {

    /**
     * Ten strings read in declaration order; this order must match writeToParcel field for field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes all ten values, including numeric-looking ones such as fArea, builtArea, total and
     * avgPrice, as strings, so no number parsing happens here and nulls pass through unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(estateName)
        parcel.writeString(fileType)
        parcel.writeString(propType)
        parcel.writeString(fArea)
        parcel.writeString(district)
        parcel.writeString(propName)
        parcel.writeString(txDate)
        parcel.writeString(builtArea)
        parcel.writeString(total)
        parcel.writeString(avgPrice)
    }

    /**
     * Zero means no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuildingPropertyTransactionResponse> {
        override fun createFromParcel(parcel: Parcel): BuildingPropertyTransactionResponse {
            return BuildingPropertyTransactionResponse(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for example size 3 gives three null
         * slots that Android fills afterwards.
         */
        override fun newArray(size: Int): Array<BuildingPropertyTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
