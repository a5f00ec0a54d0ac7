/*
 * Shows a full-screen card with an agent's names and a QR code image, and lets the user save the
 * card as an image or share a screenshot of it. A fresh start binds the views; a restored instance
 * dismisses itself instead. Each share path renders a view to a bitmap on a new background thread
 * and passes it to WeChat, the ShareLoader or the image saver. The WeChat and system paths also
 * record a history entry through the view model. ShareLoader results come back through onSuccess,
 * onCancel and onError as toasts.
 */
package com.cyrotor.centalinemacau.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CardItemBinding3
import app.navigation.ImageSaver
import graphics.drawableToBitmap
import image.ImageLoader
import javax.inject.Inject
import kotlin.concurrent.thread
import permission.PermissionForFragmentResultFactory
import result.ShareResult
import share.ShareError
import share.ShareResultListener
import share.ShareScope
import sharing.ShareLoader
import app.util.saveImage
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.shareImage
import app.util.showFragmentToastMessage
import app.util.showFragmentToastResId
import app.util.toSharePhotoContent

/**
 * The QR code and the two names come in through the constructor, not through arguments, so
 * re-created by the framework (rotation, process restore) it has lost them and closes.
 */
@AndroidEntryPoint
class WeChatDialogFragment(
    private val qrCode: String = "",
    private val cnName: String = "",
    private val enName: String = ""
) : Hilt_WeChatDialogFragment(), ShareResultListener<ShareResult> {

    /**
     * Injected by Hilt. It gates the save button and is also passed to saveImage in the WhatsApp
     * path.
     */
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory

    private val viewModel by viewModels<WxShareHistoryViewModel>()
    /**
     * Lazy, so the ShareLoader is built on the first system share. This fragment is its result
     * listener, which is why the three callbacks below show toasts.
     */
    private val shareHelper by lazy {
        ShareLoader(this).apply {
            setup(shareScope = ShareScope.default(), shareResultListener = this@WeChatDialogFragment)
        }
    }

    /**
     * Set in onCreateView, and reading it before then throws.
     */
    private lateinit var binding: CardItemBinding3

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CardItemBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning early keeps the empty constructor defaults from reaching the views.
        if (savedInstanceState != null) return dismiss()
        bindViews(view)
    }

    private fun bindViews(view: View) {
        val context: Context = requireActivity()
        val imageLoader = ImageLoader(context)

        binding.apply {
            // Only the English name gets parentheses, so an enName of Tom is passed as "(Tom)".
            title.text = resources.getString(R.string.current_agent_details, cnName, "($enName)")
            imageLoader.loadInto(wechat, qrCode)
            buttonSave.setOnDebouncedClickListener {
                // The permissions come from the factory, and the save runs only inside onGranted.
                permissionForFragmentResultFactory.launch(
                    requireActivity(),
                    permissionForFragmentResultFactory.permissions.toTypedArray()
                ) {
                    onGranted {
                        // hide the save button so it does not appear in the saved image
                        setGone(binding.buttonSave)
                        // The root is rendered after the button is hidden, so the capture is taken
                        // without it.
                        val bitmap = binding.root.drawableToBitmap()
                        val b = ImageSaver.saveToGallery(requireContext(), bitmap)
                        if (b) {
                            showFragmentToastResId(R.string.save_successful)
                        } else {
                            showFragmentToastResId(R.string.save_failed)
                        }
                        // Shown again whether or not the save succeeded.
                        setVisible(binding.buttonSave)

                    }
                }
            }

            itemInfo.apply {
                shareFriend.setOnDebouncedClickListener {
                    shareScreenshotToWeChat(SendMessageToWX.Req.WXSceneSession, root)
                }
                shareCircle.setOnDebouncedClickListener {
                    shareScreenshotToWeChat(SendMessageToWX.Req.WXSceneTimeline, root)
                }
                // This button goes to the generic ShareLoader path, not a separate per-app one.
                shareFacebook.setOnDebouncedClickListener {
                    shareScreenshotToSystem(
                        root
                    )
                }
                shareWhatsApp.setOnDebouncedClickListener { shareScreenshotToWhatsApp(root) }
                cancel.setOnDebouncedClickListener { dismiss() }
            }
        }
    }

    private fun shareScreenshotToWeChat(scene: Int, view: View) {
        // Runs on a new thread. requireActivity throws if the fragment has detached by the time it
        // runs.
        thread {
            val activity = requireActivity()

            val bitmapWithDrawable = view.drawableToBitmap()
            // Each side is halved, so a 1080x1920 capture becomes 540x960, a quarter of the
            // pixels.
            val shareImage = Bitmap.createScaledBitmap(
                bitmapWithDrawable,
                bitmapWithDrawable.width / 2,
                bitmapWithDrawable.height / 2,
                true
            )
            // Only the scaled copy is sent, so the full-size bitmap is freed at once.
            bitmapWithDrawable.recycle()

            activity.shareImage(shareImage, scene)
        }

        // Runs at once on the calling thread, not after the share finishes. The scene constant
        // doubles as the history type.
        viewModel.insertWxShareHistory(
            requireContext(),
            this::class.java.simpleName,
            resources.getString(R.string.weCom, cnName, enName),
            tag = 12, type = scene
        )
    }

    private fun shareScreenshotToSystem(view: View) {
        thread {
            val activity = requireActivity()
            activity.also { context ->
                val bitmapWithDrawable = view.drawableToBitmap()
                shareHelper.share(context.toSharePhotoContent(bitmapWithDrawable))
            }
        }
        // Same record as the WeChat path, but with a fixed type of 2 instead of a WeChat scene.
        viewModel.insertWxShareHistory(
            requireContext(),
            this::class.java.simpleName,
            resources.getString(R.string.weCom, cnName, enName),
            tag = 12, type = 2
        )
    }

    private fun shareScreenshotToWhatsApp(view: View) {
        thread {
            val decorView = view
            val bitmap = decorView.drawableToBitmap()
            val activity = requireActivity()
            // Unlike the other share paths, this one records no history entry.
            activity.saveImage(
                activity,
                bitmap,
                permissionResultFactory = permissionForFragmentResultFactory
            )
        }
    }

    override fun onSuccess(result: ShareResult) {
        showFragmentToastMessage(resources.getString(R.string.share_success))
    }

    override fun onCancel() {
        showFragmentToastMessage(resources.getString(R.string.share_cancel))
    }

    override fun onError(error: ShareError) {
        showFragmentToastMessage(resources.getString(R.string.share_failed))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the window is reset to full screen with a transparent
        // background each time.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
