/*
 * Wraps a finished personal-menu-list response in Resource.Success and emits it into the LiveData
 * scope given at construction, so the page observing that LiveData receives it.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.PersonalMenulistResponse

internal class PersonalMenuListResultHandler(
    private val scope: LiveDataScope<Resource<ResponseListResult<PersonalMenulistResponse>>>
) {

    /**
     * Success: 信号遞給頁面
     *
     * @param result ResponseListResult<PersonalMenulistResponse>
     */
    suspend operator fun invoke(result: ResponseListResult<PersonalMenulistResponse>) {
        // The result is passed through without being checked.
        scope.emit(Resource.Success(result))
    }
}
