/*
 * Holds one building's floor-by-floor layout as decoded from JSON by Moshi, and passes it between
 * Android components as a Parcelable. Building, Floor and Property each write their fields to a
 * Parcel in a fixed order, and each CREATOR reads them back in that same order, so the two sides
 * of every class must change together. Nullable Ints and lists are preceded by a 0/1 presence
 * flag. Child objects are written inline by calling their own writeToParcel and are read back
 * through their CREATOR, with no type information stored between them.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key that is absent or set to JSON null leaves the field null
 * rather than failing the parse.
 */
@JsonClass(generateAdapter = true)
data class BuildingFrameResponse(
    @Json(name = "BuildingName") val buildingName: String?,
    @Json(name = "FirstFloor") val firstFloor: Int?,
    @Json(name = "FloorAll") val floorAll: Int?,
    @Json(name = "Floors") val floors: List<Floor>?,
    @Json(name = "HouseCount") val houseCount: Int?,
    @Json(name = "SquareUnit") val squareUnit: String?,
    @Json(name = "UpdateTime") val updateTime: String?
) : Parcelable {

    /**
     * One floor of the building; propertys may be null, and the parcel keeps null distinct from an
     * empty list.
     */
    @JsonClass(generateAdapter = true)
    data class Floor(
        @Json(name = "Floor") val floor: String?,
        @Json(name = "FloorName") val floorName: String?,
        @Json(name = "Propertys") val propertys: List<Property>?
    ) : Parcelable {

        @JsonClass(generateAdapter = true)
        data class Property(
            @Json(name = "CountF") val countF: Int?,
            @Json(name = "CountT") val countT: Int?,
            @Json(name = "CountW") val countW: Int?,
            @Json(name = "CountY") val countY: Int?,
            @Json(name = "HouseDirection") val houseDirection: String?,
            @Json(name = "HouseNo") val houseNo: String?,
            @Json(name = "PropertyNo") val propertyNo: String?,
            @Json(name = "Square") val square: String?,
            @Json(name = "SquareUse") val squareUse: String?,
            @Json(name = "UpdateTime") val updateTime: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Each nullable Int is written as a flag and then the value: countF = 5 becomes 1, 5
             * and a null countF becomes a single 0. Strings go through writeString, which accepts
             * null by itself. This order is the format createFromParcel reads.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (countF == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(countF)
                }
                if (countT == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(countT)
                }
                if (countW == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(countW)
                }
                if (countY == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(countY)
                }
                dest.writeString(houseDirection)
                dest.writeString(houseNo)
                dest.writeString(propertyNo)
                dest.writeString(square)
                dest.writeString(squareUse)
                dest.writeString(updateTime)
            }

            /**
             * Android finds the creator through a static field named CREATOR, and a companion
             * object with that name provides it.
             */
            companion object CREATOR : Parcelable.Creator<Property> {
                override fun createFromParcel(parcel: Parcel): Property {
                    // Kotlin evaluates these arguments left to right, so each flag read is
                    // followed at once by its value read, matching writeToParcel. Reordering the
                    // constructor parameters would misalign every later field.
                    return Property(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                /**
                 * Returns a null-filled array of the requested length, as the Parcelable.Creator
                 * contract requires for typed arrays.
                 */
                override fun newArray(size: Int): Array<Property?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null propertys writes only 0. Otherwise it writes 1, the size, then each Property
         * inline: two units give 1, 2, then the first unit's fields, then the second's. An empty
         * list writes 1, 0 and reads back as an empty list, not null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(floor)
            dest.writeString(floorName)
            if (propertys == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(propertys.size)
                for (property in propertys) {
                    property.writeToParcel(dest, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Floor> {
            override fun createFromParcel(parcel: Parcel): Floor {
                return Floor(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // No class name is stored before each Property, so the count is read here
                        // and each element is rebuilt directly through Property.CREATOR, consuming
                        // exactly the fields that Property.writeToParcel wrote.
                        val size = parcel.readInt()
                        List(size) {
                            Property.CREATOR.createFromParcel(parcel)
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<Floor?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here, with floors placed between floorAll and houseCount, must stay
     * identical to the order of constructor arguments in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buildingName)
        if (firstFloor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(firstFloor)
        }
        if (floorAll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(floorAll)
        }
        // The floors list uses the same flag, size and inline-elements layout as Floor.propertys,
        // so each Floor's nested properties sit inside this block.
        if (floors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(floors.size)
            for (floor in floors) {
                floor.writeToParcel(dest, flags)
            }
        }
        if (houseCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(houseCount)
        }
        dest.writeString(squareUnit)
        dest.writeString(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<BuildingFrameResponse> {
        override fun createFromParcel(parcel: Parcel): BuildingFrameResponse {
            return BuildingFrameResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The size is read only after a flag of 1. Reading it every time would swallow
                    // the houseCount flag when floors is null and shift all later fields.
                    val size = parcel.readInt()
                    List(size) {
                        Floor.CREATOR.createFromParcel(parcel)
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BuildingFrameResponse?> {
            return arrayOfNulls(size)
        }
    }
}
