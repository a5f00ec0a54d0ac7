/*
 * Shows a shop listing as a share poster (cover image, title, area, location, price or rent lines,
 * agent details and a QR code) and passes the user's share choice back through block.
 * onViewCreated starts two requests for the shop id. The staff-detail result, on success or error,
 * triggers updateUi, which fills the card and wires every button. The share-content result fills
 * shareResponse, which each share button hands to block along with the selected image index. If
 * the shop id is null or empty, no request runs and updateUi is never called.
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
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import app.binding.NestedLayoutBinding
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.vm.WeChatShareViewModel
import com.squareup.moshi.Moshi
import image.ImageLoader
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import kotlin.concurrent.thread
import app.navigation.BitmapCache
import app.navigation.saveToGallery
import app.navigation.buildQrCode
import app.permission.PermissionForFragmentResultFactory
import app.session.UserSession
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

/**
 * A shop's share card. Re-created by the framework (rotation, process restore) it has an empty shop
 * and no block to share through, and closes.
 */
@AndroidEntryPoint
class WxShareShowImageShopDialog constructor(
  val shopDetailResponse: ShopDetailResponse = Moshi.Builder().build().adapter(ShopDetailResponse::class.java).fromJson("{}")!!,
  val saleType: String = "",
  private val isShowWhatsApp: Boolean = true,
  val miniQrCode: String = "",
  val block: (Int, Int, ShareResponse?) -> Unit = { _, _, _ -> }
) : Hilt_WxShareShowImageShopDialog() {
  private val accountViewModel by viewModels<AccountViewModel>()
  private lateinit var binding: NestedLayoutBinding
  // Stays null until the share-content request succeeds, so a share tapped before then passes null
  // to block.
  private var shareResponse: ShareResponse? = null
  // Index into shopDetailResponse.imgs of the image shown as the card background. It starts at 0
  // to match the first image loaded in updateUi.
  private var selectedImageIndex = 0
  private val weChatShareViewModel: WeChatShareViewModel by viewModels()
  private lateinit var imageLoader: ImageLoader
  // Set from the first staff entry of the staff-detail result before updateUi runs; only the
  // non-UserTypeOne branch reads it.
  private var staffInfo: StaffInfoResponse? = null
  @Inject
  lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory
  @SuppressLint("SetTextI18n")
  private fun updateUi() {
    val titleBar = binding.titleBar
    val content = binding.content
    // Hiding valueText when isShowWhatsApp is false also removes the only way to send code 3.
    if (isShowWhatsApp) content.valueText.visible() else content.valueText.gone()
    content.titleText.setOnDebouncedClickListener {
      // Each share button reports its code, then the current image index and shareResponse, and
      // then cancels the dialog. The codes are WX_SHARE_SESSION, WX_SHARE_TIMELINE, 2 for
      // extraText and 3 for valueText.
      block.invoke(WxShareCallback.WX_SHARE_SESSION, selectedImageIndex, shareResponse)
      dialog?.cancel()
    }
    content.detailText.setOnDebouncedClickListener {
      block.invoke(WxShareCallback.WX_SHARE_TIMELINE, selectedImageIndex, shareResponse)
      dialog?.cancel()
    }
    content.extraText.setOnDebouncedClickListener {
      block.invoke(2, selectedImageIndex, shareResponse)
      dialog?.cancel()
    }
    content.valueText.setOnDebouncedClickListener {
      block.invoke(3, selectedImageIndex, shareResponse)
      dialog?.cancel()
    }
    content.actionText.setOnDebouncedClickListener {
      dialog?.cancel()
    }
    titleBar.countText.setOnDebouncedClickListener {
      val height = requireActivity().getStatusBarHeight()
      // The picker gets the status bar height and returns the chosen index. The index is stored
      // before the image loads, so a later share reports the new choice even if the load never
      // completes.
      ShareChangeImageShopDialog(shopDetailResponse, height) {
        selectedImageIndex = it
        imageLoader.requestManager().load(shopDetailResponse.imgs?.get(it)?.path?.let { path -> addSmallGroupWatermark(path) }).into(object : SimpleTarget<Drawable>() {
          override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            titleBar.contentLayout.background = resource
          }
        })
      }.show(childFragmentManager, "")
    }
    titleBar.statusIcon.setOnDebouncedClickListener {
      // Saving needs storage permission; a denial does nothing.
      permissionForFragmentResultFactory.launch(requireActivity(), permissionForFragmentResultFactory.getStoragePermissions().toTypedArray()) {
        onDenied {
        }
        onGranted {
          // Capture the poster card off the main thread and save it to the gallery
          thread {
            try {
              // drawToBitmap throws if the card has not been laid out. The catch below turns that,
              // and any gallery error, into the failure message.
              val bitmap = binding.titleBar.root.drawToBitmap()
              val isSuccess = saveToGallery(requireContext(), bitmap)
              // A false result from saveToGallery shows no message at all.
              if (isSuccess) requireActivity().runOnUiThread { showFragmentToastMessage("保存成功") }
            } catch (e: Exception) {
              // The dialog may be gone by the time the thread ends, so this path checks activity
              // and isAdded before showing the message.
              activity?.runOnUiThread { if (isAdded) showFragmentToastMessage("保存失败，請重试!") }
            }
          }
        }
      }
    }
    // The first image is loaded as the initial background, matching selectedImageIndex 0.
    if (!shopDetailResponse.imgs.isNullOrEmpty()) {
      imageLoader.requestManager().load(shopDetailResponse.imgs?.get(0)?.path?.let { path -> addSmallGroupWatermark(path) }).into(object : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
          titleBar.contentLayout.background = resource
        }
      })
    }
    titleBar.detailText.text = shopDetailResponse.roomTitle
    // Area string: grossArea passes through toScaledString and formatNumber and is then put into
    // the square_metre template.
    titleBar.amountText.text = resources.getString(R.string.square_metre, shopDetailResponse.grossArea.toString().toScaledString().formatNumber())
    titleBar.dateText.text = shopDetailResponse.zone + "-" + shopDetailResponse.bigDistNam
    val mStaffInfo = staffInfo
    // For UserTypeOne the agent comes from the first saved account's JSON info, not from
    // staffInfo. An account whose status is 0 leaves the agent fields and QR as laid out.
    if (UserSession.isUserTypeOne) {
      accountViewModel.savedAccounts.observe(viewLifecycleOwner) { accounts ->
        if (accounts.isNotEmpty()) {
          val isActive = accounts[0].run {
            status != 0
          }
          if (isActive) {
            val adapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
            // Malformed info JSON yields a null staff instead of an exception.
            val staff = try {
              adapter.fromJson(accounts[0].info)
            } catch (e: Exception) {
              null
            }
            imageLoader.load(titleBar.image, staff?.headerImage)
            // The English name is appended only when it is present and is not the literal text
            // "null".
            titleBar.title.text = if (staff?.englishName != null && staff.englishName != "null") "${staff.name} ${staff.englishName}" else "${staff?.name}"
            titleBar.subtitle.text = staff?.mobilePhone
            staff?.qRCodeImg?.let {
              buildQrCode(it)
            }
            // With no miniQrCode, the QR is generated from shareUrl. Otherwise, the bitmap cached
            // under miniQrCode is shown.
            if (miniQrCode.isEmpty()) {
              val qrBitmap = shopDetailResponse.shareUrl?.let {
                buildQrCode(it)
              }
              qrBitmap?.let {
                titleBar.arrowIcon.setImageBitmap(it)
                // The view keeps the QR bitmap for any later redraw, including the save-image
                // capture.
              }
            } else {
              val bitmap = BitmapCache.get(miniQrCode)
              bitmap?.let {
                titleBar.arrowIcon.setImageBitmap(it)
                // BitmapCache.get decodes a new bitmap, which the view keeps for any later redraw.
              }
            }
          }
        }
      }
    } else {
      // For other user types, the agent fields come from the staff-detail result. If that lookup
      // failed or returned no entries, they stay untouched.
      mStaffInfo?.let {
        imageLoader.load(titleBar.image, it.headerImage)
        titleBar.subtitle.text = it.telephone
        titleBar.title.text = if (it.englishName != null && it.englishName != "null") "${it.name} ${it.englishName}" else "${it.name}"
        if (miniQrCode.isEmpty()) {
          val qrBitmap = shopDetailResponse.shareUrl?.let {
            buildQrCode(it)
          }
          // A null shareUrl passes null here, which clears any image on arrowIcon.
          titleBar.arrowIcon.setImageBitmap(qrBitmap)
        } else {
          val bitmap = BitmapCache.get(miniQrCode)
          titleBar.arrowIcon.setImageBitmap(bitmap)
        }
      }
    }
    // Sale types show the price and the monthly fee through formatCount. All other types show rent
    // and monthly rent through formatNumber.
    if (saleType == "吉售" || saleType == "連約售") {
      val price = shopDetailResponse.price.toString().formatCount()
      // formatCount of a zero price yields "0萬", so a missing or zero price hides the price line
      // instead of showing zero. The fee line is then left untouched.
      if (price == "0萬") {
        titleBar.priceText.gone()
      } else {
        titleBar.priceText.visible()
        titleBar.priceText.text = resources.getString(R.string.contract_price, price)
        val moPrice = shopDetailResponse.moPrice.toString().formatCount()
        // An empty formatted fee leaves the line blank instead of filling the template with
        // nothing.
        titleBar.addressText.text = if (moPrice.isNotEmpty()) resources.getString(R.string.monthly_management_fee, moPrice) else moPrice
      }
    } else {
      val rent = shopDetailResponse.rent.toString().formatNumber()
      // An empty formatted rent likewise blanks the line rather than showing the template alone.
      titleBar.priceText.text = if (rent.isNotEmpty()) resources.getString(R.string.contract_rent, rent) else rent
      val moRent = shopDetailResponse.moRent.toString().formatNumber()
      titleBar.addressText.text = if (moRent.isNotEmpty()) resources.getString(R.string.monthly_management_fee_rent, moRent) else moRent
    }
  }

  @SuppressLint("SetTextI18n")
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = NestedLayoutBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // On every resume the window is stretched to the full display size with a transparent
    // background, so only the inflated layout is visible.
    val screenWidth = requireContext().resources.displayMetrics.widthPixels
    val screenHeight = requireContext().resources.displayMetrics.heightPixels
    dialog?.window?.setLayout(screenWidth, screenHeight)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A restored instance was rebuilt with the default arguments (an empty shop and a no-op
    // block), so it closes at once without loading anything.
    if (savedInstanceState != null) return dismiss()
    imageLoader = ImageLoader(requireActivity())
    val id = shopDetailResponse.id
    if (!id.isNullOrEmpty()) {
      val staffDetail = weChatShareViewModel.staffDetail(id, 2)
      val staffCallbacks = CallbackPair<ResponseListResult<StaffInfoHeader>>()
      staffCallbacks.onSuccess {
        it.data?.let { list ->
          if (list.isNotEmpty()) {
            staffInfo = list[0].staff
          }
        }
        // The card is drawn whether or not an agent was found.
        updateUi()
      }
      // On error the card is still drawn, with staffInfo left null.
      staffCallbacks.onError {
        updateUi()
      }
      // Both requests are observed with the dialog itself as lifecycle owner, not
      // viewLifecycleOwner.
      staffDetail.observe(this, LambdaObserver(ResultForwarder(staffCallbacks)))
      // An empty string when there are no images, otherwise the watermarked first path; a missing
      // path gives null.
      val imageUrl = if (shopDetailResponse.imgs.isNullOrEmpty()) {
        ""
      } else {
        shopDetailResponse.imgs?.get(0)?.path?.let { addSmallGroupWatermark(it) }
      }
      // A null roomTitle is sent as an empty string.
      val shareContent = weChatShareViewModel.getShareContent("Shops", id, shopDetailResponse.roomTitle ?: "", imageUrl)
      val shareCallbacks = CallbackPair<ResponseResult<ShareResponse>>()
      // Only success is handled; on failure shareResponse stays null and the share buttons pass
      // null.
      shareCallbacks.onSuccess {
        shareResponse = it.data
      }
      shareContent.observe(this, LambdaObserver(ResultForwarder(shareCallbacks)))
    }
  }
}
