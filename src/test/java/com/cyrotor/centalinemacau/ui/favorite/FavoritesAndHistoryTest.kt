package com.cyrotor.centalinemacau.ui.favorite

import app.dorlenia.PropertyDorleNiaCell as HistoryCell
import app.estate.list.PropertyDorleNiaCell
import app.util.KvStore
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.history.HistoryActivity
import com.cyrotor.centalinemacau.ui.history.HistoryFragment
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.mineTab
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mine tab's favourites (each bound to an agent the user picks) and browsing history, from the user's records. */
@RunWith(RobolectricTestRunner::class)
class FavoritesAndHistoryTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theFavouriteBuildingsListAndOneIsBoundToAnAgent() {
        val main = mineTab()
        val user = KvStore.getString("USER_KEY_ID")
        backend.collection("favorite").add(mutableMapOf("Id" to 501, "KeyId" to "501", "UserKeyId" to user, "PropertyId" to "101", "Type" to 2))
        backend.collection("favorite").add(mutableMapOf("Id" to 502, "KeyId" to "502", "UserKeyId" to "someone else", "PropertyId" to "102", "Type" to 2))
        val favourites = open(main, "MyLove", FavoriteListActivity::class.java)
        val list = favourites.binding.recyclerView
        await("favourites") { list.adapter != null && cells(list).isNotEmpty() }
        val favourite = cells(list).single() as PropertyDorleNiaCell
        assertEquals("P101", favourite.interaction.propertyNo)

        // A row is as high as its content, so the list shows it whole.
        val row = holder(list, 0)
        assertTrue(row.height in 1 until row.resources.displayMetrics.heightPixels / 2)
        tap(row.findViewById(R.id.iv_select))
        assertEquals("已選1個", favourites.binding.subtitleText.text.toString())
        tap(favourites.binding.actionButton)
        await("agents") {
            favourites.supportFragmentManager.fragments.filterIsInstance<FavoriteAgentFragment>().any { it.view != null }
        }
        val agents = favourites.supportFragmentManager.fragments.filterIsInstance<FavoriteAgentFragment>().single()
        val agentList = agents.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView)
        await("the user's agents") { cells(agentList).any { it.javaClass.simpleName == "StaffCell" } }
        holder(agentList, cells(agentList).indexOfFirst { it.javaClass.simpleName == "StaffCell" }).performClick()
        tap(agents.requireView().findViewById(R.id.button1))
        await("bound") { backend.collection("favorite").first()["StaffKeyId"] == "S001" }
    }

    @Test
    fun theBrowsingHistoryListsTheBuildingsSeen() {
        val main = mineTab()
        backend.collection("browserhistory").add(mutableMapOf("KeyId" to "H1", "UserKeyId" to KvStore.getString("USER_KEY_ID"), "PropertyId" to "103", "Type" to 2))
        val history = open(main, "BrowsingHistory", HistoryActivity::class.java)
        await("history") {
            history.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>()
                .any { it.view != null && it.bindingView.recyclerView.adapter?.itemCount == 1 }
        }
        val list = history.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().bindingView.recyclerView
        assertEquals("P103", (cells(list).single() as HistoryCell).interaction.propertyNo)
        // Each row is as high as its content, not a screen high.
        val row = holder(list, 0)
        assertTrue(row.height in 1 until row.resources.displayMetrics.heightPixels / 2)
    }
}
