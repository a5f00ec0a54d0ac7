/*
 * Builds the app's network stack by hand (OkHttp client, Retrofit, API, repository) and hands it
 * to a fresh ArticleViewModel before each test. The view model's LiveData answers are read through
 * await, which pumps the main looper until a value arrives. The test checks one category's first
 * page and that its second page comes back empty.
 */
package com.cyrotor.centalinemacau.ui.news

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.di.NetworkModule
import com.cyrotor.centalinemacau.data.request.ArticleRequest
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

/** The news tab's list through the app's Retrofit client, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleViewModelTest {
    @get:Rule val backend = BackendRule()
    private lateinit var model: ArticleViewModel

    @Before
    fun start() {
        // Built from the inside out because each provider takes the result of the one before it.
        val repository = NetworkModule.provideMacaoRepository(
            NetworkModule.provideMacaoApi(
                NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(RuntimeEnvironment.getApplication()))
            )
        )
        model = ArticleViewModel(repository, SavedStateHandle())
    }

    /**
     * Polls rather than blocks: each pass idles the main looper so posted LiveData values are
     * delivered, then sleeps 10 ms, for at most 15 s. The first value seen is kept, and the
     * observer is removed before that value is judged.
     */
    private fun <T> LiveData<Resource<T>>.await(): T {
        var value: Resource<T>? = null
        val observer = Observer<Resource<T>> { value = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 15_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        // An error is rethrown with its cause attached; a null value means the time ran out with
        // no answer.
        return when (val v = value) {
            is Resource.Success -> v.data
            is Resource.Error -> throw AssertionError("request failed", v.exception)
            null -> throw AssertionError("no answer")
        }
    }

    @Test
    fun aCategoryListsItsArticlesAndPagingEnds() {
        val request = ArticleRequest(Type = "EX")
        val first = model.getListWithNoStyle(request).await()
        val rows = first.data.result.orEmpty()
        assertTrue(rows.isNotEmpty())
        assertTrue(rows.all { it.type == "EX" })
        // ArticleListFragment asks for more only while total exceeds the rows fetched so far.
        assertFalse(first.data.total > request.pageIndex * request.pageSize)
        // The same request object is changed in place, so the second call asks for page 2 of the
        // same category.
        request.pageIndex = 2
        assertEquals(0, model.getListWithNoStyle(request).await().data.result.orEmpty().size)
    }
}
