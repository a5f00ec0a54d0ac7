/*
 * Shows a WhetherToConfirmDialog through the activity's supportFragmentManager, tagged with the
 * dialog's class name. The hint defaults to the favorite hint string and both actions default to
 * doing nothing.
 */
package ui.decor

import androidx.fragment.app.FragmentActivity
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

fun FragmentActivity.showConfirmDialog(
    hintText: String = getString(R.string.hint_text_favorite),
    confirm: WhetherToConfirmDialog.() -> Unit = {},
    cancel: WhetherToConfirmDialog.() -> Unit = {}
) {
    WhetherToConfirmDialog(hintText, confirm, cancel).show(
        supportFragmentManager, WhetherToConfirmDialog::class.java.name
    )
}
