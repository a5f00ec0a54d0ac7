/*
 * Loads images into ImageViews with Glide, shared through one lazily created instance. Each call
 * first checks the context with ContextUtils.isValid and does nothing if it fails. Every call
 * builds its request from Glide.with(context), so pausing and memory trimming act on that
 * context's requests. The load variants differ in target size, cropping, transforms and
 * placeholder.
 */
package app.navigation

import android.content.Context
import android.widget.ImageView
import app.engine.ImageLoaderApi
import app.helper.ContextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyrotor.centalinemacau.R

class ImageLoader : ImageLoaderApi {

    companion object {
        val instance: ImageLoader
            get() = Holder.instance
    }

    /**
     * A nested holder object is initialised on first access, so the single ImageLoader is created
     * only when instance is first read.
     */
    private object Holder {
        val instance = ImageLoader()
    }

    override fun trimMemory(context: Context) {
        if (!ContextUtils.isValid(context)) return
        Glide.with(context).onLowMemory()
    }

    override fun load(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtils.isValid(context)) return
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun pause(context: Context) {
        if (!ContextUtils.isValid(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun loadCircle(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtils.isValid(context)) return
        // Decodes at 180×180 scaled by 0.5, giving about 90×90, then crops to a circle and rounds
        // the corners by 8 pixels.
        Glide.with(context)
            .asDrawable()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CircleCrop(), RoundedCorners(8))
            .placeholder(R.drawable.bakc)
            .into(imageView)
    }

    override fun loadCenterCrop(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtils.isValid(context)) return
        // Fixes the target at 200×200 and centre-crops to fill it, showing the placeholder until
        // the image arrives.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.bakc)
            .into(imageView)
    }

    override fun loadWithSize(context: Context, imageView: ImageView, url: String, width: Int, height: Int) {
        if (!ContextUtils.isValid(context)) return
        // Caller-chosen width and height, with no cropping or placeholder.
        Glide.with(context)
            .load(url)
            .override(width, height)
            .into(imageView)
    }
}
