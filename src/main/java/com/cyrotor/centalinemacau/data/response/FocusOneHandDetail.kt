/*
 * Holds one detail record that Moshi decodes from JSON with capitalised key names, and lets it
 * travel between Android components in a Parcel. A Parcel stores no field names, so writeToParcel
 * and Creator.createFromParcel must handle the fields in exactly the same order, because the
 * reader pulls each value back in the sequence it was written. The nested innerContent maps are
 * flattened into counts followed by key and value strings, which the creator rebuilds into mutable
 * maps.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusOneHandDetail(
    @Json(name = "Code") val code: String,
    @Json(name = "IsFavorite") val isFavorite: Boolean,
    @Json(name = "Title") val title: String,
    @Json(name = "ContentType") val contentType: List<String>,
    @Json(name = "InnerContent") val innerContent: List<Map<String, String>>,
    @Json(name = "ImageTitle") val imageTitle: List<String?>,
    @Json(name = "ImageLarge") val imageLarge: List<String?>,
    @Json(name = "CurrentUrl") val currentUrl: String,
    @Json(name = "ImageThumb") val imageThumb: String?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(title)
        parcel.writeStringList(contentType)
        // Each map is stored as its entry count followed by alternating key and value strings, so
        // [{a=1, b=2}] writes 1, 2, a, 1, b, 2 after the outer count of 1.
        parcel.writeInt(innerContent.size)
        innerContent.forEach {
            parcel.writeInt(it.size)
            it.onEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeStringList(imageTitle)
        parcel.writeStringList(imageLarge)
        parcel.writeString(currentUrl);
        parcel.writeString(imageThumb)
    }

    class Creator : Parcelable.Creator<FocusOneHandDetail> {
        /**
         * Constructor arguments are evaluated left to right, so the reads run in the same order as
         * the writes in writeToParcel; reordering either side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): FocusOneHandDetail {
            return FocusOneHandDetail(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ArrayList<Map<String, String>>().apply {
                    // The range bound is read once before the loop starts, so this consumes the
                    // outer list count, and each inner loop then consumes that map's own entry
                    // count before reading its pairs.
                    for (i in 0 until parcel.readInt()) {
                        val data: MutableMap<String, String> = mutableMapOf()
                        for (j in 0 until parcel.readInt()) {
                            data[parcel.readString()!!] = parcel.readString()!!
                        }
                        add(data)
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FocusOneHandDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FocusOneHandDetail> = Creator()
    }
}
