/*
 * Shows a generated poster image in a full-screen dialog and lets the user swap it, save it or
 * share it. In onViewCreated the mode picks one of three view models. When miniData is empty, that
 * view model is asked for the poster value of the first list entry, and on success the returned
 * string is looked up in BitmapCache, with a placeholder drawable used on a miss. The change-image
 * sheet reports an option index that is also used as an index into list. Each fetched value is
 * kept in miniData or itemData1 to itemData3, so choosing an option again reads the cache instead
 * of sending another request. Saving first asks for storage permission, WeChat sharing captures
 * and halves the image on a worker thread, the Facebook and WhatsApp buttons hand off to the
 * faceBookAndWhatsAppShare callback, and the bitmaps made along the way are recycled in onDestroy.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ItemBinding
import app.navigation.BitmapCache
import app.navigation.saveToGallery
import androidx.core.view.drawToBitmap
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.showFragmentToastMessage
import app.util.showFragmentToastResId
import app.util.shareImage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.share.ShareChangeImageBottomDialog
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailViewModel
import com.cyrotor.centalinemacau.ui.estatebook.EstateBookViewModel
import com.cyrotor.centalinemacau.ui.news.ArticleDetailViewModel
import javax.inject.Inject
import kotlin.concurrent.thread
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import app.permission.PermissionForFragmentResultFactory
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback

/**
 * A full-screen poster dialog for mode 1, 4 or 6; any other mode loads no poster and adds no
 * icons. The constructor arguments are not saved into a Bundle, so re-created by the framework
 * (rotation, process restore) it has none and closes.
 */
class PosterAdDialogFragment(
    val mode: Int = 0,
    val code: String = "",
    var miniData: String = "",
    val list: List<InformationPlatformTabResponse>? = null,
    val faceBookAndWhatsAppShare: (Int) -> Unit = {}
) : Hilt_PosterAdDialogFragment(), FacebookCallback<Sharer.Result> {
    // Set in onCreateView. Every listener wired in onViewCreated reads it, so the layout must be
    // inflated before any of them can run.
    private lateinit var binding: ItemBinding

    // Starts empty. onViewCreated appends four drawable ids in mode 1, one in mode 4 and two in
    // mode 6, and other modes leave it empty.
    private val iconIds = ArrayList<Int>()

    // The bitmap behind the image view. Each assignment in this class is followed by setting it on
    // binding.image, so the field and the screen change together.
    lateinit var qrCodeBitmap: Bitmap
    // Full-size capture of the image view, assigned only inside wechatShare. If no WeChat share
    // happened it stays uninitialized, which is why onDestroy checks isInitialized first.
    lateinit var shareBitmap: Bitmap
    // The half-size copy of shareBitmap that wechatShare passes to shareImage.
    lateinit var bitmap: Bitmap

    // The three view models are fragment-scoped and created lazily on first access. Only the one
    // whose branch matches mode is ever touched, so at most one of them is built per dialog.
    private val articleDetailViewModel: ArticleDetailViewModel by viewModels()
    private val buildingDetailViewModel: BuildingDetailViewModel by viewModels()
    private val estateBookViewModel: EstateBookViewModel by viewModels()

    // Cached poster values for change-image options 1, 2 and 3, where empty means not fetched yet.
    // Option 0 uses miniData instead. Modes 1 and 6 both write itemData1, but an instance has a
    // single mode, so the two never mix.
    private var itemData1 = ""
    private var itemData2 = ""
    private var itemData3 = ""

    // Filled in by Hilt through the generated base class. It is used only by the save button, to
    // request storage permissions before writing to the gallery.
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory

    // Inflates the layout without attaching it to container, because the dialog fragment adds the
    // returned root to its window itself.
    @SuppressLint("NewApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismiss() returns Unit, so this exits onViewCreated before any request is sent or any
        // listener is attached.
        if (savedInstanceState != null) return dismiss()
        // Each mode branch adds its icon ids. Only when miniData is empty does it ask its own view
        // model for the poster value of the first list entry's name. A null list or a null name
        // skips the request entirely.
        when (mode) {
            1 -> {
                //楼盘
                iconIds.add(R.drawable.poster_building_icon_1)
                iconIds.add(R.drawable.poster_building_icon_2)
                iconIds.add(R.drawable.poster_building_icon_3)
                iconIds.add(R.drawable.poster_building_icon_4)
                // A non-empty miniData from the caller means the poster value is already known. No
                // request is sent, and the BitmapCache lookup after the when shows it.
                if (miniData.isEmpty()) {
                    list?.get(0)?.name?.let { name ->
                        val data = buildingDetailViewModel.buildingPoster(
                            code, name
                        )
                        // Only a success handler is registered here, so nothing in this dialog
                        // reacts to a failed request.
                        val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                        callbacks.onSuccess {
                            // isNullOrEmpty() covers both a missing data object and an empty
                            // string, which is why the plain .let needs no safe call.
                            it.data?.value
                                .let { value ->
                                    if (!value.isNullOrEmpty()) {
                                        // Keeping the value in miniData lets option 0 of the
                                        // change-image sheet reuse it without another request.
                                        miniData = value
                                        // A BitmapCache miss for the returned value falls back to
                                        // decoding the ic_place_holder_640 drawable from
                                        // resources.
                                        qrCodeBitmap = BitmapCache.get(
                                            value
                                        ) ?: BitmapFactory.decodeResource(
                                            resources,
                                            R.drawable.ic_place_holder_640
                                        )
                                        binding.image.setImageBitmap(
                                            qrCodeBitmap
                                        )
                                    }
                                }
                        }
                        data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                    }
                }
            }

            // Mode 4 hides the change-image button. Its sheet branch below handles only option 0,
            // and the hidden button gives no way to open the sheet from this screen.
            4 -> {
                //楼书
                setGone(binding.changeImage)
                iconIds.add(R.drawable.poster_estate_book_icon)
                if (miniData.isEmpty()) {
                    list?.get(0)?.name?.let { name ->
                        val data = estateBookViewModel.getPoster(
                            code, name
                        )
                        val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                        // Same flow as mode 1, but the request goes through
                        // estateBookViewModel.getPoster.
                        callbacks.onSuccess {
                            it.data?.value
                                .let { value ->
                                    if (!value.isNullOrEmpty()) {
                                        miniData = value
                                        qrCodeBitmap = BitmapCache.get(
                                            value
                                        ) ?: BitmapFactory.decodeResource(
                                            resources,
                                            R.drawable.ic_place_holder_640
                                        )
                                        binding.image.setImageBitmap(qrCodeBitmap)
                                    }
                                }
                        }
                        data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                    }
                }
            }

            // Mode 6 follows the mode 1 path, with articleDetailViewModel.getPoster and two icon
            // ids.
            6 -> {
                //资讯
                iconIds.add(R.drawable.poster_article_icon_1)
                iconIds.add(R.drawable.poster_article_icon_2)
                if (miniData.isEmpty()) {
                    list?.get(0)?.name?.let { name ->
                        val data = articleDetailViewModel.getPoster(
                            code, name
                        )
                        val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                        // Same flow as the other modes. A non-empty result is stored in miniData
                        // and shown.
                        callbacks.onSuccess {
                            it.data?.value
                                .let { value ->
                                    if (!value.isNullOrEmpty()) {
                                        miniData = value
                                        qrCodeBitmap = BitmapCache.get(
                                            value
                                        ) ?: BitmapFactory.decodeResource(
                                            resources,
                                            R.drawable.ic_place_holder_640
                                        )
                                        binding.image.setImageBitmap(qrCodeBitmap)
                                    }
                                }
                        }
                        data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                    }
                }
            }
        }
        //将小程序码转为 Bitmap
        qrCodeBitmap = BitmapCache.get(miniData) ?: BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_place_holder_640
        )
        // Runs in every mode, right after the when. If the caller supplied miniData, the cached
        // poster shows at once. Otherwise a cache miss shows the placeholder until a successful
        // response replaces it.
        if (qrCodeBitmap != null) {
            binding.image.setImageBitmap(qrCodeBitmap)
        }
        //点击弹出框
        binding.changeImage.setOnDebouncedClickListener {
            // The sheet gets mode and calls back with the chosen option index as it. The result is
            // dispatched first by mode, then by index, and an index with no branch is ignored.
            ShareChangeImageBottomDialog(mode) {
                when (mode) {
                    //楼盘
                    1 -> {
                        when (it) {
                            0 -> {
                                // Option 0 is backed by miniData, the same value the initial load
                                // stores. It sends a request only when that load produced nothing.
                                if (miniData.isNotEmpty()) {
                                    qrCodeBitmap = BitmapCache.get(
                                        miniData
                                    ) ?: BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.ic_place_holder_640
                                    )
                                    binding.image.setImageBitmap(qrCodeBitmap)
                                } else list?.let { list ->
                                    if (list.isNotEmpty() && list.size > it) {
                                        // Here it is still the option index, so option k requests
                                        // the poster for list[k].name. Inside the onSuccess lambda
                                        // below, it refers to the response instead.
                                        list[it]?.name?.let { name ->
                                            val data = buildingDetailViewModel.buildingPoster(
                                                code, name
                                            )
                                            val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                                            callbacks.onSuccess {
                                                it.data?.value
                                                    .let { value ->
                                                        if (!value.isNullOrEmpty()) {
                                                            miniData = value
                                                            qrCodeBitmap = BitmapCache.get(
                                                                value
                                                            ) ?: BitmapFactory.decodeResource(
                                                                resources,
                                                                R.drawable.ic_place_holder_640
                                                            )
                                                            binding.image.setImageBitmap(
                                                                qrCodeBitmap
                                                            )
                                                        }
                                                    }
                                            }
                                            data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                                        }
                                    }
                                }
                            }

                            1 -> {
                                // Options 1 to 3 repeat option 0, each with its own cache field.
                                // The first tap fetches list[k].name and stores the value in the
                                // matching itemData field, and later taps read BitmapCache with
                                // that value.
                                if (itemData1.isNotEmpty()) {
                                    qrCodeBitmap = BitmapCache.get(
                                        itemData1
                                    ) ?: BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.ic_place_holder_640
                                    )
                                    binding.image.setImageBitmap(qrCodeBitmap)
                                } else list?.let { list ->
                                    if (list.isNotEmpty() && list.size > it) {
                                        list[it]?.name?.let { name ->
                                            val data = buildingDetailViewModel.buildingPoster(
                                                code, name
                                            )
                                            val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                                            callbacks.onSuccess {
                                                it.data?.value
                                                    .let { value ->
                                                        if (!value.isNullOrEmpty()) {
                                                            // Storing the value here is what turns a later tap
                                                            // on option 1 into a cache read rather than a new
                                                            // request.
                                                            itemData1 =
                                                                value
                                                            qrCodeBitmap = BitmapCache.get(
                                                                value
                                                            ) ?: BitmapFactory.decodeResource(
                                                                resources,
                                                                R.drawable.ic_place_holder_640
                                                            )
                                                            binding.image.setImageBitmap(
                                                                qrCodeBitmap
                                                            )
                                                        }
                                                    }
                                            }
                                            data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                                        }
                                    }
                                }
                            }

                            2 -> {
                                if (itemData2.isNotEmpty()) {
                                    qrCodeBitmap = BitmapCache.get(
                                        itemData2
                                    ) ?: BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.ic_place_holder_640
                                    )
                                    binding.image.setImageBitmap(qrCodeBitmap)
                                } else list?.let { list ->
                                    if (list.isNotEmpty() && list.size > it) {
                                        list[it]?.name?.let { name ->
                                            val data = buildingDetailViewModel.buildingPoster(
                                                code, name
                                            )
                                            val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                                            callbacks.onSuccess {
                                                it.data?.value
                                                    .let { value ->
                                                        if (!value.isNullOrEmpty()) {
                                                            // Same as option 1, with itemData2 as the cache for
                                                            // the second list entry after the first.
                                                            itemData2 =
                                                                value
                                                            qrCodeBitmap = BitmapCache.get(
                                                                value
                                                            ) ?: BitmapFactory.decodeResource(
                                                                resources,
                                                                R.drawable.ic_place_holder_640
                                                            )
                                                            binding.image.setImageBitmap(
                                                                qrCodeBitmap
                                                            )
                                                        }
                                                    }
                                            }
                                            data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                                        }
                                    }
                                }
                            }

                            3 -> {
                                // Worked case: with a two-entry list and an empty itemData3,
                                // option 3 fails list.size > it (2 > 3), so the tap leaves the
                                // image unchanged and sends no request.
                                if (itemData3.isNotEmpty()) {
                                    qrCodeBitmap = BitmapCache.get(
                                        itemData3
                                    ) ?: BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.ic_place_holder_640
                                    )
                                    binding.image.setImageBitmap(qrCodeBitmap)
                                } else list?.let { list ->
                                    if (list.isNotEmpty() && list.size > it) {
                                        list[it]?.name?.let { name ->
                                            val data = buildingDetailViewModel.buildingPoster(
                                                code, name
                                            )
                                            val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                                            callbacks.onSuccess {
                                                it.data?.value
                                                    .let { value ->
                                                        if (!value.isNullOrEmpty()) {
                                                            itemData3 =
                                                                value
                                                            qrCodeBitmap = BitmapCache.get(
                                                                value
                                                            ) ?: BitmapFactory.decodeResource(
                                                                resources,
                                                                R.drawable.ic_place_holder_640
                                                            )
                                                            binding.image.setImageBitmap(
                                                                qrCodeBitmap
                                                            )
                                                        }
                                                    }
                                            }
                                            data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //楼书
                    4 -> {
                        // Estate books handle only option 0. Any other index falls through this
                        // when and does nothing.
                        when (it) {
                            0 -> {
                                if (miniData.isNotEmpty()) {
                                    qrCodeBitmap = BitmapCache.get(
                                        miniData
                                    ) ?: BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.ic_place_holder_640
                                    )
                                    binding.image.setImageBitmap(qrCodeBitmap)
                                } else list?.let { list ->
                                    if (list.isNotEmpty() && list.size > it) {
                                        list[it]?.name?.let { name ->
                                            val data = estateBookViewModel.getPoster(
                                                code, name
                                            )
                                            val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                                            callbacks.onSuccess {
                                                it.data?.value
                                                    .let { value ->
                                                        if (!value.isNullOrEmpty()) {
                                                            miniData = value
                                                            qrCodeBitmap = BitmapCache.get(
                                                                value
                                                            ) ?: BitmapFactory.decodeResource(
                                                                resources,
                                                                R.drawable.ic_place_holder_640
                                                            )
                                                            binding.image.setImageBitmap(
                                                                qrCodeBitmap
                                                            )
                                                        }
                                                    }
                                            }
                                            data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //资讯
                    6 -> {
                        // Articles handle options 0 and 1, both through
                        // articleDetailViewModel.getPoster, with option 1 cached in itemData1.
                        // Higher indexes do nothing.
                        when (it) {
                            0 -> {
                                if (miniData.isNotEmpty()) {
                                    qrCodeBitmap = BitmapCache.get(
                                        miniData
                                    ) ?: BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.ic_place_holder_640
                                    )
                                    binding.image.setImageBitmap(qrCodeBitmap)
                                } else list?.let { list ->
                                    if (list.isNotEmpty() && list.size > it) {
                                        list[it]?.name?.let { name ->
                                            val data = articleDetailViewModel.getPoster(
                                                code, name
                                            )
                                            val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                                            callbacks.onSuccess {
                                                it.data?.value
                                                    .let { value ->
                                                        if (!value.isNullOrEmpty()) {
                                                            miniData = value
                                                            qrCodeBitmap = BitmapCache.get(
                                                                value
                                                            ) ?: BitmapFactory.decodeResource(
                                                                resources,
                                                                R.drawable.ic_place_holder_640
                                                            )
                                                            binding.image.setImageBitmap(
                                                                qrCodeBitmap
                                                            )
                                                        }
                                                    }
                                            }
                                            data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                                        }
                                    }
                                }
                            }

                            1 -> {
                                // Reuses the cached article value for option 1 if there is one.
                                // Otherwise it fetches list[1].name when the list has at least two
                                // entries.
                                if (itemData1.isNotEmpty()) {
                                    qrCodeBitmap = BitmapCache.get(
                                        itemData1
                                    ) ?: BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.ic_place_holder_640
                                    )
                                    binding.image.setImageBitmap(qrCodeBitmap)
                                } else list?.let { list ->
                                    if (list.isNotEmpty() && list.size > it) {
                                        list[it]?.name?.let { name ->
                                            val data = articleDetailViewModel.getPoster(
                                                code, name
                                            )
                                            val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
                                            callbacks.onSuccess {
                                                it.data?.value
                                                    .let { value ->
                                                        if (!value.isNullOrEmpty()) {
                                                            itemData1 =
                                                                value
                                                            qrCodeBitmap = BitmapCache.get(
                                                                value
                                                            ) ?: BitmapFactory.decodeResource(
                                                                resources,
                                                                R.drawable.ic_place_holder_640
                                                            )
                                                            binding.image.setImageBitmap(
                                                                qrCodeBitmap
                                                            )
                                                        }
                                                    }
                                            }
                                            data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }.show(childFragmentManager, "")
        }
        //图片保存
        binding.buttonSave.setOnDebouncedClickListener {
            // The save runs only in the onGranted block. This call registers no reaction to a
            // refused permission.
            permissionForFragmentResultFactory.launch(
                requireActivity(),
                permissionForFragmentResultFactory.getStoragePermissions().toTypedArray()
            ) {
                onGranted {
                    // buttonSave is hidden before the capture and shown again afterwards, whether
                    // saveToGallery returned true or false.
                    setGone(binding.buttonSave)
                    // drawToBitmap copies what binding.image shows at this moment, so the saved
                    // file is whichever poster or placeholder was set last.
                    val bitmap = binding.image.drawToBitmap()
                    if (saveToGallery(
                            requireContext(), bitmap
                        )
                    ) showFragmentToastResId(R.string.save_success)
                    else showFragmentToastResId(R.string.save_failed)
                    setVisible(binding.buttonSave)
                }
            }
        }
        //微信分享,朋友圈分享,fb分享,ws分享,关闭
        binding.includedBar.apply {
            // titleText and detailText both go through wechatShare. They differ only in the
            // WxShareCallback scene constant they pass.
            titleText.setOnDebouncedClickListener {
                wechatShare(WxShareCallback.WX_SHARE_SESSION, binding.image)
            }
            detailText.setOnDebouncedClickListener {
                wechatShare(WxShareCallback.WX_SHARE_TIMELINE, binding.image)
            }
            // extraText and valueText do no sharing here. They pass 2 and 3 respectively to the
            // constructor callback, through facebookShare and whatsAppShare.
            extraText.setOnDebouncedClickListener {
                facebookShare(binding.image)
            }
            valueText.setOnDebouncedClickListener {
                whatsAppShare(binding.image)
            }
            actionText.setOnDebouncedClickListener {
                // actionText only closes the dialog. Nothing is saved or shared.
                dismiss()
            }
        }
    }

    // Resizes the window on every resume, not just the first, so the dialog again fills the
    // display's current pixel width and height after returning from another screen.
    override fun onResume() {
        super.onResume()
        val width = requireContext().resources.displayMetrics.widthPixels
        val height = requireContext().resources.displayMetrics.heightPixels
        //设置dialog在原点的左右两边填充
        dialog?.window?.setLayout(width, height)
        // ColorDrawable(0) is a fully transparent color, so it replaces the default window
        // background with nothing visible.
        dialog?.window?.setBackgroundDrawable((ColorDrawable(0)))
    }

    // Recycles the bitmaps this dialog holds. The isInitialized checks cover fields that were
    // never assigned, and the isRecycled checks skip any bitmap already released.
    override fun onDestroy() {
        super.onDestroy()
        if (::shareBitmap.isInitialized && !shareBitmap.isRecycled) shareBitmap.recycle()
        if (::bitmap.isInitialized && !bitmap.isRecycled) bitmap.recycle()
        // qrCodeBitmap is assigned in onViewCreated, from BitmapCache or from the decoded
        // placeholder, except in a re-created dialog, which closes before it.
        if (::qrCodeBitmap.isInitialized && !qrCodeBitmap.isRecycled) qrCodeBitmap.recycle()
    }

    // Runs on a new thread. It captures view at full size into shareBitmap, scales it to half
    // width and half height with bilinear filtering into bitmap, hands that to shareImage with the
    // scene, then dismisses. Integer division truncates, so a 1081 x 1921 capture becomes 540 x
    // 960.
    private fun wechatShare(
        scene: Int, view: View
    ) {
        thread {
            shareBitmap = view.drawToBitmap()
            bitmap = Bitmap.createScaledBitmap(
                shareBitmap,
                shareBitmap.width / 2,
                shareBitmap.height / 2,
                true
            )
            shareImage(
                activity = requireActivity(), bitmap = bitmap, scene = scene
            )
            dismiss()
        }

    }

    // Passes 2 to faceBookAndWhatsAppShare and closes the dialog. Any Facebook sharing happens in
    // that callback, not in this class.
    private fun facebookShare(view: View) {
        faceBookAndWhatsAppShare.invoke(2)
        dismiss()
    }

    // Same as facebookShare, except it passes 3.
    private fun whatsAppShare(view: View) {
        faceBookAndWhatsAppShare.invoke(3)
        dismiss()
    }

    // The three FacebookCallback methods each turn a share outcome into a toast built from a
    // string resource. Neither the Sharer.Result nor the exception is inspected.
    override fun onSuccess(result: Sharer.Result) {
        showFragmentToastMessage(resources.getString(R.string.share_success))
    }

    override fun onCancel() {
        showFragmentToastMessage(resources.getString(R.string.share_cancel))
    }

    override fun onError(error: FacebookException) {
        showFragmentToastMessage(resources.getString(R.string.share_failed))
    }
}
