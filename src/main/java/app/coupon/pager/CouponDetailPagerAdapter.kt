/*
 * Supplies a ViewPager2 with one CouponDetailFragment per entry in the response's coupon list.
 * Each fragment gets the whole response and its page index, and uses the index to pick its own
 * coupon.
 */
package app.coupon.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrotor.centalinemacau.data.response.UserCouponListResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.coupon.my.details.CouponDetailFragment

class CouponDetailPagerAdapter(
    val activity: FragmentActivity,
    val coupon: UserCouponListResponse
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        // The coupon list must be non-null when the pager asks for a count; an empty list gives no
        // pages.
        return coupon.coupon!!.size
    }

    override fun createFragment(position: Int): Fragment {
        return CouponDetailFragment(coupon, position)
    }
}
