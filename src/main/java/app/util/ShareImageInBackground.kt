package app.util

import androidx.fragment.app.FragmentActivity
import kotlin.concurrent.thread

class ShareImageInBackground(
    private val activity: FragmentActivity,
    private val text: String,
    private val url: String,
    private val imageUrl: String
) : () -> Unit {
    /**
     * Each call starts a new thread, and sharing, including startActivity, also runs on it.
     */
    override fun invoke() {
        // The image is downloaded off the main thread before sharing
        thread(block = ShareImageCompressedAction(activity, text, url, imageUrl))
    }
}
