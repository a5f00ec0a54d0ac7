/*
 * Gives fragments a shared base for view binding. The binding exists only between onCreateView and
 * onDestroyView, and the fragment keeps a night mode flag from configuration changes.
 */
package com.cyrotor.centalinemacau.ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base fragment class to reduce boilerplate
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!

    val bindingView get() = binding

    // 0 while the system is in night mode, 1 otherwise, -1 until the configuration changes
    var isNightMode: Int = -1

    /**
     * The return type allows null. If null is returned, onCreateView throws when it reads the root
     * through binding.
     */
    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?): VB?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container)
        return bindingView.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the old view hierarchy, while the fragment instance may
        // still live on, for example in the back stack.
        _binding = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the night bits of uiMode are compared. UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // both set 1.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                isNightMode = 0
            }
            else -> {
                isNightMode = 1
            }
        }
    }

}
