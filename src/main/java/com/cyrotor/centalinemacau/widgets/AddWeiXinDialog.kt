/*
 * Shows a full-screen card dialog with a QR image and a name title, and lets the user save the
 * card to the gallery or share a capture of it. bindView hands the inflated view to setupViews,
 * which wires every click and long-click. Each share action draws the card's root view into a
 * bitmap on a background thread and passes it to a WeChat, Facebook or WhatsApp helper. The WeChat
 * and Facebook paths also record a history row through the view model as soon as they are clicked,
 * not after the share finishes. Facebook results come back through the FacebookCallback overrides,
 * which only show a toast.
 */
package com.cyrotor.centalinemacau.widgets

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import app.binding.CardItemBinding3
import image.ImageLoader
import app.navigation.saveToGallery
import app.permission.PermissionForFragmentResultFactory
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import app.util.shareImageWithCheckedPermissions
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.shareImage
import app.util.showFragmentToastMessage
import app.util.showFragmentToastResId
import app.util.toSharePhotoContent
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.concurrent.thread

/**
 * Card dialog showing a WeChat QR code with save and share actions; it also receives share results
 * as the listener that shareApi is attached to. Re-created by the framework (rotation, process
 * restore) it has no card to show and closes.
 */
@AndroidEntryPoint
class AddWeiXinDialog(
    private val activity: FragmentActivity? = null,
    private val qrCode: String? = null,
    private val cnName: String? = null,
    private val enName: String? = null
) : Hilt_AddWeiXinDialog<CardItemBinding3>(), FacebookCallback<Sharer.Result> {

    /**
     * Scoped to this fragment and used only to record share history.
     */
    private val viewModel: WxShareHistoryViewModel by viewModels()

    /**
     * Set by Hilt field injection. It supplies the storage permission list and runs the permission
     * request for both save paths and the WhatsApp share.
     */
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory

    /**
     * Built lazily, so the ShareDialog is first created on the thread that runs the first Facebook
     * share. It registers this dialog as the result callback, with a CallbackManager created
     * inline and kept in no field.
     */
    private val shareApi: ShareDialog by lazy { ShareDialog(this).apply { registerCallback(CallbackManager.Factory.create(), this@AddWeiXinDialog) } }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored instance gets only the constructor defaults, so qrCode, the names and
        // activity are all null. It dismisses and returns before the base onViewCreated runs.
        if (savedInstanceState != null) return dismiss()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindView(view: View) {
        setupViews(view)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the window is set to match the parent again after the
        // dialog returns from a share or permission screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupViews(view: View){

        val imageLoader = ImageLoader(requireActivity())

        binding.apply {
            // enName is wrapped in parentheses by a string template. "Chan" becomes "(Chan)", and
            // a null enName becomes "(null)".
            title.setText(getString(R.string.link_add_wx, cnName, "(${enName})"))
            imageLoader.load(avatar, qrCode)

            buttonSave.setOnDebouncedClickListener{
                // activity!! uses the constructor argument, not requireActivity(), so this throws
                // if the dialog was built without an activity.
                permissionForFragmentResultFactory.launch(activity!!, permissionForFragmentResultFactory.getStoragePermissions().toTypedArray()){
                    onGranted {
                        buttonSave.setGone()

                        val bitmap = root.drawToBitmap()

                        if(saveToGallery(requireContext(), bitmap)){
                            showFragmentToastResId(R.string.content_save_image_successful)
                        }else{
                            showFragmentToastResId(R.string.content_save_image_fail)
                        }
                        buttonSave.setVisible()
                    }
                    // A denied permission is ignored, with no message shown.
                    onDenied {  }
                }
            }

            // Long-pressing the card runs the same save as the button. Returning true consumes the
            // event, so no click follows.
            container.setOnLongClickListener {
                permissionForFragmentResultFactory.launch(activity!!, permissionForFragmentResultFactory.getStoragePermissions().toTypedArray()){
                    onGranted {
                        buttonSave.setGone()

                        val bitmap = root.drawToBitmap()

                        if(saveToGallery(requireContext(), bitmap)){
                            showFragmentToastResId(R.string.content_save_image_successful)
                        }else{
                            showFragmentToastResId(R.string.content_save_image_fail)
                        }
                        buttonSave.setVisible()
                    }
                }

                return@setOnLongClickListener true
            }


            itemInfo.apply {

                //微信好友
                titleText.setOnDebouncedClickListener{
                    // binding.root is passed, so the captured image is the whole card, including
                    // these share rows.
                    shareToWeChat(shareScene = SendMessageToWX.Req.WXSceneSession, binding.root)
                }

                //微信朋友圈
                detailText.setOnDebouncedClickListener{
                    shareToWeChat(shareScene = SendMessageToWX.Req.WXSceneTimeline, binding.root)
                }

                //分享 Facebook
                extraText.setOnDebouncedClickListener{
                    shareToFacebook(binding.root)
                }

                //分享 WhatsApp
                valueText.setOnDebouncedClickListener{
                    shareToWhatsApp(binding.root)
                }

                //cancel
                actionText.setOnDebouncedClickListener{
                    dismiss()
                }

            }
        }
    }

    private fun shareToWhatsApp(view: View){

        thread {
            // The WhatsApp path saves the captured card to the gallery and hands it to WhatsApp
            // through the permission helper; it records no share history.
            val bitmap = view.drawToBitmap()
            requireActivity().shareImageWithCheckedPermissions(
                activity!!,
                bitmap,
                permission = permissionForFragmentResultFactory
            )
        }
    }

    private fun shareToWeChat(shareScene: Int, view: View){
        thread {
            requireActivity().apply {
                val bitmap = view.drawToBitmap()
                // Halves both sides with filtering; for example, 1080×1920 becomes 540×960. Only
                // the scaled copy goes on to shareImage, so the full-size bitmap is recycled
                // straight away.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    bitmap.width / 2,
                    bitmap.height / 2,
                    true
                )
                bitmap.recycle()
                shareImage(this, scaledBitmap, shareScene)
            }
        }

        // This runs right after the thread starts, so the history row is written whatever the
        // share outcome, with source 12 and the WeChat scene passed in.
        viewModel.insertWxShareHistory(requireContext(), AddWeiXinDialog::class.java.simpleName, resources.getString(R.string.weCom, cnName, enName), source = 12, scene = shareScene)
    }

    private fun shareToFacebook(view: View){
        thread {
            requireActivity().apply {
                val bitmap = view.drawToBitmap()
                shareApi.show(toSharePhotoContent(bitmap))
            }
        }
        // Uses the same history record as WeChat, but with the fixed scene value 2 instead of a
        // WeChat scene constant.
        viewModel.insertWxShareHistory(requireContext(), AddWeiXinDialog::class.java.simpleName, resources.getString(R.string.weCom, cnName, enName), source = 12, scene = 2)
    }

    /**
     * Called through the callback registered on shareApi once the Facebook share completes.
     */
    override fun onSuccess(result: Sharer.Result) {
        showFragmentToastMessage(resources.getString(R.string.share_success))
    }

    override fun onCancel() {
        showFragmentToastMessage(resources.getString(R.string.share_cancel))
    }

    override fun onError(error: FacebookException) {
        showFragmentToastMessage(resources.getString(R.string.share_failed))
    }

    /**
     * Inflates the card without attaching it to the container; attachToParent is false.
     */
    override fun requireViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CardItemBinding3 = CardItemBinding3.inflate(inflater, container, false)


}
