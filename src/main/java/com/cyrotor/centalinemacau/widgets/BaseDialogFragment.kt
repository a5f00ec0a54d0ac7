/*
 * Serves as a base for binding-backed dialogs. Subclasses supply the binding through
 * requireViewBinding and wire views in bindView, which runs from onViewCreated after the binding
 * is set. The base sets the style and the sub-window type, and it applies the cancel and back-key
 * rules from the open properties. On start it lays the window out full width, wrap height and
 * centered, with side padding and the dim amount.
 */
package com.cyrotor.centalinemacau.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.cyrotor.centalinemacau.R

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
  lateinit var binding: T
  /**
   * Controls both touch-outside cancelling and general cancelability; the default of false makes
   * the dialog close only through code or the back key.
   */
  open val isOutCancel = false
  open val paddingStartAndEnd: Int = 0
  open val dimAmount: Float = 0.5f
  open val backPressedEnable: Boolean = true

  fun dismissIfShowing() {
    if (dialog?.isShowing == true) {
      dialog?.dismiss()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.SuitDialogStyle)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog?.window?.setType(WindowManager.LayoutParams.LAST_SUB_WINDOW)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The dialog is null when the fragment is not shown as a dialog, and then these window
    // settings are skipped.
    dialog?.let { dialog ->
      dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
      dialog.setCanceledOnTouchOutside(isOutCancel)
      dialog.setCancelable(isOutCancel)
      // The back key dismisses the dialog while backPressedEnable is true; the back key is consumed
      // only when it is false.
      dialog.setOnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressedEnable) {
          dismissIfShowing()
        }
        keyCode == KeyEvent.KEYCODE_BACK && !backPressedEnable
      }
    }
    binding = requireViewBinding(inflater, container)
    return binding.root
  }

  abstract fun requireViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

  /**
   * Closes a window that is still open when the fragment is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    dismissIfShowing()
  }

  override fun onStart() {
    super.onStart()

    dialog?.window?.let { window ->
      window.decorView.setPadding(paddingStartAndEnd, 0, paddingStartAndEnd, 0)
      val attributes = window.attributes
      attributes.dimAmount = dimAmount
      attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
      attributes.width = WindowManager.LayoutParams.MATCH_PARENT
      attributes.gravity = Gravity.CENTER
      window.attributes = attributes
    }
  }

  abstract fun bindView(rootView: View)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindView(view)
  }
}
