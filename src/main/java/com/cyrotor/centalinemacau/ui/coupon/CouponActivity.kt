/*
 * Lists coupons in a paged, pull-to-refresh list. The banner goes in key slot 0, and each loaded
 * page's coupon cells go in through submitKeyedCells under their page number. The page field
 * records the last page that loaded, so load-more asks for the one after it. Card taps arrive
 * through onRangeChanged with an action code. A receive request goes to the view model, and a
 * successful one reloads from page 1.
 */
package com.cyrotor.centalinemacau.ui.coupon

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RefreshListToolbarBinding
import app.coupon.CouponDetailCell
import app.coupon.CouponImageCell
import app.session.UserSession
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setupToolbar
import app.util.showActivityToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.CouponBackgroundImageResponse
import com.cyrotor.centalinemacau.data.response.CouponListResponse
import com.cyrotor.centalinemacau.data.response.ReceiveCouponResponse
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader

/**
 * The coupons on offer: the banner image, then one card per coupon. Tapping a card opens or
 * closes its clause (action 0); tapping its status receives it (action 1), after logging in.
 */
@AndroidEntryPoint
class CouponActivity : Hilt_CouponActivity<RefreshListToolbarBinding>() {

    private val viewModel: CouponListViewModel by viewModels()
    private lateinit var couponAdapter: CellListAdapter
    /**
     * Last page that loaded successfully. It is only updated in the content listener, so after a
     * failed load-more the next attempt asks for the same page again.
     */
    private var page = 1

    override fun inflate(): RefreshListToolbarBinding = RefreshListToolbarBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.coupon_center_title)) { finish() }
        val callbacks = CellCallbacks(ImageLoader(this))
        callbacks.onRangeChanged { position, action ->
            val cell = couponAdapter.currentList.getOrNull(position) as? CouponDetailCell ?: return@onRangeChanged
            if (action == 0) {
                // The cell object is changed in place, so the adapter has to be told to redraw
                // that position.
                cell.isShowDetail = !cell.isShowDetail
                couponAdapter.notifyItemChanged(position)
            } else if (!UserSession.hasUserKeyId) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                receive(cell.coupon.id)
            }
        }
        couponAdapter = CellListAdapter(callbacks)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = couponAdapter
        // Each refresh or load-more calls loadCoupons, which starts a new observation of that
        // page's request.
        binding.refreshLayout.setOnRefreshListener { loadCoupons(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadCoupons(page + 1) }

        viewModel.getCouponImage().observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<CouponBackgroundImageResponse>>().apply {
                setContentListener { response ->
                    response.data.value?.let { couponAdapter.submitKeyedCells(0, listOf(CouponImageCell(it))) {} }
                }
            })))
        loadCoupons(1)
    }

    private fun loadCoupons(pageIndex: Int) {
        viewModel.getCouponList(pageIndex).observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<ResponseResultHeader<CouponListResponse>>>().apply {
                setContentListener { response ->
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    page = pageIndex
                    // isLogin is read while the page is built, so cells already on screen keep the
                    // login state they were built with until they are reloaded.
                    val cells = response.data.result.orEmpty().map { CouponDetailCell(it, isLogin = UserSession.hasUserKeyId) }
                    couponAdapter.submitKeyedCells(pageIndex, cells) {}
                }
                setErrorListener {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    this@CouponActivity.showActivityToastMessage(getString(R.string.command_service_error))
                }
            })))
    }

    private fun receive(couponId: String) {
        viewModel.receiveCoupon(couponId).observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<ReceiveCouponResponse>>().apply {
                setContentListener { response ->
                    response.errorMsg?.let { this@CouponActivity.showActivityToastMessage(it) }
                    if (response.success) loadCoupons(1)
                }
                setErrorListener {
                    this@CouponActivity.showActivityToastMessage(getString(R.string.command_service_error))
                }
            })))
    }
}
