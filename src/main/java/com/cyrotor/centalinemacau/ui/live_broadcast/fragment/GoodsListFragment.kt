/*
 * Shows goods for a live broadcast in two parts: a single highlighted goods card, and a vertical
 * list of goods cells fed through CellListAdapter. Every change arrives as LiveData from the
 * hosting LiveBroadcastActivity's liveBroadcastViewModel. Batches, single items, removals by id
 * and an updated cart goods change the list, while a detail object fills the card and a checked
 * flag shows or hides it. goodsList keeps a parallel copy of the goods behind the cells so that a
 * cart update can rebuild all cells in order. Taps on cells go through one range callback that
 * buys, opens the detail screen or claims a coupon, asking for login first when no user key is
 * held. onViewCreated must build the adapter before observeViewModels runs, since the list
 * observers submit to it.
 */
package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import live.shop.cell.GoodsCell
import com.blankj.utilcode.util.ToastUtils
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.ReceiveCouponResponse
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadGoodsDetailActivity
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadcastActivity
import com.cyrotor.centalinemacau.widgets.PayBottomSheetFragment
import com.pelvador.vhss.data.GoodsInfoData
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CardListItemBinding
import image.ImageLoader
import app.navigation.DeepLinkRouter
import app.session.UserSession
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible

/**
 * Each view-model access casts the host activity to LiveBroadcastActivity, so the fragment only
 * works inside that activity; any other host makes the cast throw.
 */
@AndroidEntryPoint
class GoodsListFragment : Hilt_GoodsListFragment<CardListItemBinding>() {

    /**
     * Assigned in onViewCreated before the cell callbacks are built; the goodsDetail observer also
     * uses it to load the card's cover image.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Created in onViewCreated; the observers and the cell click callback read it, so it must
     * exist before observeViewModels is called.
     */
    lateinit var shopAdapter: CellListAdapter
    /**
     * Set only by the goodsDetail observer; until then openGoodsDetail does nothing because of its
     * isInitialized check.
     */
    lateinit var goods: GoodsInfoData.GoodsInfo
    /**
     * Starts at 1 and grows by one per goodsData batch and per goodsItem, with no reset anywhere
     * in this class.
     */
    var page: Int = 1
    /**
     * Kept alongside the adapter: appended by goodsData and goodsItem, trimmed by goodsIds, and
     * replaced in place by cartGoods.
     */
    var goodsList: MutableList<GoodsInfoData.GoodsInfo> = ArrayList()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): CardListItemBinding {
        return CardListItemBinding.inflate(layoutInflater)
    }

    /**
     * Opens the detail activity with the card goods' goods_id under "LIVE_GOODS_ID", the same
     * extra the list's type-1 tap sends; an unset goods or an empty goods_id leaves the tap
     * without effect.
     */
    private fun openGoodsDetail(view: View) {
        if (::goods.isInitialized) {
            if (goods.goods_id.isEmpty()) {
                return
            }
            val bundle = bundleOf("LIVE_GOODS_ID" to goods.goods_id)
            val intent = Intent(requireContext(), LiveBroadGoodsDetailActivity::class.java)
            bundle?.let { intent.putExtras(it) }
            startActivity(intent)
        }
    }

    fun observeViewModels() {

        (activity as LiveBroadcastActivity).liveBroadcastViewModel.goodsData.observe(
            viewLifecycleOwner
        ) {
            // Every goods in the batch is added to goodsList and wrapped in a cell; an empty batch
            // submits nothing but still advances page.
            val goodsCellList: MutableList<GoodsCell> = mutableListOf()
            it.list.forEach { goods ->
                goodsList.add(goods)
                goodsCellList.add(GoodsCell(goods))
            }
            if (goodsCellList.isNotEmpty()) {
                shopAdapter.submit(goodsCellList)
            }
            // page counts batches received, and the goodsItem observer passes it to submit.
            page++
        }

        (activity as LiveBroadcastActivity).liveBroadcastViewModel.goodsItem.observe(
            viewLifecycleOwner
        ) {
            val goodsCellList: MutableList<GoodsCell> = mutableListOf()
            goodsCellList.add(GoodsCell(it))
            goodsList.add(it)
            // Unlike the batch path, a single goods is submitted together with the current page
            // value; after one batch page is 2, so the first single item is submitted with 2.
            shopAdapter.submit(goodsCellList, page)
            page++
        }

        (activity as LiveBroadcastActivity).liveBroadcastViewModel.goodsIds.observe(
            viewLifecycleOwner
        ) {
            // Inside the inner loop, it still names the whole id list, so the test is membership
            // in all removed ids rather than equality with goodsId. For cells A, B and ids [B], A
            // is kept on its pass and B hits the else branch, where B equals the id and goods B
            // leaves goodsList, giving [A]. With an empty id list the inner loop never runs, so no
            // cell is kept and an empty list is submitted.
            val goodsCellList: MutableList<Cell> = mutableListOf()
            val goodsIdList: MutableList<String> = mutableListOf()
            // Keeps each cell whose key is none of the removed ids, once.
            shopAdapter.currentList.forEach { goodCell ->
                it.forEach { goodsId ->
                    if (!it.contains(goodCell.contentKey) && !goodsIdList.contains(
                            goodCell.contentKey
                        )
                    ) {
                        goodsIdList.add(goodCell.contentKey)
                        goodsCellList.add(goodCell)
                    } else {
                        // A cell whose key matches an id drops its goods from goodsList.
                        if (goodCell.contentKey == goodsId) {
                            goodsList.removeIf { it.goods_id == goodsId }
                        }
                    }
                }
            }
            // The kept cells replace the adapter's current cells (submit's first page replaces the list).
            shopAdapter.submit(goodsCellList)
            shopAdapter.notifyDataSetChanged()
        }

        (activity as LiveBroadcastActivity).liveBroadcastViewModel.cartGoods.observe(
            viewLifecycleOwner
        ) { cartGoods ->
            var goodsCellList: MutableList<GoodsCell> = mutableListOf()
            // index ends at the position of the entry whose goods_id equals the cart goods; -1
            // means no match, and then goodsList stays unchanged though the cells are still
            // rebuilt and submitted.
            var index = -1
            goodsList.forEach { goodCell ->
                if (goodCell.goods_id.equals(cartGoods.goods_id)){
                    index = goodsList.indexOf(goodCell)
                }
            }
            if (index != -1){
                // Removing and re-inserting at the same index swaps in the updated goods without
                // moving it, so the list keeps its order.
                goodsList.removeAt(index)
                goodsList.add(index,cartGoods)
            }
            // Cells are rebuilt for every goods in goodsList and passed to submit in one
            // batch.
            goodsList.forEach { goodCell ->
                goodsCellList.add(GoodsCell(goodCell))
            }
            shopAdapter.submit(goodsCellList)
            shopAdapter.notifyDataSetChanged()
        }

        binding.let { binding ->
            (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.goodsDetail.observe(
                viewLifecycleOwner
            ) { info ->
                if (info != null) {
                    // goods is stored before the views are filled, so a later card tap opens this
                    // detail.
                    goods = info
                    imageLoader.load(binding.image, info.cover_img)
                    // The title shows only for a non-null, non-empty name; otherwise it is hidden
                    // with setGone.
                    if (info.name != null) {
                        if (info.name.isNotEmpty()) {
                            binding.titleText.setVisible()
                            binding.titleText.text = info.name
                        } else {
                            binding.titleText.setGone()
                        }
                    } else {
                        binding.titleText.setGone()
                    }

                    // Besides null and empty, the literal text "null" also counts as no discount
                    // price and hides priceText.
                    if (info.discount_price != null && info.discount_price.isNotEmpty() && info.discount_price != "null") {
                        binding.priceText.setVisible()
                        binding.priceText.text = info.discount_price
                    } else {
                        binding.priceText.setGone()
                    }

                    if (info.price != null && info.price.isNotEmpty() && info.price != "null") {
                        binding.subtitleText.setVisible()
                        //设置删除线
                        val span = StrikethroughSpan()
                        val content = "\uffe5${info.price}"
                        val spannableString: SpannableString = SpannableString(content)
                        spannableString.setSpan(span, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.subtitleText.text = spannableString
                    } else {
                        binding.subtitleText.setGone()
                    }

                }
            }

            (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.checked.observe(
                viewLifecycleOwner
            ) {
                // The card is shown while checked is false and made invisible while it is true.
                if (!it){
                    binding.card.setVisible()
                }else{
                    binding.card.setInvisible()
                }
            }

            // Card taps only do something once goodsDetail has delivered at least one non-null
            // detail.
            binding.card.setOnClickListener {
                openGoodsDetail(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageLoader = ImageLoader(requireActivity())
        // The callbacks share the card's imageLoader; rangeCallback is set on them before the
        // adapter is created from them.
        val cellCallback = CellCallbacks(imageLoader)
        // position: clicked cell; type: 0 = buy, 1 = open detail, 3 = receive coupon
        cellCallback.rangeCallback = { position, type ->
            val item = shopAdapter.currentList[position]
            if (item is GoodsCell) {
                // The cell is looked up in currentList at tap time, so position refers to the list
                // as last submitted; non-GoodsCell items and types other than 0, 1 and 3 are
                // ignored.
                when (type) {
                    0->{
                        // Type 0 passes third_goods_id, not goods_id, to PayBottomSheetFragment; a
                        // user with a key gets the sheet at once, others get the same sheet from
                        // the block handed to DeepLinkRouter.requireLogin.
                        if (UserSession.hasUserKeyId){
                            activity?.let {
                                val payBottomSheetFragment = PayBottomSheetFragment(it, item.goodsInfo.third_goods_id)
                                payBottomSheetFragment.show(requireActivity().supportFragmentManager,"" )
                            }
                        } else {
                            DeepLinkRouter.requireLogin(requireActivity()) {
                                activity?.let {
                                    val payBottomSheetFragment = PayBottomSheetFragment(it, item.goodsInfo.third_goods_id)
                                    payBottomSheetFragment.show(requireActivity().supportFragmentManager,"" )
                                }
                            }
                        }
                    }
                    1 -> {
                        val bundle = bundleOf("LIVE_GOODS_ID" to item.goodsInfo.goods_id)
                        val intent = Intent(requireContext(), LiveBroadGoodsDetailActivity::class.java)
                        bundle?.let {
                            intent.putExtras(it)
                        }
                        startActivity(intent)
                    }
                    3->{
                        if (UserSession.hasUserKeyId){
                            // Each coupon tap asks the view model for a new LiveData and observes
                            // it with the fragment itself, not viewLifecycleOwner, as the
                            // lifecycle owner.
                            val couponData = (activity as LiveBroadcastActivity).liveBroadcastViewModel.receiveCoupon(item.goodsInfo.third_goods_id)
                            val callback = CallbackPair<ResponseResult<ReceiveCouponResponse>>()
                            callback.setContentListener { result: ResponseResult<ReceiveCouponResponse> ->
                                val errorMsg = result.errorMsg
                                // A non-empty errorMsg is toasted; otherwise the value from the
                                // response data is toasted.
                                if (errorMsg != null && errorMsg.isNotEmpty()) {
                                    ToastUtils.showShort(result.errorMsg)
                                } else {
                                    val data = result.data
                                    ToastUtils.showShort(data?.value)
                                }
                            }
                            couponData.observe(this, LambdaObserver(ResultForwarder(callback)))
                        } else {
                            // Without a user key, the same coupon request, listener and observer
                            // are set up inside the block given to requireLogin.
                            DeepLinkRouter.requireLogin(requireActivity()) {
                                val couponData = (activity as LiveBroadcastActivity).liveBroadcastViewModel.receiveCoupon(item.goodsInfo.third_goods_id)
                                val callback = CallbackPair<ResponseResult<ReceiveCouponResponse>>()
                                callback.setContentListener { result: ResponseResult<ReceiveCouponResponse> ->
                                    val errorMsg = result.errorMsg
                                    if (errorMsg != null && errorMsg.isNotEmpty()) {
                                        ToastUtils.showShort(result.errorMsg)
                                    } else {
                                        val data = result.data
                                        ToastUtils.showShort(data?.value)
                                    }
                                }
                                couponData.observe(this, LambdaObserver(ResultForwarder(callback)))
                            }
                        }
                    }
                }
            }
        }

        // Assigned before observeViewModels, so no observer or tap reaches an uninitialized
        // shopAdapter.
        shopAdapter = CellListAdapter(cellCallback)
        binding.tagList.layoutManager = LinearLayoutManager(requireActivity(),
            LinearLayoutManager.VERTICAL,false
        )
        binding.tagList.adapter = shopAdapter

        // observeViewModels relies on viewLifecycleOwner and binding, so it must run here, after
        // the view exists.
        observeViewModels()

    }
}
