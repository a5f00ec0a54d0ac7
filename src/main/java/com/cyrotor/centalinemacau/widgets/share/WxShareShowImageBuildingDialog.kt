/*
 * Shows a full-screen dialog with a building's share card and a row of share buttons.
 * onViewCreated loads the building detail through WeChatShareViewModel, asks for share content,
 * and then calls bindShareOptions. bindShareOptions wires the buttons and fills the card with the
 * photo, name, district, area, QR code, agent and price. The fields buildingDetail, staffInfo,
 * shareResponse and selectedImageIndex are shared between the network callbacks and the click
 * handlers. bindShareOptions can run more than once: after the detail loads or fails, and again
 * when staff info arrives late.
 */
package com.cyrotor.centalinemacau.widgets.share

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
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
import dagger.hilt.android.AndroidEntryPoint
import app.binding.IncludedContainerBinding
import image.ImageLoader
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.addSmallGroupWatermark
import app.util.formatNumber
import app.util.formatCount
import app.util.getStatusBarHeight
import app.util.gone
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage
import app.util.toScaledString
import app.util.visible
import app.permission.PermissionForFragmentResultFactory
import javax.inject.Inject
import kotlin.concurrent.thread
import app.navigation.BitmapCache
import app.navigation.saveToGallery
import app.navigation.buildQrCode
import androidx.core.view.drawToBitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.session.UserSession

/**
 * A building's share card. Re-created by the framework (rotation, process restore) it has no
 * building and no block to share through, and closes.
 */
@AndroidEntryPoint
class WxShareShowImageBuildingDialog(
    val types: String = "",
    private val buildingPropertyId: String = "",
    val saleType: String = "",
    private val showPhoto: Boolean = false,
    val agentKeyId: String = "",
    private val isShowWhatsApp: Boolean = true,
    val shareType: Int? = 0,
    val isPrivateDomain: Boolean = false,
    val miniQrCode: String = "",
    val block: (Int, Int, ShareResponse?) -> Unit = { _, _, _ -> }
) : Hilt_WxShareShowImageBuildingDialog() {

    // Hilt injects this before the view is created. It is used only to ask for storage permission
    // before the card is saved to the gallery.
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory
    // Set only from an estateDetail answer that has data. The error path binds without it, so
    // every reader checks isInitialized first.
    private lateinit var buildingDetail: BuildingDetailResponse
    // Created in onViewCreated before any request is observed. bindShareOptions relies on that
    // order, because it only runs from those callbacks.
    private lateinit var imageLoader: ImageLoader

    // Reports the footer checkbox state to whatever was registered through setCbCheckedListener.
    // The dialog does nothing else with that state.
    interface CbCheckedInterface {
        fun onCbCheck(isChecked: Boolean)
    }

    // The first staff entry returned by staffDetail. It fills the agent fields only when
    // UserSession.isUserTypeOne is false, and stays null if the list is empty or the request
    // fails.
    private var staffInfo: StaffInfoResponse? = null
    private var cbCheckedInterface: CbCheckedInterface? = null
    private lateinit var binding: IncludedContainerBinding
    // An index into building.imgs for the photo now behind the card. It starts at 0 to match the
    // first image that bindShareOptions loads, and ShareChangeImageDialog changes it.
    private var selectedImageIndex = 0
    private val accountViewModel by viewModels<AccountViewModel>()
    // Null until getShareContent answers. It stays null when shareType is -1, the id is empty, or
    // no detail was loaded, and block then receives null.
    private var shareResponse: ShareResponse? = null
    private val weChatShareViewModel: WeChatShareViewModel by viewModels<WeChatShareViewModel>()

    // Holds one listener, and a later call replaces the earlier one. Checkbox changes made before
    // registration are not replayed.
    fun setCbCheckedListener(cbCheckedInterface: CbCheckedInterface) {
        this.cbCheckedInterface = cbCheckedInterface
    }

    // Wires the share buttons and then, only if buildingDetail is loaded, fills the card. Without
    // a detail the buttons still work over a blank card. The checkbox listener is replaced on each
    // call rather than added, so repeated binds report each change once.
    fun bindShareOptions(view: View) {
        //分享
        binding.includedPanel.apply {
            // valueText sends code 3 and is offered only when isShowWhatsApp is true.
            if (isShowWhatsApp) {
                valueText.visible()
            } else {
                valueText.gone()
            }
            // Each handler reads selectedImageIndex and shareResponse when clicked, not when
            // bound. A photo change or a late share answer is therefore picked up without
            // rebinding.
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
            // Closes the dialog without calling block.
            actionText.setOnDebouncedClickListener {
                dialog?.cancel()
            }
        }
        //卡片
        binding.includedBar.apply {
            if (::buildingDetail.isInitialized) {
                // types picks the label and the source of hintText. In the default branch, a null
                // countF or countT is passed into house_property unchanged.
                when (types) {
                    "SHARE_TYPE_PARKING_LIST" -> {
                        badgeText.text = "類型"
                        hintText.text = buildingDetail.estateBook?.propertyUsage
                    }

                    "SHARE_TYPE_PARKING_DETAILS" -> {
                        badgeText.text = "類型"
                        hintText.text = buildingDetail.building?.propertyType2
                    }

                    else -> {
                        badgeText.text = "戶型"
                        hintText.text =
                            resources.getString(
                                R.string.house_property,
                                buildingDetail.building?.countF,
                                buildingDetail.building?.countT
                            )
                    }
                }
                // Opens the image picker. Its callback stores the chosen index and reloads that
                // image, with the watermark applied, as the card background. The share buttons
                // then report the new index.
                countText.setOnDebouncedClickListener {
                    ShareChangeImageDialog(
                        buildingDetail,
                        buildingPropertyId,
                        requireActivity().getStatusBarHeight()
                    ) { index ->
                        selectedImageIndex = index
                        val imageUrl = buildingDetail.building?.imgs?.get(index)?.path
                        imageLoader.requestManager.load(imageUrl?.addSmallGroupWatermark()).into(
                            object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    contentLayout.background = resource
                                }
                            })

                    }.show(childFragmentManager, "")
                }

                // Saving starts only after storage permission is granted. A denial does nothing.
                thumbImage.setOnDebouncedClickListener {
                    permissionForFragmentResultFactory.launch(
                        requireActivity(),
                        permissionForFragmentResultFactory.getStoragePermissions().toTypedArray()
                    ) {
                        onDenied {
                        }
                        onGranted {
                            // capture and save the card off the main thread
                            val saveContext = requireContext()
                            thread {
                                try {
                                    // Renders the whole card, including the QR code and agent row,
                                    // into one bitmap.
                                    val bitmap = binding.includedBar.root.drawToBitmap()
                                    val isSuccess =
                                        saveToGallery(saveContext, bitmap)
                                    // A false result shows no message. The failure toast appears
                                    // only when an exception is thrown. Both toasts are posted
                                    // back to the UI thread and shown only if the fragment is
                                    // still added.
                                    if (isSuccess) {
                                        activity?.runOnUiThread { if (isAdded) showFragmentToastMessage("保存成功") }
                                    }
                                } catch (e: Exception) {
                                    activity?.runOnUiThread { if (isAdded) showFragmentToastMessage("保存失败，請重试!") }
                                }
                            }
                        }
                    }
                }
                // Loads the first photo as the default background, matching the starting
                // selectedImageIndex of 0. With no photos the layout keeps its own background.
                val list = buildingDetail.building?.imgs
                if (!list.isNullOrEmpty()) {
                    val imageUrl = buildingDetail.building?.imgs?.get(0)?.path
                    imageLoader.requestManager.load(imageUrl?.addSmallGroupWatermark()).into(
                        object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                contentLayout.background = resource
                            }
                        })
                }
                priceText.text = buildingDetail.building?.building
                // Joins the district parts with a dash. For example, bigdistnam "A" and district
                // "B" give "A-B", and a null bigdistnam with district "B" gives "-B".
                val sb = buildingDetail.building?.bigdistnam ?: ""
                var result = sb
                if (buildingDetail.building?.district != null) {
                    result = sb + "-" + buildingDetail.building?.district
                }

                // When both parts are null the result is empty and timeText keeps whatever text it
                // already had.
                if (result.isNotEmpty()) {
                    timeText.text = result
                }


                // The area is turned into a string, scaled, and number-formatted before it is
                // placed into square_meter_format.
                dateText.text = resources.getString(
                    R.string.square_meter_format,
                    buildingDetail.building?.buildingArea.toString().toScaledString().formatNumber()
                )

                // With no miniQrCode, the QR code is generated from building.shareUrl. Otherwise
                // the bitmap is looked up in BitmapCache under that key. If nothing is cached or
                // generated, iconImage keeps its current image.
                if (miniQrCode.isEmpty()) {
                    val url = buildingDetail.building?.shareUrl.toString()
                    val bitmap = buildQrCode(url)
                    if (bitmap != null) {
                        iconImage.setImageBitmap(bitmap)
                    }
                } else {
                    val bitmap = BitmapCache.get(miniQrCode)
                    if (bitmap != null) {
                        iconImage.setImageBitmap(bitmap)
                    }
                }

                //經紀人
                if (UserSession.isUserTypeOne) {
                    // For this user type the agent comes from the first saved account, and only
                    // when its status is not 0. The account's info is JSON parsed with Moshi, and
                    // malformed JSON gives null, which leaves the agent fields blank.
                    accountViewModel.savedAccounts.observe(viewLifecycleOwner) { list ->
                        if (list.isNotEmpty() && list[0].status != 0) {
                            val data = list[0].info
                            val adapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                            val genderInfo = try {
                                adapter.fromJson(data)
                            } catch (e: Exception) {
                                null
                            }
                            imageLoader.loadImage(avatarImage, genderInfo?.headerImage)
                            // toString turns a missing name into the text "null".
                            val name = genderInfo?.name.toString()
                            val englishName = genderInfo?.englishName
                            var nameTwo = name
                            // The English name is appended after a space unless it is null or the
                            // literal text "null". For example, "Chan" and "Tom" become "Chan
                            // Tom".
                            if (englishName != null) {
                                if (englishName != "null") {
                                    nameTwo = "$name $englishName"
                                }
                            }
                            nameText.text = nameTwo
                            phoneText.text = genderInfo?.mobilePhone

                        }
                    }
                } else {
                    // If staffInfo has not arrived yet, this block is skipped. The staffDetail
                    // callback in onViewCreated rebinds once it arrives.
                    staffInfo?.apply {
                        imageLoader.loadImage(avatarImage, headerImage)
                        phoneText.text = telephone
                        val name = name
                        val englishName = englishName
                        var nameTwo = name
                        if (englishName != null) {
                            if (englishName != "null") {
                                nameTwo = "$name $englishName"
                            }
                        }
                        nameText.text = nameTwo
                    }
                }

                //价格
                when (saleType) {
                    "R", "租", "放租" -> {
                        // An empty formatted rent leaves tagText empty instead of putting an empty
                        // string into rent_price. The same applies to moRent and statusText.
                        val rent = buildingDetail.building?.rent.formatNumber()
                        tagText.text = if (rent.isNotEmpty()) resources.getString(
                            R.string.rent_price,
                            rent
                        ) else rent
                        val moRent = buildingDetail.building?.moRent.formatNumber()
                        statusText.text = if (moRent.isNotEmpty()) resources.getString(
                            R.string.monthRentPrice,
                            moRent
                        ) else moRent
                    }

                    "S", "售", "放售" -> {
                        val price = buildingDetail.building?.price.formatCount()
                        // formatCount yields "0萬" for a zero or missing price, and the row is hidden
                        // instead of showing a zero sale price.
                        if (price == "0萬") {
                            tagText.gone()
                        } else {
                            tagText.visible()
                            tagText.text = resources.getString(R.string.price, price)
                        }
                        val moPrice = buildingDetail.building?.moPrice.formatCount()
                        if (moPrice == "0萬") {
                            statusText.gone()
                        } else {
                            statusText.visible()
                            statusText.text = resources.getString(R.string.monthPrice, moPrice)
                        }
                    }

                    else -> {
                        // With an unrecognised saleType, a price that formats to "0" is treated as
                        // a rental and shows the rent rows. Any other price shows the sale rows,
                        // using the same "0萬" hiding rule.
                        if ("0" == buildingDetail.building?.price.formatNumber()) {
                            val rent = buildingDetail.building?.rent.formatNumber()
                            tagText.text = if (rent.isNotEmpty()) resources.getString(
                                R.string.rent_price,
                                rent
                            ) else rent
                            val moRent = buildingDetail.building?.moRent.formatNumber()
                            statusText.text = if (moRent.isNotEmpty()) resources.getString(
                                R.string.monthRentPrice,
                                moRent
                            ) else moRent
                        } else {
                            val price = buildingDetail.building?.price.formatCount()
                            if (price == "0萬") {
                                tagText.gone()
                            } else {
                                tagText.visible()
                                tagText.text = resources.getString(R.string.price, price)
                            }
                            val moPrice = buildingDetail.building?.moPrice.formatCount()
                            if (moPrice == "0萬") {
                                statusText.gone()
                            } else {
                                statusText.visible()
                                statusText.text = resources.getString(R.string.monthPrice, moPrice)
                            }
                        }
                    }
                }
                //展示底部checkbox
                if (showPhoto) {
                    // showPhoto only sets the visibility of the checkbox and its footer text.
                    // Listeners receive checkbox changes whatever this flag is.
                    binding.includedBar.checkBox.visible()
                    binding.includedBar.footerText.visible()
                } else {
                    binding.includedBar.checkBox.gone()
                    binding.includedBar.footerText.gone()
                }

                binding.includedBar.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    cbCheckedInterface?.onCbCheck(isChecked)

                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = IncludedContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The dialog and its window exist by this point. The window is stretched to the full display
    // size in pixels with a transparent background, so only the layout's own card and panel are
    // drawn over the screen.
    override fun onResume() {
        super.onResume()
        val width = requireContext().resources.displayMetrics.widthPixels
        val height = requireContext().resources.displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss()
        // This must be created before the observers below, because their callbacks call
        // bindShareOptions, which uses imageLoader.
        imageLoader = ImageLoader(requireActivity())
        // The two branches differ only in the flag passed to estateDetail and in the type string
        // sent to getShareContent.
        if (isPrivateDomain) {
            weChatShareViewModel.estateDetail(buildingPropertyId, isPrivateDomain)
                .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<BuildingDetailResponse>>().apply {
                    setContentListener {
                        it.data?.let { buildingDetailResponse ->
                            buildingDetail = buildingDetailResponse
                        }
                        // Share content is requested only for a shareType other than -1, a
                        // non-empty id and a loaded detail. The image sent is the first photo's
                        // path, or "" when there are no photos.
                        if (shareType != -1 && buildingPropertyId.isNotEmpty() && this@WxShareShowImageBuildingDialog::buildingDetail.isInitialized) {
                            // Inside this branch isPrivateDomain is true, so the type is always
                            // "PrivateBuilding".
                            val type = if (isPrivateDomain) "PrivateBuilding" else "Building"
                            weChatShareViewModel.getShareContent(
                                type, buildingPropertyId,
                                buildingDetail.building?.building, buildingDetail.building?.imgs?.firstOrNull()?.path ?: ""
                            )
                                .observe(this@WxShareShowImageBuildingDialog, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ShareResponse>>().apply {
                                    setContentListener {
                                        shareResponse = it.data
                                    }
                                })))
                        }
                        // Binding happens right after share content is requested, not after it
                        // answers. shareResponse is filled in later and read when a button is
                        // clicked.
                        bindShareOptions(view)
                    }
                    // A failed detail request still binds, so the share buttons work. Because
                    // buildingDetail is uninitialised, the card section is skipped.
                    setErrorListener { bindShareOptions(view) }
                })))
        } else {
            weChatShareViewModel.estateDetail(buildingPropertyId)
                .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<BuildingDetailResponse>>().apply {
                    setContentListener {
                        it.data?.let { buildingDetailResponse ->
                            buildingDetail = buildingDetailResponse
                        }
                        if (shareType != -1 && buildingPropertyId.isNotEmpty() && this@WxShareShowImageBuildingDialog::buildingDetail.isInitialized) {
                            // Only shareType 0 gives "Building", and any other value sends an
                            // empty type. A null shareType passes the != -1 check above and also
                            // gives "".
                            val type = if (shareType == 0) "Building" else ""
                            weChatShareViewModel.getShareContent(
                                type,
                                buildingPropertyId,
                                buildingDetail.building?.building,
                                buildingDetail.building?.imgs?.firstOrNull()?.path ?: ""
                            )
                                .observe(this@WxShareShowImageBuildingDialog, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ShareResponse>>().apply {
                                    setContentListener {
                                        shareResponse = it.data
                                    }
                                })))
                        }
                        bindShareOptions(view)
                    }
                    setErrorListener { bindShareOptions(view) }
                })))
        }

        //獲取經紀人
        if (buildingPropertyId.isNotEmpty()) {
            // This request is independent of the detail request, so staffInfo may arrive after
            // bindShareOptions has run. The agent fields are read from staffInfo only at bind
            // time, so a late answer triggers another bind.
            weChatShareViewModel.staffDetail(buildingPropertyId, 1)
                .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseListResult<StaffInfoHeader>>().apply {
                    setContentListener { result ->
                        result.data?.let {
                            if (it.isNotEmpty()) {
                                // Only the first header's staff is kept, and an empty list leaves
                                // staffInfo untouched.
                                staffInfo = it[0].staff
                                // Users of type one take the agent from saved accounts, so staff
                                // info never rebinds for them. If the detail has not loaded yet,
                                // the detail callback's own bind reads staffInfo instead.
                                if (!UserSession.isUserTypeOne && this@WxShareShowImageBuildingDialog::buildingDetail.isInitialized) {
                                    bindShareOptions(view)
                                }
                            }
                        }
                    }
                    setErrorListener { }
                })))
        }
    }
}
