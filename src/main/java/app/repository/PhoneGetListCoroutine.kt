/*
 * Loads one page of the phone list and, for page one only, a recommended list, then emits both
 * together as a pair to the given collector, so page 2 emits null paired with the list result.
 */
package app.repository

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun phoneGetListCoroutine(
    map: Map<String, Any>,
    repository: MacauRepository,
    collector: FlowCollector<Pair<ResponseResult<ResponseResultHeader<Estate360Response>>?, ResponseResult<ResponseResultHeader<Estate360Response>>>>
) {
    // The recommended list is only loaded for the first page
    val recommend = if (map["pageIndex"] as Int == 1) {
        repository.api.phoneGetRecommendList(map["VideoType"] as? String ?: "")
    } else {
        null
    }
    // Every map entry becomes part of the JSON request body.
    val json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
    val result = repository.api.phoneGetList(json.toRequestBody("application/json;charset=utf-8".toMediaType()))
    collector.emit(recommend to result)
}
