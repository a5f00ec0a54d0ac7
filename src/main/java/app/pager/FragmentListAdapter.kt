package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    private val activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): Fragment {
        // The pager asks for a new fragment each time it (re-)creates a page, so each position
        // gets a new instance of the listed fragment's class with its arguments.
        val page = fragments[position]
        return activity.supportFragmentManager.fragmentFactory
            .instantiate(activity.classLoader, page.javaClass.name).apply { arguments = page.arguments }
    }
}
