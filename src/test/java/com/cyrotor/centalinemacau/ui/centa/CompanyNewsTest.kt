/*
 * Adds one article of Type "CN" to the backend's "article" collection before anything launches, so
 * the company news page loads it. The test launches MainActivity, uses the home tool at index 0 to
 * build CentaActivity, and clicks the centre's second menu row. It then waits for a
 * CentaArticleFragment whose list holds an ArticleCell. That row must show the article's title,
 * text and a laid-out picture, and clicking it must start ArticleDetailActivity.
 */
package com.cyrotor.centalinemacau.ui.centa

import android.widget.TextView
import app.article.list.ArticleCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.tapTool
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.news.ArticleDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The centre's company news: its rows show each article's picture, title, text and date, and open it. */
@RunWith(RobolectricTestRunner::class)
class CompanyNewsTest {
    /**
     * In Kotlin the rule annotation goes on the getter, the public member JUnit reads.
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun aNewsRowShowsAndOpensItsArticle() {
        // Added before launch, so the article is already in the backend's data when the page first
        // asks for it.
        backend.collection("article").add(mutableMapOf("Code" to "CN1", "Title" to "Branch opens", "Type" to "CN",
            "ArContent" to "A new branch in Taipa.", "CreateAt" to "2026-04-01 09:00:00", "Status" to 1))
        val centre = Robolectric.buildActivity(CentaActivity::class.java,
            tapTool(MainActivityTest.launch(), 0, CentaActivity::class.java)).setup().get()
        // The centre's second menu entry is the company news.
        holder(centre.binding.recyclerView, 1).performClick()
        // Set only inside await's condition; await returns only after that condition held, so page
        // is set by the time the rows are read.
        lateinit var page: CentaArticleFragment
        await("company news") {
            // Takes the first CentaArticleFragment whose view exists and whose list already holds
            // an ArticleCell, however many are in the manager.
            centre.supportFragmentManager.fragments.filterIsInstance<CentaArticleFragment>()
                .firstOrNull { it.view != null && cells(it.bindingView.list).any { c -> c is ArticleCell } }?.also { page = it } != null
        }
        // indexOfFirst would give -1 with no ArticleCell, but the wait above rules that out.
        val row = holder(page.bindingView.list, cells(page.bindingView.list).indexOfFirst { it is ArticleCell })
        assertEquals("Branch opens", row.findViewById<TextView>(R.id.title).text.toString())
        // A width above zero shows the picture's view was laid out, not collapsed.
        assertTrue("the picture has a size", row.findViewById<android.view.View>(R.id.image).width > 0)
        assertEquals("A new branch in Taipa.", row.findViewById<TextView>(R.id.content).text.toString())
        row.performClick()
        // The detail is opened by the article's Code, "CN1", under the "ARTICLE_OBJ" extra.
        assertEquals("CN1", MainActivityTest.nextStarted(centre, ArticleDetailActivity::class.java).getStringExtra("ARTICLE_OBJ"))
    }
}
