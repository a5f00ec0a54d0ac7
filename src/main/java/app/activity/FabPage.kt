package app.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.cyrotor.centalinemacau.ui.web.WebActivity

/**
 * The floating button of the building and parking lists: opens the page for booking a viewing
 * (預約睇樓) in the web screen, as the one-hand list's button does.
 */
fun Activity.openFromFab() {
    // Parsed and then sent back as text, so the extra carries the address as a plain string.
    val url = Uri.parse("https://www.property.example/macau-m/newhotproject/makefloor")
    startActivity(Intent(this, WebActivity::class.java).apply {
        // These keys must match the names WebActivity reads its URL and title under.
        putExtras(bundleOf("WEB_URL" to url.toString(), "WEB_TITLE" to "\u9810\u7d04\u7747\u6a13"))
    })
}
