/*
 * Wraps the repository's building and estate comparison flows as LiveData for the UI, turning each
 * emitted value into a success and an upstream failure into an error.
 */
package com.cyrotor.centalinemacau.ui.comparison

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.request.BuildingComparisonRequest
import com.cyrotor.centalinemacau.data.request.EstateComparisonRequest
import com.cyrotor.centalinemacau.data.response.BuildingComparisonHeader
import com.cyrotor.centalinemacau.data.response.EstateComparisonResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class ComparisonViewModel(private val macaoRepository: MacauRepository) : ViewModel() {

    /**
     * Each call builds a new LiveData whose block runs once it is observed, so calling again
     * starts another request.
     */
    fun getBuildingComparison(list: List<String>):  LiveData<Resource<ResponseListResult<BuildingComparisonHeader>>> =
        liveData {
            val request = BuildingComparisonRequest(list)
            macaoRepository.getBuildingComparison(request)
                .catch {
                    // Catches only failures from the repository flow; the flow then ends, so no
                    // success follows an error.
                    emit(Resource.Error(it))
                }
                .collect {
                    // Emits one Success for each value the flow produces.
                    emit(Resource.Success(it))
                }
        }

    /**
     * Follows the same path as the building variant, with estate request and response types.
     */
    fun getEstatesComparison(list: List<String>):  LiveData<Resource<ResponseListResult<EstateComparisonResponse>>> =
        liveData {
            val request = EstateComparisonRequest(list)
            macaoRepository.getEstatesComparison(request)
                .catch {
                    emit(Resource.Error(it))
                }
                .collect {
                    emit(Resource.Success(it))
                }
        }

}
