/*
 * Holds one image record that Moshi builds from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the eleven properties in
 * exactly the same order, which the numbered trailing comments track. Each nullable Int is
 * preceded by a presence flag so that null can survive the parcel.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstatesImageInfo(
        @Json(name = "ID") val id:String?,
        @Json(name= "BookID")val bookId:Int?,
        @Json(name= "PicInfoID")val picInfoId:String?,
        @Json(name= "Type")val type:String?,
        @Json(name = "Path") val path:String?,
        @Json(name ="IsDel" )val isDel:String?,
        @Json(name="CreateAt") val createAt: String?,
        @Json(name="SortIndex") val sortIndex: Int?,
        @Json(name="Label") val label: String?,
        @Json(name="TempId") val tempId: Int?,
        @Json(name="KeyId") val keyId: String?
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id) // 1
        // A null Int is written as a single 0. A present value is written as 1 followed by the
        // value, so bookId = 42 becomes 1, 42. createFromParcel reads the flag first to decide
        // whether to read a second Int.
        if(bookId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(bookId)
        } // 2
        out.writeString(picInfoId) //3
        out.writeString(type) //4
        out.writeString(path) //5
        out.writeString(isDel) // 6
        out.writeString(createAt) // 7
        if(sortIndex == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(sortIndex)
        } // 8
        out.writeString(label) // 9
        if(tempId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(tempId)
        } // 10
        out.writeString(keyId) // 11
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field the
     * Parcelable framework looks up.
     */
    companion object CREATOR: Parcelable.Creator<EstatesImageInfo> {
        override fun createFromParcel(parcel: Parcel): EstatesImageInfo {
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in write
            // order. A mismatch would shift every later field.
            return EstatesImageInfo(
                    parcel.readString(), // 1
                    if (parcel.readInt() == 0) null else parcel.readInt(), // 2
                    parcel.readString(), // 3
                    parcel.readString(), // 4
                    parcel.readString(), // 5
                    parcel.readString(), // 6
                    parcel.readString(), // 7
                    if (parcel.readInt() == 0) null else parcel.readInt(), // 8
                    parcel.readString(), // 9
                    if (parcel.readInt()  == 0) null else parcel.readInt(), // 10
                    parcel.readString() // 11
            )
        }
        /**
         * Used by the framework to size arrays of parcelled items; the slots start null.
         */
        override fun newArray(i: Int): kotlin.Array<EstatesImageInfo?> {
            return arrayOfNulls<EstatesImageInfo>(i)
        }
    }
}
