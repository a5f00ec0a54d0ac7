/*
 * Shows a full-screen dialog with an agent's card (names, phone, avatar and a code image), then
 * lets the user save that card or share it to WeChat chat, WeChat timeline or Facebook. The
 * fragment arguments supply the text fields and two code strings; if both code strings are empty
 * the dialog closes at once. Each share or save action first puts a code image into icon1, then
 * takes a snapshot of scanLayout as a bitmap, hands it off and dismisses. The bitmap fields are
 * shared by every handler and recycled in onDestroy, and a picker can swap the card's background.
 */
package com.cyrotor.centalinemacau.widgets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.share.ShareChangeImageBottomDialog
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ItemBinding2
import image.ImageLoader
import app.util.shareImageWithCheckedPermissions
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.shareImage
import app.util.showFragmentToastMessage
import app.util.showFragmentToastResId
import app.util.toSharePhotoContent
import app.permission.PermissionForFragmentResultFactory
import javax.inject.Inject
import kotlin.concurrent.thread
import app.navigation.BitmapCache
import app.navigation.saveToGallery as saveBitmapToGallery

@AndroidEntryPoint
class AgentScanDialogFragment : Hilt_AgentScanDialogFragment(), FacebookCallback<Sharer.Result> {
    private lateinit var binding: ItemBinding2

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory

    /**
     * Half-size copy of the snapshot, used only by the WeChat share path.
     */
    lateinit var bitmap: Bitmap
    /**
     * Full-size snapshot of scanLayout from the most recent save or share.
     */
    lateinit var shareBitmap: Bitmap
    /**
     * Code image shown in icon1, taken either from BitmapCache or from a QR code built by HMS.
     */
    lateinit var agentBitmap: Bitmap

    /**
     * Lazy, so the ShareDialog and its CallbackManager are only built on the first Facebook share,
     * with this fragment registered as the result callback.
     */
    private val shareHelper: ShareDialog by lazy {
        ShareDialog(this).apply {
            registerCallback(CallbackManager.Factory.create(), this@AgentScanDialogFragment)
        }
    }

    /**
     * Records one history entry for each WeChat or Facebook share.
     */
    private val viewModel: WxShareHistoryViewModel by viewModels()

    // Backgrounds that can be picked for the scan card
    private val resourceList = arrayListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.CustomFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ItemBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fill order sets the indexes the background picker returns: 0 blue, 1 yellow, 2 pink.
        resourceList.add(R.drawable.ic_bg_blue)
        resourceList.add(R.drawable.ic_bg_yellow)
        resourceList.add(R.drawable.ic_bg_pink)
        val agentNameCn = arguments?.getString("agent_name_cn")
        val agentNameEn = arguments?.getString("agent_name_en")
        val phoneNumber = arguments?.getString("phone_number")
        val agentAvatar = arguments?.getString("agent_avatar")
        val qrCode = arguments?.getString("qr_code")
        val qrCodeMini = arguments?.getString("qr_code_mini")
        // With no code string there is nothing to render, so the dialog closes before any listener
        // is attached.
        if (qrCodeMini.isNullOrEmpty() && qrCode.isNullOrEmpty()) {
            ToastUtils.showShort(getText(R.string.invalid_share))
            dismiss()
            return
        }

        // The mini code is preferred. It is looked up in BitmapCache by its string, and a cache
        // miss falls back to the placeholder drawable. Otherwise a 360x360 QR code with error
        // correction level H is built from qrCode.
        if (!qrCodeMini.isNullOrEmpty()) {
            agentBitmap = BitmapCache.get(qrCodeMini)
                ?: BitmapFactory.decodeResource(resources, R.drawable.ic_place_holder_640)
        } else if (!qrCode.isNullOrEmpty()) {
            val options = HmsBuildBitmapOption.Creator().setQRErrorCorrection(
                HmsBuildBitmapOption.ErrorCorrectionLevel.H
            ).create()
            agentBitmap = ScanUtil.buildBitmap(
                qrCode, HmsScanBase.QRCODE_SCAN_TYPE, 360, 360, options
            )
        }
        // Null arguments show as empty text rather than "null".
        binding.titleText.text = agentNameCn ?: ""
        binding.subtitleText.text = agentNameEn ?: ""
        binding.priceText.text = phoneNumber ?: ""
        // The same avatar source fills both the round avatar and the larger scanAvatar.
        ImageLoader(this).loadAvatar(binding.agentAvatar, agentAvatar)
        ImageLoader(this).loadImage(binding.scanAvatar, agentAvatar)

        if (::agentBitmap.isInitialized) {
            binding.icon1.setImageBitmap(agentBitmap)
        }

        // Runs only after the storage permissions are granted. The button is hidden while the
        // snapshot is drawn so it does not appear in the saved image, and it is shown again
        // afterwards.
        val selView = binding.buttonSave
        selView.setOnDebouncedClickListener {
            permissionForFragmentResultFactory.launch(
                requireActivity(), permissionForFragmentResultFactory.getStoragePermissions().toTypedArray()
            ) {
                onGranted {
                    selView.setGone()
                    shareBitmap = binding.scanLayout.drawToBitmap()
                    if (saveBitmapToGallery(requireContext(), shareBitmap)) {
                        showFragmentToastResId(R.string.save_image_success)
                    } else {
                        showFragmentToastResId(R.string.save_image_fail)
                    }
                    selView.setVisible()
                }
            }
        }

        // WeChat chat share, which needs the mini code; when qrCodeMini is empty the tap does
        // nothing. icon1 is refreshed first so the snapshot contains the code.
        binding.includedItem.titleText.setOnDebouncedClickListener {
            if (!qrCodeMini.isNullOrEmpty()) {
                agentBitmap = BitmapCache.get(qrCodeMini)
                    ?: BitmapFactory.decodeResource(resources, R.drawable.ic_place_holder_640)
                if (::agentBitmap.isInitialized) {
                    binding.icon1.setImageBitmap(agentBitmap)
                }
                shareScanImage(SendMessageToWX.Req.WXSceneSession, binding.scanLayout, agentNameCn, agentNameEn)
            }
        }

        // Same as the chat share, but posts to the WeChat timeline scene.
        binding.includedItem.detailText.setOnDebouncedClickListener {
            if (!qrCodeMini.isNullOrEmpty()) {
                agentBitmap = BitmapCache.get(qrCodeMini)
                    ?: BitmapFactory.decodeResource(resources, R.drawable.ic_place_holder_640)
                if (::agentBitmap.isInitialized) {
                    binding.icon1.setImageBitmap(agentBitmap)
                }
                shareScanImage(SendMessageToWX.Req.WXSceneTimeline, binding.scanLayout, agentNameCn, agentNameEn)
            }
        }

        // Facebook share, which needs qrCode. It rebuilds the QR bitmap so icon1 shows the plain
        // QR code, not the mini code.
        binding.includedItem.extraText.setOnDebouncedClickListener {
            if (!qrCode.isNullOrEmpty()) {
                val options = HmsBuildBitmapOption.Creator().setQRErrorCorrection(
                    HmsBuildBitmapOption.ErrorCorrectionLevel.H
                ).create()
                agentBitmap = ScanUtil.buildBitmap(
                    qrCode, HmsScanBase.QRCODE_SCAN_TYPE, 360, 360, options
                )
                if (::agentBitmap.isInitialized) {
                    binding.icon1.setImageBitmap(agentBitmap)
                }
                shareBitmapExternal(binding.scanLayout, agentNameCn, agentNameEn)
            }
        }

        // Rebuilds the QR code and then hands the card to the permission-checked share and save
        // helper.
        binding.includedItem.valueText.setOnDebouncedClickListener {
            if (!qrCode.isNullOrEmpty()) {
                val options = HmsBuildBitmapOption.Creator().setQRErrorCorrection(
                    HmsBuildBitmapOption.ErrorCorrectionLevel.H
                ).create()
                agentBitmap = ScanUtil.buildBitmap(
                    qrCode, HmsScanBase.QRCODE_SCAN_TYPE, 360, 360, options
                )
                if (::agentBitmap.isInitialized) {
                    binding.icon1.setImageBitmap(agentBitmap)
                }
                saveToGallery(binding.scanLayout)
            }
        }

        binding.includedItem.actionText.setOnDebouncedClickListener {
            dismiss()
        }

        binding.changeImage.setOnDebouncedClickListener {
            showImageDialog()
        }
    }

    /**
     * On a worker thread, the card is drawn and halved with filtering, for example 1080x1920 to
     * 540x960, where integer division turns an odd 1081 into 540. It is then sent to the given
     * WeChat scene and the dialog is dismissed. The history entry is written straight away on the
     * calling thread, without waiting for the share to finish.
     */
    private fun shareScanImage(
        scene: Int,
        view: View,
        agentNameCn: String?,
        agentNameEn: String?
    ) {
        thread {
            val activity = requireActivity()
            shareBitmap = view.drawToBitmap()
            bitmap = Bitmap.createScaledBitmap(
                shareBitmap,
                shareBitmap.width / 2,
                shareBitmap.height / 2,
                true
            )
            shareImage(activity, bitmap, scene)
            dismiss()
        }
        // The names are joined with a space, and Kotlin string concatenation writes a null name as
        // "null", so ("Ann", null) gives "Ann null".
        viewModel.insertWxShareHistory(
            requireContext(),
            this::class.java.simpleName,
            agentNameCn + " " + agentNameEn,
            "",
            12,
            scene
        )
    }

    /**
     * Snapshots the card at full size on a worker thread and opens the Facebook share dialog with
     * it; results arrive in the callbacks at the end of this class.
     */
    private fun shareBitmapExternal(view: View, agentNameCn: String?, agentNameEn: String?) {
        thread {
            shareBitmap = view.drawToBitmap()
            val activity = requireActivity()
            shareHelper.show(activity.toSharePhotoContent(shareBitmap))
            dismiss()
        }
        // Passes the fixed value 2 where the WeChat path passes its scene constant.
        viewModel.insertWxShareHistory(
            requireContext(),
            this::class.java.simpleName,
            agentNameCn + " " + agentNameEn,
            "",
            12,
            2
        )
    }

    /**
     * Not the same as the imported saveBitmapToGallery alias: it snapshots the card and passes it,
     * along with the permission factory, to shareImageWithCheckedPermissions. It writes no history
     * entry.
     */
    private fun saveToGallery(view: View) {
        thread {
            shareBitmap = view.drawToBitmap()
            val activity = requireActivity()
            activity.shareImageWithCheckedPermissions(
                activity,
                shareBitmap,
                permission = permissionForFragmentResultFactory
            )
            dismiss()
        }
    }

    private fun showImageDialog() {
        // The picker's callback value indexes resourceList, so it must stay within 0 to 2.
        ShareChangeImageBottomDialog(2) {
            binding.scanLayout.setBackgroundResource(resourceList[it])
        }.show(childFragmentManager, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // shareBitmap and bitmap are skipped if already recycled, while agentBitmap is recycled
        // whenever it was assigned.
        if (::shareBitmap.isInitialized && !shareBitmap.isRecycled) {
            shareBitmap.recycle()
        }
        if (::bitmap.isInitialized && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        if (::agentBitmap.isInitialized) agentBitmap.recycle()
    }

    override fun onResume() {
        super.onResume()
        // Done on every resume so the dialog window keeps filling the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onSuccess(result: Sharer.Result) {
        // Each Facebook outcome gives the user a short toast.
        showFragmentToastMessage(getString(R.string.share_success))
    }

    override fun onError(error: FacebookException) {
        showFragmentToastMessage(getString(R.string.share_failed))
    }

    override fun onCancel() {
        showFragmentToastMessage(getString(R.string.share_cancel))
    }

}
