/*
 * Pairs a building record with an estate record and flattens them into the two comparison
 * entities. Both builders accept a null building or estate. Fields read with ?: fall back to an
 * empty string or 0, while fields passed through toString() become the text "null" instead. The
 * caller's type string is copied unchanged into each entity.
 */
package com.cyrotor.centalinemacau.data.response

import com.cyrotor.centalinemacau.data.entities.ComparisonBottomRightEntity
import com.cyrotor.centalinemacau.data.entities.ComparisonTopEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingComparisonHeader(
    @Json(name = "Building")
    val building: BuildingComparisonResponse?,
    @Json(name = "Estate")
    val estate: BuildingComparisonResponseEstate?
) {
    fun comparisonBottomRightEntity(type: String): ComparisonBottomRightEntity {
        // Stays empty unless an image has exactly the file name below and a non-null path. If
        // several images match, the last one wins because forEach does not stop early.
        var doorUrl = ""
        building?.imgs?.forEach {
            if (it.fileName == "戶型圖"){
                it.path?.run {
                    doorUrl = this
                }
            }
        }
        // Arguments are positional, so their order must match the ComparisonBottomRightEntity
        // constructor. For example, with a null building the id becomes "null", countF becomes 0
        // and doorUrl stays "".
        return ComparisonBottomRightEntity(
            building?.id.toString(),
            building?.grossArea.toString(),
            building?.avgPrice.toString(),
            building?.countF?:0,
            building?.countT?:0,
            building?.houseDirection?:"",
            building?.floors.toString(),
            building?.totalFloor.toString(),
            building?.decorationSituation?:"",
            building?.propertyUsage?:"",
            building?.bigDistNam?:"",
            building?.district?:"",
            doorUrl,
            building?.monthlyPrice?:"",
            estate?.manageCompany?:"",
            estate?.countU?:"",
            estate?.developers?:"",
            estate?.devCompany?:"",
            estate?.minArea.toString(),
            estate?.maxArea.toString(),
            estate?.deliveryTime?:"",
            estate?.propertyRightNature?:"",
            estate?.address?:"",
            estate?.sellPoint?:"",
            type
        )
    }

    fun comparisonTopEntity(type: String): ComparisonTopEntity {
        var imgUrl = ""
        building?.apply {
            if (imgs!=null && imgs.isNotEmpty()){
                // Only the first image is used. A null path here becomes the text "null", not "".
                imgUrl = imgs[0].path.toString()
            }
        }
        return ComparisonTopEntity(
            building?.id.toString(),
            imgUrl,
            building?.building?:"",
            type,
            building?.rent.toString(),
            building?.moRent.toString(),
            building?.price.toString(),
            building?.moPrice.toString(),
            ""
        )
    }
}
