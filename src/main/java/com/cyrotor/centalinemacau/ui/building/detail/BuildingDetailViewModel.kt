/*
 * Wraps each building-detail repository call in its own LiveData for the detail screen. Each
 * public method builds a request from its arguments and collects the repository's flow inside a
 * liveData block. Every value it produces is emitted as Resource.Success, and a failure upstream
 * of catch becomes Resource.Error. The methods keep no state of their own between calls, so they
 * can be called in any order. Each call returns a fresh LiveData whose block starts only once it
 * has an active observer.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.data.request.NearByBuildingListRequest
import com.cyrotor.centalinemacau.data.request.NearByShopRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.BuildingDetailRequest
import com.cyrotor.centalinemacau.data.request.InformationPlatformTabRequest
import com.cyrotor.centalinemacau.data.response.AccessHistoryResponse
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.MediaType
import okhttp3.RequestBody
import com.squareup.moshi.Moshi
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniPageRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodePostRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import config.ApiConfig
import app.session.UserSession
/**
 * Holds the repository as a public property beside the SavedStateHandle it is constructed with.
 */
class BuildingDetailViewModel constructor(
    val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {


    /**
     * Both branches send a BuildingDetailRequest with saleType and schoolId in the middle slots.
     * They differ in where propertyId goes: the private branch puts it last and leaves the first
     * slot empty, the other branch does the reverse. For example, propertyId "P1" gives ("", s, k,
     * "P1") or ("P1", s, k, "").
     */
    fun estateDetail(
        propertyId: String,
        saleType: String,
        schoolId: String,
        privateDomainHousing: Boolean
    ): LiveData<Resource<ResponseResult<BuildingDetailResponse>>> =
        liveData {
            // Private-domain listings are looked up by property id, others by identity id
            if (privateDomainHousing) {
                repository.privateDomainDetail(
                    BuildingDetailRequest(
                        "",
                        saleType,
                        schoolId,
                        propertyId
                    )
                ).catch {
                    // catch only sees failures from the flow above it, so an exception thrown
                    // while emitting inside collect is not turned into Resource.Error.
                    emit(Resource.Error(it))
                }.collect {
                    // One Success is emitted for each value the flow yields, so a flow with
                    // several values updates observers several times.
                    emit(Resource.Success(it))
                }

            } else {
                repository.estateDetail(
                    BuildingDetailRequest(
                        propertyId,
                        saleType,
                        schoolId,
                        ""
                    )
                ).catch {
                    emit(Resource.Error(it))
                }.collect {
                    emit(Resource.Success(it))
                }
            }
        }

    /**
     * Loads the access history for one property id, with the same Success and Error wrapping as
     * the other calls.
     */
    fun getBuildingAccessHistory(propertyId: String): LiveData<Resource<ResponseResult<AccessHistoryResponse>>> =
        liveData {
            repository.getBuildingAccessHistory(propertyId).catch {
                emit(Resource.Error(it))
            }.collect {
                emit(Resource.Success(it))
            }
        }


    /**
     * Only the property id is set, and every other field of NearByBuildingListRequest keeps its
     * default.
     */
    fun buildingList(propertyId: String): LiveData<Resource<ResponseListResult<BuildingListResponse>>> =
        liveData {
            repository.nearbyBuildings(NearByBuildingListRequest(propertyId = propertyId)).catch {
                emit(Resource.Error(it))
            }.collect {
                emit(Resource.Success(it))
            }
        }

    /**
     * Named arguments place posY and posX in the request, so swapping the two parameters at a call
     * site would silently swap the coordinates.
     */
    fun nearbyShops(
        posY: String,
        posX: String
    ): LiveData<Resource<ResponseListResult<ShopDetailResponse>>> =
        liveData {
            repository.getNearbyShopsList(NearByShopRequest(posY = posY, posX = posX)).catch { e ->
                emit(Resource.Error(e))
            }.collect {
                emit(Resource.Success(it))
            }
        }

    fun getOptionsName(): LiveData<Resource<ResponseResult<List<InformationPlatformTabResponse>>>> =
        liveData {
            // Requests the tab options for the single key "BuildingPoster" only.
            repository.getOptionsName(InformationPlatformTabRequest(listOf("BuildingPoster"))).catch { e ->
                emit(Resource.Error(e))
            }.collect {
                emit(Resource.Success(it))
            }
        }

    fun buildingPoster(
        code: String, posterEnum: String
    ): LiveData<Resource<ResponseResult<CommonResponse>>> = liveData {
        // Same request as the estate book's poster: the building's page with the staff number
        // appended for staff users, as shareUrlEnum 4.
        val page = ApiConfig.baseUrl + code + if (UserSession.isUserTypeOne) "&staffNo=${UserSession.staffNo}" else ""
        // With a base URL B, code c and a staff user whose staffNo is 7, the page is
        // "Bc&staffNo=7"; for other users it is "Bc". The code is sent both as the request's own
        // field and inside that page.
        repository.getPoster(
            MiniQrCodePostRequest(code, 4, posterEnum, MiniPageRequest(page, ApiConfig.scene, false))
        ).catch { e ->
            emit(Resource.Error(e))
        }.collect {
            emit(Resource.Success(it))
        }
    }

    /**
     * The share request always carries the fixed type "Building" together with the given key.
     */
    fun share(keyId: String): LiveData<Resource<ResponseResult<ShareResponse>>> = liveData {
        // Like the other calls, a failure of this flow is turned into Resource.Error for observers.
        repository.getShareModel(ShareRequest("Building", keyId)).catch { e ->
            emit(Resource.Error(e))
        }.collect {
            emit(Resource.Success(it))
        }
    }

    /**
     * Each new LiveData that gets observed sends its own favorite request, so calling this twice
     * sends two requests.
     */
    fun follow(keyId: String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> = liveData {
        // Like share, a failure is emitted as Resource.Error.
        repository.addFavorite(keyId).catch { e ->
            emit(Resource.Error(e))
        }.collect {
            emit(Resource.Success(it))
        }
    }

    fun transactionList(
        buildingName: String, pageIndex: Int, type: String): LiveData<Resource<ResponseResult<ResponseResultHeader<TransactionItemResponse>>>> =
        liveData {
            // The page size is fixed at 20, and pageIndex is passed through unchanged, so the
            // server's own numbering base applies.
            val data = mapOf(
                "PageIndex" to pageIndex,
                "PageSize" to 20,
                "Name" to buildingName,
                // "\u79df" (rent) in the type marks rentals, everything else is a sale
                "PropType" to if (type.contains("\u79df")) "R" else "S"
            )
            // The raw Map adapter turns the map into a JSON object. For example, page 2, name "X"
            // and a type without the rent mark give
            // {"PageIndex":2,"PageSize":20,"Name":"X","PropType":"S"}. A new Moshi instance is
            // built on every call.
            val re = Moshi.Builder().build().adapter(Map::class.java).toJson(data)
            // The JSON string is sent as the request body with a JSON media type and UTF-8
            // charset.
            repository.transactionList(
                re.toRequestBody("application/json;charset=utf-8".toMediaType())
            ).catch {
                emit(Resource.Error(it))

            }.collect {
                emit(Resource.Success(it))

            }
        }
}
