/*
 * Feeds a ViewPager2 from a fragment list built by the caller: the page count is the list size,
 * and page N returns the fragment at index N.
 */
package coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CouponPagerAdapter(private val activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int) = fragments[position]
    override fun getItemCount() = fragments.size
}
