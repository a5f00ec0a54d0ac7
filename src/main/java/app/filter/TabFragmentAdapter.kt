/*
 * Feeds ViewPager2 one page per given fragment; createFragment returns the list's own instance at
 * that position rather than making a new one.
 */
package app.filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter(
    private val activity: FragmentActivity,
    private val list: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment = list[position]

}
