package com.cyrotor.centalinemacau.ui.estatebook.detail

import a7.Resource
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.EstateBuildingListRequest
import com.cyrotor.centalinemacau.data.response.BuildingFrameResponse
import com.cyrotor.centalinemacau.data.response.EstateBookDetailResponse
import com.cyrotor.centalinemacau.data.response.EstateBuildingListResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.CommonSchoolRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateDynamicResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * Each method returns a new liveData builder, so calling it again starts a separate request; the
 * block runs while the LiveData has an active observer.
 */
class EstateBookDetailViewModel : AppBaseViewModel() {

    /**
     * A failure in the repository flow is caught upstream and emitted once as Resource.Error; no
     * Loading state is ever emitted, so observers see only Success or Error.
     */
    fun estateBookDetail(keyId: String, schoolId: String) = liveData<Resource<ResponseResult<EstateBookDetailResponse>>> {
        mDataRepository.estateBookDetail(CommonSchoolRequest(schoolId = schoolId, keyId = keyId))
            .catch { emit(Resource.Error(it)) }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }

    fun getBuildingFrame(frameId: String) = liveData<Resource<BuildingFrameResponse>> {
        mDataRepository.buildingFrame(frameId)
            .catch { emit(Resource.Error(it)) }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }

    fun getEstateBuildingList(estateKeyId: String)= liveData<Resource<List<EstateBuildingListResponse>>> {
        mDataRepository.estateBuildingList(EstateBuildingListRequest(estateKeyId))
            .catch { emit(Resource.Error(it)) }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }

    fun getEstateDynamicList(estateKeyId: String)= liveData<Resource<ResponseResult<ResponseResultHeader<EstateDynamicResponse>>>> {
        mDataRepository.estateDynamic(estateKeyId)
            .catch { emit(Resource.Error(it)) }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }


}
