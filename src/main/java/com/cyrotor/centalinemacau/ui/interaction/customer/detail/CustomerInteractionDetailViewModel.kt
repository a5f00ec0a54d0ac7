/*
 * Builds property-viewing and customer-interaction requests and hands the repository results to
 * the UI as LiveData. Each method runs a liveData block while it is observed. The block collects a
 * repository flow, wraps each value in Resource.Success, and turns an error thrown upstream into a
 * single Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.interaction.customer.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.AddPropertyLookRecordRequest
import com.cyrotor.centalinemacau.data.request.CustomerInteractionRequest
import com.cyrotor.centalinemacau.data.response.CustomerInteractionListHeader
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.data.response.PropertyLookRecordResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.repository.UserKeyRepository
import resource.Resource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomerInteractionDetailViewModel(
    private val repository: UserKeyRepository,
    private val macaoRepository: MacauRepository,
    private val stateHandle: SavedStateHandle
) : ViewModel() {

  fun addTakeLook(
      userId: String,
      property: PropertyDorleNiaResponse,
      timeStamp: Long,
      feedbackString: String
  ): LiveData<Resource<ResponseResult<PropertyLookRecordResponse>>> = liveData {
    // Maps the sell label to the request code. The first label gives "1", the second gives "2",
    // and any other value falls through to "3".
    val sellType = when (property.sellType) {
      "放售" -> "1"
      "放租" -> "2"
      else -> "3"
    }
    // Only the day is kept, so the time of day in timeStamp is dropped. The date is formatted in
    // the device's default time zone, so one timestamp can give different days on different
    // devices.
    val formattedDate =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeStamp))
    val request =
        AddPropertyLookRecordRequest(
            userKeyId = userId,
            propertyId = property.propertyNo ?: "",
            sellType = sellType,
            takeSeeDateTime = formattedDate,
            feedBack = feedbackString
        )
    // catch sits before collect, so it handles failures raised by the repository flow. After an
    // error no further Success is emitted.
    macaoRepository
        .addPropertyLookRecord(request)
        .catch { emit(Resource.Error(it)) }
        .collect { emit(Resource.Success(it)) }
  }

  fun getCustomerInteraction(
      agencyKeyId: String
  ): LiveData<Resource<ResponseResult<CustomerInteractionListHeader>>> = liveData {
    // agencyKeyId is passed in the request's userKeyId field.
    val request = CustomerInteractionRequest(
            userKeyId = agencyKeyId
        )
    // Result handling is the same as in addTakeLook.
    macaoRepository
        .getCustomerInteraction(request)
        .catch { emit(Resource.Error(it)) }
        .collect { emit(Resource.Success(it)) }
  }
}
