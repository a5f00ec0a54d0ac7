/*
 * Shows a live broadcast room's introduction and its featured goods card, and keeps running viewer
 * and view counts. onViewCreated fills the title, start time and HTML introduction from the room
 * info in the arguments, then bindObservers subscribes to the activity-scoped view models. Online
 * reports and virtual-number updates add to counters held in fragment fields, which outlive the
 * view. Each of those observers therefore skips the one value LiveData replays when it
 * resubscribes. Goods updates fill the card, and tapping it opens the goods detail screen with the
 * current goods id.
 */
package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadGoodsDetailActivity
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadcastActivity
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadcastViewModel
import com.pelvador.business.data.WebinarInfo
import com.pelvador.vhss.data.GoodsInfoData
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import app.binding.DetailCardBinding
import image.ImageLoader
import app.util.formatDateTime
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.wrapHtml

@AndroidEntryPoint
class BriefIntroductionFragment : Hilt_BriefIntroductionFragment<DetailCardBinding>() {

    /**
     * Assigned in onViewCreated before bindObservers, because the goods observer may fire as soon
     * as it subscribes.
     */
    lateinit var imageLoader: ImageLoader
    /**
     * Shared with the host activity, so its LiveData outlives this fragment's view.
     */
    private val viewModel: LiveBroadcastViewModel by activityViewModels()
    /**
     * Set by the goods observer and read on card tap; while it is null, or its goods_id is empty,
     * a tap opens nothing.
     */
    private var goodsInfo: GoodsInfoData.GoodsInfo? = null
    /**
     * Running totals kept in fragment fields, so they persist across view recreation; attendCount
     * is replaced by each report while the other two accumulate.
     */
    private var pvCount = 0
    private var attendCount = 0
    private var virtualOnlineCount = 0
    // The values last added to the counters; LiveData hands them back when the view is recreated.
    private var lastOnlineReport: Any? = null
    private var lastVirtualUpdate: Any? = null

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DetailCardBinding = DetailCardBinding.inflate(layoutInflater)

    private fun openGoodsDetail(v: View) {
        goodsInfo?.let {
            if (it.goods_id.isNotEmpty()) {
                val args = Bundle().apply {
                    putString(
                        "LIVE_GOODS_ID",
                        it.goods_id
                    )
                }
                // The goods id travels as the LIVE_GOODS_ID extra.
                val intent = Intent(requireContext(), LiveBroadGoodsDetailActivity::class.java)
                intent.putExtras(args)
                startActivity(intent)
            }
        }
    }

    private fun bindObservers() {
        // Notices are only logged, not shown.
        viewModel.notice.observe(viewLifecycleOwner) {
            Timber.d("------公告：${it.content}--------------------------")
        }

        // Captured before observing: if the first delivery is this very object, it is a replay and
        // is not counted again; every later delivery counts. Example: pvCount is 7 after a report
        // with tracksNum 3; when the view is recreated that report is replayed, txt2 refreshes but
        // pvCount stays 7.
        var replayedReport = lastOnlineReport
        viewModel.onlineData.observe(viewLifecycleOwner) {
            attendCount = it.attend_count
            // The attend count is absolute and the virtual count is an offset: 10 attending plus 5
            // virtual shows 15.
            binding.txt2.text = (attendCount + virtualOnlineCount).toString()
            if (it !== replayedReport) pvCount += it.tracksNum
            replayedReport = null
            lastOnlineReport = it
            binding.txt3.text = pvCount.toString()
        }

        var replayedUpdate = lastVirtualUpdate
        // Same replay guard as above, so one update never adds its online and pv deltas twice.
        viewModel.virtualNumUpdate.observe(viewLifecycleOwner) {
            if (it !== replayedUpdate) {
                virtualOnlineCount += it.update_online_num
                pvCount += it.update_pv
            }
            replayedUpdate = null
            lastVirtualUpdate = it
            binding.txt2.text = (attendCount + virtualOnlineCount).toString()
            binding.txt3.text = pvCount.toString()
        }

        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.goodsDetail.observe(
            viewLifecycleOwner
        ) {
            // A null goods value is ignored, leaving the card as it was.
            it?.let { goods ->
                goodsInfo = goods
                imageLoader.load(binding.coverImage, goods.cover_img)

                if (goods.name.isNullOrEmpty()) {
                    binding.txt4.setGone()
                } else {
                    binding.txt4.setVisible()
                    binding.txt4.text = goods.name
                }

                // The literal text "null" is treated as a missing price, like null or empty.
                if (goods.discount_price.isNullOrEmpty() || goods.discount_price == "null") {
                    binding.txt5.setGone()
                } else {
                    binding.txt5.setVisible()
                    binding.txt5.text = goods.discount_price
                }

                if (goods.price.isNullOrEmpty() || goods.price == "null") {
                    binding.txt6.setGone()
                } else {
                    binding.txt6.setVisible()
                    val span: StrikethroughSpan = StrikethroughSpan()
                    val price = "\uffe5${goods.price}"
                    val spannableString = SpannableString(price)
                    // The span covers the whole string, prefix sign included, so the original
                    // price shows fully struck through.
                    spannableString.setSpan(span, 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.txt6.text = spannableString
                }
            }
        }

        // The goods card is shown only while not checked
        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.checked.observe(
            viewLifecycleOwner
        ) {
            if (!it) {
                binding.card.setVisible()
            } else {
                // Invisible rather than gone, so the card keeps its space in the layout.
                binding.card.setInvisible()
            }
        }
        binding.card.setOnClickListener {
            openGoodsDetail(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageLoader = ImageLoader(requireActivity())
        binding.apply {

            // API 33 and up use the typed getSerializable; older versions use the deprecated
            // untyped call with a type check. Both paths fill the same views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "LIVE_BROADCAST_ROOM_INFO",
                    WebinarInfo::class.java
                )?.let {
                    titleView.text = it.subject
                    txt1.text = it.start_time.formatDateTime("yyyy-MM-dd HH:mm")
                    // An empty introduction hides the web view; otherwise the HTML is wrapped and
                    // loaded with no base URL.
                    if (it.introduction.isNotEmpty()) {
                        webview.setVisible()
                        webview.loadDataWithBaseURL(
                            null, wrapHtml(it.introduction), "text/html", "utf-8", null
                        )
                    } else {
                        webview.setGone()
                    }

                    // The group is made visible only when room info was found in the arguments.
                    group.setVisible()
                }
            } else {
                @Suppress("DEPRECATION") when (val serializable =
                    arguments?.getSerializable("LIVE_BROADCAST_ROOM_INFO")) {
                    is WebinarInfo -> {
                        titleView.text = serializable.subject
                        txt1.text =
                            serializable.start_time.formatDateTime("yyyy-MM-dd HH:mm")
                        if (serializable.introduction.isNotEmpty()) {
                            webview.setVisible()
                            webview.loadDataWithBaseURL(
                                null, wrapHtml(serializable.introduction), "text/html", "utf-8", null
                            )
                        } else {
                            webview.setGone()
                        }
                        group.setVisible()
                    }
                    else -> {}
                }
            }
        }
        // Runs after the views are filled and imageLoader is set.
        bindObservers()
    }
}
