/*
 * Carries a contact's id and name as a parcelable value, plus a lowercased id.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatAccount(
  val contactId: String,
  val contactName: String,
): Parcelable {

  /**
   * Computed on each read, so it is neither parcelled nor compared by equals.
   */
  val normalizedContactId: String
    get() = contactId.lowercase()
}
