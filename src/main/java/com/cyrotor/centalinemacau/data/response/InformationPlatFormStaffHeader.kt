/*
 * Defines a staff header made of an optional branch, building list, prize list and staff record,
 * which Moshi fills from JSON and which Android can pass through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the four properties in the same order: branch,
 * buildingList, prize, then staff. Each list is written as a presence flag, then a count, then one
 * presence flag per element. Each nested object writes and reads its own data through its own
 * Parcelable code.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys are "Branch", "Prize" and "Staff", capitalised, but "buildingList" is lowercase,
 * and keys must match exactly to be read.
 */
@JsonClass(generateAdapter = true)
data class InformationPlatFormStaffHeader(
    @Json(name = "Branch") val branch: InformationPlatFormBranch?,
    @Json(name = "buildingList") val buildingList: List<InformationPlatFormBuilding?>?,
    @Json(name = "Prize") val prize: List<InformationPlatFormPrize?>?,
    @Json(name = "Staff") val staff: InformationPlatFormStaff?
) : Parcelable {

    // Every nullable value is preceded by a presence flag: 0 = null, 1 = present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (branch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            branch.writeToParcel(parcel, flags)
        }
        if (buildingList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the elements because the reader needs it to know how
            // many entries follow. For example, the list [a, null] writes 1, 2, 1, then a's own
            // data, then 0.
            parcel.writeInt(buildingList.size)
            for (building in buildingList) {
                if (building == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    building.writeToParcel(parcel, flags)
                }
            }
        }
        if (prize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prize.size)
            for (prizeItem in prize) {
                if (prizeItem == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    prizeItem.writeToParcel(parcel, flags)
                }
            }
        }
        // Staff is written last, so createFromParcel must read it last, after both lists.
        if (staff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            staff.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 reports that the flattened form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the class a static CREATOR field, which is where
     * Parcel looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<InformationPlatFormStaffHeader> {

        /**
         * Each argument consumes its flag before anything else, and the arguments run left to
         * right, so they follow the write order. Every nested creator must read exactly the bytes
         * its writeToParcel wrote, or every later field is read out of step.
         */
        override fun createFromParcel(parcel: Parcel): InformationPlatFormStaffHeader {
            return InformationPlatFormStaffHeader(
                if (parcel.readInt() == 0) {
                    null
                } else parcelableCreator<InformationPlatFormBranch>().createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = arrayListOf<InformationPlatFormBuilding?>()
                    // This count comes right after the list's presence flag. If the count is zero
                    // or negative, repeat runs no iterations and the result is an empty list, not
                    // null.
                    val size = parcel.readInt()
                    repeat(size) {
                        list.add(
                            if (parcel.readInt() == 0) {
                                null
                            } else parcelableCreator<InformationPlatFormBuilding>().createFromParcel(parcel)
                        )
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = arrayListOf<InformationPlatFormPrize?>()
                    val size = parcel.readInt()
                    repeat(size) {
                        list.add(
                            if (parcel.readInt() == 0) {
                                null
                            } else parcelableCreator<InformationPlatFormPrize>().createFromParcel(parcel)
                        )
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else InformationPlatFormStaff.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InformationPlatFormStaffHeader?> {
            return arrayOfNulls(size)
        }
    }
}
