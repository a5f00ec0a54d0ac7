/*
 * Wraps a multiple-permission request in a fragment. On creation it reads the permission names
 * stored under PERMISSION_ARGS in its arguments and launches the request. The resulting map of
 * permission name to granted flag goes to the block passed at construction. The launcher is
 * registered in a field initializer, before the fragment is created, and is unregistered on
 * destroy.
 */
package com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * a fragment wrapper for a permission request Result
 */
class PermissionFragment(private val block: (Map<String, Boolean>) -> Unit = {}) :
    Fragment() {

    companion object {
        const val PERMISSION_TAG = "PERMISSION_FRAGMENT_TAG"
        const val PERMISSION_ARGS = "PERMISSION_FRAGMENT_ARGS"
    }

    // The processing result data structure will look like:
    // mapOf(
    //       "android.permission.BLUETOOTH_SCAN" to true,
    //       "android.permission.ACCESS_FINE_LOCATION" to false,
    //      )
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            block.invoke(it)
        }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no string array under that key, no request is launched and the
        // block is never called.
        arguments?.getStringArray(PERMISSION_ARGS)?.let {
            permissionLauncher.launch(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionLauncher.unregister()
    }
}
