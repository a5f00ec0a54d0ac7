package home.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrotor.centalinemacau.ui.chat.ChatFragment
import com.cyrotor.centalinemacau.ui.event.EventFragment
import com.cyrotor.centalinemacau.ui.home.NewHomeFragment
import com.cyrotor.centalinemacau.ui.news.ArticleFragment
import com.cyrotor.centalinemacau.ui.personal.PersonalFragment

class MainPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    /**
     * The five fragments' constructors; their order in this list fixes the page positions 0 to 4.
     * createFragment builds a new instance at each position.
     */
    private val fragments = mutableListOf<() -> Fragment>().apply {
        add(::EventFragment)
        add(::ArticleFragment)
        add(::NewHomeFragment)
        add(::ChatFragment)
        add(::PersonalFragment)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]()
    }

    override fun getItemCount(): Int = fragments.size

}
