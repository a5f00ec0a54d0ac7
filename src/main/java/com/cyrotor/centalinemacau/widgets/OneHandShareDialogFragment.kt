/*
 * Shows a full-screen share sheet built from the code, title, URL and image URL passed in the
 * fragment arguments. Glide loads the image while a loading layout shows. On success or failure,
 * its listener reveals the poster and share panel, snapshots the poster into saveBitmap, and
 * starts an animation that halves the poster and slides the panel up. The fragment listens to its
 * own animation and shows the save button when it ends. Save writes saveBitmap to the gallery, and
 * the two share buttons post a web page from a worker thread.
 */
package com.cyrotor.centalinemacau.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LoadingStatusBinding
import app.navigation.saveToGallery
import app.view2.drawToBitmap
import app.util.addSmallGroupWatermark
import app.util.dpToPx
import app.util.gone
import app.util.loadBitmap
import app.util.setOnDebouncedClickListener
import app.util.shareWebPage
import app.util.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyrotor.centalinemacau.R
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import kotlin.concurrent.thread
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback

class OneHandShareDialogFragment : Hilt_OneHandShareDialogFragment(), Animator.AnimatorListener {

    private lateinit var binding: LoadingStatusBinding

    private var shareCode: String? = null

    private var shareTitle: String? = null

    private var shareUrl: String? = null

    private var shareImageUrl: String? = null

    /**
     * This holds a snapshot of scanLayout taken in the Glide callback. It stays null until then,
     * so the save button does nothing before the image request finishes.
     */
    private var saveBitmap: Bitmap? = null

    override fun onCancel(dialog: DialogInterface) {

        super.onCancel(dialog)

        // Frees the snapshot's pixels when the dialog is cancelled; the bitmap must not be drawn
        // after this.
        saveBitmap?.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.ShareDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = LoadingStatusBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {

        super.onResume()

        // The size is set on resume because the dialog window exists only once the dialog is
        // shown. Filling the screen lets contentLayout catch taps anywhere.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        shareCode = arguments?.getString("SHARE_CODE")
        shareTitle = arguments?.getString("SHARE_TITLE")
        shareUrl = arguments?.getString("SHARE_URL")
        shareImageUrl = arguments?.getString("SHARE_IMG")

        // dismiss() doesn't end this method, so a missing URL also needs the return below. With a
        // URL but no code, setup carries on while the dialog closes.
        if (shareCode == null || shareUrl == null) {

            dismiss()
        }

        if (shareUrl == null) {

            return
        }

        binding.contentLayout.setOnClickListener {

            // Backdrop taps close the dialog only after the share panel is shown, so the loading
            // phase can't be dismissed this way.
            if (binding.shareLayout.visibility == View.VISIBLE) {

                dismiss()
            }
        }

        // Once the image is in place, capture the poster and shrink it to reveal the share panel
        Glide.with(this)
            .asBitmap()
            .load(shareImageUrl)
            .placeholder(R.drawable.image_placeholder_large)
            .error(R.drawable.image_placeholder_large)
            .listener(object: RequestListener<Bitmap> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {

                    // On the main thread, runOnUiThread runs the block at once, so the layouts are
                    // visible before drawToBitmap below.
                    requireActivity().runOnUiThread {

                        with (binding) {

                            shareLayout.visible()
                            scanLayout.visible()
                            loadingLayout.gone()
                        }
                    }

                    // The snapshot is captured at full scale, before the animation shrinks the
                    // poster.
                    saveBitmap = binding.scanLayout.drawToBitmap()

                    AnimatorSet().apply {

                        addListener(this@OneHandShareDialogFragment)
                        // Over 500 ms, the poster scales from 1 to 0.5 on both axes while the
                        // panel slides into place from 180 dp below.
                        duration = 500L
                        playTogether(
                            ObjectAnimator.ofFloat(binding.scanLayout, "ScaleX", *floatArrayOf(1f, 0.5f)),
                            ObjectAnimator.ofFloat(binding.scanLayout, "ScaleY", *floatArrayOf(1f, 0.5f)),
                            ObjectAnimator.ofFloat(binding.shareLayout, "translationY", *floatArrayOf(dpToPx(180f).toFloat(), 0f))
                        )
                        start()
                    }

                    // Returning false lets Glide go on to put the error drawable into the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {

                    requireActivity().runOnUiThread {

                        with (binding) {

                            shareLayout.visible()
                            scanLayout.visible()
                            loadingLayout.gone()
                        }
                    }

                    // The image is set by hand because Glide fills the target only after this
                    // listener returns false, and the snapshot below needs the image now.
                    binding.actionIconCenter.setImageBitmap(resource)
                    saveBitmap = binding.scanLayout.drawToBitmap()

                    AnimatorSet().apply {

                        addListener(this@OneHandShareDialogFragment)
                        duration = 500L
                        playTogether(
                            ObjectAnimator.ofFloat(binding.scanLayout, "ScaleX", *floatArrayOf(1f, 0.5f)),
                            ObjectAnimator.ofFloat(binding.scanLayout, "ScaleY", *floatArrayOf(1f, 0.5f)),
                            ObjectAnimator.ofFloat(binding.shareLayout, "translationY", *floatArrayOf(dpToPx(180f).toFloat(), 0f))
                        )
                        start()
                    }

                    return false
                }
            })
            .into(binding.actionIconCenter)

        with (binding) {

            footerText.text = shareTitle
            // The QR code encodes shareUrl at 360 by 360 pixels with error correction level H. It
            // is not the link that shareToPlatform builds.
            footerIcon.setImageBitmap(
                ScanUtil.buildBitmap(
                    shareUrl,
                    HmsScanBase.QRCODE_SCAN_TYPE,
                    360,
                    360,
                    HmsBuildBitmapOption.Creator().setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.H).create()
                )
            )

            // The save button does nothing until the Glide callback has filled saveBitmap.
            buttonSave.setOnDebouncedClickListener {

                saveBitmap?.let { bm -> saveToGallery(requireContext(), bm) }
            }

            // Each button passes its own WxShareCallback scene constant.
            shareFriend.setOnDebouncedClickListener { shareToPlatform(WxShareCallback.WX_SHARE_SESSION) }
            shareCircle.setOnDebouncedClickListener { shareToPlatform(WxShareCallback.WX_SHARE_TIMELINE) }
            cancel.setOnDebouncedClickListener { dismiss() }
        }
    }

    fun shareToPlatform(scene: Int) {
        // Runs on a new thread so loadBitmap and shareWebPage stay off the main thread.
        // requireActivity throws if the fragment is detached by the time the thread runs.
        thread {

            // A null image URL gives a null wmUrl, which is passed to loadBitmap as it is.
            val wmUrl = shareImageUrl?.addSmallGroupWatermark()

            // The description is empty, and the link carries shareCode as its id query parameter,
            // encoded by Uri.Builder.
            requireActivity().shareWebPage(
                loadBitmap(requireActivity(), wmUrl),
                shareTitle,
                "",
                Uri.parse("https://share.example/macau-m/newhotproject/details")
                    .buildUpon()
                    .appendQueryParameter("id", shareCode)
                    .build()
                    .toString(),
                scene
            )
        }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {

        // The end of the animation is ignored if the dialog has already closed while it ran.
        if (dialog?.isShowing == true) {

            // A poster that ends at scale 1 hides the panel. The reveal animation in this fragment
            // ends at 0.5, so it takes the else branch and shows the save button.
            if (binding.scanLayout.scaleX == 1f) {

                binding.shareLayout.gone()
            } else {

                binding.buttonSave.visible()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * This overload with the reverse flag belongs to Animator.AnimatorListener, and nothing needs
     * doing here.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) = Unit
}
