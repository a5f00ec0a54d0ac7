/*
 * Wraps the repository's article-detail, tab-name and poster flows as LiveData of Resource,
 * emitting Error if a flow throws and Success for each value it yields. Each call returns a new
 * liveData builder, so the request runs only once that LiveData is observed. Poster requests build
 * their page URL from the article code and, for one user type, the session's staff number.
 */
package com.cyrotor.centalinemacau.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import resource.Resource
import config.ApiConfig
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.session.UserSession
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.InformationPlatformTabRequest
import com.cyrotor.centalinemacau.data.response.ArticleResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniPageRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodePostRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class ArticleDetailViewModel(
    private val macaoRepository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    fun getDetailWithCode(
        code: String
    ) = liveData<Resource<ResponseResult<ArticleResponse>>> {
        macaoRepository.getDetailWithCode(code)
            .catch {
                emit(Resource.Error(it))
            }
            .collectLatest {
                // The api answers null when there is no body; nothing is emitted then.
                it?.let { result -> emit(Resource.Success(result)) }
            }
    }


    fun getOptionsName() = liveData<Resource<ResponseResult<List<InformationPlatformTabResponse>>>>() {
        // Only the "ArticlePoster" tab names are requested.
        val request =
            InformationPlatformTabRequest(listOf("ArticlePoster"))

        macaoRepository.getOptionsName(request)
            .catch {
                emit(Resource.Error(it))
            }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }


    fun getPoster(code: String, posterEnum: String) =
        liveData<Resource<ResponseResult<CommonResponse>>> {
            // The same scene value goes into the mini page request in both branches below.
            val scene = ApiConfig.miniAppId

            // The two branches differ only in the page URL: for code "A1" and staffNo "S9" this
            // branch sends h5BaseUrl + "A1&staffNo=S9".
            if (UserSession.isUserTypeOne) {
                val posterUrl = ApiConfig.h5BaseUrl + code + "&staffNo=" +  UserSession.staffNo
                val page = posterUrl
                val miniPageRequest = MiniPageRequest(page, scene, false)
                val request = MiniQrCodePostRequest(code, 6, posterEnum, miniPageRequest)
                macaoRepository.getPoster(request)
                    .catch {
                        emit(Resource.Error(it))
                    }
                    .collectLatest {
                        emit(Resource.Success(it))
                    }
            } else {
                // Without the staff suffix the page for code "A1" is just h5BaseUrl + "A1".
                val posterUrl = ApiConfig.h5BaseUrl + code
                val page = posterUrl
                val miniPageRequest = MiniPageRequest(page, scene, false)
                val request = MiniQrCodePostRequest(code, 6, posterEnum, miniPageRequest)

                macaoRepository.getPoster(request)
                    .catch {
                        emit(Resource.Error(it))
                    }
                    .collectLatest {
                        emit(Resource.Success(it))
                    }
            }
    }

}
