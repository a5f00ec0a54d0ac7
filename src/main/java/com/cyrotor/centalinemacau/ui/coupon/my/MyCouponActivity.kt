/*
 * Shows the signed-in person's coupons in four swipeable tabs under a header image that opens the
 * coupon centre. onCreate sets the toolbar, then loadTabs asks the account view model for user or
 * staff info, chosen by the stored USER_TYPE, and separately observes the saved accounts. Each
 * time that list emits, the first entry's JSON is parsed to read its not-used count, and the tab
 * titles, pages, pager adapter and tab mediator are all rebuilt. onResume and onPause bracket each
 * visit for StatService under the toolbar title.
 */
package com.cyrotor.centalinemacau.ui.coupon.my

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding.TabBinding
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.coupon.CouponActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.moshi.Moshi
import coupon.CouponPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.util.KvStore
import app.util.observeResult
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar

/**
 * 我的优惠券
 */
@AndroidEntryPoint
class MyCouponActivity :
    Hilt_MyCouponActivity<TabBinding>() {

    /**
     * Read lazily, on first use after the activity has its context; it serves both as toolbar
     * title and as the page name for statistics.
     */
    private val title by lazy { resources.getString(R.string.title_coupon) }

    override fun inflate(): TabBinding=
        TabBinding.inflate(layoutInflater)

    private lateinit var myCouponAdapter: CouponPagerAdapter
    private val fragments = mutableListOf<Fragment>()
    /**
     * Index i names the tab for fragments[i], and the mediator reads it by position, so both lists
     * must be filled in the same order and length.
     */
    private var tabTitles = mutableListOf<String>()

    private val viewModel by viewModels<AccountViewModel>()

    /**
     * The fetch calls pass empty handlers, so the tabs come only from the savedAccounts observer
     * below.
     */
    fun loadTabs(){
        if (KvStore.getInt("USER_TYPE") == 0) {
            viewModel.getUserInfo().observeResult(this) {}
        }else {
            viewModel.getStaffInfo().observeResult(this) {}
        }

        viewModel.savedAccounts.observe(this, Observer {
            // Only the first saved account is read; status 0 parses its info as a
            // UserInfoResponse, any other status as a StaffInfoResponse.
            val item = it[0]
            if(item.status == 0){
                // A parse failure yields null, which falls through to the plain not-used title
                // without a count.
                val user = try {
                    Moshi.Builder().build().adapter(UserInfoResponse::class.java).fromJson(item.info)
                } catch (e: Exception) {
                    null
                }
                val typeval = resources.getString(R.string.coupon_not_use)
                tabTitles.clear()
                tabTitles.add(resources.getString(R.string.coupon_all))
                // The count is shown only when present and non-zero: notUsed 3 gives the not-used
                // title followed by "(3)", while 0 or null gives the bare title.
                if (user?.notUsed != 0 && user?.notUsed != null){
                    tabTitles.add(typeval+"("+user.notUsed+")")
                }else{
                    tabTitles.add(typeval)
                }
                tabTitles.add(resources.getString(R.string.coupon_already_used))
                tabTitles.add(resources.getString(R.string.coupon_expired))

                fragments.clear()
                // Each page's argument is the coupon type it filters by: null for all, then 0, 1
                // and -1, in the same order as the not used, already used and expired titles.
                fragments.add(MyCouponFragment(null))
                fragments.add(MyCouponFragment(0))
                fragments.add(MyCouponFragment(1))
                fragments.add(MyCouponFragment(-1))

                // A new adapter and a new mediator are created on every emission, so each change
                // to the saved accounts rebuilds all four pages.
                myCouponAdapter = CouponPagerAdapter(this@MyCouponActivity, fragments)
                binding.pager.run {
                    adapter = myCouponAdapter
                    // With four pages, a limit of 3 keeps every other page alive while one is
                    // shown.
                    offscreenPageLimit = 3
                }
                TabLayoutMediator(
                    binding.tabs,
                    binding.pager, true
                ) { tab: TabLayout.Tab, position: Int ->
                    tab.text = tabTitles[position]
                }.attach()
            }else{
                // Same tab build as the user branch, with the count read from the staff response
                // instead.
                val staff = try {
                    Moshi.Builder().build().adapter(StaffInfoResponse::class.java).fromJson(item.info)
                } catch (e: Exception) {
                    null
                }
                val typeval = resources.getString(R.string.coupon_not_use)
                tabTitles.clear()
                tabTitles.add(resources.getString(R.string.coupon_all))
                if (staff?.notUsed != 0 && staff?.notUsed != null){
                    tabTitles.add(typeval+"("+staff.notUsed+")")
                }else{
                    tabTitles.add(typeval)
                }
                tabTitles.add(resources.getString(R.string.coupon_already_used))
                tabTitles.add(resources.getString(R.string.coupon_expired))

                fragments.clear()
                fragments.add(MyCouponFragment(null))
                fragments.add(MyCouponFragment(0))
                fragments.add(MyCouponFragment(1))
                fragments.add(MyCouponFragment(-1))

                myCouponAdapter = CouponPagerAdapter(this@MyCouponActivity, fragments)
                binding.pager.run {
                    adapter = myCouponAdapter
                    offscreenPageLimit = 3
                }
                TabLayoutMediator(
                    binding.tabs,
                    binding.pager, true
                ) { tab: TabLayout.Tab, position: Int ->
                    tab.text = tabTitles[position]
                }.attach()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(title)
        loadTabs()

        // The shared tab layout leaves the top image empty; here it is the coupon centre's entry.
        binding.topImage.setImageResource(R.drawable.coupon_centre_entry)
        binding.topImage.contentDescription = getString(R.string.coupon_center_title)
        binding.topImage.setOnDebouncedClickListener {
            startActivity(Intent(this, CouponActivity::class.java))
        }
    }

    fun getPageName() = title

    override fun onPause() {
        super.onPause()
        // End and start are reported under the same page name so the statistics can pair them.
        StatService.onPageEnd(this, getPageName())
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, getPageName())
    }
}
