/*
 * Stores a response's value as the activity's share type, read from the response's data.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse

internal class CommonResponseHandler(
    private val activity: BuildingDetailActivity,
) : Function1<ResponseResult<CommonResponse>, Unit> {

    override fun invoke(it: ResponseResult<CommonResponse>) {
        // A null data object, a null value or an empty value all leave the earlier share type
        // untouched.
        if (!it.data?.value.isNullOrEmpty()) {
            activity.shareType = it.data?.value
        }
    }
}
