/*
 * Checks SearchHistoryViewModel against a real SearchHistoryRepository over the database that
 * DatabaseModule provides. Of three inserts, the one with a null keyword is expected to add no
 * row. The phone search loses its brackets and plus, and the building search is kept as typed.
 * clearAll then empties the history. awaitRows polls because the writes land later than the calls
 * return.
 */
package com.cyrotor.centalinemacau.vm

import android.app.Application
import android.os.Looper
import app.di.DatabaseModule
import app.repository.SearchHistoryRepository
import app.sharehistory.SearchHistoryItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search history as the search screens store and clear it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = SearchHistoryRepository(DatabaseModule.provideSearchHistoryDatabase(app))

    /**
     * Idles the main looper and reads getAllHistory's first emission every 10 ms, for up to 15 s.
     * It stops at the wanted size; on timeout it returns the last rows read, so the caller's
     * assertion shows the mismatch.
     */
    private fun awaitRows(count: Int): List<SearchHistoryItem> {
        val end = System.currentTimeMillis() + 15_000
        var rows = emptyList<SearchHistoryItem>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            rows = runBlocking { repository.getAllHistory().first() }
            if (rows.size == count) break
            Thread.sleep(10)
        }
        return rows
    }

    @Test
    fun aPhoneSearchLosesBracketsAndPlusOthersAreKeptAsTypedAndAllClear() {
        val model = SearchHistoryViewModel(repository)
        model.insertSearchHistory(app, "InformationPlatformListActivity", "(853)+6612", 40)
        model.insertSearchHistory(app, "BuildingSearchActivity", "Taipa (A)", 20)
        // A null keyword is expected to store nothing, which is why the wait below is for 2 rows,
        // not 3.
        model.insertSearchHistory(app, "BuildingSearchActivity", null, 20)
        val rows = awaitRows(2)
        assertEquals(setOf("8536612", "Taipa (A)"), rows.map { it.keyword }.toSet())
        model.clearAll()
        assertEquals(0, awaitRows(0).size)
    }
}
