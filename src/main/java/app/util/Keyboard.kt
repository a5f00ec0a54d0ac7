/*
 * Hides the soft keyboard by asking InputMethodManager to close input for the window that holds
 * the activity's content view.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.hideKeyboard() {
    val activityRootView: View = findViewById(android.R.id.content)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(activityRootView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
