/*
 * Builds a complaint request from the constructor values and sends it through the view model's
 * repository. The returned flow becomes Resource values on the LiveData scope that collectWith
 * extends: each result is emitted as Success, and an upstream failure as Error.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.ComplaintRequest
import com.cyrotor.centalinemacau.data.response.ComplaintResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 *@描述：舉報
 */
internal class SaveReportingRecordCollector(
    private val complainant: String,
    private val respondent: String,
    private val reason: String,
    private val complaintType: Int,
    private val accountViewModel: AccountViewModel
) {
    /**
     * 發送舉報請求，成功或錯誤信號遞給頁面
     */
    suspend fun LiveDataScope<Resource<ResponseResult<ComplaintResponse>>>.collectWith() {
        // The arguments are positional, so their order must match the request's constructor.
        ComplaintRequest(
            complainant,
            respondent,
            reason,
            complaintType
        ).let { request ->
            accountViewModel.macaoRepository.saveComplaint(request)
                .catch {
                    // Inside catch the receiver is the flow's collector, so the label sends the
                    // error to the LiveData scope instead.
                    this@collectWith.emit(Resource.Error(it))
                }
                .collect {
                    // Exceptions thrown here are not caught by the catch above.
                    this.emit(Resource.Success(it))
                }
        }
    }
}
