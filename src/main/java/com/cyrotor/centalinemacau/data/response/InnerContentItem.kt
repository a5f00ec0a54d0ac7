/*
 * Holds a name and an a value, both required strings, and can be parcelled or mapped by Moshi.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class InnerContentItem(
    val name: String,
    val a: String
) : Parcelable
