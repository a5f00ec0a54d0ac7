package com.cyrotor.centalinemacau.widgets.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.StatsBinding2
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.vm.WeChatShareViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The share sheet: WeChat chat, WeChat moments, the link and the image. It asks the server for the
 * share content of the item (articleType is its tag, articleJson its key) and hands the tapped
 * entry's type with that content to the callbacks, then closes.
 */
@AndroidEntryPoint
class WxShareBottomDialog(
    val showLinkShare: Boolean = true,
    val showSaveImage: Boolean = true,
    val articleType: String = "",
    val articleJson: String? = "",
    val shareTitle: String? = null,
    val shareCallback: WxShareCallback? = null,
    val wxShareCallback: ((Int, ShareResponse?) -> Unit)? = null
) : Hilt_WxShareBottomDialog() {

    private val weChatShareViewModel: WeChatShareViewModel by viewModels()

    /**
     * Stays null until the share content request succeeds; a tap before then, or after a failed
     * request, hands null content to the callbacks.
     */
    private var shareResponse: ShareResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StatsBinding2.inflate(inflater, container, false)
        binding.label4.setText(R.string.share_wechat_session)
        binding.label2.setText(R.string.share_wechat_timeline)
        binding.label3.setText(R.string.share_link)
        binding.label1.setText(R.string.share_save_image)
        // The binding's fifth entry is not offered by this sheet.
        binding.label5.visibility = View.GONE
        if (!showLinkShare) binding.label3.visibility = View.GONE
        if (!showSaveImage) binding.label1.visibility = View.GONE
        binding.label4.setOnDebouncedClickListener { onShare(it, WxShareCallback.WX_SHARE_SESSION) }
        binding.label2.setOnDebouncedClickListener { onShare(it, WxShareCallback.WX_SHARE_TIMELINE) }
        binding.label3.setOnDebouncedClickListener { onShare(it, WxShareCallback.WX_SHARE_LINK) }
        binding.label1.setOnDebouncedClickListener { onShare(it, WxShareCallback.WX_SHARE_SCAN) }
        // Tapping the title closes the sheet without calling either callback.
        binding.title.setOnDebouncedClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callbacks = CallbackPair<ResponseResult<ShareResponse>>()
        // Only a success is stored; a failure leaves shareResponse null.
        callbacks.onSuccess { shareResponse = it.data }
        // Observed with viewLifecycleOwner, so results arriving after the view is destroyed are
        // dropped.
        weChatShareViewModel.getShareContent(articleType.trim(), articleJson, shareTitle)
            .observe(viewLifecycleOwner, LambdaObserver(ResultForwarder(callbacks)))
    }

    private fun onShare(view: View, type: Int) {
        // Read once so both callbacks get the same response.
        val response = shareResponse
        wxShareCallback?.invoke(type, response)
        shareCallback?.onItemClick(view, response?.shareName, response?.shareDescr, response?.shareUrl, type)
        // Each tap closes the sheet, so one opening yields at most one share.
        dismiss()
    }
}
