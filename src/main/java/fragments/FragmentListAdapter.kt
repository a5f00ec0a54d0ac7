/*
 * Serves a growing list of prebuilt fragments to a ViewPager2, and addFragments appends pages and
 * then refreshes the pager.
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val fragments: MutableList<Fragment> = mutableListOf()

    fun addFragments(list: List<Fragment>) {
        this.fragments.addAll(list)
        // A full refresh is what makes the pager show the pages just appended.
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
