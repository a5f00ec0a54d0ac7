/*
 * Serves the picture picker's ImageEngine calls with Glide loads, so previews, folder covers and
 * grid thumbnails all go through Glide. A single engine is created lazily on the first request,
 * and createGlideEngine hands out that same instance every time.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Loads the picture picker's images through Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Folder covers are loaded as a bitmap and center-cropped to fill the view.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid thumbnails are center-cropped so each cell is filled.
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        /**
         * lazy builds the engine once, on the first call, with synchronized initialisation by
         * default.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
