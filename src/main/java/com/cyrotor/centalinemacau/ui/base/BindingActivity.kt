/*
 * Gives activities a shared base built on view binding. onCreate first sets the status bar icon
 * contrast from a colour resource, then asks the subclass for a binding and shows its root as the
 * content. A public, lazily built share dialog registers this activity with a private callback
 * manager. onActivityResult feeds that manager, so share outcomes arrive at onSuccess, onError or
 * onCancel and are shown as toast messages.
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
import androidx.viewbinding.ViewBinding
import com.facebook.share.widget.ShareDialog

/**
 * Base activity class to reduce boilerplate
 */
abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity(),
    FacebookCallback<Sharer.Result> {

    /**
     * Private, so results forwarded in onActivityResult are the only input it gets. presenter
     * registers on it.
     */
    private val service: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * The first access builds the dialog and registers this activity as its listener. Results then
     * return through onActivityResult.
     */
    val presenter: ShareDialog by lazy {
        ShareDialog(this).apply {
            registerCallback(service, this@BindingActivity)
        }
    }

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * Called exactly once per onCreate, after the status bar setup and before setContentView. It
     * must return a binding whose root has no parent yet.
     */
    abstract fun inflate(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = ContextCompat.getColor(this, R.color.statusBlockColor)
        // The test is an exact colour equality, alpha included, so any colour that differs in any
        // channel gets dark status bar icons.
        val isDarkMode = mode == Color.parseColor("#11111111")
        // Dark status bar icons unless the status bar color marks a dark theme
        window.decorView.systemUiVisibility = if (isDarkMode) {
            0
        } else
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding = inflate()
        // Using the binding root as the content view makes the views reached through binding the
        // ones on screen.
        setContentView(binding.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded whatever their request code, so the share dialog's results reach
        // its registered callback.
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
            // Home is handled as back and consumed. Other items fall through to the default
            // handling.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
