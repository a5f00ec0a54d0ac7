package com.cyrotor.centalinemacau.ui.estatebook.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.repository.IEstateBookRepository
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateFavourRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.EstateBookDetailResponse
import com.cyrotor.centalinemacau.data.response.EstateEvaluateFavourResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Every public method follows the same rule. It emits Resource.Success for each result from the
 * repository and Resource.Error when the flow fails. No loading state is ever emitted, so
 * observers see nothing until the first result or the error.
 */
class EstateBookDetailViewModel(
    private val iEstateBookRepository: IEstateBookRepository
): ViewModel() {

    /**
     * Each call builds a new LiveData, and the request only starts once it has an active observer.
     * Calling this again runs the request again instead of reusing the first result.
     */
    fun estateBookDetail(propertyId: String) = liveData<Resource<ResponseResult<EstateBookDetailResponse>>> {
        // The catch sits before collect, so it only handles failures from the repository flow. An
        // exception thrown while emitting inside collect is not caught here. After an error, one
        // Resource.Error is emitted and the flow ends.
        iEstateBookRepository.estateBookDetail(propertyId)
            .catch { estateBookDetailError(this@liveData, it) }
            .collect { emit(Resource.Success(it)) }
    }

    private suspend fun estateBookDetailError(
        scope: LiveDataScope<Resource<ResponseResult<EstateBookDetailResponse>>>,
        it: Throwable) {
        scope.emit(Resource.Error(it))
    }

    fun addFavorite(propertyId: String) = liveData<Resource<ResponseResult<AddFavoriteResponse>>> {
        iEstateBookRepository.addFavorite(propertyId)
            .catch { addFavoriteError(this@liveData, it) }
            .collect { addFavoriteResult(this@liveData, it) }
    }

    private suspend fun addFavoriteError(
        scope: LiveDataScope<Resource<ResponseResult<AddFavoriteResponse>>>,
        it: Throwable) {
        scope.emit(Resource.Error(it))
    }

    private suspend fun addFavoriteResult(
        scope: LiveDataScope<Resource<ResponseResult<AddFavoriteResponse>>>,
        it: ResponseResult<AddFavoriteResponse>) {
        scope.emit(Resource.Success(it))
    }

    fun cancelFavorite(propertyId: String, buildingType: String) = liveData<Resource<ResponseResult<RemoveFavoriteResponse>>> {
        // This passes the liveData scope and this view model itself, so the helper can emit into
        // the same LiveData.
        cancelFavoriteSuspend(this, propertyId, buildingType, this@EstateBookDetailViewModel)
    }

    // Errors of the request flow are emitted as Resource.Error, results as Resource.Success
    private suspend fun cancelFavoriteSuspend(
        scope: LiveDataScope<Resource<ResponseResult<RemoveFavoriteResponse>>>,
        propertyId: String,
        buildingType: String,
        model: EstateBookDetailViewModel) {
        val body = CancelFavoriteRequest(propertyId, buildingType)
        // Here model is always this instance, so the repository used is this view model's own.
        model.iEstateBookRepository.cancelFavorite(body)
            .catch { cancelFavoriteError(scope, it) }
            .collect { cancelFavoriteResult(scope, it) }
    }

    private suspend fun cancelFavoriteError(
        scope: LiveDataScope<Resource<ResponseResult<RemoveFavoriteResponse>>>,
        it: Throwable) {
        scope.emit(Resource.Error(it))
    }

    private suspend fun cancelFavoriteResult(
        scope: LiveDataScope<Resource<ResponseResult<RemoveFavoriteResponse>>>,
        it: ResponseResult<RemoveFavoriteResponse>) {
        scope.emit(Resource.Success(it))
    }

    fun addEstateEvaluateFavour(evaluateKeyId: String, favourType: Int) = liveData<Resource<ResponseResult<EstateEvaluateFavourResponse>>> {
        // This has the same emission rules as cancelFavorite. A failure becomes Resource.Error and
        // each result becomes Resource.Success.
        addEstateEvaluateFavourSuspend(this, evaluateKeyId, favourType, this@EstateBookDetailViewModel)
    }

    private suspend fun addEstateEvaluateFavourSuspend(
        scope: LiveDataScope<Resource<ResponseResult<EstateEvaluateFavourResponse>>>,
        evaluateKeyId: String,
        favourType: Int,
        model: EstateBookDetailViewModel) {
        // Named arguments map evaluateKeyId onto keyIdEvaluation and favourType onto type. This
        // keeps the two values from being swapped if the constructor's order changes.
        val body = EstateEvaluateFavourRequest(
            keyIdEvaluation = evaluateKeyId,
            type = favourType
        )
        model.iEstateBookRepository.addEstateEvaluateFavour(body)
            .catch { addEstateEvaluateFavourError(scope, it) }
            .collect { addEstateEvaluateFavourResult(scope, it) }
    }

    private suspend fun addEstateEvaluateFavourError(
        scope: LiveDataScope<Resource<ResponseResult<EstateEvaluateFavourResponse>>>,
        it: Throwable) {
        scope.emit(Resource.Error(it))
    }

    private suspend fun addEstateEvaluateFavourResult(
        scope: LiveDataScope<Resource<ResponseResult<EstateEvaluateFavourResponse>>>,
        it: ResponseResult<EstateEvaluateFavourResponse>) {
        scope.emit(Resource.Success(it))
    }
}
