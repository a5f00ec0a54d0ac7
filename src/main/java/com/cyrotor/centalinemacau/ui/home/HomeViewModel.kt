/*
 * Wraps repository calls for the home screen as LiveData that callers observe. Every public method
 * starts a liveData builder, collects a Flow from MacauRepository, emits each value as
 * Resource.Success, and emits Resource.Error if the flow throws. The builder block starts running
 * only once the returned LiveData gets an active observer, and each call creates its own
 * independent request. homeBuildingList also turns its type argument into a JSON request body
 * before calling the repository.
 */
package com.cyrotor.centalinemacau.ui.home

import resource.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.request.AdvertiseRequest
import com.cyrotor.centalinemacau.data.request.CouponAdvertiseRequest
import com.cyrotor.centalinemacau.data.response.HomeModuleResponse
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val homeModules = MutableLiveData<List<HomeModuleResponse>>()


    init {
        getAppHomeModuleConfig()
    }

    fun getAdvertise(advertiseType: Int) = liveData {

        val request = AdvertiseRequest(advertiseType = advertiseType)
        repository.getAdvertise(request)
            .catch {
                emit(Resource.Error(it))
            }.collect {
                emit(Resource.Success(it))
            }

    }


    fun getAppHomeModuleConfig() = liveData {
        repository.getAppHomeModuleConfig()
            .catch {
                emit(Resource.Error(it))
            }.collect {
                emit(Resource.Success(it))
            }
    }


    fun getCouponAdvertise() = liveData {

        val request = CouponAdvertiseRequest()
        repository.getCouponAdvertise(request)
            .catch {
                emit(Resource.Error(it))
            }.collect {
                emit(Resource.Success(it))
            }

    }

    fun getReceiveCouponList() = liveData {

        repository.getReceiveCouponList()
            .catch {
                emit(Resource.Error(it))
            }.collect {
                emit(Resource.Success(it))
            }

    }


    //type 1首页推荐，2，首页最新， 3，首页海外搜索
    fun homeBuildingList(pageIndex: Int,type: Int) = liveData {

        val para = mutableMapOf<String,Any>()
        // All three types send pageIndex, a pageSize of 5 and pItemType "P", and differ only in
        // the extra filter keys. Any other type leaves the map empty, so the body sent is "{}".
        when(type){
            1->{
                //IsSort
                para["pageIndex"] = pageIndex
                para["pageSize"] = 5
                para["pItemType"] = "P"
                para["IsSort"] = true
            }
            2->{
                //Id desc
                para["pageIndex"] = pageIndex
                para["pageSize"] = 5
                para["pItemType"] = "P"
                para["OrderBy"] = "Id desc"
            }
            3-> {
                //IsPriceOut IsHot
                para["pageIndex"] = pageIndex
                para["pageSize"] = 5
                para["pItemType"] = "P"
                para["IsPriceOut"] = true
                para["IsHot"] = true
            }
        }

        // mutableMapOf keeps insertion order, so type 2 with page 1 serializes to
        // {"pageIndex":1,"pageSize":5,"pItemType":"P","OrderBy":"Id desc"}.
        val moshi = Moshi.Builder().build().adapter(Map::class.java).toJson(para)
        // Despite its name, moshi holds the JSON string here, which is sent as the body with a
        // UTF-8 JSON media type.
        val body = moshi.toRequestBody("application/json;charset=utf-8".toMediaType())


        repository.getBuildingList(body)
            .catch {
                emit(Resource.Error(it))
            }.collect {
                emit(Resource.Success(it))
            }

    }



}
