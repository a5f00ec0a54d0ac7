package image

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Loads remote images into views through Glide, bound to the lifecycle of the context, activity or
 * fragment it is made for. A placeholder shows while loading and the error drawable on failure
 * (0 for none).
 */
class ImageLoader private constructor(val requestManager: RequestManager) {

    /**
     * With a context that is not an activity, requests follow the application's lifetime, not a
     * screen's.
     */
    constructor(context: Context) : this(Glide.with(context))

    constructor(activity: FragmentActivity) : this(Glide.with(activity))

    constructor(fragment: Fragment) : this(Glide.with(fragment))

    fun requestManager(): RequestManager = requestManager

    /**
     * The error drawable defaults to the placeholder, so one resource covers both loading and
     * failure.
     */
    fun load(view: ImageView, url: String?, placeholder: Int = 0, error: Int = placeholder) {
        requestManager.load(url).placeholder(placeholder).error(error).into(view)
    }

    /**
     * This and the next three are aliases of load, with the same defaults.
     */
    fun loadImage(view: ImageView, url: String?, placeholder: Int = 0, error: Int = placeholder) =
        load(view, url, placeholder, error)

    fun displayImage(view: ImageView, url: String?, placeholder: Int = 0, error: Int = placeholder) =
        load(view, url, placeholder, error)

    fun loadWithPlaceholder(view: ImageView, url: String?, placeholder: Int = 0, error: Int = placeholder) =
        load(view, url, placeholder, error)

    fun loadUrl(view: ImageView, url: String?, placeholder: Int = 0, error: Int = placeholder) =
        load(view, url, placeholder, error)

    /**
     * No placeholder or error drawable is used, because both default to 0.
     */
    fun loadInto(view: ImageView, url: String?) = load(view, url)

    /** A bundled drawable in place of a remote image. */
    fun loadResource(view: ImageView, resId: Int) {
        requestManager.load(resId).into(view)
    }

    /** Avatars are cropped to a circle. */
    fun loadAvatar(view: ImageView, url: String?, placeholder: Int = 0, error: Int = placeholder) {
        // Only the loaded image is cropped, while the placeholder and error drawables show
        // uncropped.
        requestManager.load(url).transform(CircleCrop()).placeholder(placeholder).error(error).into(view)
    }
}
