package com.cyrotor.centalinemacau.widgets

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Tells which permissions are about to be asked for: the names that the permission factories pass
 * under PERMISSION_TIP_ARGS, one a line, while the system prompt runs.
 */
class PermissionTipsFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getStringArray("PERMISSION_TIP_ARGS").orEmpty().joinToString("\n"))
            .create()
}
