/*
 * Shows one goods card on the live broadcast screen and keeps it in step with view-model data.
 * onViewCreated creates the image loader and then registers observers tied to the view lifecycle.
 * viewEvent places a supplied View into the image container. goodsDetail from the host activity's
 * liveBroadcastViewModel fills in the image, title and prices, and checked toggles the card's
 * visibility. The bound goods item is kept in a field, so a click on the card can open the detail
 * activity for its id.
 */
package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import app.binding.CardItemBinding2
import app.util.setGone
import app.util.setVisible
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadGoodsDetailActivity
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadcastActivity
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadcastViewModel
import com.pelvador.vhss.data.GoodsInfoData
import image.ImageLoader
import androidx.core.os.bundleOf

internal class DocumentFragment: Hilt_DocumentFragment<CardItemBinding2>() {
    /**
     * Scoped to the host activity's ViewModelStore with its default factory, so the instance is
     * shared with the activity rather than owned by this fragment.
     */
    val viewModel: LiveBroadcastViewModel by viewModels({requireActivity()},{requireActivity().defaultViewModelProviderFactory})
    /**
     * Assigned before observers are registered, because bindGoodsInfo uses it as soon as
     * goodsDetail delivers an item.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Set only when a non-null item is bound; openGoodsDetail checks isInitialized, so a click
     * before any data arrives does nothing.
     */
    lateinit var goods: GoodsInfoData.GoodsInfo
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): CardItemBinding2 =
        CardItemBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageLoader = ImageLoader(requireActivity())
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel.viewEvent.observe(viewLifecycleOwner){
            updateDocumentView(it)
        }
        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.goodsDetail.observe(viewLifecycleOwner){
            if(it != null) {
                bindGoodsInfo(it)
            }
        }
        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.checked.observe(viewLifecycleOwner){
            // A new CardVisibilityObserver is built for each emission; it holds only the binding,
            // so nothing carries over between calls.
            CardVisibilityObserver(binding).updateCardVisibility(it)
        }
        binding.card.setOnClickListener{
            openGoodsDetail(it)
        }
    }

    /**
     * Re-adding a view already in imageContainer moves it to the last child index, drawn on top,
     * with fresh full-size centred params; a null event leaves the container untouched.
     */
    private fun updateDocumentView(viewEvent: View?) {
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // 已在容器中则移除后重新加入，否则直接加入
        if (viewEvent != null && binding.imageContainer.indexOfChild(viewEvent) != -1) {
            binding.imageContainer.removeView(viewEvent)
            binding.imageContainer.addView(viewEvent, layoutParams)
            return
        }
        if (viewEvent != null && binding.imageContainer.indexOfChild(viewEvent) == -1) {
            binding.imageContainer.addView(viewEvent, layoutParams)
        }
    }

    private fun bindGoodsInfo(goodsItem: GoodsInfoData.GoodsInfo?) {
        if (goodsItem != null) {
            goods = goodsItem
            imageLoader.load(binding.image,goodsItem.cover_img)
            if (goodsItem.name.isNullOrEmpty()) {
                binding.titleText.setGone()
            } else {
                binding.titleText.setVisible()
                binding.titleText.text = goodsItem.name
            }
            // The literal string "null" is treated as missing, so the field is hidden instead of
            // showing that word.
            if (goodsItem.discount_price.isNullOrEmpty() || goodsItem.discount_price == "null") {
                binding.priceText.setGone()
            } else {
                binding.priceText.setVisible()
                binding.priceText.text = goodsItem.discount_price
            }
            if (goodsItem.price.isNullOrEmpty() || goodsItem.price == "null") {
                binding.subtitleText.setGone()
            } else {
                binding.subtitleText.setVisible()
                val strikethroughSpan = StrikethroughSpan()
                val amountWithSymbol = "￥${goodsItem.price}" // 添加前缀符号和金额
                val spannableString = SpannableString(amountWithSymbol)
                // Example: price "99" becomes "￥99", and the span covers indices 0 to 3, so the
                // symbol is struck through along with the digits.
                spannableString.setSpan(strikethroughSpan, 0, amountWithSymbol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.subtitleText.text = spannableString
            }

        }
    }

    private fun openGoodsDetail(v: View) {
        if (::goods.isInitialized) {
            if(goods.goods_id.isNotEmpty()) {
                Intent(requireContext(), LiveBroadGoodsDetailActivity::class.java).apply {
                    // The detail activity receives the id under the LIVE_GOODS_ID extra key.
                    putExtras(bundleOf("LIVE_GOODS_ID" to goods.goods_id))
                }.also { startActivity(it) }
            }
        }
    }

}
