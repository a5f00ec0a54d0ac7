/*
 * Tests the building search screen reached from the home tab's search bar. The open helper
 * launches the main screen, taps the search module and returns the intent it started; submit types
 * a keyword and sends Enter. The first test checks live filtering, then checks that each submitted
 * word opens the building list and is stored as history shown newest first, and that deleting the
 * history row leaves the entries. The second test stores twelve keywords directly through
 * SearchHistoryViewModel and expects the row to show ten in descending order. settle gives the
 * database, the backend and the looper time to finish between steps.
 */
package com.cyrotor.centalinemacau.ui.home.search

import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import app.search2.BuildingSearchHistoryCell
import app.search2.SearchResultCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.home.NewHomeFragment
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.di.DatabaseModule
import app.repository.SearchHistoryRepository
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The building search from the home tab's search bar: matches, the stored history and its clearing. */
@RunWith(RobolectricTestRunner::class)
class BuildingSearchActivityTest {
    @get:Rule val backend = BackendRule()

    companion object {
        /** From the start: the home tab's search bar opens the building search; its intent. */
        fun open(): Intent {
            val main = MainActivityTest.launch()
            val home = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
            // The search module comes from the backend, so the test waits for it before looking up
            // its position.
            await("home modules") { cells(home.bindingView.list).any { it is app.home.SearchCell } }
            val bar = cells(home.bindingView.list).indexOfFirst { it is app.home.SearchCell }
            // holder scrolls to and lays out that row, so the button can be found and clicked.
            holder(home.bindingView.list, bar).findViewById<android.view.View>(R.id.home_search).performClick()
            return MainActivityTest.nextStarted(main, BuildingSearchActivity::class.java)
        }

        fun submit(search: BuildingSearchActivity, keyword: String) {
            // searchText is set first, so Enter acts on this keyword.
            search.binding.searchView.searchText = keyword
            val field = search.findViewById<EditText>(R.id.searchEditText)
            // Only an ACTION_DOWN Enter is sent, so the screen must act on the key-down alone.
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
    }

    /**
     * Result titles are flattened across every SearchResultCell's modeList; a null modeList counts
     * as none.
     */
    private fun titles(search: BuildingSearchActivity) =
        cells(search.binding.listView).filterIsInstance<SearchResultCell>().flatMap { it.searchResponse.modeList.orEmpty() }.map { it.title }

    @Test
    fun aKeywordListsItsMatchesAndSubmittedOnesShowNewestFirstUntilCleared() {
        val screen = Robolectric.buildActivity(BuildingSearchActivity::class.java, open()).setup()
        val search = screen.get()
        // With nothing typed, all 4 entries are listed.
        await("all entries") { titles(search).size == 4 }
        // No Enter is sent here, so this typed text only filters the list; lowercase "lotus" must
        // still match "Lotus Court".
        search.binding.searchView.searchText = "lotus"
        await("matches") { titles(search) == listOf("Lotus Court") }

        // Each word searched opens the building list; back from it, the screen shows what was searched.
        for (word in listOf("lotus", "harbour")) {
            submit(search, word)
            // Each submit must start BuildingListActivity with the word as SEARCH_TEXT.
            assertEquals(word, MainActivityTest.nextStarted(search, BuildingListActivity::class.java).getStringExtra("SEARCH_TEXT"))
            // The screen is paused and stopped as if the building list covered it, and 6 s of
            // looper time pass before it comes back.
            screen.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            screen.restart().start().resume()
            // The returned screen is given time to show the stored history before the next word.
            settle()
        }
        val history = cells(search.binding.listView).first() as BuildingSearchHistoryCell
        // "harbour" was submitted last, so it comes first.
        assertEquals(listOf("harbour", "lotus"), history.historyEntities.map { it.keyword })
        // The history row adds no result cells: still 4 titles.
        assertEquals(4, titles(search).size)

        // The history row's delete button clears it; the entries stay, each once.
        holder(search.binding.listView, 0).findViewById<android.view.View>(R.id.deleteBtn).performClick()
        settle()
        // After deletion, no history cell may remain.
        assertTrue(cells(search.binding.listView).none { it is BuildingSearchHistoryCell })
        assertEquals(4, titles(search).size)
    }

    /** Lets the database, the backend and the main looper finish what they were given (a second). */
    private fun settle() = repeat(20) {
        // 20 rounds give 20×40 = 800 ms of real sleep and 20×100 = 2000 ms of looper time.
        Thread.sleep(40)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theHistoryRowShowsAtMostTenNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        // The repository is built over the app's search history database outside any screen; the
        // activity created later must read these rows.
        val repository = SearchHistoryRepository(DatabaseModule.provideSearchHistoryDatabase(app))
        val model = SearchHistoryViewModel(repository)
        for (n in 1..12) {
            // Keywords k1 to k12 are stored under the activity's simple name, with 20 as the last
            // argument.
            model.insertSearchHistory(app, BuildingSearchActivity::class.java.simpleName, "k$n", 20)
            // Each insert is awaited until n rows exist, so the stored order follows n and a lost
            // insert stalls the wait.
            await("stored k$n") { runBlocking { repository.getAllHistory().first() }.size == n }
        }
        // The activity is built without an intent.
        val search = Robolectric.buildActivity(BuildingSearchActivity::class.java).setup().get()
        await("history") { cells(search.binding.listView).firstOrNull() is BuildingSearchHistoryCell }
        // Keywords are turned into numbers, for example "k12" to 12, so the order is compared
        // numerically rather than as text, where "k10" would sort before "k2".
        val shown = (cells(search.binding.listView).first() as BuildingSearchHistoryCell).historyEntities.map { it.keyword.removePrefix("k").toInt() }
        assertEquals(10, shown.size)
        // Only the count of 10 and the descending order are asserted.
        assertEquals(shown.sortedDescending(), shown)
    }
}
