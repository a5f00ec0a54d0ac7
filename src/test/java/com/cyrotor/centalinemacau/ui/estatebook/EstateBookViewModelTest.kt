/*
 * Drives the estate book, comment, 360 tour and shop view models through a repository built from
 * NetworkModule's own provider chain, while BackendRule supplies the backend. Each test calls a
 * view model method that returns LiveData of Resource. The await extension observes that LiveData,
 * drains Robolectric's main looper until a first value arrives, and unwraps it. Before each test,
 * start writes a user type and key id into KvStore and then builds the repository.
 */
package com.cyrotor.centalinemacau.ui.estatebook

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.di.NetworkModule
import app.util.KvStore
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.ui.estatebook.comments.CommentsListViewModel
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailViewModel
import com.cyrotor.centalinemacau.ui.estate360.Estate360ViewModel
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Resource

/** The estate book, comment, 360 tour and shop view models through the app's Retrofit client, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EstateBookViewModelTest {
    @get:Rule val backend = BackendRule()
    private lateinit var repository: MacauRepository

    @Before
    fun start() {
        // Written before any view model exists, so every test begins with user type 0 and key id
        // U-1 stored.
        KvStore.put("USER_TYPE", 0)
        KvStore.put("USER_KEY_ID", "U-1")
        // The chain runs from the OkHttp client up to the repository, and it is rebuilt before
        // each test.
        repository = NetworkModule.provideMacaoRepository(
            NetworkModule.provideMacaoApi(
                NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(RuntimeEnvironment.getApplication()))
            )
        )
    }

    /** The first value the LiveData emits, running the main looper while the request is under way. */
    private fun <T> LiveData<Resource<T>>.await(): T {
        var value: Resource<T>? = null
        val observer = Observer<Resource<T>> { value = it }
        // observeForever needs no lifecycle owner, so the LiveData becomes active without any
        // activity.
        observeForever(observer)
        // The deadline is wall-clock time, because the answer can arrive from another thread while
        // the looper is only drained.
        val end = System.currentTimeMillis() + 15_000
        while (value == null && System.currentTimeMillis() < end) {
            // idle runs every task already posted to the main looper, which is how a posted value
            // reaches the observer; the 10 ms sleep gives other threads time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The observer is removed before the result is unwrapped, so it is gone even when the wait
        // ends by throwing.
        removeObserver(observer)
        // Only the first emission counts. Success yields its data, Error rethrows with its
        // exception as the cause, and null means 15 s passed with no emission.
        return when (val v = value) {
            is Resource.Success -> v.data
            is Resource.Error -> throw AssertionError("request failed", v.exception)
            null -> throw AssertionError("no answer")
        }
    }

    @Test
    fun estateBookListFiltersByDistrictAndPagesEnd() {
        val model = EstateBookViewModel(repository, SavedStateHandle())
        // The arguments are district "Taipa", an empty second argument and page 1.
        val page = model.estateBookList("Taipa", "", 1).await()
        assertTrue(page.success)
        val rows = page.data.result.orEmpty()
        assertTrue(rows.isNotEmpty())
        // A single row from any other district fails the test.
        assertTrue(rows.all { it.district == "Taipa" })
        // The list stops asking for more once the rows fetched reach the total.
        assertTrue(page.data.total <= 20)
        // With a total of at most 20, page 2 must come back empty; for example, a total of 7
        // leaves nothing after page 1.
        assertTrue(model.estateBookList("Taipa", "", 2).await().data.result.orEmpty().isEmpty())
    }

    @Test
    fun estateDetailAndPostedCommentShowInTheList() {
        val detail = EstateBookDetailViewModel(repository, SavedStateHandle())
        assertTrue(detail.getEstateBookDetail("E001", "").await().success)

        val comments = CommentsListViewModel(repository)
        // The comment is posted before the list is read, so the read that follows must already
        // include it.
        assertTrue(comments.addEstateEvaluate("E001", "Nice view").await().success)
        val list = comments.getEstateEvaluateList("E001", 1).await()
        // After the estate's shipped comments.
        assertEquals(listOf("EV1", "EV2"), list.data.result.orEmpty().dropLast(1).map { it.keyId })
        // The posted text must be the last row, after EV1 and EV2.
        assertEquals("Nice view", list.data.result!!.last().content)
        // The new row's keyId, as a string, goes to addEstateEvaluateFavour with 1; only the
        // success flag is checked.
        assertTrue(comments.addEstateEvaluateFavour(list.data.result!!.last().keyId.toString(), 1).await().success)
    }

    @Test
    fun shopDetailLoads() {
        val shops = ShopsDetailViewModel(repository, SavedStateHandle())
        val shop = shops.getShopDetail("501").await()
        assertTrue(shop.success)
    }

    @Test
    fun tourListAndTourDetailLoad() {
        val tours = Estate360ViewModel(repository, SavedStateHandle())
        // The result is destructured and only its second component is used; the query asks for
        // page 1 with 20 rows.
        val (_, list) = tours.phoneGetList(mapOf("pageIndex" to 1, "pageSize" to 20)).await()
        val first = list.data.result.orEmpty().first()
        // keyId!! throws if the first listed tour has no key.
        val detail = tours.getVideoDetail(first.keyId!!).await()
        // Matching titles tie the detail to the row it was opened from.
        assertEquals(first.propertyTitle, detail.data.detail?.propertyTitle)
    }
}
