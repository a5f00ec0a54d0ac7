/*
 * Shows short toasts from a context, an activity or a fragment, using either a string resource id
 * or plain text. The fragment variants go through requireContext(), so they throw when the
 * fragment is not attached.
 */
package app.util

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Context.showToastResId(msgResId: Int) {
    Toast.makeText(this, msgResId, Toast.LENGTH_SHORT).show()
}

fun Context.showToastMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun AppCompatActivity.showActivityToastResId(msgResId: Int) {
    Toast.makeText(this, msgResId, Toast.LENGTH_SHORT).show()
}

fun AppCompatActivity.showActivityToastMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showFragmentToastResId(msgResId: Int) = requireContext().showToastResId(msgResId)

fun Fragment.showFragmentToastMessage(message: String) =
    requireContext().showToastMessage(message)
