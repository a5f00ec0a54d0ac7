/*
 * Robolectric tests that drive the mine tab's property list, its check request and the property
 * detail through the real activities, reading and seeding records in the collections of the
 * backend rule. Every test but the last begins with myProperties, which opens the list and waits
 * for its rows. rowOf then makes a row's view exist so it can be tapped, and detailFrom builds the
 * detail activity from the intent that tap started, so the tap must come first. Loading is
 * asynchronous, so every check on loaded data goes through await, and the main looper is idled to
 * flush posted work before labels are read.
 */
package com.cyrotor.centalinemacau.ui.property

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.buildinglist.BuildingPropertyCell
import app.telvatia.BrowseCell
import app.telvatia.FollowCell
import app.telvatia.LookCell
import app.telvatia.TransactionCell
import app.telvatia.TransactionTitleCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.property.detail.MyPropertyFragment
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.property.detail.PropertyDetailsActivity
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.mineTab
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.open
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.relayout
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.yes
import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOrFindHouseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mine tab's "my property": the user's properties, a check request for one, a checked one's detail and history. */
@RunWith(RobolectricTestRunner::class)
class MyPropertyJobsTest {
    /**
     * A fresh rule per test. The tests change its collections directly, so any seeded record must
     * be added before the screen that loads it opens.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Looked up from the screen's binding on each call rather than kept, so helpers read the list
     * that is currently showing.
     */
    private fun properties(screen: PropertyActivity): RecyclerView = screen.binding.list

    /**
     * From the start: the shipped user signs in with the shipped code, and the mine tab's "my property" lists
     * their properties (P101 checked, P103 not yet), with [checked] added as the user's checked property where given.
     */
    private fun myProperties(checked: String? = null): PropertyActivity {
        val main = mineTab(shipped = true)
        // Seeded after mineTab but before open, so the list's first load already includes it. The
        // record names user U001 and builds its KeyId as R plus the number: checked = "P102" gives
        // KeyId RP102.
        checked?.let { backend.collection("roperty").add(mutableMapOf("KeyId" to "R$it", "UserKeyId" to "U001", "PropertyNo" to it, "CheckType" to "1")) }
        val screen = open(main, "MineProperty", PropertyActivity::class.java)
        // Counts only property cells and ignores other kinds of row: two for the shipped
        // properties, or three when one is seeded, so myProperties(checked = "P102") waits for
        // three.
        await("my properties") { cells(properties(screen)).filterIsInstance<BuildingPropertyCell>().size == if (checked == null) 2 else 3 }
        return screen
    }

    /** The row of [propertyNo], scrolled into view as a user does. */
    private fun rowOf(screen: PropertyActivity, propertyNo: String): View {
        // This is an adapter position counted over all cells, not just property rows. propertyNo
        // must be listed: otherwise the -1 found here leaves no holder and the !! below throws.
        val at = cells(properties(screen)).indexOfFirst { it is BuildingPropertyCell && it.buildingProperty.propertyNo == propertyNo }
        properties(screen).scrollToPosition(at)
        // Scrolling only requests the move; the relayout binds the row so that a holder exists at
        // that position.
        relayout(properties(screen))
        return properties(screen).findViewHolderForAdapterPosition(at)!!.itemView
    }

    /**
     * Takes the intent the list screen started for the detail and runs it through setup, so a tap
     * that opens the detail must happen first.
     */
    private fun detailFrom(screen: PropertyActivity): PropertyDetailsActivity = Robolectric.buildActivity(
        PropertyDetailsActivity::class.java, MainActivityTest.nextStarted(screen, PropertyDetailsActivity::class.java)).setup().get()

    @Test
    fun anUncheckedPropertyIsSentForChecking() {
        val screen = myProperties()
        // single asserts that exactly one row is unchecked, meaning it has no checkType.
        val mine = cells(properties(screen)).filterIsInstance<BuildingPropertyCell>().single { it.buildingProperty.checkType == null }
        assertEquals("Coloane Garden", mine.buildingProperty.building)

        // P103's check button asks for confirmation, which yes accepts.
        tap(rowOf(screen, "P103").findViewById<TextView>(R.id.button_check))
        yes(screen)
        // The change lands in the backend record of P103, whose CheckType becomes "0".
        await("sent for checking") { backend.collection("roperty").single { it["PropertyNo"] == "P103" }["CheckType"] == "0" }
        // After the request the list loads again, and no row is left without a checkType.
        await("list reloaded") { cells(properties(screen)).filterIsInstance<BuildingPropertyCell>().none { it.buildingProperty.checkType == null } }
    }

    @Test
    fun aCheckedPropertyOpensItsDetailWithItsHistory() {
        val screen = myProperties()
        rowOf(screen, "P101").performClick()
        val detail = detailFrom(screen)
        await("the building") { detail.binding.textHeader.text.toString() == "Harbour View" }
        // Flushes posted work on the main thread so the labels below are filled in.
        shadowOf(Looper.getMainLooper()).idle()
        // Its price in 萬, as the listing's detail prints it.
        assertEquals(detail.getString(R.string.label_sale_price, "580萬"), detail.binding.textLabelThree.text.toString())
        assertEquals("2房1廳", detail.binding.textLabelFive.text.toString())
        assertEquals("no monthly payment to show", View.GONE, detail.binding.optionsLayout.visibility)

        // A tab counts only once its fragment has a view. Before that, shown gives an empty list,
        // so the await below can poll before the tabs are attached.
        fun shown(type: Int) = detail.supportFragmentManager.fragments.filterIsInstance<MyPropertyFragment>()
            .singleOrNull { it.type == type && it.view != null }?.let { cells(it.bindingView.recycler) }.orEmpty()
        // Types 0 to 3 hold browse, look, follow and transaction history, as the casts below
        // check.
        await("four history tabs") { (0..3).all { shown(it).isNotEmpty() } }
        assertEquals("Carol Wu", (shown(0).single() as BrowseCell).data.userName)
        assertEquals("Ada Lei", (shown(1).single() as LookCell).data.employeeName)
        assertEquals("Owner keeps the price", (shown(2).single() as FollowCell).data.FollowContent)
        // The transaction tab opens with a title row, and its deals follow from index 1.
        assertEquals(TransactionTitleCell::class.java, shown(3)[0].javaClass)
        assertEquals("5200000", (shown(3)[1] as TransactionCell).data.total)
    }

    /** Turned while its history shows, the detail comes back with its four history tabs. */
    @Test
    fun aPropertysDetailKeepsItsHistoryThroughARotation() {
        val screen = myProperties()
        rowOf(screen, "P101").performClick()
        // The controller is kept, not just its activity, so the test can recreate it.
        val detail = Robolectric.buildActivity(PropertyDetailsActivity::class.java, MainActivityTest.nextStarted(screen, PropertyDetailsActivity::class.java)).setup()
        fun shown() = detail.get().supportFragmentManager.fragments.filterIsInstance<MyPropertyFragment>()
            .filter { it.view != null && cells(it.bindingView.recycler).isNotEmpty() }.map { it.type }.sorted()
        await("four history tabs") { shown() == listOf(0, 1, 2, 3) }
        // shown calls detail.get() on each poll, so after recreate it reads the rebuilt activity's
        // fragments.
        detail.recreate()
        await("four history tabs again") { shown() == listOf(0, 1, 2, 3) }
    }

    /** The transaction tab's next page comes in below the first: its title row and first 20 deals stay. */
    @Test
    fun theTransactionTabsNextPageKeepsTheFirst() {
        val deals = backend.collection("ropertytransaction")
        // Adds 24 copies of the first deal with KeyIds RT2 to RT25, giving 25 deals. The first
        // page shows the title row and 20 deals (21 cells), and the next page adds the other 5 (26
        // cells).
        repeat(24) { deals.add(HashMap(deals[0]).apply { put("KeyId", "RT${it + 2}") }) }
        val screen = myProperties()
        rowOf(screen, "P101").performClick()
        val detail = detailFrom(screen)
        // Type 3 is the transaction tab.
        fun tab() = detail.supportFragmentManager.fragments.filterIsInstance<MyPropertyFragment>().single { it.type == 3 }
        await("the first page") { tab().view != null && cells(tab().bindingView.recycler).size == 21 }
        // Starts the tab's load-more directly, without scrolling.
        tab().bindingView.refreshLayout.autoLoadMore()
        await("the next page") { cells(tab().bindingView.recycler).size == 26 }
        // The title row is still first, so the next page was appended below the first rather than
        // replacing it.
        assertEquals(TransactionTitleCell::class.java, cells(tab().bindingView.recycler)[0].javaClass)
    }

    /** The check button of a matched rental opens its detail (priced by its rent), whose building opens the building detail. */
    @Test
    fun aMatchedPropertysCheckButtonOpensItsDetailAndItsBuilding() {
        // P102 is seeded as checked, so the list shows three rows.
        val screen = myProperties(checked = "P102")
        // On a checked row, the check button opens the detail instead of sending a check request.
        rowOf(screen, "P102").findViewById<TextView>(R.id.button_check).performClick()
        val detail = detailFrom(screen)
        await("the building") { detail.binding.textHeader.text.toString() == "Lotus Court" }
        // A rental's price line uses the rental label with its rent, formatted as 12,000.
        assertEquals(detail.getString(R.string.label_sale_price_rental, "12,000"), detail.binding.textLabelThree.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // The building's card, the tap that opens it, holds its picture and name.
        assertTrue(HomeTabTest.shown(detail.binding.container) && detail.binding.container.findViewById<View>(R.id.title) === detail.binding.textHeader)
        // Tapping the building card starts the building detail with the property's id, here 102.
        detail.binding.container.performClick()
        assertEquals("102", MainActivityTest.nextStarted(detail, BuildingDetailActivity::class.java).getStringExtra("PROPERTY_ID"))
    }

    @Test
    fun aUserWithoutPropertiesIsSentToTheSaleOrFindHouseForm() {
        // mineTab() without shipped gives a user with no properties, so opening the list sends the
        // user on elsewhere.
        val screen = open(mineTab(), "MineProperty", PropertyActivity::class.java)
        // Waits until any activity has been started; the next line names the form expected.
        await("sent on") { shadowOf(screen).peekNextStartedActivity() != null }
        MainActivityTest.nextStarted(screen, SaleOrFindHouseActivity::class.java)
    }
}
