/*
 * Robolectric tests that start each screen the way an app link does. follow builds a link intent,
 * sets up the splash with it and lets two seconds of main-looper time pass. It then builds the
 * main screen from the splash's next start and hands back the intent that the main screen starts
 * for the wanted type. Each test builds that screen and drives its views through helpers shared
 * with the home, personal and main-screen tests. It checks both what the screen shows and what the
 * backend rule recorded, reading the rule's collections by name.
 */
package com.cyrotor.centalinemacau.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.building.VoteCountCell
import app.buildinglist.CheckOptionCell
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.look.location.LookLocationActivity
import app.coupon.CouponDetailCell
import app.jsbridge.JsBridge
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.UpdateActivity
import com.cyrotor.centalinemacau.ui.coupon.CouponActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOnLinePlayFragment
import com.cyrotor.centalinemacau.ui.saleOrfindhouse.FindHouseFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultiSelectSimpleFragment
import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOrFindHouseActivity
import com.cyrotor.centalinemacau.ui.shortage_registration.ShortageRegistrationActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.shadows.ShadowToast
import app.building.PropertyCardCell
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.shown
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.splash.SplashActivity
import com.cyrotor.centalinemacau.ui.vote.VoteActivity
import com.cyrotor.centalinemacau.ui.vote.VoteResultActivity
import org.junit.Assert.assertEquals
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screens the app's links open (centalinemacau://app/genericJump?AppUrl=...), through the splash and the main screen. */
@RunWith(RobolectricTestRunner::class)
class LinkJobsTest {
    /**
     * Each test reads back what the app sent through this rule's collections, looked up by name,
     * such as "quartervote" or "lackregister".
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun aVoteIsCountedAndItsResultListsTheMatchingBuildings() {
        // The vote screen is built from the intent that the link routing produced, and then its up
        // button casts the vote.
        val vote = Robolectric.buildActivity(VoteActivity::class.java, follow("QuarterlyHousingPoll", VoteActivity::class.java)).setup().get()
        tap(vote.binding.tvUp)
        // The test does not open the result screen itself: the screen is built from the intent
        // that the vote screen started.
        val result = Robolectric.buildActivity(VoteResultActivity::class.java,
            MainActivityTest.nextStarted(vote, VoteResultActivity::class.java)).setup().get()
        val list = result.binding.recyclerList
        // The count cell and at least one building card must both be in before any cell is read.
        await("vote result") { cells(list).any { it is VoteCountCell } && cells(list).any { it is PropertyCardCell } }
        assertEquals("1", (cells(list).first { it is VoteCountCell } as VoteCountCell).vote.increasing)
        // Rising prices list the hot buildings alone.
        assertEquals(listOf(101), cells(list).filterIsInstance<PropertyCardCell>().map { it.buildingProperty.id })
        // Exactly one vote record exists, and the up choice is stored with QuarterValue "2".
        // single() throws if a second record was sent.
        assertEquals("2", backend.collection("quartervote").single()["QuarterValue"])
    }

    @Test
    fun theShortageFormListsTheRegionsAndRefusesANumberOfTheWrongLength() {
        val form = Robolectric.buildActivity(ShortageRegistrationActivity::class.java,
            follow("OutOfStockRegistration", ShortageRegistrationActivity::class.java)).setup().get()
        with(form.binding) {
            // The backend's regions alone (the TR_FArea options), not every dictionary entry.
            await("regions") { countrySpinner.adapter?.count == backend.collection("dictionary").count { it["Remark"] == "TR_FArea" } }
            val fields = countrySpinner.parent as ViewGroup
            // This checks sibling order in the shared parent: the label's index plus one must be
            // the spinner's index.
            assertEquals("its label stands right above the region", fields.indexOfChild(countryLabel) + 1, fields.indexOfChild(countrySpinner))
            // The inputs are used as they stand here: cityInput takes an e-mail-like text,
            // countryInput a name and stateInput a four-digit number.
            cityInput.setText("a@b.mo")
            countryInput.setText("Chan")
            stateInput.setText("6600")
            tap(submitButton)
        }
        // The submit is refused on the number's length, so the latest toast is the
        // invalid-contact-number message and no form is sent.
        assertEquals(form.getString(R.string.error_invalid_contact_number), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOnlineSaleIsSentAndClosesTheForm() {
        val screen = Robolectric.buildActivity(SaleOrFindHouseActivity::class.java,
            follow("OnlineSale", SaleOrFindHouseActivity::class.java)).setup().get()
        // Page 1 is the sale form, because the activity's adapter makes a SaleOnLinePlayFragment
        // for any position other than 0.
        screen.binding.pager.currentItem = 1
        // ViewPager2 creates the page's fragment only after the switch is processed, so the test
        // polls until that fragment exists with a view.
        await("sale form") { screen.supportFragmentManager.fragments.any { it is SaleOnLinePlayFragment && it.view != null } }
        val sale = screen.supportFragmentManager.fragments.filterIsInstance<SaleOnLinePlayFragment>().single()
        with(sale.bindingView) {
            inputTwo.setText("Chan")
            inputThree.setText("66001234")
            inputOne.setText("Block A 12F")
            checkBox.isChecked = true
            submitButton.performClick()
        }
        // Success shows as the whole activity finishing, not only the sale page.
        await("sent") { screen.isFinishing }
        val sent = backend.collection("onlineplay").single()
        // first{} throws when no value equals "Chan", so this check passes only if the typed name
        // reached the record.
        assertEquals("Chan", sent.values.first { it == "Chan" })
    }

    @Test
    fun aFindHouseFormWithARegionFromItsMenuIsSentAsAShortageRegistration() {
        // The shipped four regions (the menu's options with "全部"): all four are picked and Ok still shows.
        val screen = Robolectric.buildActivity(SaleOrFindHouseActivity::class.java,
            follow("OnlineSale", SaleOrFindHouseActivity::class.java)).setup().get()
        // The find form is page 0, so it is created with the screen and no page switch is needed.
        await("find form") { screen.supportFragmentManager.fragments.any { it is FindHouseFragment && it.view != null } }
        val find = screen.supportFragmentManager.fragments.filterIsInstance<FindHouseFragment>().single()
        // More than four entries means the backend's regions have arrived after the leading entry.
        await("regions") { find.regionNames.size > 4 }
        // "All", then the backend's regions alone.
        assertEquals(listOf("全部", "Macau Peninsula", "Taipa", "Coloane", "Cotai"), find.regionNames)
        tap(find.bindingView.region)
        // The region menu is looked up afresh on each call, as the fragment tagged "f0" that has a
        // view. A menu that has been recreated is still found this way.
        fun menu() = screen.supportFragmentManager.fragments.filterIsInstance<MenuTypeMultiSelectSimpleFragment>()
            .firstOrNull { it.tag == "f0" && it.view != null }
        await("region menu") { menu() != null }
        // Index 0 is the "全部" entry and is skipped, and every other region is ticked in turn.
        for (at in 1 until find.regionNames.size) {
            var row: View? = null
            await("region $at") {
                val list = menu()!!.bindingView.list
                // Scrolling and relayout bring the row's holder into being. Without them,
                // findViewHolderForAdapterPosition gives null for a row off the list.
                list.scrollToPosition(at)
                PersonalFragmentTest.relayout(list)
                row = list.findViewHolderForAdapterPosition(at)?.itemView
                // A row that the menu's list has bound may still be outside the page or on its way in.
                row?.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
                PersonalFragmentTest.relayout(list)
                // The rows tapped before show ticked: each tap replaces the rows once its diff is done, and a row
                // found before that is moved or replaced under the finger.
                row?.let { shown(it) } == true && (1 until at).all { (cells(list)[it] as CheckOptionCell).checked }
            }
            // row is set inside the wait, and the wait's success means it is non-null here.
            tap(row!!)
        }
        tap(menu()!!.bindingView.btnOk)
        // The expected label is every region after "全部", comma-joined, for example "Macau
        // Peninsula,Taipa,Coloane,Cotai".
        val regions = find.regionNames.drop(1).joinToString(",")
        assertEquals(regions, find.bindingView.region.text.toString())
        with(find.bindingView) {
            inputSearch.setText("Chan")
            phone.setText("66001234")
            inputRemark.setText("Block A 12F")
            checkBox.isChecked = true
            submit.performClick()
        }
        await("sent") { screen.isFinishing }
        val sent = backend.collection("lackregister").single()
        // The joined names are sent as one value of the single shortage record.
        assertTrue(sent.values.contains(regions))
    }

    /** WhatsApp as the way to be reached: the number typed is checked and sent as the WhatsApp number. */
    @Test
    fun aFindHouseFormWithAWhatsAppNumberIsSent() {
        val screen = Robolectric.buildActivity(SaleOrFindHouseActivity::class.java,
            follow("OnlineSale", SaleOrFindHouseActivity::class.java)).setup().get()
        await("find form") { screen.supportFragmentManager.fragments.any { it is FindHouseFragment && it.view != null } }
        val find = screen.supportFragmentManager.fragments.filterIsInstance<FindHouseFragment>().single()
        // One region is enough here, so the wait needs only one entry beyond the first.
        await("regions") { find.regionNames.size > 1 }
        tap(find.bindingView.region)
        fun menu() = screen.supportFragmentManager.fragments.filterIsInstance<MenuTypeMultiSelectSimpleFragment>()
            .firstOrNull { it.tag == "f0" && it.view != null }
        await("region menu") { menu() != null }
        var row: View? = null
        await("region") {
            val list = menu()!!.bindingView.list
            list.scrollToPosition(1)
            PersonalFragmentTest.relayout(list)
            row = list.findViewHolderForAdapterPosition(1)?.itemView
            row?.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
            PersonalFragmentTest.relayout(list)
            row?.let { shown(it) } == true
        }
        tap(row!!)
        tap(menu()!!.bindingView.btnOk)
        with(find.bindingView) {
            // optionYes is the choice under test. The rest matches the plain find-form submission.
            tap(optionYes)
            inputSearch.setText("Chan")
            phone.setText("66001234")
            inputRemark.setText("Block A 12F")
            checkBox.isChecked = true
            submit.performClick()
        }
        await("sent") { screen.isFinishing }
        // The typed phone comes back under the record's "WhatsApp" key.
        assertEquals("66001234", backend.collection("lackregister").single()["WhatsApp"])
    }

    @Test
    fun aLoggedInUserReceivesACouponInTheCouponCentre() {
        // Logging in on a launched main screen first means the coupon route runs for a signed-in
        // user.
        LoginActivityTest.logIn(MainActivityTest.launch())
        val centre = Robolectric.buildActivity(CouponActivity::class.java,
            follow("CouponRedemption", CouponActivity::class.java)).setup().get()
        val list = centre.binding.recyclerView
        await("coupons") { cells(list).any { it is CouponDetailCell } }
        // Records are counted before the tap, so the wait below looks for exactly one new record.
        val before = backend.collection("usercoupon").size
        // The status view in the first coupon cell's row is clicked as the receive action.
        holder(list, cells(list).indexOfFirst { it is CouponDetailCell }).findViewById<View>(R.id.tv_status).performClick()
        await("received") { backend.collection("usercoupon").size == before + 1 }
    }

    @Test
    fun aWebPageLoadsWithItsBridgeWhichOpensScreensAndPaysNothing() {
        // An AppUrl that is a web address routes to the web screen rather than to a named screen.
        val web = Robolectric.buildActivity(WebActivity::class.java,
            follow("https://portal.example/event", WebActivity::class.java)).setup().get()
        // startsWith allows the loaded address to carry extra parameters after the linked one.
        assertTrue(shadowOf(web.webView).lastLoadedUrl.startsWith("https://portal.example/event"))
        PersonalFragmentTest.relayout(web.webView)
        assertTrue("the page fills the screen below its bar", shown(web.webView) && web.webView.height > web.binding.toolbar.height)
        // The page's bridge is the object registered on the WebView under the name "macau". Its
        // methods are called here as the page's script would call them.
        val bridge = shadowOf(web.webView).getJavascriptInterface("macau") as JsBridge
        // The jump's JSON carries an empty KeyId, and the jump must start the vote screen from the
        // web screen.
        bridge.jumpHandle("{\"AppJumpUrl\": \"QuarterlyHousingPoll\", \"KeyId\": \"\"}")
        MainActivityTest.nextStarted(web, VoteActivity::class.java)
        // MacauPass answers unpaid: the page is told to try again and no order is looked up.
        bridge.payHandle("{\"payType\": \"mPay\", \"Ordernumber\": \"PO1\", \"PayOrderReturn\": \"order\", \"AppUrl\": \"MineCoupon\"}")
        // Three seconds of looper time let delayed work from the pay handling run before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("支付异常，请重试！", ShadowToast.getTextOfLatestToast())
        assertTrue(!web.isFinishing)
    }

    @Test
    fun aLinkThisVersionDoesNotKnowOpensTheUpdatePrompt() {
        // An AppUrl that matches no known screen is routed to UpdateActivity.
        val update = Robolectric.buildActivity(UpdateActivity::class.java, follow("SomethingNewer", UpdateActivity::class.java)).setup().get()
        assertTrue(update.supportActionBar != null && update.binding.toolbar.isShown)
    }

    @Test
    fun anEstatesMapOpensItsLocation() {
        // KeyId "E001" picks the estate whose location is checked below.
        val estate = Robolectric.buildActivity(EstateBookDetailActivity::class.java,
            follow("EstatesBookDetails", EstateBookDetailActivity::class.java, "E001")).setup().get()
        val map = estate.binding.mapView
        // A down and an up are dispatched on every poll until some activity start is pending, so a
        // tap made before the map responds is simply repeated.
        await("estate shown") {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
            shadowOf(estate).peekNextStartedActivity() != null
        }
        val location = Robolectric.buildActivity(LookLocationActivity::class.java,
            MainActivityTest.nextStarted(estate, LookLocationActivity::class.java)).setup().get()
        // phoneText shows the estate's name and nameText its address, as those views are named
        // here.
        assertEquals("Harbour View", location.binding.phoneText.text.toString())
        assertEquals("1 Harbour Road", location.binding.nameText.text.toString())
    }

    companion object {
        /** Opens the app from the link for [appUrl]; the screen of [type] that the main screen starts for it. */
        @JvmStatic
        fun follow(appUrl: String, type: Class<*>, keyId: String = ""): Intent {
            // appUrl and keyId go into the link as they are, so they must not hold characters that
            // break a query, such as & or #. With the default keyId, the link ends in an empty
            // KeyId.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("centalinemacau://app/genericJump?AppUrl=$appUrl&KeyId=$keyId"))
            // The splash is set up with the link as its intent. Two seconds of looper time then
            // let it start the main screen.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val main = Robolectric.buildActivity(MainActivity::class.java,
                MainActivityTest.nextStarted(splash, MainActivity::class.java)).setup().get()
            // The intent comes back unbuilt, so the caller builds the screen from it.
            return MainActivityTest.nextStarted(main, type)
        }
    }
}
