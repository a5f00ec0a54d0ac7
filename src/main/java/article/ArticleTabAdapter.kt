/*
 * Supplies four pages to an ArticleFragment pager, each a new ArticleListFragment given its page
 * index.
 */
package article

import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrotor.centalinemacau.ui.news.ArticleFragment
import com.cyrotor.centalinemacau.ui.news.ArticleListFragment

class ArticleTabAdapter(fragment: ArticleFragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): ArticleListFragment {
        val articleListFragment = ArticleListFragment()
        // The page index goes under the "POSITION" key, so position 2 gives POSITION=2.
        articleListFragment.arguments = bundleOf("POSITION" to position)
        return articleListFragment
    }

    override fun getItemCount(): Int {
        return 4
    }

}
