/*
 * Shows a list of image URLs as a horizontal, one-page-at-a-time gallery, with a row of dots
 * marking the current image. URLs, start index, title and watermark flag come from intent extras.
 * Tapping an image returns its position to the caller and closes the screen. The download button
 * first requests permissions, then saves the image in view to the album. Page start and end are
 * reported to StatService from onResume and onPause.
 */
package com.cyrotor.centalinemacau.ui.building.detail.image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.navigation.BitmapCache
import app.photo.cell.PhotoGalleryAdapter
import app.util.setOnDebouncedClickListener
import app.util.setToolbarTitle
import app.util.showActivityToastResId
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import com.cyrotor.centalinemacau.widgets.SaveImageToAlbumDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImageListBinding2
import image.ImageLoader
import javax.inject.Inject
import app.permission.PermissionForFragmentFactory
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.Drawable

@AndroidEntryPoint
class ImageBrowserActivity : BindingActivity<ImageListBinding2>() {

    /**
     * Created in onCreate before photos are added, so it is ready before the RecyclerView gets its
     * adapter.
     */
    private lateinit var imageAdapter: PhotoGalleryAdapter

    @Inject lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    override fun inflate(): ImageListBinding2 {
        return ImageListBinding2.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent.getStringArrayListExtra("PROPERTY_IMAGES")
        val imageIndex = intent.getIntExtra("PROPERTY_IMAGES_INDEX", 0)
        val bookName = intent.getStringExtra("BOOK_NAME")
        // The watermark defaults to on when the caller does not set the flag, and the start index
        // defaults to 0.
        val hasWaterMark = intent.getBooleanExtra("HAS_WATER_MARK", true)

        val cellCallbacks = CellCallbacks(ImageLoader(this))
        // Returns the selected position to the caller under the same PROPERTY_IMAGES_INDEX key
        // used for input, with RESULT_OK, and closes the screen.
        cellCallbacks.onPositionSelected {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("PROPERTY_IMAGES_INDEX", it)
            })
            finish()
        }

        cellCallbacks.onIndexSelected { index ->
            val url = images?.get(index % images.size) ?: return@onIndexSelected
            val builder = SaveImageToAlbumDialogFragment(url)
            builder.show(supportFragmentManager, "")
        }

        imageAdapter =
            PhotoGalleryAdapter(
                cellCallbacks,
                isPhoto = true,
                waterMark = hasWaterMark
            )

        // Both branches set up the toolbar title, and only a non-empty book name replaces the
        // title text.
        if (bookName.isNullOrEmpty()) {
            setToolbarTitle()
        } else {
            setToolbarTitle()
            binding.title.text = bookName
        }
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.recyclerView.apply {
            adapter = imageAdapter
            layoutManager = LinearLayoutManager(this@ImageBrowserActivity, LinearLayoutManager.HORIZONTAL, false)
            // PagerSnapHelper makes each fling stop on a single image, so one image is fully
            // visible at rest.
            PagerSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager ?: return
                    if (layoutManager is LinearLayoutManager) {
                        val firstCompletelyVisibleItemPosition =
                            layoutManager.findFirstCompletelyVisibleItemPosition()  //获取第一个被完整显示的item position
                        val childCount = binding.linearLayout.childCount
                        // Exactly one dot is selected: the first fully visible position modulo the
                        // dot count, so position 6 with 4 dots selects dot 2. When nothing is
                        // fully visible the position is -1, which matches no dot. With no dots the
                        // loop never runs, so the modulo is never taken.
                        for (i in 0 until childCount) {
                            binding.linearLayout.getChildAt(i).isSelected =
                                i == firstCompletelyVisibleItemPosition % binding.linearLayout.childCount
                        }
                    }
                }
            })
        }
        images?.apply {
            if (isNotEmpty()) {
                imageAdapter.addPhotos(this)
                val layoutInflater= LayoutInflater.from(this@ImageBrowserActivity)
                // One dot is inflated per image, and the dot for the start index is marked right
                // away, so the row is correct before any scroll event.
                repeat(size) {
                    val view = layoutInflater.inflate(com.cyrotor.centalinemacau.R.layout.item_image_dot, binding.linearLayout, false)
                    binding.linearLayout.addView(view)
                    if (it == imageIndex % size) view.isSelected = true
                }
                // The list only gets photos, dots and the start scroll when the list is non-empty;
                // otherwise the screen stays blank.
                binding.recyclerView.scrollToPosition(imageIndex)
            }
        }

        binding.downloadToAlbum.setOnDebouncedClickListener {
            permissionForFragmentResultFactory.launch(this@ImageBrowserActivity,
                permissions = permissionForFragmentResultFactory.getRequiredPermissions().toTypedArray()
            ) {
                // The "saving" toast appears as soon as permission is granted, before the image is
                // fetched. The result toast comes later from downloadImage.
                onGranted {
                    showActivityToastResId(R.string.formatIsSave)
                    binding.recyclerView.layoutManager?.let { layoutManager ->
                        if (layoutManager is LinearLayoutManager) {
                            val firstCompletelyVisibleItemPosition =
                                layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 }  //获取第一个被完整显示的item position
                                    ?: layoutManager.findFirstVisibleItemPosition()
                            if (firstCompletelyVisibleItemPosition < 0) return@let
                            val imagesNew =
                                images?.get(firstCompletelyVisibleItemPosition % images.size)
                            downloadImage(imagesNew)
                        }
                    }
                }
            }
        }
    }

    fun downloadImage(url: String?) {
        // Glide fetches the URL as a Bitmap into a CustomTarget, and the saving is done in the
        // ready callback. onLoadCleared holds no reference to the bitmap, so it has nothing to
        // release.
        ImageLoader(this).requestManager.asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The toast is chosen from the string form of saveBitmap's result: non-empty shows
                // saved_to_album, and empty shows imageIsSave.
                if ("${BitmapCache.saveBitmap(resource, this@ImageBrowserActivity)}".isNotEmpty()) {
                    showActivityToastResId(R.string.saved_to_album)
                } else {
                    showActivityToastResId(R.string.imageIsSave)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun onPause() {
        super.onPause()
        // Must pair with onPageStart in onResume under the same page name, so StatService can
        // count time spent on this screen.
        StatService.onPageEnd(this, "图片浏览页面")
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, "图片浏览页面")

    }

}
