/*
 * Shows a full-screen share card for a parking or estate listing. On first creation it requests
 * the estate detail, and also the staff detail when a property id is given. When the estate
 * arrives, bindShareOptions fills the card with name, district, type or room count, prices, agent,
 * QR code and background image. buildingDetail, staffInfo, shareResponse and selectedImageIndex
 * are shared between these async callbacks and the click handlers, so bindShareOptions may only
 * run once buildingDetail is set. The save button draws the card to a bitmap and writes it to the
 * gallery after storage permission is granted.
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
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import app.navigation.BitmapCache
import app.navigation.saveToGallery
import app.navigation.buildQrCode
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.vm.WeChatShareViewModel
import com.squareup.moshi.Moshi
import app.binding.IncludedContainerBinding
import image.ImageLoader
import javax.inject.Inject
import kotlin.concurrent.thread
import app.permission.PermissionForFragmentResultFactory
import app.session.UserSession
import app.util.ResultForwarder
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.addSmallGroupWatermark
import app.util.formatNumber
import app.util.formatCount
import app.util.getStatusBarHeight
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.showFragmentToastMessage

/**
 * block is called with the chosen channel, the picked image index and the share content before the
 * dialog is cancelled. Constructor arguments are not saved to a Bundle, so re-created by the
 * framework (rotation, process restore) it has no parking space and no block, and closes.
 */
class WxShareShowImageParkingDialog(
    val types: String = "",
    private val buildingPropertyId: String = "",
    val saleType: String = "",
    private val showPhoto: Boolean = false,
    val agentKeyId: String = "",
    private val isShowWhatsApp: Boolean = true,
    val miniQrCode: String = "",
    val block: (Int, Int, ShareResponse?) -> Unit = { _, _, _ -> }
) : Hilt_WxShareShowImageParkingDialog() {
    // data
    private var selectedImageIndex = 0
    // Set in onCreateView and read by every later callback, so nothing may touch it before the
    // view exists.
    private lateinit var binding: IncludedContainerBinding

    // Both view models are scoped to this fragment, so each new dialog instance gets its own and
    // repeats the requests.
    private val accountViewModel by viewModels<AccountViewModel>()
    private val weChatShareViewModel by viewModels<WeChatShareViewModel>()

    // Notified from checkBox changes in bindShareOptions; while null, toggling the box has no
    // effect outside the dialog.
    private var cbCheckListener: CbCheckListener? = null

    interface CbCheckListener {
        fun onCbCheck(checked: Boolean)
    }

    // Assigned only from a non-null estate response; bindShareOptions and its click handlers read
    // it without an isInitialized check.
    private lateinit var buildingDetail: BuildingDetailResponse
    private lateinit var imageLoader: ImageLoader
    // Stays null until the share-content request answers, and share buttons pass whatever it holds
    // at click time, so a click before that answer passes null to block.
    private var shareResponse: ShareResponse? = null
    // Filled by the staff request and shown only for users who are not type one.
    private var staffInfo: StaffInfoResponse? = null
    // Holds only the QR bitmap built here; a bitmap taken from BitmapCache is never stored, so
    // onDestroyView does not recycle it.
    private var qrBitmap: Bitmap? = null

    // Injected through the Hilt base class and used only by the save button.
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is not attached to container, because the dialog fragment attaches the returned
        // view itself.
        binding = IncludedContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window is resized to the full screen size on every resume. The transparent
        // background lets the layout's own background show instead of the default dialog frame.
        val width = requireContext().resources.displayMetrics.widthPixels
        val height = requireContext().resources.displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        qrBitmap?.recycle()
        qrBitmap = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips creating imageLoader and both requests, so no callback can run
        // against lateinit fields that were never set.
        if (savedInstanceState != null) return dismiss()
        // Must exist before either request is observed, because both result callbacks draw images
        // through it.
        imageLoader = ImageLoader(requireActivity())
        if (buildingPropertyId.isNotEmpty()) {
            // Only the first list item is used; a null or empty list leaves staffInfo null and the
            // agent fields at their layout defaults.
            weChatShareViewModel.staffDetail(buildingPropertyId, 1).observe(
                this,
                LambdaObserver(ResultForwarder(CallbackPair<ResponseListResult<StaffInfoHeader>>().apply {
                    setContentListener {
                        if (!it.data.isNullOrEmpty()) {
                            val staff = it.data!![0]
                            // The staff request runs alongside the estate request. The
                            // non-type-one agent section is also filled here, so a staff reply
                            // arriving after bindShareOptions is still shown.
                            staffInfo = staff.staff
                            // Type-one users get their agent section from the saved account in
                            // bindShareOptions, so the staff is stored here but not drawn.
                            if (!UserSession.isUserTypeOne) {
                                staffInfo?.let { info ->
                                    binding.includedBar.run {
                                        imageLoader.displayImage(avatarImage, info.headerImage)
                                        phoneText.text = info.telephone
                                        nameText.text = "${info.name} ${info.englishName}"
                                    }
                                }
                            }
                        }

                    }
                }))
            )
        }
        // Unlike the staff request, this one runs even when buildingPropertyId is empty.
        weChatShareViewModel.estateDetail(buildingPropertyId).observe(
            this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<BuildingDetailResponse>>().apply {
                setContentListener {
                    // If data is null and no earlier response set buildingDetail, nothing is
                    // bound. Everything below, including bindShareOptions, assumes buildingDetail
                    // is set.
                    if (it.data != null) buildingDetail = it.data!!
                    if (!::buildingDetail.isInitialized) return@setContentListener
                    // The building name and first image path feed the share content; with no
                    // images imgUrl is empty.
                    val name = buildingDetail.building?.building
                    val imgUrl = buildingDetail.building?.imgs?.firstOrNull()?.path ?: ""
                    // Each estate result that reaches this point starts its own share-content
                    // request and observer.
                    weChatShareViewModel.getShareContent(
                        "Building",
                        buildingPropertyId,
                        name,
                        imgUrl
                    ).observe(
                        this@WxShareShowImageParkingDialog,
                        LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ShareResponse>>().apply {
                            setContentListener { share ->
                                shareResponse = share.data
                            }
                        }))
                    )
                    // Runs without waiting for the share content, so the card is filled at once
                    // and shareResponse is read only later, when a share button is tapped.
                    bindShareOptions()
                }
            }))
        )

    }

    //  微信分享选项监听
    fun setCbCheckedListener(cbCheckedInterface: CbCheckListener) {
        this.cbCheckListener = cbCheckedInterface
    }

    // Fills both included panels from buildingDetail and staffInfo and sets every click listener.
    // Running it again on a later estate response overwrites texts and listeners.
    private fun bindShareOptions() {
        binding.includedPanel.run {
            // 是否显示whatsApp分享
            if (isShowWhatsApp) {
                valueText.setVisible()
            } else {
                valueText.setGone()
            }
            // Each share button passes a fixed channel number: two come from WxShareCallback, two
            // are the literals 2 and 3. block runs before cancel. actionText only cancels and
            // never calls block.
            titleText.setOnDebouncedClickListener {
                block(WxShareCallback.WX_SHARE_SESSION, selectedImageIndex, shareResponse)
                dialog?.cancel()
            }
            detailText.setOnDebouncedClickListener {
                block(WxShareCallback.WX_SHARE_TIMELINE, selectedImageIndex, shareResponse)
                dialog?.cancel()
            }
            extraText.setOnDebouncedClickListener {
                block(2, selectedImageIndex, shareResponse)
                dialog?.cancel()
            }
            valueText.setOnDebouncedClickListener {
                block(3, selectedImageIndex, shareResponse)
                dialog?.cancel()
            }
            actionText.setOnDebouncedClickListener { dialog?.cancel() }
        }

        binding.includedBar.run {

            // ========== 设置【户型】 ==========
            if (types == "SHARE_TYPE_PARKING_LIST") {
                // 车库 - 识别类型
                badgeText.text = "類型"
                // Both parking types show propertyType2 under the same label; any other type shows
                // room counts through share_estate_door_model with countF and countT.
                hintText.text = buildingDetail.building?.propertyType2
            } else if (types == "SHARE_TYPE_PARKING_DETAILS"){
                badgeText.text = "類型"
                hintText.text = buildingDetail.building?.propertyType2
            }else {
                badgeText.text = "戶型"
                hintText.text = resources.getString(
                    R.string.share_estate_door_model,
                    buildingDetail.building?.countF,
                    buildingDetail.building?.countT
                )
            }

            // ========== 设置【样式转换】 ==========
            countText.setOnDebouncedClickListener {
                // The picker receives the status bar height and reports the tapped adapter
                // position. The index is stored before the image loads, so share buttons use the
                // new index even if the load fails.
                ShareChangeImageDialog(
                    buildingDetail,
                    buildingPropertyId,
                    requireActivity().getStatusBarHeight()
                ) { adapterPosition ->
                    selectedImageIndex = adapterPosition
                    val img = buildingDetail.building?.imgs?.get(adapterPosition)?.path
                        ?.addSmallGroupWatermark()
                    imageLoader.requestManager().load(img).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            // The loaded image becomes the card background once Glide delivers it.
                            contentLayout.background = resource
                        }
                    })
                }.show(
                    childFragmentManager, ""
                )
            }

            // ========== 【保存图片】 ==========
            thumbImage.setOnDebouncedClickListener {
                // The storage permission list from the factory is converted to an array for
                // launch.
                val requiredPermissions =
                    permissionForFragmentResultFactory.getStoragePermissions().toTypedArray()
                permissionForFragmentResultFactory.launch(
                    requireActivity(),
                    requiredPermissions
                ) {
                    onGranted {
                        // Saving runs on a worker thread. A success toast appears only when
                        // saveToGallery returns true; a false result shows nothing. Any exception,
                        // including requireContext or requireActivity failing after detach, shows
                        // the failure toast through activity?. instead.
                        thread {
                            try {
                                // Captures the whole includedBar card, so the saved image contains
                                // the background, QR code, agent and prices as they are on screen.
                                val bitmap = binding.includedBar.root.drawToBitmap()
                                if (saveToGallery(requireContext(), bitmap)) {
                                    requireActivity().runOnUiThread {
                                        showFragmentToastMessage("保存成功")
                                    }
                                }
                            } catch (e: Exception) {
                                activity?.runOnUiThread {
                                    showFragmentToastMessage("保存失败，請重试!")
                                }
                            }
                        }
                    }
                    // A denied permission is ignored with no message.
                    onDenied {}
                }
            }
            // ========== 设置【楼栋名称】 ==========
            binding.includedBar.priceText.text = buildingDetail.building?.building
            // ========== 设置【楼栋位置】 ==========
            val buildingRegion = buildingDetail.building?.bigdistnam ?: ""
            // With bigdistnam "A" and district "B" this gives "A-B". With district null it gives
            // "A", and with both null it gives an empty string.
            val dist = if (buildingDetail.building?.district != null) {
                "$buildingRegion-${buildingDetail.building?.district}"
            } else buildingRegion
            // When dist is empty, timeText keeps its layout default.
            if (dist.isNotEmpty()) {
                binding.includedBar.timeText.text = dist
            }
            // ========== 设置【中介】 ==========
            // 代理人
            if (UserSession.isUserTypeOne) {
                // 本地代理人数据
                accountViewModel.savedAccounts.observe(viewLifecycleOwner) { users ->
                    if (users.isNotEmpty()) {
                        val user = users[0]
                        if (user.status != 0) {
                            // If user.info fails to parse, broker is null: the avatar gets a null
                            // url and agentName becomes the string "null" through toString.
                            val item = Moshi.Builder().build()
                            val adapter = item.adapter(StaffInfoResponse::class.java)
                            val broker = try {
                                adapter.fromJson(user.info)
                            } catch (e: Exception) {
                                null
                            }
                            imageLoader.displayImage(avatarImage, broker?.headerImage)
                            var agentName = broker?.name.toString()
                            if (broker != null) {
                                val englishName = broker.englishName
                                // The check also rejects an englishName that holds the text
                                // "null", so only a real value is appended after a space.
                                if (englishName != null && englishName != "null") {
                                    agentName = "${broker.name} $englishName"
                                }
                            }
                            nameText.text = agentName
                            phoneText.text = broker?.mobilePhone
                        }
                    }
                }
            } else {
                //散客相关数据
                staffInfo?.let { staff ->
                    imageLoader.displayImage(avatarImage, staff.headerImage)
                    phoneText.text = staff.telephone
                    nameText.text = "${staff.name} ${staff.englishName}"
                }
            }
            // ========== 设置【二维码】 ==========
            if (miniQrCode.isEmpty()) {
                // A null shareUrl becomes the text "null" through toString and is still encoded; a
                // null result from buildQrCode leaves iconImage unchanged.
                buildQrCode(buildingDetail.building?.shareUrl.toString())
                    ?.let { bmp ->
                        iconImage.setImageBitmap(bmp)
                        // The bitmap is kept and recycled in onDestroyView, once the view no
                        // longer draws it.
                        qrBitmap = bmp
                    }
            } else {
                // miniQrCode serves as the cache key; a missing entry leaves iconImage unchanged.
                BitmapCache.get(miniQrCode)?.let { bitmap ->
                    iconImage.setImageBitmap(bitmap)
                    // BitmapCache.get decodes a new bitmap, which the view keeps drawing.
                }
            }

            // ========== 设置【楼栋背景图片】 ==========
            if (!buildingDetail.building?.imgs.isNullOrEmpty()) {
                // The first image is the initial background. Picking another image in countText
                // replaces it.
                val url = buildingDetail.building?.imgs?.get(0)?.path?.addSmallGroupWatermark()
                imageLoader.requestManager().load(url)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            contentLayout.background = resource
                        }
                    })
            }
            // ========== 设置【楼栋价格】 ==========
            when (saleType) {
                "S", "售", "放售" -> {
                    val hkp = buildingDetail.building?.price.formatCount()
                    // formatCount is compared against the exact string "0萬" to mean no price. If
                    // formatCount changes its output format, a zero price will show instead of
                    // being hidden.
                    if (hkp == "0萬") tagText.setGone() else {
                        tagText.setVisible()
                        tagText.text = resources.getString(R.string.share_price_hk, hkp)
                    }

                    // moPrice follows the same zero rule separately from price, so either line can
                    // be hidden while the other shows.
                    val wpp = buildingDetail.building?.moPrice.formatCount()
                    if (wpp == "0萬") statusText.setGone() else {
                        statusText.setVisible()
                        statusText.text = resources.getString(R.string.share_price_wp, wpp)
                    }
                }
                "租", "放租", "R" -> {
                    // An empty formatted rent leaves the text empty, and visibility is not changed
                    // in this branch.
                    val price = buildingDetail.building?.rent.formatNumber()
                    tagText.text = if (price.isNotEmpty()) {
                        resources.getString(R.string.share_rent_hk, price)
                    } else price
                    val priceWp = buildingDetail.building?.moRent.formatNumber()
                    statusText.text = if (priceWp.isNotEmpty()) {
                        resources.getString(R.string.share_rent_wp, priceWp)
                    } else priceWp
                }
                else -> {
                    // Any other sale type decides by price: if price formats to "0" the rent
                    // fields are shown, otherwise the sale prices are shown under the same zero
                    // rule as the sale branch.
                    if ("0" == buildingDetail.building?.price.formatNumber()) {
                        val price = buildingDetail.building?.rent.formatNumber()
                        tagText.text = if (price.isNotEmpty()) {
                            resources.getString(R.string.share_rent_hk, price)
                        } else price
                        val priceWp = buildingDetail.building?.moRent.formatNumber()
                        statusText.text = if (priceWp.isNotEmpty()) {
                            resources.getString(R.string.share_rent_wp, priceWp)
                        } else priceWp
                    } else {
                        val hkp = buildingDetail.building?.price.formatCount()
                        if (hkp == "0萬") tagText.setGone() else {
                            tagText.setVisible()
                            tagText.text = resources.getString(R.string.share_price_hk, hkp)
                        }

                        val wpp = buildingDetail.building?.moPrice.formatCount()
                        if (wpp == "0萬") statusText.setGone() else {
                            statusText.setVisible()
                            statusText.text = resources.getString(R.string.share_price_wp, wpp)
                        }
                    }
                }
            }
            // ========== 设置【是否显示只发图片】 ==========
            if (showPhoto) {
                // showPhoto controls both the checkbox and its footer text together.
                checkBox.setVisible()
                footerText.setVisible()
            } else {
                checkBox.setGone()
                footerText.setGone()
            }
            // The listener is set even when the checkbox is hidden, and each change is forwarded
            // to cbCheckListener if one is set.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                cbCheckListener?.onCbCheck(isChecked)
            }

        }
    }
}
