/*
 * Robolectric tests of the favourites and browsing-history screens reached from the mine tab after
 * a shipped sign-in. They are built from helpers in HomeTabTest (await, cells, holder) and
 * PersonalFragmentTest (mineTab, open, tap, relayout). The backend rule's collections show what
 * each tap wrote, such as a favourite's StaffKeyId or the records kept for user U001. Two classes
 * share the name PropertyDorleNiaCell, so the history one is imported as HistoryCell. opensBoth
 * checks one list's names and taps for both items, and texts gathers the visible text of a view
 * tree for the no-null checks.
 */
package com.cyrotor.centalinemacau.ui.favorite

import app.dorlenia.PropertyDorleNiaCell as HistoryCell
import app.estate.list.PropertyDorleNiaCell
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.estate.cell.BookImageCell
import app.building.cell.BuildingDetailCell
import app.building.cell.HouseInfoCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.history.HistoryActivity
import com.cyrotor.centalinemacau.ui.history.HistoryFragment
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.mineTab
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.open
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.relayout
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shipped user's favourites (each bound to an agent the user picks) and browsing history, on the mine tab after a sign-in with the shipped code. */
@RunWith(RobolectricTestRunner::class)
class FavoritesAndHistoryTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theFavouriteBuildingsListAndOneIsBoundToAnAgent() {
        val favourites = open(mineTab(shipped = true), "MyLove", FavoriteListActivity::class.java)
        val list = favourites.binding.recyclerView
        // The wait needs both the adapter and exactly two cells before the order 101 then 102 is
        // checked.
        await("favourites") { list.adapter != null && cells(list).size == 2 }
        assertEquals(listOf("101", "102"), cells(list).map { (it as PropertyDorleNiaCell).interaction.propertyNo })

        // A row is as high as its content, so the list shows it whole.
        val row = holder(list, 0)
        // A height of 0 means the row was never laid out, and half the screen or more means it
        // stretched; on a 1920-px-high display the row must be 1 to 959 px.
        assertTrue(row.height in 1 until row.resources.displayMetrics.heightPixels / 2)
        // Selecting the first row's icon sets the subtitle's count of selected rows to one before
        // the action button is tapped.
        tap(row.findViewById(R.id.iv_select))
        assertEquals("已選1個", favourites.binding.subtitleText.text.toString())
        tap(favourites.binding.actionButton)
        await("agents") {
            favourites.supportFragmentManager.fragments.filterIsInstance<FavoriteAgentFragment>().any { it.view != null }
        }
        val agents = favourites.supportFragmentManager.fragments.filterIsInstance<FavoriteAgentFragment>().single()
        val agentList = agents.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView)
        // The agent list can hold other cells, so rows are matched by class simple name and the
        // first StaffCell is the one clicked.
        await("the user's agents") { cells(agentList).any { it.javaClass.simpleName == "StaffCell" } }
        holder(agentList, cells(agentList).indexOfFirst { it.javaClass.simpleName == "StaffCell" }).performClick()
        tap(agents.requireView().findViewById(R.id.button1))
        // Binding is proven through the backend: after the confirm button, its first favourite
        // record must carry StaffKeyId S001.
        await("bound") { backend.collection("favorite").first()["StaffKeyId"] == "S001" }
    }

    /** A row of the history opens its building's detail, which shows its name and rent, and no "null". */
    @Test
    fun theBrowsingHistoryOpensTheBuildingsSeen() {
        val history = open(mineTab(shipped = true), "BrowsingHistory", HistoryActivity::class.java)
        // Polled until the fragment's view exists and its adapter holds both history rows.
        await("history") {
            history.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>()
                .any { it.view != null && it.bindingView.recyclerView.adapter?.itemCount == 2 }
        }
        val list = history.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().bindingView.recyclerView
        assertEquals("102", (cells(list)[0] as HistoryCell).interaction.propertyNo)
        // Each row is as high as its content, not a screen high.
        val row = holder(list, 0)
        assertTrue(row.height in 1 until row.resources.displayMetrics.heightPixels / 2)
        tap(row)
        // nextStarted yields the Intent the tap started; building the activity from it opens the
        // detail with the same extras.
        val detail = Robolectric.buildActivity(BuildingDetailActivity::class.java,
            MainActivityTest.nextStarted(history, BuildingDetailActivity::class.java)).setup().get()
        val content = detail.binding.secondaryList
        // at gives the index of the first cell of a type in the detail's list, or -1, so the wait
        // holds only once both the header cell and the house-info cell are in.
        fun at(type: Class<*>) = detail.contentAdapter.currentList.indexOfFirst { type.isInstance(it) }
        await("the detail") { at(BuildingDetailCell::class.java) >= 0 && at(HouseInfoCell::class.java) >= 0 }
        val header = holder(content, at(BuildingDetailCell::class.java))
        assertEquals("Lotus Court", header.findViewById<TextView>(R.id.buildingName).text.toString())
        // The dollar sign is escaped so Kotlin doesn't read it as a template, and startsWith
        // allows any text after the amount.
        assertTrue(texts(header).any { it.startsWith("租 HK \$12,000") })
        // texts skips views that are not VISIBLE, so only text a user can see is checked for null.
        assertTrue(texts(header).none { "null" in it } && texts(holder(content, at(HouseInfoCell::class.java))).none { "null" in it })
    }

    /** Harbour View's estate starred and the Senado Arcade shop hearted on their detail screens: both lists name each and open its own detail. */
    @Test
    fun anEstateAndAShopAreListedByNameAndOpenTheirOwnDetail() {
        val main = mineTab(shipped = true)
        // Each detail screen is opened straight from an Intent with its key: E001 is the estate
        // and 501 the shop.
        val estate = Robolectric.buildActivity(EstateBookDetailActivity::class.java,
            Intent(main, EstateBookDetailActivity::class.java).putExtra("KEY_ID", "E001")).setup().get()
        val sections = estate.binding.recyclerView
        await("the estate's header") { sections.adapter != null && cells(sections).any { it is BookImageCell } }
        tap(holder(sections, cells(sections).indexOfFirst { it is BookImageCell }).findViewById(R.id.book_detail_star))
        val shop = Robolectric.buildActivity(ShopsDetailActivity::class.java,
            Intent(main, ShopsDetailActivity::class.java).putExtra("PROPERTY_ID", "501")).setup().get()
        await("the shop's detail") { shop.binding.listContent.dataList.isNotEmpty() }
        shadowOf(shop).clickMenuItem(R.id.favorite)
        // Opening the two detail screens is enough to record them as seen: the wait needs both
        // E001 and 501 among U001's records in favorite and in browserhistory.
        await("both favoured and seen") {
            listOf("favorite", "browserhistory").all { kept ->
                backend.collection(kept).filter { it["UserKeyId"] == "U001" }.map { it["PropertyId"] }.containsAll(listOf("E001", "501"))
            }
        }

        val favourites = open(main, "MyLove", FavoriteListActivity::class.java)
        // as? yields null for cells of other types, and opensBoth's mapNotNull drops them, so
        // headers or other rows don't break the match.
        opensBoth(favourites, favourites.binding.recyclerView, R.id.property_building) { (it as? PropertyDorleNiaCell)?.interaction }
        val history = open(main, "BrowsingHistory", HistoryActivity::class.java)
        await("history") { history.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().any { it.view != null } }
        val rows = history.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().bindingView.recyclerView
        opensBoth(history, rows, R.id.tvBuilding) { (it as? HistoryCell)?.interaction }
    }

    /** [list]'s rows of the estate and the shop show their names, and a tap on each opens its own detail screen. */
    private fun opensBoth(screen: Activity, list: RecyclerView, name: Int, record: (Cell) -> PropertyDorleNiaResponse?) {
        await("the estate and the shop listed") { list.adapter != null && cells(list).mapNotNull(record).map { it.propertyNo }.containsAll(listOf("E001", "501")) }
        // As a user, taps once the refresh has ended: till then its header pushes the rows down.
        await("the refresh ended") { (list.parent as? SmartRefreshLayout)?.state.let { it == null || it == RefreshState.None } }
        fun opens(key: String, title: String, type: Class<*>, extra: String) {
            val at = cells(list).indexOfFirst { record(it)?.propertyNo == key }
            // holder scrolls and lays the list out at a fixed size only to read the name; the tap
            // below uses the list's real layout.
            assertEquals(title, holder(list, at).findViewById<TextView>(name).text.toString())
            // Scrolled to on the screen's own layout, as a finger scrolls the list.
            list.scrollToPosition(at)
            relayout(list)
            // Only a row attached after the real relayout is tapped, and !! fails if scrolling
            // didn't bring it on.
            tap(list.findViewHolderForAdapterPosition(at)!!.itemView)
            // The started screen must receive this row's own key, so a tap that opened the other
            // item's detail fails.
            assertEquals(key, MainActivityTest.nextStarted(screen, type).getStringExtra(extra))
        }
        opens("E001", "Harbour View", EstateBookDetailActivity::class.java, "KEY_ID")
        opens("501", "Senado Arcade G/F Shop 3", ShopsDetailActivity::class.java, "PROPERTY_ID")
    }

    /**
     * Walks the tree depth first: a view that isn't VISIBLE contributes nothing, nor does its
     * subtree, and a view that is neither text nor group gives an empty list.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
