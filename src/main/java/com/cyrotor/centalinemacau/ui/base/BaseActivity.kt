/*
 * Gives activities a shared base. At creation it sets the status bar icon contrast from a colour
 * resource. Activity results go to a lazily created Facebook callback manager, and share outcomes
 * are shown as toast messages. A share dialog registered with that manager, with this activity as
 * listener, reports back through onSuccess, onError or onCancel, which works only because
 * onActivityResult passes every result on to the manager. The toolbar home button is routed to the
 * back dispatcher.
 */
package com.cyrotor.centalinemacau.ui.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cyrotor.centalinemacau.R
import app.util.showActivityToastMessage
import com.facebook.FacebookException
import com.facebook.FacebookCallback
import com.facebook.CallbackManager
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog

abstract class BaseActivity : AppCompatActivity(),
    FacebookCallback<Sharer.Result> {

    /**
     * Created on first access. It must be the same instance that onActivityResult forwards to, or
     * callbacks registered on it are never invoked.
     */
    val service: CallbackManager by lazy { CallbackManager.Factory.create() }

    private val presenter: Lazy<ShareDialog> = lazy {
        ShareDialog(this).apply {
            registerCallback(service, this@BaseActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = ContextCompat.getColor(this, R.color.statusBlockColor)
        // Only an exact match of the resolved colour, alpha included, counts as dark mode. Any
        // other colour gets dark status bar icons.
        val isDarkMode = mode == Color.parseColor("#11111111")
        // Dark status bar icons unless the status bar color marks a dark theme
        window.decorView.systemUiVisibility = if (isDarkMode) {
            0
        } else
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super so that every request code, including those from the share dialog,
        // reaches the callback manager.
        service.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSuccess(result: Sharer.Result) {
        showActivityToastMessage(resources.getString(R.string.share_success))
    }

    override fun onError(error: FacebookException) {
        showActivityToastMessage(resources.getString(R.string.share_failed))
    }

    override fun onCancel() {
        showActivityToastMessage(resources.getString(R.string.share_cancel))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through the dispatcher, so any registered back callbacks run as
            // they would for system back. Returning true stops further menu handling.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
