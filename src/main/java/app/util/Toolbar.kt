/*
 * Makes the activity's view with id toolbar its support action bar, then sets the title and
 * back-button display and can recolour the title. Each function throws IllegalArgumentException
 * when no such view is found, so the layout holding the toolbar must already be set.
 */
package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.cyrotor.centalinemacau.R

/**
 * 配置 Toolbar
 * @param navigationSetAction Toolbar 左侧按钮动作回调，默认不做任何事
 * @param themeOverLay 是否设置标题文字颜色
 */
fun AppCompatActivity.setupToolbar(
    title: CharSequence? = null,
    showBack: Boolean = true,
    themeOverLay: Boolean = true,
    navigationSetAction: (() -> Unit)? = NoOpAction
) {
    val toolbar = this.findViewById<Toolbar>(R.id.toolbar)
        ?: throw IllegalArgumentException("toolbar is null")
    // With themeOverLay false, the title keeps whatever colour the toolbar already has.
    if (themeOverLay) toolbar.setTitleTextColor(resources.getColor(R.color.textPrimary))
    setSupportActionBar(toolbar)
    // A null action installs no listener here. Any non-null action, including the default
    // NoOpAction, becomes the toolbar's single navigation click listener, replacing any earlier
    // one.
    navigationSetAction?.let { action ->
        toolbar.setNavigationOnClickListener {
            action()
        }
    }
    supportActionBar?.run {
        setDisplayHomeAsUpEnabled(showBack)
        setDisplayShowTitleEnabled(true)
        setTitle(title)
    }
}

/**
 * Resolves the string resource and delegates, so the behaviour matches setToolbarTitle exactly.
 */
fun AppCompatActivity.setToolbarTitleResId(
    titleId: Int,
    showBack: Boolean = true,
    themeOverLay: Boolean = true
) = setToolbarTitle(
    getString(titleId), showBack, themeOverLay
)

/**
 * Does the same steps as setupToolbar but leaves the navigation click listener untouched.
 */
fun AppCompatActivity.setToolbarTitle(
    title: CharSequence? = null,
    showBack: Boolean = true,
    themeOverLay: Boolean = true
) {
    val toolbar = this.findViewById<Toolbar>(R.id.toolbar)
        ?: throw IllegalArgumentException("toolbar is null")
    if (themeOverLay) toolbar.setTitleTextColor(resources.getColor(R.color.textPrimary))
    setSupportActionBar(toolbar)
    supportActionBar?.run {
        setDisplayHomeAsUpEnabled(showBack)
        setDisplayShowTitleEnabled(true)
        setTitle(title)
    }
}

fun AppCompatActivity.setToolbarTitleTinted(title: CharSequence? = null, themeOverLay: Boolean = true) {
    val toolbar = this.findViewById<Toolbar>(R.id.toolbar)
        ?: throw IllegalArgumentException("toolbar is null")
    // Uses the toolbarTitleTint colour instead of textPrimary. Home-as-up and title-display flags
    // are left as they were.
    if (themeOverLay) toolbar.setTitleTextColor(resources.getColor(R.color.toolbarTitleTint))
    setSupportActionBar(toolbar)
    supportActionBar?.run {
        setTitle(title)
    }
}
