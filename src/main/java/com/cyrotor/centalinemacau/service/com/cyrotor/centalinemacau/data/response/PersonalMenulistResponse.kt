/*
 * Holds one personal menu entry decoded from JSON and carries it between Android components as a
 * Parcelable. writeToParcel writes id, then the strings, with the nullable Ints pid and sort each
 * preceded by a presence flag. The CREATOR companion reads the same sequence back in the same
 * order, so both sides must change together. sort is the only mutable property.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalMenulistResponse(
    @Json(name = "ID") val id: Int,
    @Json(name = "Name") val name: String?,
    @Json(name = "Url") val url: String?,
    @Json(name = "AuthorityCode") val authorityCode: String?,
    @Json(name = "PID") val pid: Int?,
    @Json(name = "Memo") val memo: String?,
    @Json(name = "ImaUrl") val imaUrl: String?,
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "Sort") var sort: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.name)
        dest.writeString(this.url)
        dest.writeString(this.authorityCode)

        // writeInt takes no null, so pid is written as flag 0 alone, or as flag 1 followed by the
        // value; for example, pid 7 writes 1, 7.
        when(pid) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(pid)
            }
        }

        dest.writeString(this.memo)
        dest.writeString(this.imaUrl)
        dest.writeString(this.keyId)

        when(sort) {
            null -> dest.writeInt(0)
            else ->{
                dest.writeInt(1)
                // sort is a var, so the null check above does not narrow its type, and !! is
                // needed to read it as Int.
                dest.writeInt(sort!!)
            }
        }
    }

    /**
     * Naming the companion CREATOR makes the static field Android looks up point at this object.
     */
    companion object CREATOR : Parcelable.Creator<PersonalMenulistResponse> {
        override fun createFromParcel(parcel: Parcel): PersonalMenulistResponse {
            // Named arguments are evaluated in the order written here, so the parcel is read in
            // the same sequence writeToParcel wrote it.
            return PersonalMenulistResponse(
                id = parcel.readInt(),
                name = parcel.readString(),
                url = parcel.readString(),
                authorityCode = parcel.readString(),
                pid = when(parcel.readInt()) {
                    // A zero flag means null and no value follows; any other flag reads the Int
                    // that comes after it.
                    0 -> null
                   else -> parcel.readInt()
                },
                memo = parcel.readString(),
                imaUrl = parcel.readString(),
                keyId = parcel.readString(),
                sort = when(parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when unparcelling arrays of entries.
         */
        override fun newArray(size: Int): Array<PersonalMenulistResponse?> {
            return arrayOfNulls(size)
        }
    }
}
