package com.cyrotor.centalinemacau.ui.estatebook.detail

import resource.Resource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.request.EstateEvaluateRequest
import com.cyrotor.centalinemacau.data.request.InformationPlatformTabRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Each method returns a new LiveData on every call, so callers must observe the returned instance,
 * and calling again starts a fresh request rather than reusing the previous one.
 */
class EstateBookDetailViewModel(
    private val macaoRepository: MacauRepository,
    private val stateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The liveData builder runs this block only while observed and cancels it a few seconds after
     * the last observer leaves; a restart repeats the repository call.
     */
    fun getEstateBookDetail(bookId: String, schoolId: String) = liveData {
        // catch sits before collect, so it handles only errors from the upstream flow; an
        // exception thrown inside emit is not turned into Resource.Error.
        macaoRepository.getEstateBookDetail(bookId, schoolId)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                // Every value the flow emits becomes its own Success, so a multi-value flow
                // reaches observers as several updates, and an empty flow emits nothing at all.
                emit(Resource.Success(it))
            }
    }

    fun getBuildingFrame(keyId: String) = liveData {
        macaoRepository.getBuildingFrame(keyId)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun insertHistory(propertyId: String) = liveData {
        macaoRepository.insertHistory(propertyId)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun getEstateBuildingList(keyId: String) = liveData {
        macaoRepository.getEstateBuildingList(keyId)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    /**
     * Arguments are passed to the repository as pageIndex then pageSize, the reverse of this
     * signature's order.
     */
    fun getEstateDynamic(estatesNo: String, pageSize: Int, pageIndex: Int = 1) = liveData {
        macaoRepository.getEstateDynamic(estatesNo, pageIndex, pageSize)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun addFavorite(propertyId: String) = liveData {
        macaoRepository.addFavorite(propertyId)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun removeFavorite(propertyId: String, type: String) = liveData {
        macaoRepository.removeFavorite(propertyId, type)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun addEstateEvaluate(estatesKeyId: String, content: String) = liveData {
        macaoRepository.addEstateEvaluate(
            EstateEvaluateRequest(estatesKeyId, content),
        )
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    //評論列表
    fun getEvaluateList(estatesKeyId: String, pageIndex: Int) = liveData {
        macaoRepository.getEvaluateList(estatesKeyId, pageIndex)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    //評論點讚點踩
    fun favourEvaluate(evaluateKeyId: String, favourType: Int) = liveData {
        macaoRepository.favourEvaluate(evaluateKeyId, favourType)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    /**
     * Both ids may be null; they are handed to the repository unchanged.
     */
    fun getReturnRate(keyId: String?, estatesNo: String?) = liveData {
        macaoRepository.getReturnRate(keyId,estatesNo)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun getOptionsName() = liveData {
        // The option group is fixed to "EstatePoster", so this returns only poster options.
        macaoRepository.getOptionsName(InformationPlatformTabRequest(listOf("EstatePoster")))
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }
    //物業户型
    fun getEstateUnits(estatesNo: String, pageSize: Int, pageIndex: Int = 1) = liveData {
        // Same reordering as getEstateDynamic: pageIndex goes before pageSize.
        macaoRepository.getEstateUnits(estatesNo, pageIndex, pageSize)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }
    fun submitPoster(code: String, posterEnum: String) = liveData {
        macaoRepository.submitPoster(code, posterEnum)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }
    fun deleteEstateBook(bookId:String) = liveData {
        macaoRepository.deleteEstateBook(bookId)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

}
