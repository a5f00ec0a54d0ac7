/*
 * Feeds a ViewPager2 from a list of fragment instances that can be grown or shrunk at any index.
 * Item ids are the fragments' hash codes, and whether the pager keeps an id is decided by the list
 * passed to setFragmentHashCodes.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val list: MutableList<Fragment> = mutableListOf()) : FragmentStateAdapter(fragmentManager, lifecycle) {
    constructor(activity: FragmentActivity, list: MutableList<Fragment> = mutableListOf()) : this(activity.supportFragmentManager, activity.lifecycle, list)

    /**
     * Until setFragmentHashCodes is called this list is empty, so containsItem reports false for
     * every id.
     */
    private var fragmentIds: List<Int> = mutableListOf()

    fun addFragment(index: Int, fragment: Fragment) {
        list.add(index, fragment)
        // A full refresh follows each change, as the pager is not told which position moved.
        notifyDataSetChanged()
    }

    fun removeFragment(index: Int) {
        list.removeAt(index)
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Ids come from an Int hash code widened to Long, so toInt gives back the same value for
        // comparison.
        return fragmentIds.contains(itemId.toInt())
    }

    /**
     * Returns the stored instance itself rather than creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    fun setFragmentHashCodes(fragmentHashCodes: List<Int>) {
        fragmentIds = fragmentHashCodes
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return list[position].hashCode().toLong()
    }
}
