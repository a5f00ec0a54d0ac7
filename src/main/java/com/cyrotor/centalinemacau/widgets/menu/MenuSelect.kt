/*
 * Holds a menu's type, a flag for whether several entries may be chosen, and the chosen strings,
 * and parcels them so they can be passed through a Bundle or Intent.
 */
package com.cyrotor.centalinemacau.widgets.menu

import android.os.Parcel
import android.os.Parcelable

data class MenuSelect(
    val type: Int = 0, val multiple: Boolean = false,
    var selectedList: List<String> = ArrayList<String>(),
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeInt((if (multiple) 1 else 0))
        out.writeStringList(selectedList)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it unparcels the
         * class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MenuSelect> = MenuSelectCreator()
    }

    private class MenuSelectCreator : Parcelable.Creator<MenuSelect> {
        override fun newArray(size: Int): Array<out MenuSelect?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the fields in the order writeToParcel wrote them, and any nonzero int becomes
         * multiple = true.
         */
        override fun createFromParcel(parcel: Parcel): MenuSelect {
            return MenuSelect(
                type = parcel.readInt(),
                multiple = parcel.readInt() != 0,
                selectedList = parcel.createStringArrayList()!!
            )
        }
    }

}
