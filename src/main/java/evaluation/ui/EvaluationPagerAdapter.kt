/*
 * Supplies a ViewPager2 with two pages, the apply page at position 0 and the record page at
 * position 1, each built fresh from a stored constructor reference whenever the pager asks for it.
 */
package evaluation.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationApplyFragment
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationRecordFragment

class EvaluationPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * List order fixes the page positions, and list size sets the page count.
     */
    private val fragments = ArrayList<() -> Fragment>()

    init {
        fragments.add(::EvaluationApplyFragment)
        fragments.add(::EvaluationRecordFragment)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
