/*
 * Shows a horizontally paged gallery of property images and videos passed in through intent
 * extras, with one indicator dot per item and an optional title. onCreate wires everything in one
 * pass. It builds the adapter with callbacks for returning a picked index, opening a save dialog
 * or starting a video player, then fills the list and the dots and scrolls to the requested page.
 * A scroll listener keeps the dots in step with the snapped page. The download button asks for
 * permissions, then loads the current page's image as a bitmap and stores it through BitmapCache.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.detail.PhotoAdapter
import app.adapter.CellCallbacks
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BaseActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.DtoPropertyWithVideoList
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.video.VideoFullScreenActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.video.VideoStandardPlayerActivity
import com.cyrotor.centalinemacau.widgets.SaveImageToAlbumDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImageListBinding2
import androidx.core.os.bundleOf
import javax.inject.Inject
import image.ImageLoader
import app.permission.PermissionForFragmentFactory
import app.navigation.BitmapCache
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar
import app.util.showActivityToastResId

@AndroidEntryPoint
class ImageAndVideoBrowserActivity : Hilt_ImageAndVideoBrowserActivity<ImageListBinding2>() {

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    private lateinit var imageAdapter: PhotoAdapter

    override fun onPause() {
        super.onPause()
        // Ends the Baidu page-statistics session started in onResume; both calls use the same page
        // name so they pair up.
        StatService.onPageEnd(this, "图片/视频浏览页面")
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, "图片/视频浏览页面")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list may be null; the adapter and dots then stay empty.
        val imageArray = intent.getParcelableArrayListExtra<DtoPropertyWithVideoList>("PROPERTY_IMAGES")
        // Defaults to the first page, and is only applied when the list is non-empty.
        val imageIndex = intent.getIntExtra("PROPERTY_IMAGES_INDEX", 0)
        val title = intent.getStringExtra("BOOK_NAME")

        imageAdapter = PhotoAdapter(CellCallbacks(ImageLoader(this)).apply {
            // Hands the chosen index back to the caller as an RESULT_OK result and closes the
            // browser.
            onPositionSelected {
                val resultIntent = Intent()
                resultIntent.putExtra("PROPERTY_IMAGES_INDEX", it)
                setResult(RESULT_OK, resultIntent)
                finish()
            }

            onIndexSelected {
                // The modulo wraps the index into the list, so index 6 with 5 images opens the
                // dialog for image 1.
                val image = imageArray?.get(it % imageArray.size)
                if (image != null) {
                    SaveImageToAlbumDialogFragment(image.bgImage.toString()).show(supportFragmentManager, "")
                }
            }

            onTextChanged {
                // Values ending in ".mp4" open the standard player; anything else, including an
                // empty string, opens the full-screen activity. Both pass the value under the same
                // extra key.
                if (it.isNotEmpty() && it.endsWith(".mp4")) {
                    val bundle = bundleOf("ESTATE_VIDEO_KEY_ID" to it)
                    val videoIntent = Intent(this@ImageAndVideoBrowserActivity, VideoStandardPlayerActivity::class.java)
                    if (bundle != null) {
                        videoIntent.putExtras(bundle)
                    }
                    startActivity(videoIntent)
                } else {
                    val bundle = bundleOf("ESTATE_VIDEO_KEY_ID" to it)
                    val videoIntent = Intent(this@ImageAndVideoBrowserActivity, VideoFullScreenActivity::class.java)
                    if (bundle != null) {
                        videoIntent.putExtras(bundle)
                    }
                    startActivity(videoIntent)
                }
            }
        })

        // The toolbar is set up in both cases; the title label is only overwritten when a
        // non-empty title was passed.
        if (title == null || title.isEmpty()) {
            setupToolbar()
        } else {
            setupToolbar()
            binding.title.text = title
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // PagerSnapHelper makes every swipe settle on exactly one page, so a completely visible
        // position exists once scrolling stops.
        binding.recyclerView.apply {
            adapter = imageAdapter
            layoutManager = LinearLayoutManager(this@ImageAndVideoBrowserActivity, RecyclerView.HORIZONTAL, false)
        }.also {
            PagerSnapHelper().attachToRecyclerView(it)
        }

        // Keeps the indicator dot of the fully visible page selected
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // While no page is fully visible the position is -1, and in Kotlin -1 % 5 is -1, so no
            // dot matches and all are cleared until the snap finishes.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.layoutManager?.let {
                    if (it is LinearLayoutManager) {
                        val firstVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
                        val childCount: Int = binding.linearLayout.childCount
                        for (i in 0 until childCount) {
                            binding.linearLayout.getChildAt(i).isSelected = i == firstVisibleItemPosition % binding.linearLayout.childCount
                        }
                    }
                }
            }
        })

        // Dots are added in the same order as the items, so dot i stands for item i.
        if (!imageArray.isNullOrEmpty()) {
            imageAdapter.addItems(imageArray)

            // One indicator dot per image
            val inflater = LayoutInflater.from(this)
            for (i in 0 until imageArray.size) {
                val imageView = inflater.inflate(R.layout.viewpager_indicator, binding.linearLayout, false)
                binding.linearLayout.addView(imageView)

                if (i == i % imageArray.size) {
                    imageView.isSelected = true // Set initial selection
                }
            }
            binding.recyclerView.scrollToPosition(imageIndex)
        }

        // The debounced listener keeps rapid taps from starting several permission requests.
        binding.downloadToAlbum.setOnDebouncedClickListener {
            // The onGranted block runs only after the user grants every listed permission.
            permissionForFragmentResultFactory.launch(
                this,
                permissionForFragmentResultFactory.getRequiredPermissions().toTypedArray()
            ) {
                onGranted {
                    showActivityToastResId(R.string.saving_to_gallery)
                    binding.recyclerView.layoutManager?.let {
                        if (it is LinearLayoutManager) {
                            val firstVisibleItemPosition =
                                it.findFirstCompletelyVisibleItemPosition().takeIf { p -> p >= 0 }
                                    ?: it.findFirstVisibleItemPosition()
                            // Uses the page that is fully visible when the permission result
                            // arrives, or the first partly visible page while a swipe is still
                            // settling. The modulo keeps the index inside the list, so page 7 of 5
                            // images maps to image 2.
                            val image = imageArray?.get(firstVisibleItemPosition % imageArray.size)
                            // A null image makes toString() return "null", which is then loaded as
                            // the URL.
                            saveImageFromUrl(image?.bgImage.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Supplies the ImageListBinding2 that the rest of the activity reaches through binding.
     */
    override fun inflate(): ImageListBinding2 = ImageListBinding2.inflate(layoutInflater)

    /**
     * Loads the URL through Glide as a bitmap. Once it is ready, BitmapCache writes it out, and an
     * empty URI string is reported as a failed save.
     */
    fun saveImageFromUrl(url: String) {
        ImageLoader(this).requestManager.asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val uri = BitmapCache.saveBitmap(resource, this@ImageAndVideoBrowserActivity)
                if (uri.toString().isNotEmpty()) {
                    showActivityToastResId(R.string.toast_image_saving_success)
                } else {
                    showActivityToastResId(R.string.toast_image_saving_error)
                }
            }

            // Nothing to release here, because the bitmap is only handed to BitmapCache and never
            // shown in a view.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
