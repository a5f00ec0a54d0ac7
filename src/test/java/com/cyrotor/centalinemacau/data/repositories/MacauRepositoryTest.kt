package com.cyrotor.centalinemacau.data.repositories

import android.app.Application
import app.di.NetworkModule
import app.util.KvStore
import com.cyrotor.centalinemacau.data.request.AgencyBindingInner
import com.cyrotor.centalinemacau.data.request.AgencyBindingRequest
import com.cyrotor.centalinemacau.data.request.AgencyInteractionRequest
import com.cyrotor.centalinemacau.data.request.BuildingDetailRequest
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.EstateBuildingListRequest
import com.cyrotor.centalinemacau.data.request.FavoriteListRequest
import com.cyrotor.centalinemacau.data.request.SendVerificationCodeRequest
import com.cyrotor.centalinemacau.data.request.StaffLoginRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserInfoRequest
import com.cyrotor.centalinemacau.data.request.UserLoginForPhoneRequest
import com.cyrotor.centalinemacau.ui.main.BackendRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URL

/** The repository through the app's own Retrofit client, against the stand-in backend and its data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MacauRepositoryTest {
    @get:Rule val backend = BackendRule()
    private lateinit var repository: MacauRepository

    @Before
    fun start() {
        KvStore.put("USER_TYPE", 0)
        KvStore.put("USER_KEY_ID", "U-1")
        repository = NetworkModule.provideMacaoRepository(
            NetworkModule.provideMacaoApi(
                NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(RuntimeEnvironment.getApplication()))
            )
        )
    }

    private fun buildings(json: String) =
        runBlocking { repository.getBuildingList(json.toRequestBody("application/json".toMediaType())).first() }

    @Test
    fun homeModulesLoad() = runBlocking {
        val home = repository.getAppHomeModuleConfig().first()
        assertTrue(home.success)
        assertEquals(listOf(1, 2, 3, 4, 5), home.data!!.map { it!!.sort })
    }

    @Test
    fun buildingsFilterByDistrictAndDetailsLookUpByKey() {
        val taipa = buildings("""{"District":"Taipa","PageIndex":1,"PageSize":20}""").data
        assertEquals(1, taipa.total)
        assertEquals("Harbour View", taipa.result!![0].building)
        assertEquals(0, buildings("""{"District":"Nowhere"}""").data.total)
        val detail = runBlocking { repository.estateDetail(BuildingDetailRequest(propertyId = "102")).first() }
        assertEquals("Lotus Court", detail.data.estateBook!!.estateName)
    }

    @Test
    fun aFavouriteShowsInTheListUntilCancelled() = runBlocking {
        assertTrue(repository.addFavorite("103").first().success)
        val list = repository.getFavoriteList(FavoriteListRequest()).first().data
        assertEquals(listOf("Coloane Garden"), list.result!!.map { it.building })
        assertEquals(1, repository.getBuildingAccessHistory("103").first().data.favoriteCount)
        repository.cancelFavorite(CancelFavoriteRequest("", "103")).first()
        assertEquals(0, repository.getFavoriteList(FavoriteListRequest()).first().data.total)
    }

    @Test
    fun uploadedPicturesComeBackAtTheAddressesAnswered() = runBlocking {
        val parts = listOf("a.jpg" to "first", "b.jpg" to "second").map { (name, text) ->
            MultipartBody.Part.createFormData("file", name, text.toRequestBody("image/jpeg".toMediaType()))
        }
        val addresses = repository.uploadMultipleFile(parts).first().data!!
        assertEquals(listOf("first", "second"), addresses.map { URL(it).readText() })
    }

    @Test
    fun anAgentSignsInOnlyWithTheirOwnPassword() = runBlocking {
        assertFalse(repository.staffLogin(StaffLoginRequest("agent1", "agent1")).first().success)
        assertFalse(repository.staffLogin(StaffLoginRequest("agent1", "")).first().success)
        assertEquals("S001", repository.staffLogin(StaffLoginRequest("agent1", "agent1-pass")).first().data.value)
    }

    @Test
    fun anEstateBookListsItsBuildingsAndEachBuildingsFloors() = runBlocking {
        val towers = repository.getEstateBuildingList(EstateBuildingListRequest("E001")).first()
        assertEquals(listOf("Tower 1", "Tower 2"), towers.map { it.buildingName })
        val frame = repository.getBuildingFrame(towers[0].keyId!!).first()
        assertEquals(listOf("2/F", "1/F"), frame.floors!!.map { it.floorName })
    }

    @Test
    fun favouritesBoundToAnAgentShowInTheirInteraction() = runBlocking {
        repository.addFavorite("103").first()
        repository.addFavorite("101").first()
        val favourites = repository.getFavoriteList(FavoriteListRequest()).first().data.result!!
        val bound = favourites.filter { it.building == "Coloane Garden" }.map { AgencyBindingInner(it.id.toString(), it.propertyNo.toString()) }
        assertTrue(repository.favoritePropertyBindingAgency(AgencyBindingRequest("S001", bound)).first().success)
        val interaction = repository.getAgencyInteraction(AgencyInteractionRequest("S001")).first().data
        assertEquals("Ada Lei", interaction.agency!!.staff!!.name)
        assertEquals(listOf("Coloane Garden"), interaction.data!!.map { it.building })
    }

    @Test
    fun aPhoneSignsInOnlyWithTheCodeSentToItThenEditsItsProfile() = runBlocking {
        assertTrue(repository.sendVerificationCode(SendVerificationCodeRequest("853", "66112233")).first().success)
        val code = backend.collection("codes").first { it["Phone"] == "66112233" }["Code"] as String
        val wrong = repository.userLoginForPhone(UserLoginForPhoneRequest("853", "66112233", "x$code")).first()
        assertFalse(wrong.success)
        assertEquals("verification code is wrong", wrong.errorMsg)
        val right = repository.userLoginForPhone(UserLoginForPhoneRequest("853", "66112233", code)).first()
        assertTrue(right.success)
        assertEquals(backend.collection("appuser").single { it["Phone"] == "66112233" }["KeyId"], right.data.value)
        KvStore.put("USER_KEY_ID", right.data.value!!)
        assertTrue(repository.updateUserInfo(UpdateUserInfoRequest(name = "Ada")).first().success)
        val me = repository.getUserInfo(right.data.value).first().data
        assertEquals("Ada", me.name)
        assertEquals("66112233", me.mobileNumber)
    }
}
