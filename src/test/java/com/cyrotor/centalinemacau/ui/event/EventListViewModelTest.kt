/*
 * Fetches the events list and an event's detail through view models wired like the app's, using a
 * repository built from NetworkModule providers. One EventListViewModel, made in start, serves
 * both tests. The private await observes a LiveData of Resource, drains the main looper for up to
 * 15 s, and returns the Success data or fails the test.
 */
package com.cyrotor.centalinemacau.ui.event

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.di.NetworkModule
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.ui.event.detail.EventDetailViewModel
import com.cyrotor.centalinemacau.ui.main.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The events tab's list and an event's detail through the app's Retrofit client, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventListViewModelTest {
    @get:Rule val backend = BackendRule()
    private lateinit var model: EventListViewModel
    private lateinit var repository: MacauRepository

    @Before
    fun start() {
        repository = NetworkModule.provideMacaoRepository(
            NetworkModule.provideMacaoApi(
                NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(RuntimeEnvironment.getApplication()))
            )
        )
        // The list model is built once per test; the detail test creates its own
        // EventDetailViewModel over the same repository.
        model = EventListViewModel(repository, SavedStateHandle())
    }

    private fun <T> LiveData<Resource<T>>.await(): T {
        // The value stays null until the observer fires; the loop checks it after every drain of
        // the looper.
        var value: Resource<T>? = null
        val observer = Observer<Resource<T>> { value = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 15_000
        // The loop ends on the first value or after 15 s of real time, sleeping 10 ms between
        // passes.
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        // Error becomes an AssertionError that carries the request's exception; a missing value
        // fails with "no answer".
        return when (val v = value) {
            is Resource.Success -> v.data
            is Resource.Error -> throw AssertionError("request failed", v.exception)
            null -> throw AssertionError("no answer")
        }
    }

    @Test
    fun theEventsListAndItsPagingEnds() {
        val first = model.getActivityList(1).await()
        val events = first.data.result.orEmpty()
        assertTrue(events.isNotEmpty())
        // Every event needs a non-empty activityTimeKey, because the detail test opens an event by
        // that key.
        assertTrue(events.all { !it.activityTimeKey.isNullOrEmpty() })
        // EventFragment loads more only while total exceeds 20 rows a page.
        assertFalse(first.data.total > 1 * 20)
        // With a total of 20 or fewer, page 2 must hold zero events.
        assertEquals(0, model.getActivityList(2).await().data.result.orEmpty().size)
    }

    @Test
    fun anEventOpensOnItsDetail() {
        // The first event's key is required; !! fails the test if it is null.
        val key = model.getActivityList(1).await().data.result.orEmpty().first().activityTimeKey!!
        val detail = EventDetailViewModel(repository, SavedStateHandle()).getActivityDetail(key).await()
        // The detail must echo the requested key.
        assertEquals(key, detail.data.activity?.activityTimeKey)
    }
}
