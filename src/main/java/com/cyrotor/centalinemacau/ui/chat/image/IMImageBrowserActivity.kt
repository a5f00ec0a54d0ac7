/*
 * Shows chat images as a horizontal, page-snapping list that opens at a chosen message and can
 * save the shown image to the album. onCreate reads message uuids from the intent, observes their
 * messages through MessageViewModel, and each emission rebuilds the cells and scrolls to the
 * opened one. Saving asks for permissions first, picks the current cell, and saveImageToAlbum
 * stores its attachment as a bitmap. onResume and onPause bracket the page for StatService under
 * one cached name.
 */
package com.cyrotor.centalinemacau.ui.chat.image

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImageListBinding
import app.chat.ImageCell
import app.chat.MessageViewModel
import image.ImageLoader
import app.util.setOnDebouncedClickListener
import app.util.showActivityToastResId
import app.permission.PermissionForFragmentFactory
import javax.inject.Inject
import app.navigation.BitmapCache
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter

@AndroidEntryPoint
class IMImageBrowserActivity : Hilt_IMImageBrowserActivity<ImageListBinding>() {

    /**
     * Hilt sets this field during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Resolved on first use in onResume and then reused, so the start and end events carry the
     * same name.
     */
    private val pageNameLazy = lazy { resources.getString(R.string.page_view_chat_image_browser) }

    override fun inflate() = ImageListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messageArray = intent.getStringArrayListExtra("IM_MESSAGE_UUID_LIST")

        if (messageArray.isNullOrEmpty()) finish()
        val currentMessageUUID = intent.getStringExtra("IM_MESSAGE_UUID") ?: ""
        val imageLoader = ImageLoader(this)
        // A single ImageLoader is shared by all cells, and the onPositionSelected callback closes
        // the browser.
        val cellCallbacks = CellCallbacks(imageLoader).apply {
            onPositionSelected { finish() }
        }
        val adapter = CellListAdapter(cellCallbacks)
        binding.run {
            // The horizontal layout together with PagerSnapHelper makes each swipe settle on one
            // image.
            recyclerView.layoutManager = LinearLayoutManager(this@IMImageBrowserActivity, LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            recyclerView.adapter = adapter
            imageView.setOnDebouncedClickListener {
                permissionForFragmentResultFactory.launch(this@IMImageBrowserActivity, permissionForFragmentResultFactory.getRequiredPermissions().toTypedArray<String>()) {
                    // Runs only after permission is granted. The index is taken modulo the list
                    // size, so position 5 with 3 cells reads cell 2. A non-image cell or
                    // attachment is skipped without a toast.
                    onGranted {
                        showActivityToastResId(R.string.all_saving_to_album)
                        (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.let {
                                // Returns -1 when no item is fully visible, for example
                                // mid-scroll; the first partly visible item is then used.
                                val position = it.findFirstCompletelyVisibleItemPosition()
                                    .takeIf { p -> p >= 0 } ?: it.findFirstVisibleItemPosition()
                                (adapter.currentList[position % adapter.currentList.size] as? ImageCell)
                                    ?.let cell@{ cell ->
                                        (cell.imageMessage.attachment as? ImageAttachment)
                                            ?.let { attachment -> saveImageToAlbum(attachment.url) }
                                    }
                            }
                    }
                }
            }
        }
        messageArray.observeMessage()
                .observe(this) { messageList ->
                    var scrollPosition = 0
                    // mapIndexed runs before submit, so scrollPosition is already final when the
                    // completion lambda scrolls. For example, opening the third of four messages
                    // gives 2, and with no uuid match it stays 0.
                    adapter.submit(messageList.mapIndexed { index, message ->
                        if (currentMessageUUID == message.uuid)
                            scrollPosition = index
                        ImageCell(message)
                    }, 1) {
                        binding.recyclerView.scrollToPosition(scrollPosition)
                    }
                }
    }

    /**
     * Builds the ViewModel from this activity's store and default factory, so each call gets the
     * same MessageViewModel. The receiver list may be null.
     */
    private fun List<String>?.observeMessage() = ViewModelLazy(MessageViewModel::class,
            this@IMImageBrowserActivity::getViewModelStore,
            this@IMImageBrowserActivity::getDefaultViewModelProviderFactory).value.getMessagesByUuid(this)

    fun saveImageToAlbum(url: String?) {
        ImageLoader(this).requestManager().asBitmap().load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Success is judged by the string form of the save result: a non-zero length
                    // shows the success toast, and zero length shows the error toast.
                    BitmapCache.saveBitmap(resource, this@IMImageBrowserActivity)
                        .toString()
                        .length
                        .takeIf { length -> length > 0 }
                        ?.let {
                            showActivityToastResId(R.string.all_save_to_album_success)
                        } ?: showActivityToastResId(R.string.all_save_to_album_error)

                }
            })
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this,pageName())
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this,pageName())
    }

    fun pageName() : String {
        return pageNameLazy.value
    }
}
