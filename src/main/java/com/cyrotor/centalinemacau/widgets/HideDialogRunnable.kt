/*
 * Hides the AudioDialog's window when run; it does nothing if the fragment holds no dialog.
 */
package com.cyrotor.centalinemacau.widgets

class HideDialogRunnable(private val audioDialog: AudioDialog) : Runnable {

  override fun run() {
    audioDialog.dialog?.hide()
  }
}
