/*
 * Robolectric tests that drive whole screens against the BackendRule's collections: a user opening
 * the agents who served them, an agent reaching agent interaction and their customers from the
 * mine tab, and an agent writing off a scanned coupon. Each test launches the main activity and
 * logs in through LoginActivityTest. It then waits with await until a mine-tab grid holds the
 * wanted entry, clicks the cell, and builds the started activity from the intent that
 * MainActivityTest.nextStarted returns. Backend collections are seeded before the screen that
 * reads them opens, and read afterwards to check what the app wrote.
 */
package com.cyrotor.centalinemacau.ui.interaction

import aldavio.inject.StaffInfoCell
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.app.AlertDialog
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import app.customer.CustomerCell
import app.menu.MenuCell
import app.util.KvStore
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.shown
import com.cyrotor.centalinemacau.ui.interaction.agent.AldaVioActivity
import com.cyrotor.centalinemacau.ui.interaction.agent.AldaVioFragment
import com.cyrotor.centalinemacau.ui.interaction.agent.detail.AldaVioDetailActivity
import com.cyrotor.centalinemacau.ui.interaction.customer.CustomerInteractionActivity
import com.cyrotor.centalinemacau.ui.interaction.customer.detail.CustomerInteractionDetailActivity
import com.cyrotor.centalinemacau.ui.interaction.customer.detail.CustomerInteractionFavoriteFragment
import com.cyrotor.centalinemacau.ui.interaction.customer.detail.SynchronizationAAddActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A user's agents and what they did for the user; an agent's customers and what each did. */
@RunWith(RobolectricTestRunner::class)
class InteractionJobsTest {
    /**
     * Each test gets its own backend through this rule, so rows added in one test do not reach
     * another.
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun theUserSeesTheAgentsAndWhatEachDid() {
        val main = PersonalFragmentTest.mineTab()
        // Runs after mineTab has logged in, so KvStore already holds the user's key. The row ties
        // staff S001 and property 101 to that user, and the agents page is expected to list S001.
        backend.collection("favorite").add(mutableMapOf("StaffKeyId" to "S001", "PropertyId" to 101, "UserKeyId" to KvStore.getString("USER_KEY_ID")))
        // open taps only an entry it can find in a shown grid, so the StaffInteractive cell must
        // be in the user's second grid first.
        await("agents entry") { cells(PersonalFragmentTest.mine(main).bindingView.listSecond).any { (it as MenuCell).homeTab.url == "StaffInteractive" } }
        val agents = PersonalFragmentTest.open(main, "StaffInteractive", AldaVioActivity::class.java)
        lateinit var list: androidx.recyclerview.widget.RecyclerView
        // The fragment's view is null until the fragment is created, so the check guards it. The
        // list is captured inside the wait so that the assertion below reads the same RecyclerView
        // that held the cell.
        await("agents") {
            val page = agents.supportFragmentManager.fragments.filterIsInstance<AldaVioFragment>().firstOrNull()
            page?.view != null && cells(page.bindingView.recyclerView.also { list = it }).any { it is StaffInfoCell }
        }
        assertEquals("S001", (cells(list).first { it is StaffInfoCell } as StaffInfoCell).agentInfo.staff?.keyId)
        // Clicking the row at position 0 opens the detail of the agent listed first.
        holder(list, 0).performClick()
        // nextStarted gives the intent that the agents screen started, so the detail is built with
        // the extras produced by the click.
        val detail = Robolectric.buildActivity(AldaVioDetailActivity::class.java,
            MainActivityTest.nextStarted(agents, AldaVioDetailActivity::class.java)).setup().get()
        // The detail passes once any PropertyHistoryCell is listed.
        await("what the agent did") { cells(detail.binding.recyclerView).any { it is app.propertyhistory.PropertyHistoryCell } }
    }

    @Test
    fun anAgentReachesAgentInteractionFromTheMineTab() {
        val main = MainActivityTest.launch()
        // Logging in as an agent makes the third grid, the agent's own, the one that carries
        // StaffInteractive.
        LoginActivityTest.logInAsAgent(main)
        val menu = PersonalFragmentTest.mine(main).bindingView.listThird
        await("agent menu") { cells(menu).any { (it as MenuCell).homeTab.url == "StaffInteractive" } }
        val entry = holder(menu, cells(menu).indexOfFirst { (it as MenuCell).homeTab.url == "StaffInteractive" })
        // Checks the label the user reads on the entry, not just its url.
        assertEquals("Agent interaction", entry.findViewById<android.widget.TextView>(com.cyrotor.centalinemacau.R.id.title).text.toString())
        entry.performClick()
        val page = Robolectric.buildActivity(AldaVioActivity::class.java, MainActivityTest.nextStarted(main, AldaVioActivity::class.java)).setup().get()
        // Passes once the AldaVioFragment inside the page has a view.
        await("agent interaction") { page.supportFragmentManager.fragments.filterIsInstance<AldaVioFragment>().firstOrNull()?.view != null }
    }

    /** The rows of the customer's favourites tab. */
    private fun favourites(detail: CustomerInteractionDetailActivity): List<android.view.View> =
        detail.supportFragmentManager.fragments.filterIsInstance<CustomerInteractionFavoriteFragment>().mapNotNull { it.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.cyrotor.centalinemacau.R.id.recyclerView) }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    @Test
    fun theAgentSeesACustomerTheirFavouritesAndSyncsThem() {
        // The shipped agent's shipped customers, the first with two favourites.
        val main = MainActivityTest.launch()
        // The agent's grid is listThird, so MyCustomer is awaited there.
        LoginActivityTest.logInAsAgent(main)
        await("agent menu") { cells(PersonalFragmentTest.mine(main).bindingView.listThird).any { (it as MenuCell).homeTab.url == "MyCustomer" } }
        val customers = PersonalFragmentTest.open(main, "MyCustomer", CustomerInteractionActivity::class.java)
        val list = customers.binding.recyclerView
        await("customers") { cells(list).any { it is CustomerCell } }
        // Customers are listed in the order U101, U102, and only CustomerCell rows are counted.
        assertEquals(listOf("U101", "U102"), cells(list).filterIsInstance<CustomerCell>().map { it.customer.keyId })
        holder(list, cells(list).indexOfFirst { it is CustomerCell }).performClick()
        // The click hands the tapped customer's key to the detail as its USER_KEY_ID extra.
        val intent = MainActivityTest.nextStarted(customers, CustomerInteractionDetailActivity::class.java)
        assertEquals("U101", intent.getStringExtra("USER_KEY_ID"))
        // The controller is kept, not just the activity, so the test can later pause, stop and
        // restart the screen.
        val screen = Robolectric.buildActivity(CustomerInteractionDetailActivity::class.java, intent).setup()
        val detail = screen.get()
        await("customer") { detail.binding.agentName.text.toString() == "Chan Tai Man" }
        // Two tabs: the favourites first, the browse history second.
        assertEquals(2, detail.binding.tabLayout.tabCount)
        // The first tab lists the customer's favourites, each row on screen with its size.
        await("favourites") { PersonalFragmentTest.relayout(detail.binding.pager); favourites(detail).isNotEmpty() }
        // The first row's parent is the favourites list; it must hold exactly 2
        // PropertyHistoryCell rows.
        assertEquals(2, cells((favourites(detail)[0].parent as androidx.recyclerview.widget.RecyclerView)).count { it is app.propertyhistory.PropertyHistoryCell })
        assertTrue(favourites(detail).all { shown(it) })
        // A favourite's tap opens its own building (the row's KeyId is the building's key, not the favourite's).
        PersonalFragmentTest.tap(favourites(detail)[0])
        // The started BuildingDetailActivity receives PROPERTY_ID "101", the building's key.
        assertEquals("101", MainActivityTest.nextStarted(detail, com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity::class.java).getStringExtra("PROPERTY_ID"))
        // The second tab lists the customer's browse history (not the signed-in agent's): buildings, an estate and a shop by name.
        val history = detail.supportFragmentManager.fragments.filterIsInstance<com.cyrotor.centalinemacau.ui.history.HistoryFragment>().single()
        await("the customer's history") { cells(history.bindingView.recyclerView).filterIsInstance<app.dorlenia.PropertyDorleNiaCell>()
            .map { it.interaction.building } == listOf("Harbour View", "Penha Terrace", "Coloane Garden", "Taipa Walk Shop 12") }
        // The agent opens a listing from there (its view is recorded after five seconds), comes back and pulls
        // the history again: it lists the customer's rows once each, and the agent's own record stays out of it.
        val rows = history.bindingView.recyclerView
        // Selects the history tab and lays the pager out, so position 0 of the history list has a
        // bound holder to tap.
        PersonalFragmentTest.tap(detail.binding.tabLayout.getTabAt(1)!!.view)
        PersonalFragmentTest.relayout(detail.binding.pager)
        PersonalFragmentTest.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val listing = Robolectric.buildActivity(com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity::class.java,
            MainActivityTest.nextStarted(detail, com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity::class.java))
        // Lifecycle order as Android runs it when one screen opens another: the detail pauses, the
        // listing is created and resumed, then the detail stops.
        screen.pause()
        listing.setup()
        screen.stop()
        // The test expects the collection to reach 7 rows once the listing has recorded the
        // agent's view.
        await("the agent's view is recorded") { backend.collection("browserhistory").size == 7 }
        // Advances the main looper six seconds, so that anything scheduled within that time runs
        // before the test returns.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        fun listed() = cells(rows).filterIsInstance<app.dorlenia.PropertyDorleNiaCell>().map { it.interaction.building }
        // Keeps the current cells list, so that the later check can compare it by identity.
        var before = cells(rows)
        // Return order: the listing pauses, the detail restarts and resumes, then the listing
        // stops and is destroyed. The idle runs whatever the resume posted.
        listing.pause()
        screen.restart().resume()
        listing.stop().destroy()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // Coming back re-delivers the saved accounts: each page's cells are built once, so the list stays as it is.
        assertSame(before, cells(rows))
        assertEquals(listOf("Harbour View", "Penha Terrace", "Coloane Garden", "Taipa Walk Shop 12"), listed())
        before = cells(rows)
        // autoRefresh starts a pull. The wait needs both a new cells list and the refresh
        // indicator to end, so a half-done reload does not pass.
        history.bindingView.refreshLayout.autoRefresh()
        await("the history reloads") { cells(rows) !== before && !history.bindingView.refreshLayout.isRefreshing }
        assertEquals(listOf("Harbour View", "Penha Terrace", "Coloane Garden", "Taipa Walk Shop 12"), listed())
        // The agentSync button starts SynchronizationAAddActivity from the customer detail.
        PersonalFragmentTest.tap(detail.binding.agentSync)
        val sync = Robolectric.buildActivity(SynchronizationAAddActivity::class.java,
            MainActivityTest.nextStarted(detail, SynchronizationAAddActivity::class.java)).setup().get()
        // The A+ form starts from the customer's name and phone.
        assertEquals("Chan Tai Man", sync.binding.passwordInput.text.toString())
        // The customer's phone is prefilled into the field named codeInput, and the name into
        // passwordInput.
        assertEquals("66112233", sync.binding.codeInput.text.toString())
    }
    @Test
    fun theAgentWritesOffAScannedCoupon() {
        val main = MainActivityTest.launch()
        LoginActivityTest.logInAsAgent(main)
        // The camera and storage permissions are granted on the shadow application before the Scan
        // entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val menu = PersonalFragmentTest.mine(main).bindingView.listThird
        await("agent menu") { cells(menu).any { (it as MenuCell).homeTab.url == "Scan" } }
        holder(menu, cells(menu).indexOfFirst { (it as MenuCell).homeTab.url == "Scan" }).performClick()
        // The scanner is started for a result with ScanUtil.ACTION_SCAN. Peeking leaves it queued,
        // so the next line can take it.
        await("scanner asked for") { shadowOf(main).peekNextStartedActivityForResult()?.intent?.action == ScanUtil.ACTION_SCAN }
        val scan = shadowOf(main).nextStartedActivityForResult
        // The customer's coupon code: device, client, coupon.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(ScanUtil.RESULT, HmsScan("qr,IMEI-1,UC1", 0)))
        // The scan result brings up a confirm dialog, taken as the latest AlertDialog; its
        // positive button confirms the write-off.
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("written off") { backend.collection("couponstaff").isNotEmpty() }
        val record = backend.collection("couponstaff").single()
        // The one written record carries the coupon UC1 and device IMEI-1 from the scanned code,
        // and staff key S001.
        assertEquals(listOf("UC1", "IMEI-1", "S001"), listOf(record["Id"], record["Imei"], record["StaffKey"]))
    }
}
