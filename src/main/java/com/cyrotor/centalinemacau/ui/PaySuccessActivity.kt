/*
 * Payment-success screen that shows the image group and, from its back control or the hardware
 * Back key, closes itself along with the first open WebActivity it finds, so the user leaves the
 * payment flow in one step.
 */
package com.cyrotor.centalinemacau.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.binding.ImageGroupBinding
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity

class PaySuccessActivity : BindingActivity<ImageGroupBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.group.visibility = View.VISIBLE

        binding.back.setOnDebouncedClickListener {
            finishFlow()
        }

    }

    override fun inflate(): ImageGroupBinding {
        return ImageGroupBinding.inflate(layoutInflater)
    }

    /**
     * Returning true on key-down consumes Back, so the default handling does not also run after
     * finishFlow.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            finishFlow()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun finishFlow() {
        finish()
        // The match is on the exact class, so a subclass of WebActivity is not closed, and nothing
        // happens if no such activity is open.
        ActivityUtils.getActivityList().find { it::class.java == WebActivity::class.java }?.finish()
    }

}
