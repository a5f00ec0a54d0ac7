/*
 * Runs the news tab inside MainActivity under Robolectric. The first test selects the tab and
 * checks its categories. It waits for the position-0 list to show articles and checks that no
 * further page is asked for and that an empty category shows its empty row. It then follows an
 * article to its detail, the share sheet and the image browser, each screen built from the intent
 * the one before it started. The second test follows the Facebook share choice through
 * FacebookActivity to the SDK's WebDialog and reads the address its WebView loaded. Both wait on
 * the shared await helper because rows arrive asynchronously.
 */
package com.cyrotor.centalinemacau.ui.news

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.buildinglist.EmptyCell
import article.ArticleCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.shown
import com.cyrotor.centalinemacau.ui.image.GenericImageBrowseActivity
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import com.cyrotor.centalinemacau.widgets.share.WxShareBottomDialog
import com.facebook.FacebookActivity
import com.facebook.internal.WebDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView

/** The news tab: its categories, a list that ends with its data, an article's detail, sharing it (its link through Facebook), and its images. */
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theNewsTabListsArticlesThatOpenSharableWithTheirImages() {
        val main = MainActivityTest.launch()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_public
        // single() fails if switching the navigation left zero or several ArticleFragments
        // attached.
        val news = main.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>().single()
        val tabs = news.bindingView.tabs
        assertEquals(4, tabs.tabCount)
        assertEquals(main.getString(R.string.article_all), tabs.getTabAt(0)!!.text)

        // The list fragments load on their own, so this waits until any of them holds an
        // ArticleCell before the one at position 0 is picked.
        await("articles") { news.childFragmentManager.fragments.filterIsInstance<ArticleListFragment>().any { f -> cells(f.bindingView.recyclerView).any { it is ArticleCell } } }
        // Fragments are matched by their POSITION argument rather than by their order in the
        // fragment manager.
        val all = news.childFragmentManager.fragments.filterIsInstance<ArticleListFragment>().first { f -> f.arguments?.getInt("POSITION") == 0 }
        val list = all.bindingView.recyclerView
        // Order matters: A002 is expected before A001.
        assertEquals(listOf("A002", "A001"), cells(list).filterIsInstance<ArticleCell>().map { it.article.code })
        // Both of the two there are: no further page is asked for.
        assertFalse(all.bindingView.refreshLayout.autoLoadMore())
        // A category without articles shows the empty row.
        tabs.getTabAt(2)!!.select()
        await("empty category") {
            news.childFragmentManager.fragments.filterIsInstance<ArticleListFragment>()
                .any { f -> f.arguments?.getInt("POSITION") == 2 && cells(f.bindingView.recyclerView).any { it is EmptyCell } }
        }

        // The row is found by article code rather than by a fixed position, so the click still
        // reaches A001 if other rows come before it.
        holder(list, cells(list).indexOfFirst { it is ArticleCell && it.article.code == "A001" }).performClick()
        val intent = MainActivityTest.nextStarted(main, ArticleDetailActivity::class.java)
        // The detail intent carries the article code as a string under ARTICLE_OBJ.
        assertEquals("A001", intent.getStringExtra("ARTICLE_OBJ"))
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // The detail fills in after creation; the title is waited on, and the body text is then
        // read from firstTab.
        await("detail") { detail.binding.thirdTab.text.toString() == "Market notes for March" }
        assertEquals("Prices held steady.", detail.binding.firstTab.text.toString())

        shadowOf(detail).clickMenuItem(R.id.action_share)
        // Idles the looper so the share sheet's fragment transaction is committed before it is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<WxShareBottomDialog>().single().requireView()
        // Each way to share shows its label.
        val friends = sheet.findViewById<android.widget.TextView>(R.id.shareFriend)
        assertEquals(detail.getString(R.string.share_wechat_session), friends.text.toString())
        assertTrue("share labels show", shown(friends) && shown(sheet.findViewById(R.id.shareCircle)))

        // An image opens the image browser on it.
        val pages = detail.binding.pager.getChildAt(0) as RecyclerView
        await("images") { (pages.adapter?.itemCount ?: 0) == 2 }
        holder(pages, 1).performClick()
        val browse = MainActivityTest.nextStarted(detail, GenericImageBrowseActivity::class.java)
        val browser: Activity = Robolectric.buildActivity(GenericImageBrowseActivity::class.java, browse).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // "2/2" is the clicked position 1 shown counting from 1, out of the 2 images.
        assertEquals("2/2", (browser as GenericImageBrowseActivity).binding.toolbar.title.toString())
    }

    @Test
    fun theShareLinkGoesToFacebooksWebDialogOnAPhoneWithoutFacebook() {
        val main = MainActivityTest.launch()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_public
        val news = main.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>().single()
        await("articles") { news.childFragmentManager.fragments.filterIsInstance<ArticleListFragment>().any { f -> cells(f.bindingView.recyclerView).any { it is ArticleCell } } }
        val list = news.childFragmentManager.fragments.filterIsInstance<ArticleListFragment>().first { f -> f.arguments?.getInt("POSITION") == 0 }.bindingView.recyclerView
        holder(list, cells(list).indexOfFirst { it is ArticleCell && it.article.code == "A002" }).performClick()
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, MainActivityTest.nextStarted(main, ArticleDetailActivity::class.java)).setup().get()
        await("detail") { detail.binding.thirdTab.text.toString() == "How a mortgage is approved" }

        shadowOf(detail).clickMenuItem(R.id.action_share)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<WxShareBottomDialog>().single().requireView()
        tap(sheet.findViewById(R.id.shareFacebook))
        // Waits only until some activity has been started; the next line requires it to be
        // FacebookActivity.
        await("Facebook's screen") { shadowOf(detail).peekNextStartedActivity() != null }
        // Setting up FacebookActivity is what makes the SDK open its web dialog when no Facebook
        // app is installed.
        Robolectric.buildActivity(FacebookActivity::class.java, MainActivityTest.nextStarted(detail, FacebookActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // With no Facebook app, the SDK's web dialog asks Facebook's page to share the article's link.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is WebDialog && dialog.isShowing)
        // Finds the WebView anywhere in the dialog's view tree and reads the last address that
        // Robolectric's shadow recorded it loading.
        val page = Shadow.extract<ShadowWebView>(webView(dialog.window!!.decorView)).lastLoadedUrl
        // The page is passed as the failure message so a mismatch prints it; the shared link is
        // matched in its URL-encoded form.
        assertTrue(page, page.startsWith("https://m.facebook.com/") && page.contains("link=" + Uri.encode("https://news.example/A002")))
    }

    /**
     * Depth-first search: it checks the view itself, then its children in index order, and returns
     * the first WebView found, or null if there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
