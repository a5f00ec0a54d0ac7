/*
 * Binds a HomeTabRootCell as paged tabs. The tab count decides how many HomeTabFragment pages to
 * build, a row of dot images shows which page is current, and the pages go into a ViewPager2
 * through FragmentListAdapter. The dots are built during bind and then kept in step with paging by
 * a page-change callback that swaps their drawables. When support has no activity, no adapter or
 * callback is set, though the dots are still built.
 */
package app.home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.adapter.FragmentListAdapter
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.home.cell.HomeTabFragment

class BannerTabHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val indicatorGroup = itemView.findViewById<LinearLayoutCompat>(R.id.indicator_group)
    private val viewPager = itemView.findViewById<ViewPager2>(R.id.view_pager)

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is HomeTabRootCell) {
            val context = itemView.context
            val fragmentList = mutableListOf<Fragment>()
            val count: Int
            // The page count comes from the tab count: 1 to 10 tabs make 1 page, 11 to 20 make 2,
            // and any other size, such as 25, makes 3.
            if (cell.tabs.size in 1..10) {
                count = 1
            } else if (cell.tabs.size in 11..20) {
                count = 2
            } else {
                count = 3
            }

            for (i in 0 until count) {
                val fragment =
                    HomeTabFragment(cell.tabs, i)
                fragmentList.add(fragment)
            }

            // The dots are rebuilt only when their number differs from the page count; a group
            // that already matches is left as it is. With a single page, the group ends up with no
            // dots.
            if (indicatorGroup.childCount != count) indicatorGroup.removeAllViews()
            if (count > 1) {
                for (i in 0 until count) {
                    // The first dot starts as dot_current, matching page 0, and the rest start as
                    // dot_hui. Each dot has 10 px side margins.
                    if (i == 0) {
                        if (indicatorGroup.childCount != count) {
                            val imageView = AppCompatImageView(context)
                            val layoutParams = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.setMargins(10, 0, 10, 0)
                            imageView.layoutParams = layoutParams
                            imageView.setImageResource(R.drawable.dot_current)
                            indicatorGroup.addView(imageView)
                        }
                    } else {
                        if (indicatorGroup.childCount != count) {
                            val imageView = AppCompatImageView(context)
                            val layoutParams = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.setMargins(10, 0, 10, 0)
                            imageView.layoutParams = layoutParams
                            imageView.setImageResource(R.drawable.dot_hui)
                            indicatorGroup.addView(imageView)
                        }
                    }
                }
            }

            val activity = support.activity2
            if (activity != null) {
                val pagerAdapter = FragmentListAdapter(
                    activity,
                    fragmentList
                )
                viewPager.apply {
                    adapter = pagerAdapter
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        // Walks every dot, giving the one at the selected position dot_current and
                        // all others dot_hui. For example, moving to page 1 of 3 lights only the
                        // second dot.
                        override fun onPageSelected(position: Int) {
                            for (i in 0 until indicatorGroup.childCount) {
                                if (position == i) {
                                    val view = indicatorGroup.getChildAt(i)
                                    if (view is AppCompatImageView) view.setImageResource(R.drawable.dot_current)
                                } else {
                                    val view = indicatorGroup.getChildAt(i)
                                    if (view is AppCompatImageView) view.setImageResource(R.drawable.dot_hui)
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
