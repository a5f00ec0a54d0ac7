/*
 * Shows the coupons from data as a RecyclerView list of CouponCell items, with a header image and
 * a claim button whose pictures come from ApiConfig. The claim button has three outcomes: without
 * a user key it runs loginAction; when logged in it first asks the shared HomeViewModel to claim
 * and, on success, swaps the button picture and sets claimed; when claimed it opens the
 * "MineCoupon" page and closes. onCreateView must create genericAdapter before initData submits
 * the cells. onResume sizes the window and blocks closing by an outside tap.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.CouponListResponse
import com.cyrotor.centalinemacau.ui.home.HomeViewModel
import com.google.android.material.imageview.ShapeableImageView
import config.ApiConfig
import image.ImageLoader
import app.navigation.DeepLinkRouter
import app.navigation.ScreenUtils
import ui.promo.CouponCell
import app.session.UserSession
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setOnDebouncedClickListener

/**
 * Shows the coupon list and a claim button. Callers pass the coupons and the close and login
 * actions through the constructor; re-created by the framework (rotation, process restore) it has
 * neither and closes, and the home shows the coupons again.
 */
class HomeCouponDialogFragment(
    val data: List<CouponListResponse> = emptyList(),
    val cancelBack: () -> Unit = {},
    val loginAction: () -> Unit = {}
): DialogFragment() {

    // activityViewModels returns the host activity's HomeViewModel, so this dialog shares it with
    // the home screen.
    private val viewModel: HomeViewModel by activityViewModels()

    private lateinit var image: ShapeableImageView
    private lateinit var genericAdapter: CellListAdapter

    // Becomes true only in the claim success callback; a new instance starts unclaimed again.
    private var claimed = false

    // Needs genericAdapter, which is assigned only in onCreateView; called earlier, the lateinit
    // access throws. With empty data nothing is submitted and the list stays blank.
    fun initData() {
        if(data.isEmpty()) return

        with(
            data.mapTo(ArrayList()) { item ->
                CouponCell(coupon = item)
            }
        ) {
            genericAdapter.submit(this)
        }
    }


    @SuppressLint("UseRequireInsteadOfGet", "CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dismiss() does not end this method; the view below is still built and returned.
        if (savedInstanceState != null) dismiss()
        val view = inflater.inflate(R.layout.dialog_coupon, container, false)

        image = view.findViewById(R.id.image)
        val closeButton = view.findViewById<AppCompatImageView>(R.id.closeButton)
        val rvItems = view.findViewById<RecyclerView>(R.id.rvItems)
        val claimButton = view.findViewById<AppCompatImageButton>(R.id.claimButton)

        // cancelBack runs before dismiss, so the caller is told before the dialog closes.
        closeButton.setOnDebouncedClickListener {
            cancelBack()
            dismiss()
        }

        ImageLoader(this).loadImage(image, ApiConfig.couponImageUrl)
        ImageLoader(this).load(claimButton, ApiConfig.claimButtonImageUrl)
        claimButton.setOnDebouncedClickListener {
            if(UserSession.hasUserKeyId) {
                if(claimed) {
                    // Already claimed: open the user's coupon list
                    DeepLinkRouter.openWithLoginCheck(requireActivity(), "MineCoupon", "", needLogin = true)
                    dismiss()
                } else {
                    // Only success is handled; after a failure claimed stays false and the next
                    // tap sends the request again.
                    val pair = CallbackPair<ResponseResult<CommonResponse>>().apply {
                        onSuccess {
                            ImageLoader(this@HomeCouponDialogFragment)
                                .load(claimButton, ApiConfig.claimedButtonImageUrl)
                            claimed = true
                        }
                    }
                    // Each tap while unclaimed starts a new request and a new observer tied to
                    // this fragment's lifecycle; the result reaches pair through ResultForwarder.
                    viewModel.getReceiveCouponList().observe(this@HomeCouponDialogFragment, LambdaObserver(ResultForwarder(pair)))
                }
            }
            else {
                loginAction()
            }
        }

        genericAdapter = CellListAdapter(CellCallbacks(
            imageLoader = ImageLoader(this)
        ))

        with(rvItems) {
            layoutManager = LinearLayoutManager(context)
            adapter = genericAdapter
        }

        initData()

        return view
    }

    override fun onResume() {
        super.onResume()
        val screenHeight = ScreenUtils.getScreenHeight(requireContext())
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        // Sizes the dialog at 90% of the screen width and 60% of its height, e.g. a 1080×2340
        // screen gives 972×1404.
        val width = (screenWidth * 0.9).toInt()
        val height = (screenHeight * 0.6).toInt()
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Only the close button and the claim actions close it by touch; tapping outside does
        // nothing.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
