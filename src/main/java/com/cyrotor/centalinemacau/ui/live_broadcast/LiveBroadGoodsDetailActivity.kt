/*
 * Shows one live-broadcast goods item as a vertical cell list: an image banner and an order cell.
 * `loadGoodsDetails` fetches the item by the `LIVE_GOODS_ID` extra and hands it to the view model.
 * An observer on `goodsPending` turns each emitted item into cells and submits them to the
 * adapter. `imageUrls` is shared state: the observer rebuilds it, and the image-click callback
 * reads it. The adapter must exist before `loadGoodsDetails` runs, because the observer calls
 * `goodsDetailsAdapter.submit`.
 */
package com.cyrotor.centalinemacau.ui.live_broadcast

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.ReceiveCouponResponse
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.cyrotor.centalinemacau.widgets.PayBottomSheetFragment
import com.pelvador.business.data.RequestDataCallbackV2
import com.pelvador.business.module.goods.GoodsServer
import com.pelvador.vhss.data.GoodsInfoData

import dagger.hilt.android.AndroidEntryPoint

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.ListBinding
import androidx.core.os.bundleOf
import live.shop.cell.GoodsOrderCell
import live.shop.cell.ShopBannerCell
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setupToolbar
import image.ImageLoader
import app.navigation.DeepLinkRouter
import app.session.UserSession

@AndroidEntryPoint
class LiveBroadGoodsDetailActivity :
    Hilt_LiveBroadGoodsDetailActivity<ListBinding>() {
    /**
     * Holds the `goodsPending` data this screen observes and makes the `receiveCoupon` request.
     */
    val liveBroadcastViewModel by viewModels<LiveBroadcastViewModel>()
    override fun inflate() = ListBinding.inflate(layoutInflater)
    /**
     * Rebuilt on every `goodsPending` emission and passed whole to the image browser. It lives
     * outside the observer so the click callback sees the latest list.
     */
    val imageUrls = arrayListOf<String>()

    lateinit var goodsDelegate : ImageLoader
    /**
     * Assigned in `onCreate` before any cells are submitted. `rangeCallback` reads `currentList`
     * at click time, so `position` refers to the list as it is then.
     */
    lateinit var goodsDetailsAdapter: CellListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        binding.emptyText.text = getString(R.string.goods_detail_empty_text)

        goodsDelegate = ImageLoader(this)
        goodsDetailsAdapter = CellListAdapter(CellCallbacks(goodsDelegate).apply {
            // Only clicks on a `GoodsOrderCell` are handled. A click on any other cell type, or
            // with any `clickId` other than 0 or 3, does nothing.
            rangeCallback = { position, clickId ->
                val cell = goodsDetailsAdapter.currentList[position]
                when(cell){
                    is GoodsOrderCell ->{
                        // 0 opens the payment sheet, 3 receives the coupon
                        when(clickId){
                            0 ->{
                                // With a user key id the payment sheet opens at once. Without one,
                                // the same action is passed as a lambda to
                                // `DeepLinkRouter.requireLogin`.
                                if (UserSession.hasUserKeyId){
                                    // The sheet receives the goods' `third_goods_id` and is shown
                                    // with an empty fragment tag.
                                    PayBottomSheetFragment(
                                        this@LiveBroadGoodsDetailActivity,
                                        cell.goodsInfo.third_goods_id
                                    ).show(supportFragmentManager, "")
                                } else{
                                    DeepLinkRouter.requireLogin(
                                        this@LiveBroadGoodsDetailActivity
                                    ) {
                                        PayBottomSheetFragment(
                                            this@LiveBroadGoodsDetailActivity,
                                            cell.goodsInfo.third_goods_id
                                        ).show(supportFragmentManager, "")
                                    }
                                }
                            }
                            3 ->{
                                if (UserSession.hasUserKeyId){
                                    // Each click starts a new request and attaches a new observer
                                    // owned by this activity, so its toast is tied to this
                                    // activity's lifecycle.
                                    this@LiveBroadGoodsDetailActivity.liveBroadcastViewModel.receiveCoupon(
                                        cell.goodsInfo.third_goods_id
                                    )
                                        .observe(this@LiveBroadGoodsDetailActivity,
                                            LambdaObserver(
                                                ResultForwarder(CallbackPair<ResponseResult<ReceiveCouponResponse>>().apply {
                                                    contentListener {
                                                        // A non-empty `errorMsg` is shown. A null or empty
                                                        // `errorMsg` falls through to `data?.value`. For
                                                        // example, `errorMsg` = "" with data value "OK"
                                                        // shows "OK".
                                                        if (it.errorMsg?.isNotEmpty() == true) {
                                                            ToastUtils.showShort(it.errorMsg)
                                                        } else {
                                                            ToastUtils.showShort(it.data?.value)
                                                        }
                                                    }
                                                })
                                            ))
                                }else{
                                    // Same coupon request and toast handling as the logged-in
                                    // branch, but passed as a lambda to `requireLogin`.
                                    DeepLinkRouter.requireLogin(
                                        this@LiveBroadGoodsDetailActivity
                                    ) {
                                        this@LiveBroadGoodsDetailActivity.liveBroadcastViewModel.receiveCoupon(
                                            cell.goodsInfo.third_goods_id
                                        )
                                            .observe(this@LiveBroadGoodsDetailActivity,
                                                LambdaObserver(
                                                    ResultForwarder(CallbackPair<ResponseResult<ReceiveCouponResponse>>().apply {
                                                        contentListener {
                                                            if (it.errorMsg?.isNotEmpty() == true) {
                                                                ToastUtils.showShort(it.errorMsg)
                                                            } else {
                                                                ToastUtils.showShort(it.data?.value)
                                                            }
                                                        }
                                                    })
                                                ))
                                    }
                                }
                            }
                            else ->{}
                        }
                    }

                    else ->{}
                }
            }
            // Opens the image browser with the full `imageUrls` list. The callback's second
            // argument is passed as the starting index.
            tripleCallback = { _, bindingAdapterPosition, _ ->
                val bundle = bundleOf(
                    "PROPERTY_IMAGES" to imageUrls,
                    "PROPERTY_IMAGES_INDEX" to bindingAdapterPosition
                )
                val intent = Intent(this@LiveBroadGoodsDetailActivity, ImageBrowserActivity::class.java)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                startActivity(intent)
            }
        })
        // The cells are laid out top to bottom in a vertical, non-reversed list.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                this@LiveBroadGoodsDetailActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = goodsDetailsAdapter
        }

        // Called last, so the adapter and layout manager are in place before the observer can
        // submit cells.
        loadGoodsDetails()
    }

    /**
     * Sends the request and registers the `goodsPending` observer. Each call adds another
     * observer, and this activity calls it once, from `onCreate`.
     */
    fun loadGoodsDetails() {
        // `getStringExtra` returns null when the extra is absent, and that null is passed to the
        // request as is.
        GoodsServer.getGoodsInfo(intent.getStringExtra("LIVE_GOODS_ID"),
            object : RequestDataCallbackV2<GoodsInfoData.GoodsInfo?> {
                override fun onSuccess(goodsInfo: GoodsInfoData.GoodsInfo?) {
                    // A null success result is not forwarded, so `goodsPending` is not updated and
                    // no cells are submitted from it.
                    if (goodsInfo != null) {
                        liveBroadcastViewModel.setGoodsPending(goodsInfo)
                    }
                }

                // Any error shows a toast and redirects to `MainActivity` with `SCHEME_TAG`
                // "LiveBroadcast". `finish` then removes this screen from the back stack.
                override fun onError(code: Int, message: String) {
                    ToastUtils.showShort(getString(R.string.goods_detail_goodId_error))
                    val bundle = bundleOf("SCHEME_TAG" to "LiveBroadcast")
                    val intent = Intent(
                        this@LiveBroadGoodsDetailActivity,
                        MainActivity::class.java
                    )
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    this@LiveBroadGoodsDetailActivity.startActivity(intent)
                    finish()
                }
            })


        // Each emission rebuilds both `images` and the shared `imageUrls` from the item's `images`
        // list. A null item or null `images` leaves both lists empty.
        liveBroadcastViewModel.goodsPending.observe(this) {
            val images = arrayListOf<String>()
            val cells = arrayListOf<Cell>()
            imageUrls.clear()
            if (it?.images != null) {
                it.images!!.forEach { it1 ->
                    imageUrls.add(it1.img_url)
                    images.add(it1.img_url)
                }
            }

            // Both cells depend on at least one image. Three images give a banner plus an order
            // cell; zero images give an empty list, so no order cell appears either.
            if (images.isNotEmpty()) {
                cells.add(
                    ShopBannerCell(images)
                )
                cells.add(
                    GoodsOrderCell(it)
                )
            }
            // The whole cell list is submitted on each emission, replacing what the adapter showed
            // before.
            goodsDetailsAdapter.submit(cells)
        }

    }
}
