/*
 * Shows a full-screen share card for one listing: a background picture from entity.pics, a QR
 * code, the listing's text and an agent's name, phone and photo. When propertyId is non-empty,
 * onViewCreated asks shareViewModel for staff details and share content, and the staff callback
 * builds the views; with no property id the views are built at once. Footer buttons pass a share
 * type, the chosen picture index and shareResponse to block, then cancel the dialog. The picker
 * dialog changes the index and the background, and the save button renders the panel to the
 * gallery on a worker thread.
 */
package com.cyrotor.centalinemacau.widgets.share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.entities.WxShare22Entity
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.vm.WeChatShareViewModel
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.concurrent.thread
import app.binding.ContainerBinding2
import image.ImageLoader
import app.navigation.BitmapCache
import app.navigation.saveToGallery
import app.navigation.buildQrCode
import app.permission.PermissionForFragmentResultFactory
import app.session.UserSession
import app.util.addSmallGroupWatermark
import app.util.observeResult
import app.util.setOnDebouncedClickListener
import app.util.getStatusBarHeight
import app.util.setGone
import app.util.setVisible
import app.util.showFragmentToastMessage

/**
 * A one-hand listing's share card. Re-created by the framework (rotation, process restore) it has
 * no listing and no block to share through, and closes.
 */
@AndroidEntryPoint
class WxShareShowImageOneHandDialog(
    var entity: WxShare22Entity = WxShare22Entity("", "", "", "", "", pics = arrayListOf(), buildingArea = null),
    private val isShowWhatsApp: Boolean = true,
    private val propertyId: String = "",
    val miniQrCode: String = "",
    val block: (type: Int, picIndex: Int, response: ShareResponse?) -> Unit = { _, _, _ -> }
) : Hilt_WxShareShowImageOneHandDialog() {

    // Set in onCreateView; every later method reads it.
    private lateinit var binding: ContainerBinding2
    // Created in onViewCreated before either setupViews path runs, and setupViews depends on it.
    private lateinit var imageLoader: ImageLoader
    private val shareViewModel: WeChatShareViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory

    // First staff entry from the staff-detail result. It stays null with no property id or an
    // empty result, and the non-type-one branch then leaves the agent fields unfilled.
    private var staffInfo: StaffInfoResponse? = null
    // Index into entity.pics handed to block. It starts at 0 to match the first picture drawn as
    // background, and only the picker callback changes it.
    private var selectedImageIndex = 0
    // Null until getShareContent succeeds, so a footer click before that passes null to block.
    private var shareResponse: ShareResponse? = null
    // Only a QR bitmap built here is kept. A bitmap taken from BitmapCache is not stored, so it is
    // not recycled.
    private var qrBitmap: Bitmap? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContainerBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before imageLoader is set or any request starts; dismiss() returns Unit, so it
        // can be returned directly.
        if (savedInstanceState != null) return dismiss()
        imageLoader = ImageLoader(requireActivity())

        if (propertyId.isNotEmpty()) {
            shareViewModel.staffDetail(propertyId, 3)
                .observeResult(this) {
                    onSuccess { result ->
                        val staffInfos = result.data
                        // Null or empty data leaves staffInfo null, but the views are still built.
                        if (!staffInfos.isNullOrEmpty()) {
                            staffInfo = staffInfos[0].staff
                        }

                        // With a property id, setupViews runs from this callback. It may also
                        // run again on each later emission.
                        setupViews()
                    }
                }
            // The share text is the same two-space-joined string later shown in statusText; the
            // image is the watermarked first picture, or an empty string when there are no
            // pictures.
            shareViewModel.getShareContent(
                "Estate", propertyId,
                "${entity.buildingTitle}  ${entity.region}  ${entity.buildingArea}",
                if (entity.pics.isNotEmpty()) entity.pics[0].addSmallGroupWatermark() else ""
            ).observeResult(this) {
                // Only success stores a response; other outcomes leave shareResponse as it was.
                onSuccess { response ->
                    shareResponse = response.data
                }
            }
        } else {
            setupViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the display's full pixel size so the dialog window covers the screen.
        val width: Int = requireContext().resources.displayMetrics.widthPixels
        val height: Int = requireContext().resources.displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height)
        // A transparent window background leaves only the inflated layout visible; doing this in
        // onResume applies it each time the fragment resumes.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The badge view is gone by now, so the bitmap built for it can be freed.
        qrBitmap?.recycle()
        qrBitmap = null
    }

    private fun setupViews() {
        // valueText is the button that sends type 3, so hiding it removes that choice.
        if (isShowWhatsApp) {
            binding.includedFooter.valueText.setVisible()
        } else {
            binding.includedFooter.valueText.setGone()
        }

        // Footer types: the two WxShareCallback constants, then 2 and 3 as literals; each passes
        // the index current at click time.
        binding.includedFooter.titleText.setOnDebouncedClickListener {
            block(WxShareCallback.WX_SHARE_SESSION, selectedImageIndex, shareResponse)
            dialog?.cancel()
        }
        binding.includedFooter.detailText.setOnDebouncedClickListener {
            block(WxShareCallback.WX_SHARE_TIMELINE, selectedImageIndex, shareResponse)
            dialog?.cancel()
        }
        binding.includedFooter.extraText.setOnDebouncedClickListener {
            block(2, selectedImageIndex, shareResponse)
            dialog?.cancel()
        }
        binding.includedFooter.valueText.setOnDebouncedClickListener {
            block(3, selectedImageIndex, shareResponse)
            dialog?.cancel()
        }
        // Closes without calling block.
        binding.includedFooter.actionText.setOnDebouncedClickListener {
            dialog?.cancel()
        }

        // The picker button shows with one picture, yet the click handler opens the picker only
        // when there are at least two.
        if (entity.pics.size > 0) {
            binding.includedPanel.detailText.setVisible()
        } else {
            binding.includedPanel.detailText.setGone()
        }
        binding.includedPanel.detailText.setOnDebouncedClickListener {
            if (entity.pics.size > 1) {
                // The picker reports a position; the callback stores it and loads that picture as
                // the panel background, so the shared index and the visible image agree.
                ShareChangeImageOneHandDialog(
                    entity, requireActivity().getStatusBarHeight(), propertyId
                ) { position ->
                    selectedImageIndex = position
                    imageLoader.requestManager.load(entity.pics[position].addSmallGroupWatermark())
                        .into(object : SimpleTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?
                            ) {
                                binding.includedPanel.contentLayout.background = resource
                            }
                        })
                }.show(childFragmentManager, "")
            }
        }

        // 保存至相冊
        binding.includedPanel.arrowIcon.setOnDebouncedClickListener {
            // Denial does nothing; on grant the panel is saved.
            val permissions = permissionForFragmentResultFactory.getStoragePermissions()
            permissionForFragmentResultFactory.launch(
                requireActivity(),
                permissions.toTypedArray()
            ) {
                onDenied {}
                onGranted {
                    // Rendering and saving run on a new thread, and toasts are posted back to the
                    // UI thread. A false result from saveToGallery shows no toast; an exception
                    // shows the failure toast, reached through activity? so a detached fragment
                    // skips it.
                    thread {
                        try {
                            // Captures the panel root at its laid-out size, including background,
                            // QR badge and text.
                            val bitmap = binding.includedPanel.root.drawToBitmap()
                            if (saveToGallery(requireContext(), bitmap)) {
                                requireActivity().runOnUiThread {
                                    this@WxShareShowImageOneHandDialog.showFragmentToastMessage("保存成功")
                                }
                            }
                        } catch (_: Exception) {
                            activity?.runOnUiThread {
                                this@WxShareShowImageOneHandDialog.showFragmentToastMessage("保存失败，請重试!")
                            }
                        }
                    }
                }
            }
        }

        // 显示图片壳底
        if (entity.pics.size != 0) {
            // The first picture matches the initial selectedImageIndex of 0.
            imageLoader.requestManager.load(entity.pics[0].addSmallGroupWatermark())
                .into(object : SimpleTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        binding.includedPanel.contentLayout.background = resource
                    }
                })
        } else {
            // Placeholder drawable when the listing has no pictures.
            binding.includedPanel.contentLayout.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.icon_default_building_panel
            )
        }

        // 展示小程序链接码
        if (miniQrCode.isEmpty()) {
            // With no mini-program code, a QR is built from entity.qrCodeUrl; a null result leaves
            // the badge as laid out.
            val bitmap = buildQrCode(entity.qrCodeUrl)
            if (bitmap != null) {
                binding.includedPanel.badgeIcon.setImageBitmap(bitmap)
                // The bitmap is recycled when the view is destroyed.
                qrBitmap = bitmap
            }
        } else {
            // Otherwise miniQrCode is the cache key, and a missing entry leaves the badge
            // unchanged.
            val bitmap = BitmapCache.get(miniQrCode)
            if (bitmap != null) {
                binding.includedPanel.badgeIcon.setImageBitmap(bitmap)
            }
        }

        binding.includedPanel.statusText.text =
            "${entity.buildingTitle}  ${entity.region}  ${entity.buildingArea}"

        // Entity fields go to views whose names do not match them: total, unit number, region.
        binding.includedPanel.extraText.text = entity.buildingTotal
        binding.includedPanel.dateText.text = entity.unitNumber
        binding.includedPanel.valueText.text = entity.region

        // Type-one users show the agent from the first saved account rather than the staff-detail
        // result.
        if (UserSession.isUserTypeOne) {
            accountViewModel.savedAccounts.observe(viewLifecycleOwner) {
                // An empty list or status 0 leaves the agent views untouched.
                if (it.isNotEmpty() && it[0].status != 0) {
                    val json = it[0].info
                    // info is JSON for StaffInfoResponse; a parse failure gives a null staffItem,
                    // and the lines below use null-safe access.
                    val adapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                    val staffItem = try {
                        adapter.fromJson(json)
                    } catch (e: Exception) {
                        null
                    }

                    binding.includedPanel.image.setVisible()
                    imageLoader.load(
                        binding.includedPanel.image,
                        staffItem?.headerImage
                    )
                    // The English name is appended only when it is neither null nor the text
                    // "null"; name "Chan", englishName "Tom" gives "Chan Tom", and englishName
                    // "null" gives "Chan".
                    binding.includedPanel.titleText.text =
                        if (staffItem?.englishName == null || staffItem.englishName == "null") {
                            "${staffItem?.name}"
                        } else {
                            "${staffItem?.name} ${staffItem?.englishName}"
                        }
                    // This branch shows mobilePhone, while the staff-detail branch shows
                    // telephone.
                    binding.includedPanel.priceText.text = staffItem?.mobilePhone
                }
            }
        } else {
            // With no staff info the method stops here, so the agent image and text keep their
            // layout state.
            val staff = staffInfo ?: return
            binding.includedPanel.image.setVisible()
            binding.includedPanel.titleText.text =
                if (staff.englishName == null || staff.englishName == "null") {
                    "${staff.name}"
                } else {
                    "${staff.name} ${staff.englishName}"
                }
            binding.includedPanel.priceText.text = staff.telephone
            imageLoader.load(binding.includedPanel.image, staff.headerImage)
        }
    }
}
