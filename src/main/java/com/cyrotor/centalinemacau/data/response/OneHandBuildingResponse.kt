/*
 * Holds one estate or building detail record that Moshi decodes from JSON and that can also travel
 * in Android Parcels. writeToParcel writes each property in primary constructor order. Every
 * nullable number, boolean, object and list gets an int flag first: 0 for null, 1 for present.
 * Strings skip the flag because Parcel handles null strings itself. The secondary Parcel
 * constructor reads the same sequence back in the same order, and CREATOR delegates to it, so a
 * field added or moved on one side must be mirrored at the same position on the other or every
 * later value is read from the wrong bytes.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneHandBuildingResponse(
        @Json(name = "Address")
        val address: String?,
        @Json(name = "AvgPrice")
        val avgPrice: Double?,
        @Json(name = "AvgPriceTo")
        val avgPriceTo: Double?,
        @Json(name = "BuildFinshDate")
        val buildFinshDate: String?,
        @Json(name = "DeliveryTime")
        val deliveryTime: String?,
        @Json(name = "DevCompString")
        val devCompString: String?,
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
        val estatesPics: List<EstatesPic>?,
        @Json(name = "EstatesVideos")
        val estatesVideos: List<EstatesVideo>?,
        //suggestion for the school
        @Json(name = "SchoolList")
        val schoolList: List<SchoolOrHospitalResponse?>?,
        //suggestion for the medical
        @Json(name = "HospitalList")
        val hospitalList: List<SchoolOrHospitalResponse?>?,
        @Json(name = "Feature")
        val feature: Feature?,
        @Json(name = "IsFirstHand")
        val isFirstHand: Boolean?,
        @Json(name = "KeyId")
        val keyId: String?,
        @Json(name = "MaxArea")
        val maxArea: Int?,
        @Json(name = "MinArea")
        val minArea: Int?,
        @Json(name = "MinTotalPrice")
        val minTotalPrice: Double?,
        @Json(name = "NatrueOfEstates")
        val natrueOfEstates: String?,
        @Json(name = "PropertyNumber")
        val propertyNumber: String?,
        @Json(name = "PropertyType")
        val propertyType: String?,
        @Json(name = "PropertyUsage")
        val propertyUsage: String?,
        @Json(name = "Region")
        val region: String?,
        @Json(name = "SaleStage")
        val saleStage: String?,
        @Json(name = "Sellpoint")
        val sellpoint: String?,
        @Json(name = "Staff")
        val staff: List<StaffInfoHeader>?,
        @Json(name = "StaffId")
        val staffId: String?,
        @Json(name = "PropertyWithVideo")
        val propertyWithVideo: List<Estate360Response>?,
        @Json(name = "UnitPrice")
        val unitPrice: Double?,
        @Json(name = "UnitPriceEnd")
        val unitPriceEnd: Double?,
        @Json(name = "OpenIngTime")
        val openIngTime: String?,
        @Json(name = "OpenIngTimeEnd")
        val openIngTimeEnd: String?,
        @Json(name = "IsFavorite")
        var isFavorite: Boolean?
) : Parcelable {
        // The reader is positional and has no keys, so fields are written strictly in primary
        // constructor order. Nested objects are written inline through their own writeToParcel,
        // with the same flags passed down.
        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Parcel.writeString accepts null and readString returns it back, which is why
                // strings need no presence flag.
                dest.writeString(this.address)
                // A nullable primitive writes a presence int and then the value only when present.
                // For example, avgPrice = 12.5 writes 1 then 12.5, while null writes a single 0.
                if (this.avgPrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(this.avgPrice)
                }

                if (this.avgPriceTo == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(this.avgPriceTo)
                }
                dest.writeString(this.buildFinshDate)
                dest.writeString(this.deliveryTime)
                dest.writeString(this.devCompString)
                dest.writeString(this.developers)
                dest.writeString(this.district)
                dest.writeString(this.engineeringNumber)
                dest.writeString(this.estateName)
                dest.writeString(this.estatesNo)
                //estate pic parse
                if (this.estatesPics == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        // A list writes its presence flag, then its size, then each element. An
                        // empty list therefore writes 1 and 0 and reads back as an empty list
                        // rather than null.
                        dest.writeInt(this.estatesPics.size)
                        this.estatesPics.forEach { i ->
                                i.writeToParcel(dest, flags)
                        }

                }
                //estate video parse
                if (this.estatesVideos == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(this.estatesVideos.size)
                        this.estatesVideos.forEach { i ->
                                i.writeToParcel(dest, flags)
                        }
                }

                //SchoolList parse
                if (this.schoolList == null) {
                        dest.writeInt(0)
                } else {
                        // This list may hold null elements, so each element gets its own presence
                        // int on top of the list-level flag. Three entries with the middle one
                        // null write 1, 3, 1, school, 0, 1, school.
                        dest.writeInt(1)
                        dest.writeInt(this.schoolList.size)
                        this.schoolList.forEach { i ->
                                if (i == null) {
                                        dest.writeInt(0)
                                } else {
                                        dest.writeInt(1)
                                        i.writeToParcel(dest, flags)
                                }

                        }
                }

                //HospitalList parse
                if (this.hospitalList == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(this.hospitalList.size)
                        this.hospitalList.forEach { i ->
                                if (i == null) {
                                        dest.writeInt(0)
                                } else {
                                        dest.writeInt(1)
                                        i.writeToParcel(dest, flags)
                                }

                        }
                }
                //Feature Parse
                if (this.feature == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        // No size is written here because Feature.CREATOR in the constructor reads
                        // exactly one object after the flag.
                        this.feature.writeToParcel(dest, flags)
                }

                // A nullable boolean takes two ints: presence, then 1 or 0. So false writes 1, 0
                // and null writes only 0.
                if (this.isFirstHand == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(if (this.isFirstHand) 1 else 0)
                }

                dest.writeString(this.keyId)

                if (this.maxArea == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(this.maxArea)
                }

                if (this.minArea == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(this.minArea)
                }

                if (this.minTotalPrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(this.minTotalPrice)
                }

                dest.writeString(this.natrueOfEstates)
                dest.writeString(this.propertyNumber)
                dest.writeString(this.propertyType)
                dest.writeString(this.propertyUsage)
                dest.writeString(this.region)
                dest.writeString(this.saleStage)
                dest.writeString(this.sellpoint)
                //StaffInfoHeader Parse
                if (this.staff == null) {
                        dest.writeInt(0)
                } else {
                        // Staff entries are written with writeToParcel here but read back through
                        // parcelableCreator in the constructor, so both paths must agree on
                        // StaffInfoHeader's parcel layout.
                        dest.writeInt(1)
                        dest.writeInt(this.staff.size)
                        this.staff.forEach { i ->
                                i.writeToParcel(dest, flags)
                        }
                }

                // staffId sits between the staff list and propertyWithVideo, and the reader
                // expects it at exactly this position.
                dest.writeString(this.staffId)

                //Estate360Response Parse
                if (this.propertyWithVideo == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(this.propertyWithVideo.size)
                        this.propertyWithVideo.forEach { i ->
                                i.writeToParcel(dest, flags)
                        }

                }


                if (this.unitPrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(this.unitPrice)
                }

                if (this.unitPriceEnd == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(this.unitPriceEnd)
                }

                dest.writeString(this.openIngTime)
                dest.writeString(this.openIngTimeEnd)

                // isFavorite is a var, so the compiler cannot smart-cast it after the null check.
                // That is why the value below is read with !!.
                if (this.isFavorite == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(if (this.isFavorite!!) 1 else 0)
                }
        }

        // Returns 0, meaning no file descriptors are among the written contents.
        override fun describeContents(): Int {
                return 0
        }

        // Reads the Parcel in the exact order writeToParcel wrote it. Each argument expression
        // consumes its bytes as it runs, and Kotlin evaluates arguments left to right, which keeps
        // the reads lined up with the constructor parameters.
        constructor(parcel: Parcel) : this(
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
                if (parcel.readInt() == 0) null else ArrayList<EstatesPic>().apply {
                        // The count is read once, when the range is built. For a count of 0 the
                        // range 1..0 is empty and no element is read, matching a writer that wrote
                        // no elements.
                        for (i in 1..parcel.readInt()) {
                                add(EstatesPic.CREATOR.createFromParcel(parcel))
                        }
                },
                if (parcel.readInt() == 0) null else ArrayList<EstatesVideo>().apply {
                        for (i in 1..parcel.readInt()) {
                                add(EstatesVideo.CREATOR.createFromParcel(parcel))
                        }
                },
                if (parcel.readInt() == 0) null else ArrayList<SchoolOrHospitalResponse?>().apply {
                        for (i in 1..parcel.readInt()) {
                                // The per-element presence int is read before any object is
                                // created, mirroring the null markers written for the school list.
                                // The hospital list below uses the same layout.
                                add(if (parcel.readInt() == 0) null else SchoolOrHospitalResponse.CREATOR.createFromParcel(parcel))
                        }
                },
                if (parcel.readInt() == 0) null else ArrayList<SchoolOrHospitalResponse?>().apply {
                        for (i in 1..parcel.readInt()) {
                                add(if (parcel.readInt() == 0) null else SchoolOrHospitalResponse.CREATOR.createFromParcel(parcel))
                        }
                },
                if (parcel.readInt() == 0) null else Feature.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<StaffInfoHeader>().apply {
                        for (i in 1..parcel.readInt()) {
                                // parcelableCreator obtains the StaffInfoHeader creator through
                                // kotlinx.parcelize rather than a CREATOR field referenced
                                // directly.
                                add(parcelableCreator<StaffInfoHeader>().createFromParcel(parcel))
                        }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Estate360Response>().apply {
                        for (i in 1..parcel.readInt()) {
                                // No per-element flag is read here, matching the writer, which
                                // gives these elements none because the list type does not allow
                                // null entries.
                                add(Estate360Response.CREATOR.createFromParcel(parcel))
                        }
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        companion object {
                // @JvmField exposes CREATOR as a static field, which is where Android looks for it
                // when unparcelling this type.
                @JvmField
                val CREATOR = object : Parcelable.Creator<OneHandBuildingResponse> {
                        // Delegates to the Parcel constructor, so all reading logic lives in one
                        // place.
                        override fun createFromParcel(parcel: Parcel): OneHandBuildingResponse {
                                return OneHandBuildingResponse(parcel)
                        }

                        // Returns an array of nulls for the framework to fill when a whole array
                        // of these records is unparcelled.
                        override fun newArray(size: Int): Array<OneHandBuildingResponse?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
