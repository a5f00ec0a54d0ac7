/*
 * Shows the image at the QR_CODE_URL extra full screen in a photo preview that closes on a
 * debounced tap. onResume and onPause report page start and end to StatService under one name,
 * which is resolved from resources on first use.
 */
package com.cyrotor.centalinemacau.ui.chat.image

import android.os.Bundle
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import app.binding.PhotoViewBinding
import image.ImageLoader
import app.util.setOnDebouncedClickListener

class IMQRCodeBrowserActivity : BindingActivity<PhotoViewBinding>() {

    private val pageNameLazy = lazy { resources.getString(R.string.page_view_chat_qr_code) }

    override fun inflate() = PhotoViewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The url may be null, and it is passed unchanged to ImageLoader.load.
        val url = intent.getStringExtra("QR_CODE_URL")
        val imageLoader = ImageLoader(this)
        binding.run {
            imageLoader.load(photoPreview, url)
            photoPreview.setOnDebouncedClickListener { finish() }
        }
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
