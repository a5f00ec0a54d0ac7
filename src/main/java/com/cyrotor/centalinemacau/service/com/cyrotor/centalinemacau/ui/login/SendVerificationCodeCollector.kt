/*
 * Sends a verification-code request for the area code and phone through the view model's
 * repository. The flow's outcome goes to the LiveData scope that collectWith extends, as
 * Resource.Success for each value or Resource.Error on failure.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.SendVerificationCodeRequest
import com.cyrotor.centalinemacau.data.response.SendVerificationCodeResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class SendVerificationCodeCollector(
    private val areaCode: String,
    private val phone: String,
    private val accountViewModel: AccountViewModel
) {
    /**
     * 發送驗證碼請求，成功或錯誤信號遞給頁面
     */
    suspend fun LiveDataScope<Resource<ResponseResult<SendVerificationCodeResponse>>>.collectWith() {
        SendVerificationCodeRequest(areaCode, phone).let { request ->
            accountViewModel.macaoRepository.sendVerificationCode(request)
                .catch {
                    // The label picks the LiveData scope rather than catch's own collector.
                    this@collectWith.emit(Resource.Error(it))
                }
                .collect {
                    // Runs once for each value the repository flow emits.
                    this.emit(Resource.Success(it))
                }
        }
    }
}
