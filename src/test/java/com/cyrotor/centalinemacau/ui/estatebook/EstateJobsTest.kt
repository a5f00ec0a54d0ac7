/*
 * Robolectric tests that start at the launcher's main screen, tap a home tab entry into the estate
 * book, 360 tour or shop list, and follow taps on to details, pictures, comments, videos and
 * favourites. They check both the views and what the backend rule records. Robolectric records
 * started screens without launching them, so each hop builds the next activity with open, from the
 * intent MainActivityTest.nextStarted returns. waitFor drives every asynchronous step by advancing
 * the paused main looper, row and shownRow lay lists out so that a wanted holder exists, and
 * fromHome and estateDetail chain these into the common routes. Tests that need other data rewrite
 * JSON files in a copy and call backend.serve before any screen loads; favourite tests first put a
 * user key in KvStore.
 */
package com.cyrotor.centalinemacau.ui.estatebook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellListAdapter
import app.bookdetail.Estate360Cell
import app.bookdetail.StaffCell
import app.estate.cell.BookCell
import app.estate.cell.BookDetailCell
import app.estate.cell.BookImageCell
import app.estate.cell.DynamicListCell
import app.estate.cell.EstateUnitPicsCell
import app.estate.cell.EvaluateItemCell
import app.estate.cell.EvaluateListCell
import app.home.DiamondCell
import app.photo.cell.TitledPhotoCell
import app.home.DiamondListCell
import app.util.KvStore
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail.EstateDynamicActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail.EstateUnitPictureActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail.FloorPlanActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360ListActivity
import com.cyrotor.centalinemacau.ui.estatebook.comments.CommentsListActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.home.NewHomeFragment
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.shops.ShopsListActivity
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity
import estate.cell2.EstateBookCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog
import org.junit.Rule
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shop.detail.ShopDetailCell
import java.time.Duration
import android.Manifest
import android.content.pm.ActivityInfo
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail.image.ImageAndVideoBrowserActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.video.VideoStandardPlayerActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import android.provider.MediaStore
import app.binding.IncludedContainerBinding
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import estate.cell.ShopDetailSaleCell
import org.junit.Assert.assertTrue
import app.building.cell.BuildingListCell
import app.evaluate.holder.EvaluateCell
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.shown
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.press
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.relayout
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.yes

/** The estate book, 360 tour and shop jobs, each reached from the launcher by the taps a user makes. */
@RunWith(RobolectricTestRunner::class)
class EstateJobsTest {
    /**
     * JUnit applies this rule to each test, and the tests read its collections to see what the
     * screens sent.
     */
    @get:Rule val backend = BackendRule()

    /** Runs the main looper, letting the stand-in answer, until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is 15 s of wall-clock time. Each pass advances the looper's clock by 100 ms
        // and then sleeps 10 ms of real time, so work running off the main thread can post its
        // result before done() is checked again.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // The message names the step that never came, which is how a timed-out test reports
            // where it stopped.
            if (System.currentTimeMillis() > end) throw AssertionError("never: $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * The cast fails for any list whose adapter is not a CellListAdapter; the cells returned are
     * the ones the adapter currently holds.
     */
    private val RecyclerView.cells: List<Cell> get() = (adapter as CellListAdapter).currentList

    /** The row view of the first cell [matching], scrolled into view. */
    private fun RecyclerView.row(matching: (Cell) -> Boolean): View {
        // With no match the position is -1, no holder is found and the !! below throws; callers
        // such as tap wait for a match first.
        val position = cells.indexOfFirst(matching)
        scrollToPosition(position)
        // A fixed measure and layout of 1080 by 4000 pixels binds the rows around the scrolled
        // position without a real frame being drawn.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the row of the first cell [matching], once there is one. */
    private fun RecyclerView.tap(what: String, matching: (Cell) -> Boolean) {
        waitFor(what) { cells.any(matching) }
        row(matching).performClick()
    }

    /** Builds the screen [intent] starts; one whose manifest line gives no theme gets the NoActionBar theme such lines give. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // get() returns the activity before its onCreate, which setup() runs below, so a theme set
        // here applies to the views that onCreate inflates.
        val controller = Robolectric.buildActivity(type, intent)
        val app = RuntimeEnvironment.getApplication()
        // getActivityInfo throws when the activity is not declared; runCatching turns that into
        // null, which is handled like a manifest line with theme 0.
        val info = runCatching { app.packageManager.getActivityInfo(android.content.ComponentName(app, type), 0) }.getOrNull()
        if (info == null || info.theme == 0) controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    /** Launcher -> main; taps the home tab's entry that routes to [appUrl]; opens the [type] screen it starts. */
    private fun <T : Activity> fromHome(appUrl: String, type: Class<T>): T {
        val main = MainActivityTest.launch()
        // single() requires exactly one home fragment among the main screen's fragments.
        val modules = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single().bindingView.list
        waitFor("the home tab shows its entries") { modules.cells.any { it is DiamondListCell } }
        // The entries are a nested list inside the DiamondListCell row, and the route string
        // doubles as the wait's description.
        val diamonds = modules.row { it is DiamondListCell }.findViewById<RecyclerView>(R.id.diamond_list)
        diamonds.tap(appUrl) { it is DiamondCell && it.diamond.appUrl == appUrl }
        return open(type, MainActivityTest.nextStarted(main, type))
    }

    /** The estate book list's tab for [district], once its rows are in. */
    private fun districtList(list: EstateBookListActivity, district: String): RecyclerView {
        val tabs = list.binding.tabLayout
        waitFor("the district tabs show") { tabs.tabCount == 3 }
        // Tapped as a finger does: the tab shows above the pager, which draws nothing over it.
        press((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == district }.view)
        lateinit var fragment: EstateBookListFragment
        // The pager keeps more than one district's fragment. The one on screen is picked by being
        // resumed and by a DISTRICT_ID argument equal to the tab text, and also saves the match
        // for the return.
        waitFor("the $district tab opens") {
            list.supportFragmentManager.fragments.filterIsInstance<EstateBookListFragment>()
                .firstOrNull { it.isResumed && it.arguments?.getString("DISTRICT_ID") == district }
                ?.also { fragment = it } != null
        }
        // The list is returned only once it holds at least one estate row.
        return fragment.binding.recyclerView.also { rows -> waitFor("$district's estates show") { rows.cells.any { it is EstateBookCell } } }
    }

    /**
     * This is the common route to estate E001: the Taipa tab, then the Harbour View row, then a
     * check that the started intent carries E001 as KEY_ID before the detail is built.
     */
    private fun estateDetail(): EstateBookDetailActivity {
        val list = fromHome("EstatesBookList", EstateBookListActivity::class.java)
        districtList(list, "Taipa").tap("Harbour View") { it is EstateBookCell && it.estateBook.estateName == "Harbour View" }
        val intent = MainActivityTest.nextStarted(list, EstateBookDetailActivity::class.java)
        assertEquals("E001", intent.getStringExtra("KEY_ID"))
        return open(EstateBookDetailActivity::class.java, intent)
    }

    @Test
    fun estateBookListByDistrictEndsWithItsLastPage() {
        val list = fromHome("EstatesBookList", EstateBookListActivity::class.java)
        val tabs = list.binding.tabLayout
        waitFor("the district tabs show") { tabs.tabCount == 3 }
        assertEquals(listOf("Macau Peninsula", "Taipa", "Coloane"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })

        val rows = districtList(list, "Coloane")
        assertEquals(listOf("Coloane Garden"), rows.cells.filterIsInstance<EstateBookCell>().map { it.estateBook.estateName })
        // One estate is the whole district: no further page is asked for.
        assertFalse((rows.parent as com.scwang.smart.refresh.layout.SmartRefreshLayout).autoLoadMore())
        // Back to the first district: its tab is not under the rows shown.
        districtList(list, "Macau Peninsula")
    }

    @Test
    fun estateDetailShowsItsSectionsAndOpensThem() {
        val detail = estateDetail()
        val sections = detail.binding.recyclerView
        // The wait needs the title and at least one cell of each of the seven section types; their
        // order is not checked.
        waitFor("the detail shows every section") {
            detail.binding.titleEstate.text == "Harbour View" &&
                listOf(BookImageCell::class, BookDetailCell::class, StaffCell::class, DynamicListCell::class,
                    EstateUnitPicsCell::class, EvaluateListCell::class, BookCell::class)
                    .all { type -> sections.cells.any { type.isInstance(it) } }
        }
        // Each single() also requires its section to appear exactly once.
        assertEquals("Ada Lei", sections.cells.filterIsInstance<StaffCell>().single().staff.name)
        assertEquals("Lotus Court", sections.cells.filterIsInstance<BookCell>().single().book.estateName)
        // The estate's facts row shows its district.
        assertEquals("Taipa", sections.row { it is BookDetailCell }.findViewById<TextView>(R.id.district).text.toString())

        // The dynamics' "more" opens all of them.
        sections.row { it is DynamicListCell }.findViewById<TextView>(R.id.more).performClick()
        val dynamics = open(EstateDynamicActivity::class.java, MainActivityTest.nextStarted(detail, EstateDynamicActivity::class.java))
        // The count sums the entries inside each dynamics cell, so 4 holds however those entries
        // are split across cells.
        waitFor("the dynamics list") { dynamics.binding.recyclerView.cells.filterIsInstance<DynamicListCell>().sumOf { it.dynamic.size } == 4 }

        // The unit pictures' "more" opens all of them.
        sections.row { it is EstateUnitPicsCell }.findViewById<TextView>(R.id.more_text).performClick()
        val units = open(EstateUnitPictureActivity::class.java, MainActivityTest.nextStarted(detail, EstateUnitPictureActivity::class.java))
        waitFor("the unit pictures") { units.binding.recyclerView.cells.filterIsInstance<EstateUnitPicsCell>().sumOf { it.unitPics.size } == 4 }

        // A header picture opens the pictures and floor plans by type.
        val header = sections.row { it is BookImageCell }.findViewById<RecyclerView>(R.id.list)
        // The header holds its own nested list; tapping a titled photo's icon starts the floor
        // plan screen with the estate's key.
        header.row { it is TitledPhotoCell }.findViewById<View>(R.id.icon).performClick()
        assertEquals("E001", MainActivityTest.nextStarted(detail, FloorPlanActivity::class.java).getStringExtra("KEY_ID"))
    }

    /** Serves [data] with estate E001 holding [count] units, and opens its unit pictures from the estate's detail. */
    private fun unitPicturesOf(count: Int, data: java.nio.file.Path = MainActivityTest.copyOfData("units")): EstateUnitPictureActivity {
        // Writes estatesunit.json as a JSON array of [count] units of estate E001, each with one
        // picture. For count 2 it is [{"KeyID":"U1",...},{"KeyID":"U2",...}]. A caller that edits
        // the data later passes its own copy as [data].
        java.nio.file.Files.write(data.resolve("estatesunit.json"), (1..count).joinToString(",", "[", "]") {
            """{"KeyID":"U$it","EstatesKeyId":"E001","UnitName":"$it","DtoDocumentList":[{"Path":"/images/unit.png","ID":"P$it"}]}"""
        }.toByteArray())
        // The data is served before estateDetail runs, so the detail's first request already sees
        // the written units.
        backend.serve(data.toFile())
        val detail = estateDetail()
        val sections = detail.binding.recyclerView
        waitFor("the unit pictures") { sections.cells.any { it is EstateUnitPicsCell } }
        sections.row { it is EstateUnitPicsCell }.findViewById<TextView>(R.id.more_text).performClick()
        return open(EstateUnitPictureActivity::class.java, MainActivityTest.nextStarted(detail, EstateUnitPictureActivity::class.java))
    }

    @Test
    fun unitPicturesLoadMoreThatFailsEndsTheLoading() {
        // The estate has 25 units, a second page to load; the stand-in then stops serving them.
        val data = MainActivityTest.copyOfData("units")
        // With 25 units the first page shows 20, which leaves 5 for a second page.
        val units = unitPicturesOf(25, data)
        val layout = units.binding.refreshLayout
        waitFor("the first page") { units.binding.recyclerView.cells.filterIsInstance<EstateUnitPicsCell>().sumOf { it.unitPics.size } == 20 }
        val routes = data.resolve("routes.json").toFile()
        // Pointing the paged-list route at another path and serving the data again makes the next
        // page request fail.
        routes.writeText(routes.readText().replace("/CenMacauCMSV4/api/EstatesUnit/PagedList", "/none"))
        backend.serve(data.toFile())
        waitFor("the first page's refresh ends") { layout.state == RefreshState.None }
        // autoLoadMore returns whether it began a load. The wait that follows needs the layout to
        // come back to RefreshState.None after the failed request.
        assertTrue(layout.autoLoadMore())
        waitFor("the failed load-more ends") { layout.state == RefreshState.None }
    }

    @Test
    fun unitPicturesLoadMorePastAFullLastPageEndsTheLoading() {
        // The estate has exactly 20 units, one full page: the load-more after it finds an empty page.
        val units = unitPicturesOf(20)
        val layout = units.binding.refreshLayout
        waitFor("the first page's refresh ends") { layout.state == RefreshState.None }
        assertTrue(layout.autoLoadMore())
        waitFor("the empty page ends the load-more") { layout.state == RefreshState.None }
        assertEquals(20, units.binding.recyclerView.cells.filterIsInstance<EstateUnitPicsCell>().sumOf { it.unitPics.size })
    }

    @Test
    fun estateCommentIsLikedAndPosted() {
        // Signing in first sends the like and the new comment as that user.
        LoginActivityTest.logIn(MainActivityTest.launch(), "66002468", "802468")
        val detail = estateDetail()
        val sections = detail.binding.recyclerView
        // The comment block lists the estate's comments.
        waitFor("the comments") { sections.cells.filterIsInstance<EvaluateListCell>().singleOrNull()?.evaluates?.map { it.keyId } == listOf("EV1", "EV2") }
        // Liking the first sends its key with the like (1).
        val comments = sections.row { it is EvaluateListCell }.findViewById<RecyclerView>(R.id.list)
        waitFor("the comment's row") { comments.cells.any { it is EvaluateItemCell } }
        comments.row { it is EvaluateItemCell }.findViewById<View>(R.id.like_group).performClick()
        waitFor("the like is recorded") {
            // FavourType is read through Number.toInt, so a stored 1 matches whether it is an Int,
            // a Long or a Double.
            backend.collection("estateevaluatefavour").any { it["EvaluateKeyId"] == "EV1" && (it["FavourType"] as Number).toInt() == 1 }
        }
        // The reloaded comment counts the like.
        waitFor("the like is counted") {
            // The nested list is looked up again on each pass, so the check reads the row as it is
            // bound after the reload.
            val rows = sections.row { it is EvaluateListCell }.findViewById<RecyclerView>(R.id.list)
            rows.cells.any { it is EvaluateItemCell } && rows.row { it is EvaluateItemCell }.findViewById<TextView>(R.id.like_text).text.toString() == "(1)"
        }
        // A new comment joins them (the box's field, below the comments' rows).
        val box = sections.row { it is EvaluateListCell }
        // A depth-first search through the box's views for the first EditText; it returns null
        // when there is none, and the !! below then throws.
        fun View.field(): EditText? = this as? EditText ?: (this as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).field() } }
        box.field()!!.setText("Quiet at night")
        box.findViewById<TextView>(R.id.send_button).performClick()
        waitFor("the comment shows") {
            sections.cells.filterIsInstance<EvaluateListCell>().single().evaluates.any { it.content == "Quiet at night" }
        }
        // The comments' "more" opens the whole list, where it stands under the signed-in user's name and its time.
        sections.row { it is EvaluateListCell }.findViewById<TextView>(R.id.more_button).performClick()
        val all = MainActivityTest.nextStarted(detail, CommentsListActivity::class.java)
        assertEquals("E001", all.getStringExtra("KEY_ID"))
        val rows = open(CommentsListActivity::class.java, all).binding.recyclerView
        waitFor("the new comment listed") { rows.cells.any { it is EvaluateCell && it.response.content == "Quiet at night" } }
        val posted = rows.row { it is EvaluateCell && it.response.content == "Quiet at night" }
        assertEquals("Carol Wu", posted.findViewById<TextView>(R.id.userName).text.toString())
        // The time text must end in two digits, a colon and two digits, as in 21:05; the leading
        // .* is needed because matches tests the whole text.
        assertTrue(posted.findViewById<TextView>(R.id.time).text.matches(Regex(".*\\d\\d:\\d\\d")))
    }

    /** An estate among the signed-in user's favourites opens with its star on; the star then asks to remove it. */
    @Test
    fun aFavouredEstateOpensWithItsStarOnAndAsksToRemoveIt() {
        // The user key and a favourite of E001 are stored before the detail loads, and the wait
        // below needs the star on from that data.
        KvStore.put("USER_KEY_ID", "U-1")
        backend.collection("favorite").add(mutableMapOf("Id" to "F1", "KeyId" to "F1", "UserKeyId" to "U-1", "PropertyId" to "E001", "PropertyNo" to "E001"))
        val detail = estateDetail()
        val sections = detail.binding.recyclerView
        waitFor("the star is on") { sections.cells.filterIsInstance<BookImageCell>().singleOrNull()?.isFavorite == true }
        sections.row { it is BookImageCell }.findViewById<View>(R.id.book_detail_star).performClick()
        // The confirmation dialog is found by a tag equal to its class name.
        waitFor("the removal is asked") { detail.supportFragmentManager.findFragmentByTag(WhetherToConfirmDialog::class.java.name) != null }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
    fun tourListOpensTheTourDetail() {
        val tours = fromHome("SearchByVideoList", Estate360ListActivity::class.java)
        // The list shows the price in 萬 (ten thousands), as the detail does; a tour without a MOP price shows none.
        tours.binding.recyclerView.tap("a video tour") { it is Estate360Cell && it.estate.keyId == "V002" }
        val row = tours.binding.recyclerView.row { it is Estate360Cell && it.estate.keyId == "V002" }
        // In Kotlin, a dollar sign followed by a digit is not a string template, so "$960" is
        // literal text.
        assertEquals("售 HK $960萬", row.findViewById<TextView>(R.id.tvPriceKeyHK).text.toString())
        assertEquals(View.GONE, row.findViewById<TextView>(R.id.tvPriceKeyMOP).visibility)
        val detail = open(Estate360DetailActivity::class.java, MainActivityTest.nextStarted(tours, Estate360DetailActivity::class.java))
        waitFor("the tour's title") { detail.binding.toolbar.title?.toString() == "Lotus Court walk-through" }
        assertEquals("售 HK $960萬", detail.findViewById<TextView>(R.id.tvPrice).text.toString().trim())
        // The bar, the video and the tour's facts show one below another, each with its size.
        relayout(detail.binding.toolbar)
        val sections = listOf(detail.binding.toolbar, detail.findViewById(R.id.videoPlayer), detail.findViewById(R.id.title), detail.findViewById<View>(R.id.tvPrice))
        assertTrue(sections.all { shown(it) })
        // zipWithNext pairs each view with the one below it. A bar at screen top 0 and 56 high
        // needs the video's top at 56 or more.
        assertTrue(sections.zipWithNext().all { (above, below) -> top(above) + above.height <= top(below) })
        // Back from the video's full screen leaves full screen; the page stays.
        val video = detail.findViewById<com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer>(R.id.videoPlayer)
        video.fullscreenButton.performClick()
        assertTrue(video.isIfCurrentIsFullscreen)
        // Back while in full screen only leaves full screen; the page itself is not finishing.
        detail.onBackPressed()
        assertFalse(video.isIfCurrentIsFullscreen)
        assertFalse(detail.isFinishing)

        // The list's back arrow, above its first row's button, takes the tap and closes the list.
        tours.binding.recyclerView.scrollToPosition(0)
        val bar = tours.binding.toolbar
        val arrow = (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is android.widget.ImageButton && it.contentDescription == bar.navigationContentDescription }
        relayout(bar)
        // Both tops are screen positions from top(), so the first row's top must be at or below
        // the bar's bottom edge.
        assertTrue("the first row starts below the bar", top(tours.binding.recyclerView.getChildAt(0)) >= top(bar) + bar.height)
        press(arrow)
        assertTrue(tours.isFinishing)
    }

    /** A tour whose MOP price the server sends empty lists its HK price and no MOP price, as one without. */
    @Test
    fun aTourWithAnEmptyMopPriceListsNone() {
        val data = MainActivityTest.copyOfData("empty-price")
        val tours = data.resolve("searchbyvideo.json").toFile()
        // Inserts an empty MoPrice right after the Price field by plain text replacement. If the
        // copy's text differs, nothing changes, and the row lookup below, which requires moPrice
        // == "", finds no row.
        tours.writeText(tours.readText().replace("\"Price\": \"960\",", "\"Price\": \"960\", \"MoPrice\": \"\","))
        backend.serve(data.toFile())
        val list = fromHome("SearchByVideoList", Estate360ListActivity::class.java).binding.recyclerView
        waitFor("the tour") { list.cells.any { it is Estate360Cell && it.estate.keyId == "V002" } }
        val row = list.row { it is Estate360Cell && it.estate.keyId == "V002" && it.estate.moPrice == "" }
        assertEquals("售 HK $960萬", row.findViewById<TextView>(R.id.tvPriceKeyHK).text.toString())
        assertEquals(View.GONE, row.findViewById<TextView>(R.id.tvPriceKeyMOP).visibility)
    }

    @Test
    fun estateHeaderOpensItsVideoSharesAndFavours() {
        KvStore.put("USER_KEY_ID", "U-1")
        val detail = estateDetail()
        val sections = detail.binding.recyclerView
        waitFor("the header") { sections.cells.any { it is BookImageCell } }
        // The video button opens the estate's tour.
        sections.row { it is BookImageCell }.findViewById<View>(R.id.book_detail_video).performClick()
        // The video button starts the tour screen with the estate's video key, V001.
        assertEquals("V001", MainActivityTest.nextStarted(detail, Estate360DetailActivity::class.java).getStringExtra("ESTATE_VIDEO_KEY_ID"))

        // The star favours the estate; the list that opened the page gets the new state back.
        sections.row { it is BookImageCell }.findViewById<View>(R.id.book_detail_star).performClick()
        waitFor("the favourite is recorded") { sections.cells.filterIsInstance<BookImageCell>().single().isFavorite }
        assertTrue(backend.collection("favorite").any { it.values.contains("E001") })
        // resultIntent is the intent the detail last passed to setResult, as Robolectric's shadow
        // records it.
        assertTrue(shadowOf(detail).resultIntent.getBooleanExtra("FAVORITE_STATE", false))

        // Share: the card's WhatsApp channel keeps the estate's picture in the gallery, hands it to
        // the share sheet and records the share.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        sections.row { it is BookImageCell }.findViewById<View>(R.id.book_detail_share).performClick()
        // Idling lets the dialog fragment that the tap shows be committed, so that single() finds
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<WxShareShowImageBuildingDialog>().single()
        // The channels answer once the card's data has arrived.
        val whatsApp = IncludedContainerBinding.bind(dialog.requireView()).includedPanel.valueText
        // The channel is tapped only once it has a click listener.
        waitFor("the share card's channels") { whatsApp.hasOnClickListeners() }
        whatsApp.performClick()
        waitFor("the share is recorded") { backend.collection("appburied").isNotEmpty() }
        // insertStatements records each insert made through the content resolver; an insert into
        // external images is the saved picture.
        waitFor("the picture is saved") { shadowOf(detail.contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI } }
    }

    @Test
    fun shopOpensByItsNameIsFavouritedAndOpensANearbyShop() {
        KvStore.put("USER_KEY_ID", "U-1")
        KvStore.put("USER_TYPE", 0)
        val shops = fromHome("ShopList", ShopsListActivity::class.java)
        val list = shops.binding.recyclerView
        list.tap("the shop by its name") { it is ShopDetailCell && it.shopDetail.roomTitle == "Senado Arcade G/F Shop 3" }
        // The row found by its title is found again by its id, 501, and that row's title view must
        // show the same title.
        assertEquals("Senado Arcade G/F Shop 3", list.row { it is ShopDetailCell && it.shopDetail.id == "501" }.findViewById<TextView>(R.id.title).text.toString())
        val intent = MainActivityTest.nextStarted(shops, ShopsDetailActivity::class.java)
        assertEquals("501", intent.getStringExtra("PROPERTY_ID"))
        val detail = open(ShopsDetailActivity::class.java, intent)
        // estate.cell.ShopDetailCell is a different class from the imported
        // shop.detail.ShopDetailCell used by the list, hence the full name.
        waitFor("the shop's detail") { detail.binding.listContent.dataList.any { it is estate.cell.ShopDetailCell } }
        // The detail's cell is shown (its holder finds every view it fills).
        assertEquals("Macau Peninsula", detail.binding.listContent.getChildContainer().getChildAt(0).findViewById<TextView>(R.id.zone).text.toString())
        // The backslash escapes the dollar sign; before a digit it would be literal even
        // unescaped.
        assertEquals("約 HK \$30,476元/呎", detail.binding.listContent.getChildContainer().getChildAt(0).findViewById<TextView>(R.id.avgRent).text.toString())

        // The menu's heart (item 0) favours the shop.
        val menu = detail.binding.toolbar.menu
        assertEquals(R.id.favorite, menu.getItem(0).itemId)
        assertTrue(menu.findItem(R.id.share).isVisible)
        // clickMenuItem, from Robolectric's activity shadow, triggers the item by its id.
        shadowOf(detail).clickMenuItem(R.id.favorite)
        waitFor("the favourite is recorded") { backend.collection("favorite").any { it.values.contains("501") } }

        // A nearby shop, under its nature's title, opens its own detail.
        val rows = detail.binding.listContent
        waitFor("the nearby shops") { rows.dataList.any { it is ShopDetailSaleCell && it.detail.id == "503" } }
        // The index in dataList is used as the child index, so each data item must have one child
        // view, in the same order.
        val at = rows.dataList.indexOfFirst { it is ShopDetailSaleCell && it.detail.id == "503" }
        rows.getChildContainer().getChildAt(at).performClick()
        assertEquals("503", MainActivityTest.nextStarted(detail, ShopsDetailActivity::class.java).getStringExtra("PROPERTY_ID"))
    }

    @Test
    fun aUnitsVideoPlaysGoesFullScreenAndBack() {
        val detail = estateDetail()
        val sections = detail.binding.recyclerView
        waitFor("the unit pictures") { sections.cells.any { it is EstateUnitPicsCell } }
        val units = sections.row { it is EstateUnitPicsCell }.findViewById<RecyclerView>(R.id.recycler_view)
        // row { true } takes the first unit picture.
        units.row { true }.performClick()
        val browser = open(ImageAndVideoBrowserActivity::class.java, MainActivityTest.nextStarted(detail, ImageAndVideoBrowserActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val pictures = browser.binding.recyclerView
        // The browser list is laid out at 1080 by 1920 pixels so that its first holder exists.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pictures.layout(0, 0, 1080, 1920)
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.playButton).performClick()
        val player = open(VideoStandardPlayerActivity::class.java, MainActivityTest.nextStarted(browser, VideoStandardPlayerActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val video = player.binding.player
        assertEquals("https://video.example/unit-a.mp4", video.url)
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, video.currentState)
        video.fullscreenButton.performClick()
        // Full screen asks for landscape; back returns to portrait and keeps the player open.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        player.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        assertFalse(player.isFinishing)
    }

    /** Lets a second pass, in real time too, as between two taps of a finger. */
    private fun later() {
        // Both the real clock and the looper's clock move on by a second, so code that times taps
        // against either clock sees the two taps a second apart.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The row of the first cell [matching], scrolled into view on the screen's own layout. */
    private fun RecyclerView.shownRow(matching: (Cell) -> Boolean): View {
        var row: View? = null
        // Scroll and relayout repeat until the holder exists and the match still sits at the same
        // index, since the list can change between passes.
        waitFor("the row in view") {
            val position = cells.indexOfFirst(matching)
            scrollToPosition(position)
            relayout(this)
            row = findViewHolderForAdapterPosition(position)?.itemView
            row != null && cells.indexOfFirst(matching) == position
        }
        return row!!
    }

    /**
     * Index 1 of the pair that getLocationOnScreen fills is the view's y position on the screen.
     */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** Whether the stand-in holds a favourite of [id] by the signed-in user U-1. */
    private fun favoured(id: String) = backend.collection("favorite").any { r -> r["UserKeyId"] == "U-1" && r.values.any { it.toString().removeSuffix(".0") == id } }

    @Test
    fun estateFavouriteIsRemovedAfterYes() {
        KvStore.put("USER_KEY_ID", "U-1")
        val detail = estateDetail()
        val sections = detail.binding.recyclerView
        waitFor("the header") { sections.cells.any { it is BookImageCell } }
        tap(sections.shownRow { it is BookImageCell }.findViewById(R.id.book_detail_star))
        waitFor("the favourite is recorded") { favoured("E001") }
        // A second must pass before the same star is tapped again to remove the favourite.
        later()
        tap(sections.shownRow { it is BookImageCell }.findViewById(R.id.book_detail_star))
        // yes answers the confirmation dialog, and only after that does the wait look for the
        // removal.
        yes(detail)
        waitFor("the favourite is removed") { !favoured("E001") }
    }

    @Test
    fun tourNearbyFavouriteIsRemovedAfterYes() {
        KvStore.put("USER_KEY_ID", "U-1")
        KvStore.put("USER_TYPE", 0)
        val tours = fromHome("SearchByVideoList", Estate360ListActivity::class.java)
        tours.binding.recyclerView.tap("a video tour") { it is Estate360Cell && it.estate.keyId == "V002" }
        val detail = open(Estate360DetailActivity::class.java, MainActivityTest.nextStarted(tours, Estate360DetailActivity::class.java))
        val nearby = detail.binding.list4
        waitFor("the nearby buildings") { nearby.cells.any { it is BuildingListCell } }
        // The tour's listing, Lotus Court's.
        tap(nearby.row { it is BuildingListCell }.findViewById(R.id.favoriteIcon))
        waitFor("the favourite is recorded") { favoured("102") }
        yes(detail) // "added"
        later()
        tap(nearby.row { it is BuildingListCell }.findViewById(R.id.favoriteIcon))
        yes(detail)
        waitFor("the favourite is removed") { !favoured("102") }
    }

    @Test
    fun shopFavouriteIsRemovedAfterYes() {
        KvStore.put("USER_KEY_ID", "U-1")
        KvStore.put("USER_TYPE", 0)
        val shops = fromHome("ShopList", ShopsListActivity::class.java)
        shops.binding.recyclerView.tap("the shop") { it is ShopDetailCell && it.shopDetail.id == "501" }
        val detail = open(ShopsDetailActivity::class.java, MainActivityTest.nextStarted(shops, ShopsDetailActivity::class.java))
        waitFor("the shop's detail") { detail.binding.listContent.dataList.any { it is estate.cell.ShopDetailCell } }
        relayout(detail.binding.toolbar)
        // The heart must show on the laid-out toolbar before its menu item is clicked.
        assertTrue("the heart shows", shown(detail.binding.toolbar.findViewById(R.id.favorite)))
        shadowOf(detail).clickMenuItem(R.id.favorite)
        waitFor("the favourite is recorded") { favoured("501") }
        later()
        // The second click on the same heart asks to remove the favourite, and yes answers that
        // question.
        shadowOf(detail).clickMenuItem(R.id.favorite)
        yes(detail)
        waitFor("the favourite is removed") { !favoured("501") }
    }

    @Test
    fun aCommentIsLikedInTheCommentsList() {
        LoginActivityTest.logIn(MainActivityTest.launch())
        val detail = estateDetail()
        val sections = detail.binding.recyclerView
        waitFor("the comments") { sections.cells.filterIsInstance<EvaluateListCell>().singleOrNull()?.evaluates?.isNotEmpty() == true }
        tap(sections.shownRow { it is EvaluateListCell }.findViewById(R.id.more_button))
        val comments = open(CommentsListActivity::class.java, MainActivityTest.nextStarted(detail, CommentsListActivity::class.java))
        val rows = comments.binding.recyclerView
        waitFor("the comments") { rows.cells.any { it is EvaluateCell } }
        // The tap goes to the row's groupLike view; any like with FavourType 1 passes, whatever
        // comment key it carries.
        tap(rows.shownRow { it is EvaluateCell }.findViewById(R.id.groupLike))
        waitFor("the like is sent") { backend.collection("estateevaluatefavour").any { (it["FavourType"] as Number).toInt() == 1 } }
    }
}
