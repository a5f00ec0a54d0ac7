package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

// Opens the phone's dialer with the number filled in; the user places the call.
fun Context.dialPhone(phone: String?) {
    // A null phone opens an empty dialer. ACTION_DIAL needs no call permission.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.orEmpty()}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

@JvmName("dialPhoneWith")
fun dialPhone(context: Context, phone: String?) = context.dialPhone(phone)
