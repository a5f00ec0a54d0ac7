/*
 * Shows the details of one coupon passed in through the launching intent, pages its content
 * through CouponDetailPagerAdapter, and reports page visibility to Baidu statistics between
 * onResume and onPause.
 */
package com.cyrotor.centalinemacau.ui.coupon.my.details

import android.os.Bundle
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.UserCouponListResponse
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PagerBinding2
import app.coupon.pager.CouponDetailPagerAdapter
import app.util.setOnDebouncedClickListener

@AndroidEntryPoint
class CouponDetailsActivity : Hilt_CouponDetailsActivity<PagerBinding2>() {

    private val title by lazy {
        resources.getString(R.string.text_coupon_details)
    }

    private val couponData by lazy {
        // The launching intent must carry the coupon under COUPON_DATA; otherwise the !! throws
        // when onCreate first reads this lazy value to build the adapter.
        intent.getParcelableExtra<UserCouponListResponse>("COUPON_DATA")!!
    }

    override fun inflate(): PagerBinding2 = PagerBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnDebouncedClickListener {
            finish()
        }
        binding.viewPager.adapter = CouponDetailPagerAdapter(this, couponData)
    }

    override fun onPause() {
        super.onPause()
        // Closes the statistics page opened in onResume, using the same title string so the start
        // and end calls pair up.
        StatService.onPageEnd(this, title)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, title)
    }
}
