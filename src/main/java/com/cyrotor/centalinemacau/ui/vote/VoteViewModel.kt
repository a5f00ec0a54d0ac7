/*
 * Exposes four server calls to the UI as LiveData: building list, vote, add favorite and cancel
 * favorite. Each method returns a new liveData block that collects a repository flow. Every
 * emitted item is wrapped in Resource.Success, and an upstream exception becomes Resource.Error.
 * The calls share no state, and each request runs only while its LiveData has an active observer.
 */
package com.cyrotor.centalinemacau.ui.vote

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.AddVoteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class VoteViewModel(private val macaoRepository: MacauRepository) : ViewModel() {

    /**
     * Sends a JSON body with page size 20 and item type "P". A voteTag of 2 adds isHot, 3 adds
     * IsPriceOut, and any other value sends only these fields. For example, pageIndex 1 with
     * voteTag 3 gives {"pageIndex":1,"pageSize":20,"pItemType":"P","IsPriceOut":true}.
     */
    fun getBuildingList(pageIndex: Int, voteTag: Int): LiveData<Resource<ResponseResult<BuildingListHeader>>> =
        liveData {
            val map = mutableMapOf<String, Any>()
            map["pageIndex"] = pageIndex
            map["pageSize"] = 20
            map["pItemType"] = "P"
            when (voteTag) {
                2 -> map["isHot"] = true
                3 -> map["IsPriceOut"] = true
            }

            val moshi = Moshi.Builder().build()
            // A raw Map adapter lets Moshi write the mixed Int, String and Boolean values without
            // a request class.
            val jsonAdapter =
                moshi.adapter<Map<String, Any>>(Map::class.java)
            val jsonString = jsonAdapter.toJson(map)
            val body = jsonString
                .toRequestBody("application/json;charset=utf-8".toMediaType())
            // catch comes before collectLatest, so it handles failures from the repository flow.
            macaoRepository.getBuildingList(body)
                .catch { e -> emit(Resource.Error(e)) }
                .collectLatest { item -> emit(Resource.Success(item)) }
        }

    fun addVote(proposalId:Int): LiveData<Resource<ResponseResult<AddVoteResponse>>> =
        liveData {
            // The id is sent in its decimal string form.
            macaoRepository.addVote(proposalId.toString())
                .catch { e -> emit(Resource.Error(e)) }
                .collectLatest { item -> emit(Resource.Success(item)) }
        }

    fun addFavorite(propertyId:String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> =
        liveData {
            macaoRepository.addFavorite(propertyId)
                .catch { e -> emit(Resource.Error(e)) }
                .collectLatest { item -> emit(Resource.Success(item)) }
        }

    fun cancelFavorite(propertyId:String,type:String): LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> =
        liveData {
            // The type argument becomes the request's buildingType.
            val data = CancelFavoriteRequest(
                buildingType =  type,
               propertyId =  propertyId
            )
            macaoRepository.cancelFavorite(data)
                .catch { e -> emit(Resource.Error(e)) }
                .collectLatest { item -> emit(Resource.Success(item)) }
        }
}
