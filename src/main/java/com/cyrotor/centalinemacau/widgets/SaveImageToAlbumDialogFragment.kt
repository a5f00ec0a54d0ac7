/*
 * Offers a dialog for saving the image at url to the album. Tapping save requests storage
 * permissions; once they are granted, Glide loads the image as a bitmap and BitmapCache.saveBitmap
 * writes it. The outcome is posted to BooleanViewModel's flag, and the flag's observer shows a
 * success or failure toast and then dismisses the dialog. Cancel simply dismisses.
 */
package com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrotor.centalinemacau.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TwoTextBinding
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastResId
import image.ImageLoader
import javax.inject.Inject
import app.permission.PermissionForFragmentResultFactory
import app.navigation.BitmapCache
import app.viewmodel.BooleanViewModel

/**
 * Re-created by the framework (rotation, process restore) it has no picture to save and closes.
 */
@AndroidEntryPoint
class SaveImageToAlbumDialogFragment(val url: String = "") : Hilt_SaveImageToAlbumDialogFragment() {
    private lateinit var binding: TwoTextBinding

    private val viewModel: BooleanViewModel by viewModels()

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SaveImageDialogTheme)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TwoTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null savedInstanceState means recreation, where url is back at its empty default.
        // Returning dismiss() ends setup before any observer or listener is attached.
        if (savedInstanceState != null) return dismiss()
        // Observes with the fragment as owner rather than its view. Each posted value, true or
        // false, shows one toast and closes the dialog.
        viewModel.flag.observe(this@SaveImageToAlbumDialogFragment) {
            if (it) {
                this.showFragmentToastResId(R.string.save_image_success)
            } else {
                this.showFragmentToastResId(R.string.save_image_failed)
            }
            this.dismiss()
        }

        binding.cancel.setOnDebouncedClickListener {
            this@SaveImageToAlbumDialogFragment.dismiss()
        }

        binding.saveImage.setOnDebouncedClickListener {
            permissionForFragmentResultFactory.launch(
                requireActivity(),
                permissionForFragmentResultFactory.getStoragePermissions().toTypedArray()
            ) {
                // Only a granted handler is registered here.
                onGranted {
                    downloadAndSaveImage(url)
                }
            }
        }
    }

    fun downloadAndSaveImage(url: String) {
        // The target overrides only onResourceReady, so a load that never delivers a bitmap posts
        // no flag.
        ImageLoader(this).requestManager().asBitmap().load(url).into(object :
            SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                val context = requireContext()
                val savedImageUri = BitmapCache.saveBitmap(resource, context)
                // A non-empty Uri string counts as success and posts true, which the observer
                // turns into the success toast.
                viewModel.setFlag((savedImageUri.toString().length) > 0)
            }
        })
    }
}
