/*
 * Supplies the region list to the activity as LiveData built from the repository's flow. Each
 * emitted response is wrapped in Resource.Success, and an upstream failure becomes Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.shortage_registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.request.RegionRequest
import com.cyrotor.centalinemacau.data.response.RegionResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import resource.Resource

@HiltViewModel
class ShortageRegistrationViewModel @Inject constructor(
    private val macauRepository: MacauRepository
) : ViewModel() {

    /**
     * Each read of this property builds a new liveData block, which starts its own request once
     * observed. collectLatest forwards every emission.
     */
    val regionList: LiveData<Resource<ResponseListResult<RegionResponse>>>
        get() = liveData {
            val request = RegionRequest()
            macauRepository.getRegionName(request)
                .catch { emit(Resource.Error(it)) }
                .collectLatest { response ->
                    emit(Resource.Success(response))
                }
        }

}
