/*
 * Gives fragments a shared base. It inflates a layout chosen by the subclass, then hands the new
 * view to initViews once it exists. Like the activity base, it sends activity results to a lazily
 * created Facebook callback manager. Share outcomes reported to this fragment become toast
 * messages.
 */
package com.cyrotor.centalinemacau.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyrotor.centalinemacau.R
import app.util.showFragmentToastMessage
import com.facebook.FacebookException
import com.facebook.FacebookCallback
import com.facebook.CallbackManager
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog

/**
 * Base fragment class to reduce boilerplate
 */
abstract class BaseFragment : Fragment(),
    FacebookCallback<Sharer.Result> {

    /**
     * Lazily created. onActivityResult feeds results to this instance, so any share callbacks must
     * be registered on it.
     */
    val service: CallbackManager by lazy { CallbackManager.Factory.create() }

    private val presenter: Lazy<ShareDialog> = lazy {
        ShareDialog(this).apply {
            registerCallback(service, this@BaseFragment)
        }
    }

    /**
     * Layout resource inflated by onCreateView for every new view of the fragment.
     */
    abstract val layoutId: Int

    /**
     * Called from onViewCreated with the freshly inflated root, so view lookups and listeners
     * belong here. It runs again each time the view is recreated.
     */
    abstract fun initViews(view: View, savedInstanceState: Bundle?)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment form of onActivityResult only receives results for requests started from
        // this fragment. Those results then reach the manager.
        service.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself. The container may be null.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view, savedInstanceState)
    }

    override fun onSuccess(result: Sharer.Result) {
        // The text comes from string resources, so it follows the device locale.
        showFragmentToastMessage(resources.getString(R.string.share_success))
    }

    override fun onError(error: FacebookException) {
        showFragmentToastMessage(resources.getString(R.string.share_failed))
    }

    override fun onCancel() {
        showFragmentToastMessage(resources.getString(R.string.share_cancel))
    }
}
